/*
 * Web-page base built on BaseActivity's toolbar layout. The first webUrl call creates a WebView
 * with JavaScript, DOM storage and a wide viewport, inserts it beneath the subclass layout in
 * base_content, and later calls only load new pages. Back presses first walk the WebView history,
 * and the WebView is detached and destroyed in onDestroy. setVisibleUI adds a lazily created
 * "复制链接" label to the toolbar, and its clicks go to callbackFZOnClick.
 */
package com.java.onebuy.Base.Act;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;

/**
 * 带标题栏的网页基类：网页铺满内容区，子类布局叠在网页上面（按钮、分享入口等）。
 * 标题栏右侧可放分享图标（callbackOnClickRight），setVisibleUI 后多一个"复制链接"（callbackFZOnClick）。
 */
public abstract class BaseWebActivity extends BaseActivity {

    /**
     * Null until the first webUrl call; onKeyDown and onDestroy treat null as no page loaded.
     */
    private WebView webView;
    private TextView fzTv;

    /**
     * 第一次调用时在内容区最底层放入 WebView，之后换页面。http/https 链接留在本页打开
     */
    public void webUrl(String url) {
        if (webView == null) {
            webView = new WebView(this);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            // Wide viewport plus overview mode lay pages out at their declared width and zoom out
            // to fit the screen.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true after loadUrl keeps http and https navigation in this
                    // WebView; other schemes return false, leaving the load to the WebView itself.
                    if (URLUtil.isNetworkUrl(url)) {
                        view.loadUrl(url);
                        return true;
                    }
                    return false;
                }
            });
            FrameLayout content = (FrameLayout) findViewById(R.id.base_content);
            // Index 0 puts the page under the subclass layout already in base_content, so the
            // subclass's buttons stay on top.
            content.addView(webView, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        webView.loadUrl(url);
    }

    /**
     * 标题栏右侧显示图标（如分享）
     */
    public void setToolbarRight(Drawable drawable) {
        ((TextView) findViewById(R.id.toolbar_right_rv))
                .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 在标题栏显示"复制链接"，点击回调 callbackFZOnClick
     */
    public void setVisibleUI() {
        if (fzTv == null) {
            fzTv = new TextView(this);
            fzTv.setText("复制链接");
            fzTv.setPadding(20, 0, 20, 0);
            // The label copies the current colour of the right-hand toolbar text so the two match.
            fzTv.setTextColor(((TextView) findViewById(R.id.toolbar_right_rv)).getCurrentTextColor());
            fzTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callbackFZOnClick(v);
                }
            });
            Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
            // Gravity END places the label at the right side of the toolbar.
            toolbar.addView(fzTv, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        fzTv.setVisibility(View.VISIBLE);
    }

    // "复制链接"点击回调
    protected void callbackFZOnClick(View view) {
    }

    /**
     * 未登录时打开登录页（不拦截后面的操作）
     */
    public void Islogin() {
        // An empty or null PersonalInfo.TOKEN is treated as not logged in.
        if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
            startActivity(LoginAct.class);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先退网页历史
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            // Cleared so onKeyDown no longer sees a page after destruction.
            webView = null;
        }
        super.onDestroy();
    }
}
