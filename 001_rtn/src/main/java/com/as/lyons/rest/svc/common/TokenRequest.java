package com.as.lyons.rest.svc.common;

/**
 * Request carrying the access token that /logon returned. /logoff takes it as it is, and the
 * lookup requests extend it.
 */
public class TokenRequest {
    private String token;

    public TokenRequest() {}

    public TokenRequest(String accessToken) {
        this.token = accessToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String value) {
        this.token = value;
    }
}
