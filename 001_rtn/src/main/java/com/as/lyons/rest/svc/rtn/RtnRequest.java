/*
 * Carries the query parameters for a routing-number lookup on top of the access token that
 * TokenRequest holds. Each constructor fills one kind of search. One searches by routing number
 * and country with inactive, wire-search and history switches. Another searches by institution id
 * with the history switch, and a third by SWIFT code and country. Fields a constructor does not
 * take stay null, and the setters let a caller fill any mix.
 */
package com.as.lyons.rest.svc.rtn;

import com.as.lyons.rest.svc.common.TokenRequest;

public class RtnRequest extends TokenRequest {
    private String rtn;
    private String country;
    private String swift;
    private Boolean includeInactive;
    private Boolean includeHistory;
    private Boolean includeWireSearch;
    /**
     * A Long here, whereas Institution keeps its institutionId as an int.
     */
    private Long institutionId;

    /**
     * Sets no field of its own; TokenRequest's no-arg constructor runs implicitly.
     */
    public RtnRequest() {}

    public RtnRequest(String accessToken) {
        super(accessToken);
    }

    /**
     * includeWireSearch comes before includeHistory in this parameter list. Swapping two Boolean
     * arguments still compiles but sets the wrong switch.
     */
    public RtnRequest(String accessToken, String rtn, String country, Boolean includeInactive, Boolean includeWireSearch,
                      Boolean includeHistory) {
        super(accessToken);
        this.rtn = rtn;
        this.country = country;
        this.includeInactive = includeInactive;
        this.includeWireSearch = includeWireSearch;
        this.includeHistory = includeHistory;
    }

    public RtnRequest(String accessToken, Long institutionId, Boolean includeHistory) {
        super(accessToken);
        this.institutionId = institutionId;
        this.includeHistory = includeHistory;
    }

    /**
     * Told apart from the routing-number constructor only by its five parameters. Its second
     * argument is stored as swift rather than rtn, and includeWireSearch stays null.
     */
    public RtnRequest(String accessToken, String swift, String country, Boolean includeInactive, Boolean includeHistory) {
        super(accessToken);
        this.swift = swift;
        this.country = country;
        this.includeInactive = includeInactive;
        this.includeHistory = includeHistory;
    }

    public String getRtn() {
        return rtn;
    }

    public void setRtn(String rtn) {
        this.rtn = rtn;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Boolean getIncludeHistory() {
        return includeHistory;
    }

    public void setIncludeHistory(Boolean includeHistory) {
        this.includeHistory = includeHistory;
    }

    public Boolean getIncludeWireSearch() {
        return includeWireSearch;
    }

    public void setIncludeWireSearch(Boolean includeWireSearch) {
        this.includeWireSearch = includeWireSearch;
    }

    public Boolean getIncludeInactive() {
        return includeInactive;
    }

    public void setIncludeInactive(Boolean includeInactive) {
        this.includeInactive = includeInactive;
    }

    public Long getInstitutionId() {
        return institutionId;
    }

    public void setInstitutionId(Long institutionId) {
        this.institutionId = institutionId;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }

    public String getSwift() {
        return swift;
    }

}
