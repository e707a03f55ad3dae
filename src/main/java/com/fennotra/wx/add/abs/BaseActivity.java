/*
 * Base screen that the app's activities extend. onCreate locks the orientation, sets the layout
 * the subclass names, colours the status bar, binds views with ButterKnife and only then calls the
 * subclass's init. onDestroy releases that binding. It also offers helpers for starting a screen
 * by class-name string, showing a short toast and parsing JSON with one Gson that is created
 * lazily.
 */
package com.fennotra.wx.add.abs;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fennotra.wx.R;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Package-private and null until the first GsonData call creates it; the instance is then
     * reused for every later parse on this activity.
     */
    Gson gson;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);//不随传感器旋转
        // The layout must be set before ButterKnife.bind, which looks up views in the content
        // view. init runs after binding so subclasses can use bound fields there.
        setContentView(getContentViewResId());
        initStatusBar();
        mUnbinder = ButterKnife.bind(this);
        init(savedInstanceState);
    }

    /**
     * 沉浸式状态栏
     */
    private void initStatusBar() {
        // Window.setStatusBarColor exists from API 21; the colour only shows because the
        // translucent flag is cleared and the window draws the bar background.
        Window window = getWindow();
        // 清除透明的状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 添加状态栏flag，意味着该窗口负责绘制状态栏的背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 将状态栏设置成主题色
        window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
    }

    /**
     * @return 布局id
     */
    public abstract int getContentViewResId();

    /**
     * 子类实现的一些初始化方法
     */
    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mUnbinder is set in onCreate, so it is non-null here whenever onCreate completed.
        mUnbinder.unbind();
    }

    /**
     * 简单的界面跳转
     *
     * @param requestCode 请求码
     * @param pageAdd     包名+目标JAVA文件名字
     * @param intent      跳转Intent
     */
    public void SmipleJumpClass(Intent intent, String pageAdd, int requestCode) {
        // pageAdd must be a fully qualified class name. If Class.forName fails, the stack trace is
        // printed and nothing starts. The given Intent is changed in place by setClass, keeping
        // any extras it already holds.
        try {
            Class<?> forName = Class.forName(pageAdd);
            intent.setClass(this, forName);
            startActivityForResult(intent, requestCode);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * 简单的界面跳转
     *
     * @param pageAdd     包名+目标JAVA文件名字
     * @param intent      跳转Intent
     */
    public void SmipleJumpClass(Intent intent, String pageAdd) {
        try {
            Class<?> forName = Class.forName(pageAdd);
            intent.setClass(this, forName);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 简单的Toast
     */
    public void ToastData(String data) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }



    /*解析*/
    public <T> T GsonData(String json, Class<T> classOfT) {
        if (gson == null)
            gson = new Gson();
        return gson.fromJson(json, classOfT);
    }
}
