/*
 * Opens a web page that performs a wallet recharge. start puts the amount and user id into the
 * Intent as the MONEY and UID extras, and init builds the recharge URL from them and loads it into
 * the bound WebView. The WebView is set up with JavaScript, DOM storage, zoom and wide-viewport
 * layout. Its default WebViewClient keeps link navigation inside the view instead of handing it to
 * a browser.
 */
package com.fennotra.wx.add.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;

public class RechargePageActivity extends BaseActivity {
    @BindView(R.id.recharge_page)
    WebView recharge_page;
    private WebSettings bridgeSetting;
    final String qq = "com.tencent.mobileqq";
    final String alipay = "com.eg.android.AlipayGphone";

    private static String MONEY = "MONEY";
    private static String UID = "UID";
    private String TAG = this.getClass().getName();

    /**
     * Both values go into the URL exactly as given, without encoding.
     */
    public static void start(Context context, String money, String uid) {
        Intent intent = new Intent();
        intent.putExtra(MONEY, money);
        intent.putExtra(UID, uid);
        intent.setClass(context, RechargePageActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // For money "50" and uid "7", the query becomes pay_money=50&uid=7. A missing extra
        // appears as the text null.
        String url = "https://online.payhost.example/api/Account/recharge?pay_money=" +
                getIntent().getStringExtra(MONEY) + "&uid=" + getIntent().getStringExtra(UID);
        Log.e(TAG, "println is:" + url);
        recharge_page.loadUrl(url);
        recharge_page.setWebChromeClient(new WebChromeClient());
        bridgeSetting = recharge_page.getSettings();
        bridgeSetting.setJavaScriptEnabled(true);
        bridgeSetting.setUseWideViewPort(true);
        bridgeSetting.setSupportZoom(true);
        bridgeSetting.supportMultipleWindows();
        bridgeSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        bridgeSetting.setBuiltInZoomControls(true);
        bridgeSetting.setLoadWithOverviewMode(true);
        bridgeSetting.setLoadsImagesAutomatically(true);
        bridgeSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        bridgeSetting.setAppCacheEnabled(true);
        recharge_page.setWebViewClient(new WebViewClient());


        recharge_page.setWebChromeClient(new WebChromeClient());
        bridgeSetting.setAllowFileAccess(false);
        bridgeSetting.setBuiltInZoomControls(true);
        // LOAD_NO_CACHE makes each load go to the network instead of being served from the cache.
        bridgeSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        bridgeSetting.setDomStorageEnabled(true);
        bridgeSetting.setGeolocationEnabled(true);


    }

    private void isAppInstalled(WebView view, String uri, String packagename) {
    }

    /**
     * Parses an intent: URI into an Intent, marks it BROWSABLE and clears any explicit component,
     * so the system picks the handler from the Intent's action and data. Parse or launch failures
     * are only logged.
     */
    private void startAlipayActivity(String url) {
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            startActivity(intent);
            Log.e("alipay", "start intent = " + intent.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("alipay", "error " + e.getMessage());
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_recharge_page;
    }
}
