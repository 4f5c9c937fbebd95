package com.as.lyons.rest.svc.common;

/**
 * Answer of a yes or no call such as VerifyRTN.
 */
public class BooleanResult {
    private boolean value;

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
