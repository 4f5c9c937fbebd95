/*
 * Describes one international correspondent entry of an institution: SWIFT code, participant flag,
 * name, routing number, purpose and account number. Each has a plain getter and setter.
 */
package com.as.lyons.rest.svc.rtn;

public class InternationalCorrespondent {
    private String swift;
    private Boolean participant;
    private String institutionName;
    private String routingNumber;
    private String purpose;
    private String accountNumber;

    public String getSwift() {
        return swift;
    }

    public void setSwift(String value) {
        this.swift = value;
    }

    /**
     * Returns a Boolean, so null means participation was never set, and unboxing that null into a
     * boolean throws NullPointerException.
     */
    public Boolean isParticipant() {
        return participant;
    }

    public void setParticipant(Boolean value) {
        this.participant = value;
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

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String value) {
        this.accountNumber = value;
    }

}
