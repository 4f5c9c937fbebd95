package com.as.lyons.rest.svc.rtn;

/**
 * Answer holding one institution, null when none was found.
 */
public class InstitutionResult {
    private Institution institution;

    public Institution getInstitution() {
        return institution;
    }

    public void setInstitution(Institution value) {
        this.institution = value;
    }
}
