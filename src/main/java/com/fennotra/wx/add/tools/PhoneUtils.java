/*
 * Reads phone contacts into JSON text and checks mobile numbers. getPhone returns an empty JSON
 * array when it lacks the READ_CONTACTS permission. Otherwise it walks the phone-number rows and
 * adds one object per row, with the display name and the number stripped down to digits.
 */
package com.fennotra.wx.add.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 手机号工具：通讯录读取与号码校验
 */
public class PhoneUtils {

    /**
     * 读取通讯录，返回 [{"name":..,"mobile":..}]；未授权时返回空列表，权限由调用方通过 PermissionHelper 申请
     */
    public static String getPhone(Context context) throws Exception {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return "[]";
        }
        JSONArray array = new JSONArray();
        // Each phone row becomes its own entry, so a contact with two numbers appears twice under
        // the same name.
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                array.put(new JSONObject().put("name", cursor.getString(0))
                        .put("mobile", cursor.getString(1).replaceAll("[^0-9]", "")));
            }
            cursor.close();
        }
        return array.toString();
    }

    /**
     * 校验手机号码
     */
    public static boolean verifyPhone(String phone) {
        // matches must cover the whole string: eleven digits, starting with 1 and then a digit
        // from 3 to 9. So 13800000000 passes, while a number that getPhone returned with a country
        // prefix, such as 8613800000000, fails.
        return phone != null && phone.matches("1[3-9][0-9]{9}");
    }
}
