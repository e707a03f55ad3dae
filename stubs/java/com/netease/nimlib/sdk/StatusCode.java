// Stand-in for the IM SDK's connection states.
package com.netease.nimlib.sdk;

public enum StatusCode {
    LOGINED, KICKOUT
}
