/*
 * Activity that only inflates the activity_set layout when it is created and keeps no state of its
 * own.
 */
package com.fennotra.wx;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SetActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
    }
}
