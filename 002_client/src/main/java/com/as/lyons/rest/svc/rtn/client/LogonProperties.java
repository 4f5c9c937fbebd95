/*
 * Supplies the company id, user name and password that login sends.
 */
package com.as.lyons.rest.svc.rtn.client;

public interface LogonProperties {
    int getCompanyId();
    String getUserName();
    String getPassword();
}
