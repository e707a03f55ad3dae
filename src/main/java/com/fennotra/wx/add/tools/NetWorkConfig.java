/*
 * POSTs form fields to a caller-given URL and returns the response body decoded as UTF-8 text. The
 * request runs on a new thread inside a FutureTask while PostData waits on get, so the caller
 * still blocks until a reply or a failure arrives. Every exception, including connection errors
 * and error statuses, ends as null.
 */
package com.fennotra.wx.add.tools;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * 表单 POST 到指定地址，同步返回结果，失败返回 null
 */
public class NetWorkConfig {

    public static String PostData(final HashMap<String, String> map, final String url) {
        try {
            FutureTask<String> task = new FutureTask<>(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    StringBuilder body = new StringBuilder();
                    for (Map.Entry<String, String> e : map.entrySet()) {
                        // Only the values are URL-encoded, so the keys must already be safe to put
                        // in a form body. A null value is sent as its key followed by an equals
                        // sign with nothing after it.
                        body.append(body.length() > 0 ? "&" : "").append(e.getKey()).append('=')
                                .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
                    }
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setConnectTimeout(10000);
                    OutputStream out = conn.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] b = new byte[4096];
                    // The loop stops when read returns -1 at the end of the stream. The bytes are
                    // collected raw and decoded only once at the end, so a multi-byte UTF-8
                    // character split across two 4096-byte reads stays intact.
                    for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                    in.close();
                    return buf.toString("UTF-8");
                }
            });
            new Thread(task).start();
            return task.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
