/*
 * Shows a goods item's detail page in a WebView inside a fragment. initViews reads an item id from
 * the arguments, builds an OneShopImgDetailPresenterImpl with it and requests data, then looks up
 * the WebView. initImg, one of the OneShopImgDetailInfo callbacks, loads the given URL and
 * configures the WebView settings, holding back network images. The inner client turns images back
 * on when the page finishes and stops links from navigating away.
 */
package com.java.onebuy.Project.Mall.Fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopImgDetailInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopImgDetailPresenterImpl;
import com.java.onebuy.R;

public class ShopDetailsWebFragment extends BaseFragment implements OneShopImgDetailInfo {
    public WebView wv_detail;
    private OneShopImgDetailPresenterImpl dimpl;
    private WebSettings webSettings;

    //接受Argument数据，初始化View和数据
    @Override
    public void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments no presenter is built and no request is sent, so the WebView stays
            // blank.
            String itemId = bundle.getString("itemId");
            dimpl = new OneShopImgDetailPresenterImpl(itemId);
            dimpl.attachState(this);
            dimpl.request();
        }
        wv_detail = (WebView) view.findViewById(R.id.wv_detail);
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_details_webview;
    }

    //WebView
    @Override
    public void initImg(String url) {
        wv_detail.setFocusable(false);//防止加载时跳到页面下端
        wv_detail.loadUrl(url);
        // Kept in a field so GoodsDetailWebViewClient.onPageFinished can change the same settings
        // object later.
        webSettings = wv_detail.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);//启用内置缩放装置
        webSettings.setDisplayZoomControls(false);//隐藏原声缩放控件
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Images stay blocked until onPageFinished clears this flag, so text renders first.
        webSettings.setBlockNetworkImage(true);//把图片加载放在最后加载渲染
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        wv_detail.setWebViewClient(new GoodsDetailWebViewClient());
    }

    /**
     * The loading, success, tip and error callbacks do nothing; the page content comes only
     * through initImg.
     */
    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object response) {

    }

    private class GoodsDetailWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Reverses the block set in initImg, letting the page's images load once the document
            // is done.
            webSettings.setBlockNetworkImage(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true means the WebView does not load the tapped URL, and nothing here
            // loads it either, so the view stays on the detail page.
            return true;
        }
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void onError() {

    }
}
