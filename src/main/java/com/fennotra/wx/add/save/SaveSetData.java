/*
 * Boolean flags in the private "set" preferences file. Input writes and commits synchronously;
 * Output returns false for keys never written.
 */
package com.fennotra.wx.add.save;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveSetData {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SaveSetData(Context context) {
        preferences = context.getSharedPreferences("set", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public void Input(String key, boolean value){
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean Output(String key){
        return preferences.getBoolean(key, false);
    }
}
