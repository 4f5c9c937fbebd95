/*
 * Holds the company id, user name and password that the logon request carries to the service,
 * which answers with a session token.
 */
package com.as.lyons.rest.svc.common;

/**
 * Credentials posted to /logon.
 */
public class LogonRequest {
    /**
     * An int, so a logon that leaves it out reads as 0 rather than null.
     */
    private int companyId;
    private String userName;
    private String password;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int value) {
        this.companyId = value;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }
}
