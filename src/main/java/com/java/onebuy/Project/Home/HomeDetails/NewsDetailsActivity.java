/*
 * Shows a news page in the inherited web view and lets the user share or copy its link. initViews
 * reads the id, url and title from the intent and wires a share presenter to this screen. Tapping
 * the toolbar's right icon asks that presenter for share info, and its showMessage callback opens
 * the share dialog with a share page built from the news id rather than the loaded url. The copy
 * action puts the raw url on the clipboard, and onDestroy tears down the AgentWeb instance when
 * one was built.
 */
package com.java.onebuy.Project.Home.HomeDetails;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.java.onebuy.Base.Act.BaseWebActivity;
import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LoadShareInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.LoadSharePresenterImpl;
import com.java.onebuy.Project.Dialog.CustomShareDialog;
import com.java.onebuy.R;
import com.just.agentweb.AgentWeb;

public class NewsDetailsActivity extends BaseWebActivity implements LoadShareInfo {

    private String id, url, txt_title;
    private LoadSharePresenterImpl lsimpl;
    private LinearLayout news_lt;
    protected AgentWeb agentWeb;

    @Override
    public void initViews() {
        // Built here so it exists by the time callbackOnClickRight calls request on it.
        lsimpl = new LoadSharePresenterImpl(this);
        lsimpl.attachState(this);
        news_lt = (LinearLayout) findViewById(R.id.news_lt);
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        txt_title = getIntent().getStringExtra("title");
        setToolbarTitleTv(txt_title);
        setVisibleUI();
        setToolbarRight(getResources().getDrawable(R.mipmap.icon_forum_share));
        // Loads the page through the base class's webUrl, not through the webUrls method defined
        // below.
        webUrl(url);
    }

    @Override
    protected void callbackOnClickRight(View view) {
        super.callbackOnClickRight(view);
        // Passes 3 and the news id as the share request's arguments; the answer comes back through
        // showMessage.
        lsimpl.request(3, id);
    }

    @Override
    protected void callbackFZOnClick(View view) {
        super.callbackFZOnClick(view);
        ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the url received in the intent, not the share link that showMessage builds.
        manager.setText(url);
        showToast("复制新闻链接成功");
    }

    @Override
    public void showMessage(String title, String introduce, String imageurl, String urls) {
        spProgress();
        Intent intent = new Intent(this, CustomShareDialog.class);
        intent.putExtra("title", title);
        // The shared link is a server page keyed by the news id; the urls argument given by the
        // presenter is not used here.
        intent.putExtra("url", CommonsAPI.getHApi("share/imageshare/newweb.html?id=" + id));
        intent.putExtra("introduce", introduce);
        intent.putExtra("imageurl", imageurl);
        startActivity(intent);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_webview;
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void showNotice(String movie) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showTips(String tip) {
    }

    class AndroidtoJs {

    }

    /**
     * Builds an AgentWeb inside news_lt at full size (-1 is MATCH_PARENT for width and height),
     * exposes an empty AndroidtoJs object to page scripts as webkits, then loads pageUrl.
     */
    public void webUrls(String pageUrl) {
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(news_lt, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(Color.parseColor("#fffafa"))
                .addJavascriptInterface("webkits", new AndroidtoJs())
                .createAgentWeb()
                .ready()
                .go(pageUrl);
    }

    @Override
    protected void onDestroy() {
        // agentWeb is assigned only in webUrls, so it can be null here.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
