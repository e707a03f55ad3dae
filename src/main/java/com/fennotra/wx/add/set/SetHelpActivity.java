/*
 * Shows the help pages in an embedded WebView under a title bar with a back icon. init fills the
 * title bar and then calls initView, which starts loading the help list and configures the
 * WebView. The title-bar icon and the system back key both close the screen, but the key first
 * steps back through the page history.
 */
package com.fennotra.wx.add.set;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;

public class SetHelpActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.title)
    TextView textView;

    @BindView(R.id.menu_image_zero)
    ImageView back;

    @Override
    public void init(Bundle savedInstanceState) {
        textView.setText("帮助");
        back.setImageResource(R.drawable.icon_left_back);
        back.setVisibility(View.VISIBLE);
        initView();
    }

    private void initView() {
        // Loading starts here, and the settings below are applied to the same WebView afterwards.
        webView.loadUrl("https://online.help-center.example/index/help/helpList");

        bridgeSetting = webView.getSettings();
        bridgeSetting.setJavaScriptEnabled(true);//支持JavaScript   
        bridgeSetting.setUseWideViewPort(true);
        // 设置可以支持缩放   
        bridgeSetting.setSupportZoom(true);

        bridgeSetting.supportMultipleWindows();
        // LOAD_NO_CACHE makes page loads go to the network instead of the cache.
        bridgeSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        bridgeSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        bridgeSetting.setBuiltInZoomControls(true);
        bridgeSetting.setLoadWithOverviewMode(true);
        bridgeSetting.setLoadsImagesAutomatically(true);
        bridgeSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        bridgeSetting.setAppCacheEnabled(true);
        bridgeSetting.setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView rather than handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

    }

    private WebSettings bridgeSetting;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_help;
    }

    @OnClick({R.id.menu_image_zero})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_image_zero:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is always consumed: it goes to the previous page when there is one and only closes
        // the screen from the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // True if the WebView has a back history item
            if (webView.canGoBack()) {

                webView.goBack();

            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

}
