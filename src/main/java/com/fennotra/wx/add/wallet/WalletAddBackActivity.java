/*
 * Opens a bank card setup web page. loadUrl sends an Account|banks request and parses the reply
 * with Gson into YeepayResponse, using DataDeserializer for its Data part, then loads the returned
 * URL into the WebView. Page scripts can call back() through the JavaScript object named "ldz",
 * which triggers onBackPressed. init configures the WebView and registers that interface before
 * loadUrl, so both are ready when the page starts running.
 */
package com.fennotra.wx.add.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.add.network.NetWorkUserData;
import com.fennotra.wx.data.DataDeserializer;
import com.fennotra.wx.data.network.YeepayResponse;
import com.fennotra.wx.jrmf.TitleBar;

import java.util.HashMap;

public class WalletAddBackActivity extends BaseActivity {
    private final String TAG = getClass().getName();
    @BindView(R.id.wv_add_bank_card)
    WebView webView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, WalletAddBackActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleBar.setTitle("银行卡设置");
        titleBar.getIvBack().setOnClickListener(view -> finish());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 支持js
        settings.setUseWideViewPort(true);// 将图片调整到适合webView的大小
        settings.setSupportZoom(true); // 支持缩放
        settings.supportMultipleWindows(); //  多窗口
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);  // 关闭webView中缓存
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true); // 设置可以缩放
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 缩放页需要
        settings.setAppCacheEnabled(true);// 开启应用缓存
        settings.setDomStorageEnabled(true);//激活WebStorage
        // Exposes this activity under the name "ldz"; page scripts can call only methods marked
        // @JavascriptInterface, which here is just back().
        webView.addJavascriptInterface(this, "ldz");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        loadUrl();
    }

    private void loadUrl() {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "Account|banks");
        String jsonObject = NetWorkUserData.BasicHttp(map);
        // The adapter is registered for YeepayResponse.Data so that part of the JSON is read by
        // DataDeserializer rather than by Gson's default reflection.
        Gson gson = new GsonBuilder().registerTypeAdapter(YeepayResponse.Data.class, new DataDeserializer<YeepayResponse.Data>()).create();
        YeepayResponse yeepayResponse = gson.fromJson(jsonObject, new TypeToken<YeepayResponse>() {
        }.getType());
        // Gson returns null for empty input, so an empty body lands here; a reply that is not a
        // success shows the server's message instead.
        if (yeepayResponse == null) {
            ToastData("网络请求数据为空");
        } else if (yeepayResponse.isSuccess()) {
            webView.loadUrl(yeepayResponse.getData().getUrl());
        } else {
            ToastData(yeepayResponse.getMsg());
        }
    }

    @JavascriptInterface
    public void back() {
        // JavaScript interface calls arrive on a WebView background thread, so the back action is
        // posted to the UI thread.
        runOnUiThread(this::onBackPressed);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_wallet_add_back;
    }
}
