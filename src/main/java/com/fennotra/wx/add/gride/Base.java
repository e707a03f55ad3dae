/*
 * Converts between Android Bitmaps and Base64 text. Encoding first compresses the bitmap to JPEG
 * at quality 100, and decoding turns the text back into bytes for BitmapFactory.
 */
package com.fennotra.wx.add.gride;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base {


    /**
     * 将bitmap  转成base64 字符串
     *
     * @param bitmap
     * @return base64 字符串
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        // Stays null when bitmap is null or an IOException occurs, so callers get null in those
        // cases.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream does not affect its buffer, so toByteArray still
                // works after close, and the close in finally has no further effect.
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into long output.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将base 字符串 转换成bitmap 对象
     *
     * @param base64Str base64 字符串
     * @return bitmap 对象
     */
    public static Bitmap base64ToBitmap(String base64Str) {

        // Malformed Base64 makes decode throw IllegalArgumentException, and bytes that are not an
        // image make decodeByteArray return null.
        byte[] bytes = Base64.decode(base64Str,Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

}
