package com.as.lyons.rest.svc.rtn;

import java.util.List;

/**
 * Answer holding the institutions that a lookup found.
 */
public class InstitutionListResult {
    private List<Institution> institutions;

    public List<Institution> getInstitutions() {
        return institutions;
    }

    public void setInstitutions(List<Institution> value) {
        this.institutions = value;
    }
}
