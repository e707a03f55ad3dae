/*
 * Shows a payment password reset page in a WebView. init configures the WebView and exposes this
 * activity to page scripts under the name "ldz". loadUrl then asks the server for the page
 * address. When the server reports failure, the message appears as a toast and nothing is loaded.
 * The page can close the screen by calling back from script.
 */
package com.fennotra.wx.add.wallet;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class YeePayResetPasswordActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.wv_yeepay_reset_password)
    WebView webView;

    /**
     * Starts the screen from any context.
     */
    public static void action(Context context) {
        Intent intent = new Intent(context, YeePayResetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_yeepay_reset_password;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init(Bundle savedInstanceState) {
        titleBar.setTitle("重置密码");
        titleBar.getIvBack().setOnClickListener(view -> finish());

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.supportMultipleWindows();
        // Pages are fetched from the network each time rather than served from the HTTP cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);

        // The whole activity is passed in, but page script can reach only methods marked with
        // JavascriptInterface, here back.
        webView.addJavascriptInterface(this, "ldz");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        loadUrl();
    }

    private void loadUrl() {
        HashMap<String, String> data = new HashMap<>();
        data.put("method", "Account|payPassword");
        String json = NetWorkUserData.BasicHttp(data);
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(YeepayResponse.Data.class, new DataDeserializer<YeepayResponse.Data>())
                .create();
        YeepayResponse response = gson.fromJson(json, new TypeToken<YeepayResponse>() {}.getType());
        // Only a successful reply carries a URL to load.
        if (response == null) {
            ToastData("网络请求数据为空");
        } else if (response.isSuccess()) {
            webView.loadUrl(response.getData().getUrl());
        } else {
            ToastData(response.getMsg());
        }
    }

    /**
     * Script calls arrive on a background thread, so the back action is posted to the UI thread.
     */
    @JavascriptInterface
    public void back() {
        runOnUiThread(() -> onBackPressed());
    }
}
