// Stand-in for the IM SDK's gender values.
package com.netease.nimlib.sdk.uinfo.constant;

public enum GenderEnum {
    UNKNOWN, MALE, FEMALE;

    public Integer getValue() {
        return ordinal();
    }
}
