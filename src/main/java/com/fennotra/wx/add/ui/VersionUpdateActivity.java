/*
 * Shows the page whose URL was passed in the UPDATE_URL extra in a full-screen WebView with
 * JavaScript and DOM storage on. Pressing back ends the whole process instead of returning to the
 * previous screen.
 */
package com.fennotra.wx.add.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;

public class VersionUpdateActivity extends BaseActivity {

    @BindView(R.id.upWebview)
    WebView upWebview;

    private WebSettings bridgeSetting;

    private static final String UPDATE_URL = "UPDATE_URL";


    /**
     * The URL travels in an extra under the key UPDATE_URL, which init reads back.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent();
        intent.putExtra(UPDATE_URL, url);
        intent.setClass(context, VersionUpdateActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_version_update;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        upWebview.loadUrl(getIntent().getStringExtra(UPDATE_URL));
        // A plain WebViewClient keeps link clicks inside this WebView rather than handing them to
        // another app.
        upWebview.setWebViewClient(new WebViewClient());
        upWebview.setWebChromeClient(new WebChromeClient());
        bridgeSetting = upWebview.getSettings();
        bridgeSetting.setJavaScriptEnabled(true);
        bridgeSetting.setUseWideViewPort(true);
        bridgeSetting.setSupportZoom(true);
        bridgeSetting.supportMultipleWindows();
        // LOAD_NO_CACHE always fetches from the network, so a changed page is seen on the next
        // load.
        bridgeSetting.setCacheMode(bridgeSetting.LOAD_NO_CACHE);
        bridgeSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        bridgeSetting.setBuiltInZoomControls(true);
        bridgeSetting.setLoadWithOverviewMode(true);
        bridgeSetting.setLoadsImagesAutomatically(true);
        // SINGLE_COLUMN lays the content out to the view width, which works together with wide
        // viewport and overview mode.
        bridgeSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        bridgeSetting.setAppCacheEnabled(true);
        bridgeSetting.setDomStorageEnabled(true);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key calls System.exit(0), so the process stops there; the super call is reached
        // only for other keys.
        if (keyCode == event.KEYCODE_BACK) {
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }
}
