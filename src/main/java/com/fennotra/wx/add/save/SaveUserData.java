/*
 * Strings in the private "user" preferences file, each write committed synchronously. Output
 * returns null for absent keys. InDefaultConfiguration persists the login values and mirrors them
 * into DefaultConfiguration's static fields.
 */
package com.fennotra.wx.add.save;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveUserData {//保存用户

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SaveUserData(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void Input(String key, String value){
        editor.putString(key, value);
        editor.commit();
    }

    public String Output(String key){
        return preferences.getString(key, null);
    }


    /**
     * Expects at least four values in fixed order: NIM token, app token, uid, phone. A fifth is
     * stored as sl_name and copied to sl_nummber. With fewer than four, indexing throws before
     * commit, and the preferences are committed before the static fields are set.
     */
    public void InDefaultConfiguration(String... values){
        editor.putString("wy_token", values[0]);
        editor.putString("app_token", values[1]);
        editor.putString("app_uid", values[2]);
        editor.putString("app_phone", values[3]);
        if (values.length==5) {
            editor.putString("sl_name", values[4]);
        }
        editor.commit();

        DefaultConfiguration.yunxin_token=values[0];
        DefaultConfiguration.app_token=values[1];
        DefaultConfiguration.uid=values[2];
        DefaultConfiguration.phone=values[3];
        if (values.length==5) {
            DefaultConfiguration.sl_nummber=values[4];
        }
    }
}
