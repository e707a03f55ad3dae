// Stand-in for the IM SDK's result codes.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    int RES_ETIMEOUT = 408;
    int RES_EXCEPTION = 1000;
}
