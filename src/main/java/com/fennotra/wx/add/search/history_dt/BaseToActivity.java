/*
 * Subclasses supply a layout id and two setup hooks, which onCreate runs after super.onCreate, so
 * views exist by the time initData runs. setStatusBarDarkMode acts only on API 23 and up; older
 * versions keep the default status bar text.
 */
package com.fennotra.wx.add.search.history_dt;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * 日历页面基类：setContentView(getLayoutId()) 后依次 initView、initData
 */
public abstract class BaseToActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 状态栏深色文字
     */
    protected void setStatusBarDarkMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Sets rather than adds the flag, so any other system UI flags already on the decor
            // view are cleared.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
