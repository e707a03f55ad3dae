// Part of the IM SDK stand-in: a request already answered, its callback run on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class NimFuture<T> implements AbortableFuture<T> {
    private final T result;
    private final int code;
    private boolean aborted;

    private NimFuture(T result, int code) {
        this.result = result;
        this.code = code;
    }

    public static <T> NimFuture<T> ok(T result) {
        return new NimFuture<>(result, ResponseCode.RES_SUCCESS);
    }

    public static <T> NimFuture<T> failed(int code) {
        return new NimFuture<>(null, code);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        // Only onSuccess or onFailed runs here, while the SDK can also report a thrown error
        // through onException.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (aborted) {
                return;
            }
            if (code == ResponseCode.RES_SUCCESS) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        });
    }

    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}
