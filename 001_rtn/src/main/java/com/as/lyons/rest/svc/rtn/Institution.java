/*
 * Carries one institution record: its ids, name, address, contact channels, flags and four child
 * lists of routing numbers, contacts, correspondents and international correspondents. Every
 * accessor only stores or returns a field. Nothing is validated, copied or derived, so a list
 * passed to a setter is shared with the caller by reference and stays null until set. Primitive
 * fields such as institutionId, fedWire, active and branchCount read 0 or false when unset, while
 * the boxed ids read null.
 */
package com.as.lyons.rest.svc.rtn;

import java.util.List;

public class Institution {

    private int institutionId;
    /**
     * Boxed, so null marks a missing legacy id, unlike the primitive institutionId which reads 0
     * when it was never set.
     */
    private Integer legacyLyonsId;
    /**
     * Read and written through getMainBranchId and setMainBranchId, not through accessors named
     * after this field.
     */
    private Integer mainInstitutionId;
    private String externalInstitutionId;
    private String institutionType;
    private String name;
    private String branchName;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String country;
    private String postalCode;
    private String mailingAddr;
    private boolean fedWire;
    private String swift;
    private String fax;
    private String telex;
    private String homePage;
    private String notes;
    private boolean active;
    /**
     * A plain stored count supplied by the caller; it is not computed from any list here and
     * accepts any int, negatives included.
     */
    private int branchCount;
    /**
     * Each list field stays null until its setter runs, and its getter returns the stored list
     * itself, so changes made through the returned list show in this object.
     */
    private List<InstitutionRoutingNumber> routingNumbers;
    private List<Contact> contacts;
    private List<Correspondent> correspondents;
    private List<InternationalCorrespondent> internationalCorrespondents;

    public int getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(int value) {
        this.institutionId = value;
    }

    public Integer getLegacyLyonsId() {
        return legacyLyonsId;
    }

    public void setLegacyLyonsId(Integer value) {
        this.legacyLyonsId = value;
    }

    /**
     * Returns mainInstitutionId unchanged, or null when no main institution was set.
     */
    public Integer getMainBranchId() {
        return mainInstitutionId;
    }

    public void setMainBranchId(Integer value) {
        this.mainInstitutionId = value;
    }

    public void setExternalInstitutionId(String value) {
        externalInstitutionId = value;
    }

    public String getExternalInstitutionId() {
        return externalInstitutionId;
    }

    public String getInstitutionType() {
        return institutionType;
    }

    public void setInstitutionType(String value) {
        this.institutionType = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String value) {
        this.branchName = value;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String value) {
        this.address1 = value;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String value) {
        this.address2 = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public String getState() {
        return state;
    }

    public void setState(String value) {
        this.state = value;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String value) {
        this.postalCode = value;
    }

    public String getMailingAddress() {
        return mailingAddr;
    }

    public void setMailingAddress(String value) {
        this.mailingAddr = value;
    }

    /**
     * Reads false unless setFedWire(true) was called, since the field is a primitive boolean.
     */
    public boolean getFedWire() {
        return fedWire;
    }

    public void setFedWire(boolean value) {
        this.fedWire = value;
    }

    public String getSwift() {
        return swift;
    }

    public void setSwift(String value) {
        this.swift = value;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String value) {
        this.fax = value;
    }

    public String getTelex() {
        return telex;
    }

    public void setTelex(String value) {
        this.telex = value;
    }

    public String getHomePage() {
        return homePage;
    }

    public void setHomePage(String value) {
        this.homePage = value;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String value) {
        this.notes = value;
    }

    /**
     * Defaults to false here, unlike InstitutionRoutingNumber, whose constructor starts active as
     * true.
     */
    public boolean getActive() {
        return active;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

    public void setBranchCount(int value) {
        branchCount = value;
    }

    public int getBranchCount() {
        return branchCount;
    }

    public List<InstitutionRoutingNumber> getRoutingNumbers() {
        return routingNumbers;
    }

    public void setRoutingNumbers(List<InstitutionRoutingNumber> value) {
        this.routingNumbers = value;
    }

    /**
     * Pairs with setContacts and returns the stored list, or null if none was set.
     */
    public List<Contact> getcontacts() {
        return contacts;
    }

    public void setContacts(List<Contact> value) {
        this.contacts = value;
    }

    public List<Correspondent> getCorrespondents() {
        return correspondents;
    }

    public void setCorrespondents(List<Correspondent> value) {
        this.correspondents = value;
    }

    public List<InternationalCorrespondent> getInternationalCorrespondents() {
        return internationalCorrespondents;
    }

    /**
     * Stores the given list reference as is; passing null clears it.
     */
    public void setInternationalCorrespondents(List<InternationalCorrespondent> value) {
        this.internationalCorrespondents = value;
    }
}
