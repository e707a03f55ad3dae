/*
 * Reads an image fully into memory and returns its bytes encoded by Base64Encoder. The image comes
 * either from a URL over HTTP or from a local file. Any IOException while opening or reading makes
 * the method return null instead of a string.
 */
package com.fennotra.wx.add.gride;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Base64Utils {


    //图片转成Base64字符串 网络图片
    public static String ImageToBase64ByOnline(String imgUrl){
        // Collects everything read so far; a request that fails, even partway, gives null.
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try {
            // 创建URL
            URL url = new URL(imgUrl);
            // Read buffer; each loop pass copies up to 1024 bytes into data.
            byte[] by = new byte[1024];
            // 创建链接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // The 5000 ms limit applies to making the connection.
            conn.setConnectTimeout(5000);
            // An HTTP error status of 400 or above makes getInputStream throw an IOException, so
            // the method returns null.
            InputStream is = conn.getInputStream();
            // 将内容读取内存中
            int len = -1;
            while ((len = is.read(by)) != -1) {
                data.write(by, 0, len);
            }
            // 关闭流
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // 对字节数组Base64编码
        Base64Encoder encoder = new Base64Encoder();
        // 返回Base64编码过的字节数组字符串
        return encoder.encode(data.toByteArray());
    }



    //图片转成Base64字符串 本地图片
    public static String ImageToBase64ByLocal(String imgFilePath) {
        byte[] data = null;
        // 读取图片字节数组
        try {
            // A missing or unreadable file throws FileNotFoundException, which is an IOException,
            // so the method returns null.
            InputStream in = new FileInputStream(imgFilePath);
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // 对字节数组Base64编码
        Base64Encoder encoder = new Base64Encoder();
        // 返回Base64编码过的字节数组字符串
        return encoder.encode(data);
    }

}
