/*
 * Shows the invite-friends web page and bridges it to native code. The invite URL and the rules
 * URL are both built from PersonalInfo.TOKEN when the activity starts, and the invite page is
 * loaded into an AgentWeb view inside agentP. The page can call a JavaScript object named
 * "webkits" to start a share request through the presenter, copy text to the clipboard, or open
 * the rules screen. The presenter's reply arrives in showMessage, which calls getPermission and
 * then shares the text. onActivityResult passes results on to UMShareAPI, and onDestroy tears down
 * the web view and releases the share API.
 */
package com.java.onebuy.Project.Person;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class FriendsAct extends BaseActivity implements MoreShareInfo{
    private String url;
    private String simg;
    private MoreSharePresenterImpl mimpl;

    private LinearLayout agentP;
    protected AgentWeb agentWeb;
    private static final String TAG="FriendsAct";

    private String copy_text;
    private String url_ruler;

    @Override
    public int getContentViewID() {
        return R.layout.act_friends;
    }

    @Override
    public void initViews() {
        // The token is read only here, so if it changes while the activity is open, these URLs are
        // not rebuilt.
        url= CommonsAPI.getInviteFriendApi(PersonalInfo.TOKEN);
        url_ruler= CommonsAPI.getInviteFriendRulerApi(PersonalInfo.TOKEN);
        findView();
        setView();
    }

    public void findView(){
        agentP=findViewById(R.id.agentP);
    }

    public void setView(){
        // The presenter is created before webUrls runs, so mimpl already exists when the page
        // calls requas.
        mimpl=new MoreSharePresenterImpl(this);
        mimpl.attachState(this);
        webUrls(url);
    }

    public void webUrls(String link){
        // -1 is MATCH_PARENT for width and height, so the web view fills agentP. The page's script
        // reaches the bridge under the name "webkits".
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(agentP, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(Color.parseColor("#fffafa"))
                .addJavascriptInterface("webkits",new AndroidtoJs())
                .createAgentWeb()
                .ready()
                .go(link);


    }


    class AndroidtoJs{
        @JavascriptInterface
        public void requas(){//发送请求
            mimpl.request(PersonalInfo.TOKEN);
        }
        /**
         * Puts the string from the page on the system clipboard as a plain-text clip labelled
         * "text".
         */
        @JavascriptInterface
        public void codetexts(String code_text){
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("text", code_text);
// 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
        }
        /**
         * Opens InviteFriendsRuler and passes the rules URL under the key "url_ruler".
         */
        @JavascriptInterface
        public void invirules(){//跳转邀请规则web页面
        Intent intent=new Intent(FriendsAct.this,InviteFriendsRuler.class);
        intent.putExtra("url_ruler",url_ruler);
        startActivity(intent);
        }
    }



    /**
     * The presenter's reply is stored in simg first, then getPermission is called before the share
     * starts.
     */
    @Override
    public void showMessage(String  msgg) {
        simg=msgg;
        getPermission();
        shares(simg);
    }

    @Override
    public void showNotice(String s) {
        showToast(s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results must reach the share SDK, or its share callbacks cannot finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showTips(String s) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object s) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // agentWeb is null if webUrls never ran, so the lifecycle call is guarded.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        UMShareAPI.get(this).release();
    }
}
