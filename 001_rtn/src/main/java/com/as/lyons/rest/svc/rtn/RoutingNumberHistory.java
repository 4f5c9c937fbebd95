/*
 * Records an archived state of a routing number. It mirrors the InstitutionRoutingNumber fields
 * and adds an archive date and a publish date, both kept as strings. The constructor starts
 * useForTransactions and active as true, and every other field keeps its Java default.
 */
package com.as.lyons.rest.svc.rtn;

public class RoutingNumberHistory {
    /**
     * Both dates are raw strings; no format is parsed or checked here.
     */
    private String archivedDate;
    private String datePublished;
    private String purpose;
    private String routingNumber;
    private boolean useForTransactions;
    private boolean active;
    /**
     * Boxed and not set by the constructor, so it stays null until setPreferred runs, unlike
     * InstitutionRoutingNumber, where preferred starts true and can never be null.
     */
    private Boolean preferred;
    private String fractional;

    // constructor sets default values
    public RoutingNumberHistory() {
        useForTransactions = true;
        active = true;
    }

    public String getArchivedDate() {
        return archivedDate;
    }

    public void setArchivedDate(String value) {
        this.archivedDate = value;
    }

    public String getDatePublished() {
        return datePublished;
    }

    public void setDatePublished(String value) {
        this.datePublished = value;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String value) {
        this.purpose = value;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String value) {
        this.routingNumber = value;
    }

    public boolean getUseForTransactions() {
        return useForTransactions;
    }

    public void setUseForTransactions(boolean value) {
        this.useForTransactions = value;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

    public String getFractional() {
        return fractional;
    }

    public void setFractional(String value) {
        this.fractional = value;
    }

    public Boolean getPreferred() {
        return this.preferred;
    }

    public void setPreferred(Boolean value) {
        this.preferred = value;
    }

}
