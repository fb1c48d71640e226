/*
 * Shows a web page in a WebView built in code, using the "title" and "url" intent extras. onCreate
 * looks up the header and container views and passes the frame and WebView to the base class
 * through bindFrame and bindWebView. It then switches to game mode, inserts the WebView, checks
 * connectivity and starts the load. The header back arrow sends a simulated system back key, while
 * the home text finishes the screen directly. onDestroy takes the WebView out of the frame and
 * destroys it before the base cleanup and unbinding.
 */
package com.java.onebuy.Project;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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

//模拟界面
public class ComMoNiActivity extends BaseWebAct implements View.OnClickListener {

    TextView txtTitle;
    ImageView backImage;
    TextView back_home;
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
        setContentView(R.layout.activity_old_moni_webview);
        txtTitle = findViewById(R.id.header_title);
        backImage = findViewById(R.id.header_back);
        back_home = findViewById(R.id.back_home);
        frame = findViewById(R.id.frame);
        link = findViewById(R.id.link);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        unbinder = ButterKnife.bind(this);
        // The WebView is created with this activity as its context so that onDestroy can detach it
        // from frame and destroy it explicitly.
        webView = new WebView(this);
        back_home.setOnClickListener(this);
        backImage.setOnClickListener(this);
        // The base class receives the frame and WebView before the WebView is inserted and before
        // anything is loaded.
        bindFrame(frame);
        bindWebView(webView);
        startGameMode();
        frame.addView(webView);
        txtTitle.setText(title);
        // Connectivity is checked only once, at creation, and is not checked again if the network
        // changes later.
        isLink();
        // Both callbacks are empty, so load progress and load errors have no visible effect here.
        loadUrlWithoutSSL(url, new WebViewLoadListener() {
            @Override
            public void OnWebViewLoadListener(int progress) {

            }
            @Override
            public void OnWebViewError() {

            }
        });
    }

    /**
     * Exactly one of frame and link is visible afterwards: the offline panel link when there is no
     * connection, otherwise the web frame.
     */
    public void isLink(){
        if (!NetUtil.isConnected(this)) {
            frame.setVisibility(View.GONE);
            link.setVisibility(View.VISIBLE);
        }else{
            link.setVisibility(View.GONE);
            frame.setVisibility(View.VISIBLE);
        }
    }

    //按键
    public void actionKey(final int keyCode) {
        // Instrumentation.sendKeyDownUpSync may not run on the main thread, so it is sent from a
        // new thread. Any exception is only printed, and the key press is then lost.
        new Thread() {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(keyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its parent before destroy is called, and the field is
        // cleared so the destroyed instance is not reused.
        frame.removeAllViews();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        destroyWeb();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                // The back arrow goes through normal back-key dispatch instead of calling finish,
                // so any back-key handling in this activity or its base class runs first.
                actionKey(KeyEvent.KEYCODE_BACK);
                break;
            case R.id.back_home:
                finish();
                break;
        }
    }
}
