/*
 * Gives BaseAct1 subclasses the same single-WebView helper: bind a FrameLayout and a WebView,
 * attach the WebView, apply startGameMode settings, then load with loadUrlWithoutSSL, which
 * reports progress and main-frame errors to a listener. destroyWeb detaches and destroys the view.
 * The back key walks the page history unless isCancel returns true.
 */
package com.java.onebuy.Base.Act;

import android.net.http.SslError;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * Base title web activity
 */
public abstract class BaseWebAct1 extends BaseAct1 {
    private FrameLayout frameLayout;
    private WebView wv;
    public void bindFrame(FrameLayout frameLayout) {
        this.frameLayout = frameLayout;
        // The container gets a hardware layer, while the WebView below it gets a software layer.
        this.frameLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public void bindWebView(WebView webView) {
        this.wv = webView;
        this.wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void bindWebViewToFrame() {
        // This needs both bind calls first; otherwise frameLayout or wv is null.
        this.frameLayout.addView(wv);
    }

    public void destroyWeb() {
        // Removing the frame's children detaches the WebView before destroy; setting wv to null
        // makes a second call do nothing.
        if (this.frameLayout != null) {
            this.frameLayout.removeAllViews();
        }
        if (wv != null) {
            wv.removeAllViews();
            wv.destroy();
            wv = null;
        }
    }

    public void startGameMode() {
        // Clearing the cache with true includes disk files, and the history is emptied too, so
        // canGoBack starts out false.
        wv.clearCache(true);
        wv.clearHistory();
        WebSettings settings = wv.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // The page is scaled to the screen width, and JavaScript, DOM storage and app cache are
        // turned on.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);

        // Zooming still works by pinch gesture, with no zoom buttons shown.
        settings.setDisplayZoomControls(false);
    }

    public void loadUrlWithoutSSL(String url, final WebViewLoadListener loadListener) {
        wv.loadUrl(url);
        wv.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // Zero progress is skipped; a null listener is simply not called.
                if (newProgress > 0) {
                    if (loadListener != null) {
                        loadListener.OnWebViewLoadListener(newProgress);
                    }
                }
            }
        });
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Network URLs stay in this WebView and report true; any other scheme returns
                // false and is left to the WebView.
                if (URLUtil.isNetworkUrl(url)) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Any SSL error cancels that load.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request, WebResourceError error) {
                // Errors in subresources such as images are not reported; only main-frame failures
                // are.
                if (loadListener != null && request.isForMainFrame()) {
                    loadListener.OnWebViewError();
                }
                super.onReceivedError(view, request, error);
            }

        });
    }

    /**
     * A separate nested type from BaseWebAct's listener, so implementations cannot be shared
     * between the two classes.
     */
    public interface WebViewLoadListener {
        public void OnWebViewError();

        public void OnWebViewLoadListener(int newProgress);
    }

    public abstract boolean isCancel();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // isCancel true skips web history, so back goes straight to the activity's default
        // handling.
        if (!isCancel()) {
            if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) {
                wv.goBack();// 返回前一个页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
