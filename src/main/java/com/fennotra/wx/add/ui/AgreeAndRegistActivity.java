/*
 * Shows an agreement page from a fixed address in an embedded WebView, under a title bar. The
 * bar's left image closes the activity. init sets the title, wires that image, starts the page
 * load, then configures the view's settings and attaches default clients.
 */
package com.fennotra.wx.add.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;

public class AgreeAndRegistActivity extends BaseActivity {

    @BindView(R.id.agreeWeb)
    WebView bridgeView;
    /**
     * Settings object of bridgeView, kept only so init can configure it; it is fetched after
     * loadUrl has already been called.
     */
    private WebSettings bridgeSetting;
    @BindView(R.id.menu_image_zero)
    ImageView menu_image_zero;
    @BindView(R.id.title)
    TextView textView;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_agree_and_regist;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        textView.setText("用户协议");
        menu_image_zero.setImageResource(R.drawable.icon_left_back);
        menu_image_zero.setVisibility(View.VISIBLE);
        // Finishing returns to whatever activity is below this one in the back stack.
        menu_image_zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String mUrl = "http://online.app-host.example/api/User/userAgreement";
        bridgeView.loadUrl(mUrl);
        bridgeSetting = bridgeView.getSettings();
        bridgeSetting.setJavaScriptEnabled(true);
        bridgeSetting.setUseWideViewPort(true);
        bridgeSetting.setSupportZoom(true);
        bridgeSetting.supportMultipleWindows();
        // LOAD_NO_CACHE makes each load come from the network and ignore local cache; the other
        // modes are listed below.
        bridgeSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        bridgeSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        bridgeSetting.setBuiltInZoomControls(true);
        bridgeSetting.setLoadWithOverviewMode(true);
        //缓存模式如下：
        //LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
        //LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
        //LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
        //LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据。
        bridgeSetting.setLoadsImagesAutomatically(true);
        // SINGLE_COLUMN, together with the wide viewport and overview mode set above, fits page
        // content to the view's width.
        bridgeSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        bridgeSetting.setAppCacheEnabled(true);
        bridgeSetting.setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing URLs to another app.
        bridgeView.setWebViewClient(new WebViewClient());
        bridgeView.setWebChromeClient(new WebChromeClient());
    }
}
