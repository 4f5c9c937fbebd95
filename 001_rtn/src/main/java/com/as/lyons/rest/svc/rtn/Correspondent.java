/*
 * Holds one correspondent relationship of an institution as a mutable bean: a numeric id, an
 * account, the correspondent's name and routing number, a purpose and free-text notes. Institution
 * keeps a list of these. Every field starts null, and each getter and setter reads or writes one
 * field with no checks.
 */
package com.as.lyons.rest.svc.rtn;

public class Correspondent {

    /**
     * Boxed Integer, so an absent id stays null rather than reading as zero.
     */
    private Integer correspondentInstitutionId;
    private String account;
    private String institutionName;
    private String routingNumber;
    private String purpose;
    private String notes;

    public Integer getCorrespondentInstitutionId() {
        return correspondentInstitutionId;
    }

    public void setCorrespondentInstitutionId(Integer value) {
        this.correspondentInstitutionId = value;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String value) {
        this.account = value;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String value) {
        this.institutionName = value;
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

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        this.notes = value;
    }
}
