/*
 * Sends a form-encoded POST to the server_url string resource plus "index" and returns the
 * response body as text. post runs send on a new thread through a FutureTask and blocks on get
 * until it finishes, so the caller still waits for the reply. Any failure in send, such as a
 * timeout or an error status that makes getInputStream throw, reaches the caller as null.
 */
package com.fennotra.wx.add.tools;

import com.fennotra.wx.NimApplication;
import com.fennotra.wx.R;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * 同步表单请求：在子线程发送并等待结果，服务器不可达时返回null
 */
public class GetPost {

    public static String post(final HashMap<String, String> map) {
        final String url = NimApplication.getContext().getString(R.string.server_url) + "index";
        FutureTask<String> task = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return send(url, map);
            }
        });
        new Thread(task).start();
        try {
            // get wraps any exception thrown by send in an ExecutionException, and this catch
            // turns it into null.
            return task.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String send(String url, HashMap<String, String> map) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Entries with null values are left out entirely. Keys and values are both URL-encoded
            // as UTF-8.
            if (entry.getValue() != null) {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append("=").append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = conn.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        InputStream in = conn.getInputStream();
        // The \A delimiter matches only at the start of the input, so next() returns the whole
        // stream as a single token. An empty body makes hasNext false, and the result is then
        // empty.
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        String result = scanner.hasNext() ? scanner.next() : "";
        in.close();
        return result;
    }
}
