/*
 * Activity that hosts a WebView for a recharge or withdrawal page whose URL arrives in the
 * starting intent. Recharge is started with startActivity, and withdrawal with
 * startActivityForResult and REQUEST_CODE. The extra_action value read in init picks the title and
 * decides whether leaving reports RESULT_OK. Both the title bar's back icon and a page script
 * calling back() on the object exposed as "ldz" close the screen.
 */
package com.fennotra.wx.add.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.fennotra.wx.R;
import com.fennotra.wx.add.abs.BaseActivity;
import com.fennotra.wx.jrmf.TitleBar;

public class YeepayWebActivity extends BaseActivity {
    @BindView(R.id.wv_yeepay_recharge)
    WebView webView;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private static final String EXTRA_URL = "extra_url";
    private static final String EXTRA_ACTION = "extra_action";
    /**
     * Read from the intent in init. A missing extra gives 0, which shows the withdrawal title but
     * does not set a result.
     */
    private int action;
    private static final int RECHARGE = 1;
    private static final int DEPOSIT = 2;
    /**
     * Request code that callers of actionWithDeposit match in their onActivityResult.
     */
    public static final int REQUEST_CODE = 0x01;

    public static void actionWithRecharge(Context context, String url) {
        Intent intent = new Intent(context, YeepayWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ACTION, RECHARGE);
        context.startActivity(intent);
    }

    /**
     * Takes an AppCompatActivity because startActivityForResult is needed to get the result back.
     */
    public static void actionWithDeposit(AppCompatActivity context, String url) {
        Intent intent = new Intent(context, YeepayWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ACTION, DEPOSIT);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_yeepay_recharge;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        action = getIntent().getIntExtra(EXTRA_ACTION, 0);
        if (action == RECHARGE) {
            titleBar.setTitle("充值");
        } else {
            titleBar.setTitle("提现");
        }
        titleBar.getIvBack().setOnClickListener(v -> {
            if (action == DEPOSIT) {
                // Only the deposit flow sets RESULT_OK, because the recharge flow was not started
                // for a result.
                setResult(RESULT_OK);
            }
            finish();
        });
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);// 允许加载javascript
        mWebSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        mWebSettings.setSupportZoom(true); // 支持缩放，默认为true
        mWebSettings.supportMultipleWindows(); // 多窗口
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 关闭webview中缓存
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        mWebSettings.setBuiltInZoomControls(true); // 设置可以支持缩放
        mWebSettings.setLoadWithOverviewMode(true);// 设置webview推荐使用的窗口，使html界面自适应屏幕
        mWebSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        // Exposes this activity's @JavascriptInterface methods, here back(), to page scripts as
        // the global ldz.
        webView.addJavascriptInterface(this, "ldz");
        // A default WebViewClient keeps link navigation inside this WebView instead of handing it
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @JavascriptInterface
    public void back() {
        // JavaScript interface calls arrive on a WebView background thread, so the result and back
        // handling are posted to the UI thread.
        runOnUiThread(() -> {
            if (action == DEPOSIT) {
                setResult(RESULT_OK);
            }
            onBackPressed();
        });
    }
}
