/*
 * Bare screen that only inflates activity_test_safe; start() opens it from another activity with
 * no extras.
 */
package com.fennotra.wx.add.safe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fennotra.wx.R;

public class TestSafeActivity extends Activity {

    public static void start(Activity activity) {
        Intent info=new Intent(activity,TestSafeActivity.class);
        activity.startActivity(info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_safe);
    }
}
