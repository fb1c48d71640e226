/*
 * Loads the URL from the "url" intent extra into a WebView created in code, with the header title
 * taken from the "title" extra. The frame and WebView go to the base class through bindFrame and
 * bindWebView before the load starts. A connectivity check decides whether the web frame or the
 * offline panel is shown. The back arrow finishes the screen. onDestroy detaches and destroys the
 * WebView, then calls destroyWeb and unbinds.
 */
package com.java.onebuy.Project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.java.onebuy.Base.Act.BaseWebAct;
import com.java.onebuy.R;
import com.java.onebuy.utils.NetUtil;

public class ComWebActivity extends BaseWebAct {

    TextView txtTitle;
    ImageView backImage;
    FrameLayout frame;
    LinearLayout link;
    TextView message;
    Unbinder unbinder;
    private WebView webView;

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_com_webview);
        txtTitle = findViewById(R.id.header_title);
        backImage = findViewById(R.id.header_back);
        frame = findViewById(R.id.frame);
        link = findViewById(R.id.link);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        // The Unbinder kept here is released at the end of onDestroy.
        unbinder = ButterKnife.bind(this);
        webView = new WebView(this);
        bindFrame(frame);
        bindWebView(webView);
        startGameMode();
        frame.addView(webView);
        txtTitle.setText(title);
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Connectivity is checked once, before the load starts. With no connection the load is
        // still attempted, but the frame is hidden.
        isLink();
        // Both callbacks are empty, so neither progress nor load errors are shown to the user.
        loadUrlWithoutSSL(url, new WebViewLoadListener() {
            @Override
            public void OnWebViewLoadListener(int progress) {

            }
            @Override
            public void OnWebViewError() {

            }
        });
    }

    public void isLink(){
        if (!NetUtil.isConnected(this)) {
            frame.setVisibility(View.GONE);
            link.setVisibility(View.VISIBLE);
        }else{
            link.setVisibility(View.GONE);
            frame.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from frame before it is destroyed, and the field is set to null
        // afterwards.
        frame.removeAllViews();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        destroyWeb();
        unbinder.unbind();
    }

}
