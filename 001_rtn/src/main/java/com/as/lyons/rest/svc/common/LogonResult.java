package com.as.lyons.rest.svc.common;

/**
 * Answer to /logon: the access token of the new session.
 */
public class LogonResult {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        this.token = value;
    }
}
