// Stand-in for the IM SDK's file-storage service: the file stays on this device and its local URL is the answer.
package com.netease.nimlib.sdk.nos;

import android.net.Uri;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NimFuture;

import java.io.File;

public class NosService {
    public AbortableFuture<String> upload(File file, String mimeType) {
        return file.isFile() ? NimFuture.ok(Uri.fromFile(file).toString()) : NimFuture.<String>failed(404);
    }
}
