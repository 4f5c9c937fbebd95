/*
 * Describes one routing number of an institution: its purpose, fractional form, status flags,
 * notes and a list of past states as RoutingNumberHistory entries. The no-arg constructor starts
 * active, preferred and useForTransactions as true. The correspondent flag starts false, and each
 * string and the history list start null.
 */
package com.as.lyons.rest.svc.rtn;

import java.util.List;

public class InstitutionRoutingNumber {
    private String routingNumber;
    private String purpose;
    private String fractional;
    private boolean correspondent;
    private boolean active;
    /**
     * Stored as a primitive boolean but exposed as Boolean, so setPreferred(null) throws
     * NullPointerException on unboxing and getPreferred never returns null.
     */
    private boolean preferred;
    private boolean useForTransactions;
    private String notes;
    /**
     * Null until setHistory runs; getHistory returns that same list, not a copy.
     */
    private List<RoutingNumberHistory> history;

    // constructor sets default values
    public InstitutionRoutingNumber() {
        active = true;
        preferred = true;
        useForTransactions = true;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String value) {
        this.routingNumber = value;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String value) {
        this.purpose = value;
    }

    public String getFractional() {
        return fractional;
    }

    public void setFractional(String value) {
        this.fractional = value;
    }

    public boolean getCorrespondent() {
        return correspondent;
    }

    public void setCorrespondent(boolean value) {
        this.correspondent = value;
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

    public Boolean getPreferred() {
        return preferred;
    }

    public void setPreferred(Boolean value) {
        this.preferred = value;
    }

    public boolean getUseForTransactions() {
        return useForTransactions;
    }

    public void setUseForTransactions(boolean value) {
        this.useForTransactions = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        this.notes = value;
    }

    public List<RoutingNumberHistory> getHistory() {
        return history;
    }

    public void setHistory(List<RoutingNumberHistory> value) {
        this.history = value;
    }


}
