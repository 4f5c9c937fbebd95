package com.as.lyons.rest.svc.rtn;

/**
 * One contact of an institution. Nothing reads its members, so it holds none.
 */
public class Contact {
}
