/*
 * Shows a web page in a WebView as one of the main tabs, taking its URL from a MainViewModel
 * scoped to the host activity. Other fragments in the same activity therefore see the same model.
 * onInit looks up the WebView through getView(), so it can only work once the fragment's view
 * exists.
 */
package com.fennotra.wx.main.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennotra.wx.R;
import com.fennotra.wx.main.MainViewModel;
import com.fennotra.wx.main.model.MainTab;

public class MomentsFragment extends MainTabFragment {

    private WebView webView;
    private MainViewModel viewModel;

    public MomentsFragment() {
        // The container id comes from the MOMENTS tab constant and is set at construction, before
        // the fragment is attached.
        setContainerId(MainTab.MOMENTS.fragmentId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs onCurrent right after the base class's activity-created handling.
        onCurrent();
    }

    @Override
    protected void onInit() {
        viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        String url = viewModel.getMomentsUrl();
        // loadUrl is called before the settings below are applied to the same WebView.
        webView = getView().findViewById(R.id.wv_moments);
        //加载url
        webView.loadUrl(url);
        Log.d("MomentsFragment", "onInit: " + url);
        //启用支持javascript
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        //设置是否可任意缩放
        settings.setSupportZoom(true);
        // supportMultipleWindows() only reads this setting; it does not change it.
        settings.supportMultipleWindows();
        // LOAD_NO_CACHE bypasses the HTTP cache for loads, while the app cache and DOM storage
        // enabled below remain on.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //Javascript 可以自动打开Window   
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        //是否自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //重新排列单列显示
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //允许缓存
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to another app.
        webView.setWebViewClient(new WebViewClient());
        //设置Web视图    
        webView.setWebChromeClient(new WebChromeClient());
    }
}
