/*
 * Shows a web page inside this activity and lets its scripts call back into the app. initViews
 * reads the "detail_url" extra and webUrls loads it in an AgentWeb placed in agentP, exposing
 * AndroidtoJs to the page as "webkits". A page call to requas asks MoreSharePresenterImpl for
 * share data using the user token, and showMessage takes the reply and opens sharing with it.
 * onDestroy tears down the web view and releases the share SDK.
 */
package com.java.onebuy.Project.Home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.Http.Project.PersonCenter.Interface.MoreShareInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.MoreSharePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Person.PostShare.InviteFriendsRuler;
import com.java.onebuy.R;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.UMShareAPI;

public class HomeAdvWebAct extends BaseActivity implements MoreShareInfo {

    protected AgentWeb agentWeb;
    private LinearLayout agentP;
    private String url;
    private AppCompatImageView invite_back;
    private MoreSharePresenterImpl mimpl;

    @Override
    public int getContentViewID() {
        return R.layout.act_home_friends;
    }

    @Override
    public void initViews() {
        hideToolbar();
        Intent intent = getIntent();
        // If the extra is absent, url stays null and is passed on unchanged to webUrls.
        url = intent.getStringExtra("detail_url");
        agentP = (LinearLayout) findViewById(R.id.agentP);
        invite_back = (AppCompatImageView) findViewById(R.id.invite_back);
        mimpl = new MoreSharePresenterImpl(this);
        mimpl.attachState(this);
        webUrls(url);


    }

    public void webUrls(String webUrl) {
        // The web view fills agentP in both directions.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // "webkits" is the name page scripts call through, so a page running
        // webkits.codetexts("abc") puts "abc" on the clipboard.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(agentP, params)
                .useDefaultIndicator()
                .setIndicatorColor(Color.parseColor("#fffafa"))
                .addJavascriptInterface("webkits", new AndroidtoJs())
                .createAgentWeb()
                .ready()
                .go(webUrl);
    }


    /**
     * Image string from the last share reply, handed to shares.
     */
    private String simg;

    @Override
    public void showMessage(String message) {
        simg = message;
        // Permission is requested before the share starts.
        getPermission();
        shares(simg);
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    class AndroidtoJs {
        /**
         * 复制文本到剪贴板
         */
        @JavascriptInterface
        public void codetexts(String txt) {
            ClipboardManager copy = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("text", txt);
            copy.setPrimaryClip(cd);
        }

        @JavascriptInterface
        public void invirules() {
            Intent intent = new Intent(HomeAdvWebAct.this, InviteFriendsRuler.class);
            // The rules page URL is built from the current user token.
            intent.putExtra("url_ruler", CommonsAPI.getInviteFriendRulerApi(PersonalInfo.TOKEN));
            startActivity(intent);
        }


        @JavascriptInterface
        public void requas() {
            // The presenter's reply comes back through showMessage, which starts the share.
            mimpl.request(PersonalInfo.TOKEN);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share SDK can complete callbacks from the platform app it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // agentWeb is only set once webUrls has run, hence the null check.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        UMShareAPI.get(this).release();
    }

    /**
     * Takes a View so it can serve as a layout onClick handler; it simply closes this page.
     */
    public void yqback(View view) {
        finish();
    }

}
