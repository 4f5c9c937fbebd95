package com.as.lyons.rest.svc.common;

/**
 * Body of a failed call, sent with a 5xx status.
 */
public class ErrorResult {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }
}
