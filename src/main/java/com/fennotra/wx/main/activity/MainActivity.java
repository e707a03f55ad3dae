package com.fennotra.wx.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fennotra.wx.R;
import com.fennotra.wx.login.LoginActivity;
import com.fennotra.wx.login.LogoutHelper;

public class MainActivity extends AppCompatActivity {
    private static final String EXTRA_TAB = "tab";
    private static MainActivity current;

    public static void start(Context context, Intent extras, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_TAB, tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void logout(Context context, boolean kickOut) {
        LogoutHelper.logout();
        if (kickOut && current != null) {
            LoginActivity.start(current, true);
        }
        if (current != null) {
            current.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
