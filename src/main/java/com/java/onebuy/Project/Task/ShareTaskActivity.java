/*
 * Shows a task's web page and lets a logged-in user read or share it. The launching Intent
 * supplies the page URL, the title text, the task id, a thumbnail image and a completed flag.
 * findView reads these, wires the buttons and hands a new WebView and its frame to the base class,
 * and then setView loads the URL. Pressing share sends a request through TaskSharePresenterImpl.
 * The showShare callback stores the read and share links, opens the Umeng share panel and sends a
 * second request through TaskSharesPresenterImpl. The read button only acts once showShare has
 * stored a non-empty read link.
 */
package com.java.onebuy.Project.Task;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseWebAct2;
import com.java.onebuy.Http.Project.Task.Interface.TaskShareInfo;
import com.java.onebuy.Http.Project.Task.Persenter.TaskSharePresenterImpl;
import com.java.onebuy.Http.Project.Task.Persenter.TaskSharesPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.ComWebActivity;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.java.onebuy.utils.NetUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoRelativeLayout;

public class ShareTaskActivity extends BaseWebAct2 implements TaskShareInfo, View.OnClickListener {

    AutoRelativeLayout autoRelativeLayout;
    private WebView webView;
    private ImageView back;
    private  TextView title,txt;
    private  Button start_btn,submit_btn;
    private FrameLayout frameLayout;
    private LinearLayout link,ll;
    private String url="";
    private String text="";
    private String tid="",img="";
    /**
     * Read link opened by startReadView. It is set only from the second argument of showShare and
     * stays empty until then.
     */
    private String ShareUrl="";
    /**
     * Share link placed in the Umeng web card. It is set from the first argument of showShare.
     */
    private String shareUrl="";
    /**
     * Value of the "complete" extra. When true, findView shows the cover layout and disables both
     * buttons.
     */
    private boolean flag;
    private CustomShareListener mShareListener;

    private TaskSharePresenterImpl impl;
    private TaskSharesPresenterImpl impls;


    @Override
    public void init() {
        // Both presenters are built before findView registers the click listeners, so impl and
        // impls exist by the time onClick or showShare can use them.
        impl=new TaskSharePresenterImpl(this);
        impl.attachState(this);
        impls=new TaskSharesPresenterImpl(this);
        impls.attachState(this);
        findView();
        setView();

    }

    private void findView() {
        Intent intent=getIntent();
        url=intent.getStringExtra("url");
        text=intent.getStringExtra("text");
        tid=intent.getStringExtra("tid");
        img=intent.getStringExtra("img");
        flag=intent.getBooleanExtra("complete",false);
        autoRelativeLayout = (AutoRelativeLayout) findViewById(R.id.cover);
        frameLayout = (FrameLayout) findViewById(R.id.frame);
        title = (TextView) findViewById(R.id.header_title);
        back = (ImageView) findViewById(R.id.header_back);
        start_btn = (Button) findViewById(R.id.start_btn);
        submit_btn = (Button) findViewById(R.id.submit_btn);
        link = (LinearLayout) findViewById(R.id.link);
        ll= (LinearLayout) findViewById(R.id.ll);
        submit_btn.setOnClickListener(this);
        start_btn.setOnClickListener(this);
        back.setOnClickListener(this);
        webView=new WebView(this);
        // A completed task keeps the page visible under the cover, but greys out and disables read
        // and share so neither request can be sent.
        if(flag){
            autoRelativeLayout.setVisibility(View.VISIBLE);
            start_btn.setBackgroundResource(R.drawable.square_gray1);
            start_btn.setEnabled(false);
            submit_btn.setBackgroundResource(R.drawable.square_gray1);
            submit_btn.setEnabled(false);
        }
        // The WebView and frame are bound here in findView, so this binding is already in place
        // when setView later calls loadUrlWithoutSSL.
        bindWebView(webView);
        bindFrame(frameLayout);
        startGameMode();
        bindWebViewToFrame();
        // The same listener instance is passed to every ShareAction that showShare opens.
        mShareListener = new CustomShareListener(this);
    }


    private void setView() {
        title.setText(text);
        start_btn.setText("阅读");
        submit_btn.setText("分享");
        // When offline, the web frame and the button row are hidden and the link layout is shown
        // instead. The URL below is still loaded in both cases.
        if (!NetUtil.isConnected(ShareTaskActivity.this)) {

            frameLayout.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            link.setVisibility(View.VISIBLE);
        } else {
            link.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
        }

        // Both callbacks are left empty, so load progress and load errors cause no change on this
        // screen.
        loadUrlWithoutSSL(url, new WebViewLoadListener() {
            @Override
            public void OnWebViewLoadListener(int progress) {
            }
            @Override
            public void OnWebViewError() {
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();



    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;

            case R.id.start_btn:
                // An empty PersonalInfo.TOKEN counts as not logged in. Both buttons then open
                // LoginAct and close this screen instead of acting.
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startLogin();
                }else{
                    // ShareUrl is only filled in by showShare, so tapping read before that
                    // callback has delivered a link does nothing.
                    if("".equals(ShareUrl)){
                        return;
                    }
                    startReadView();
                }
                break;
            case R.id.submit_btn:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startLogin();
                }else{
                    // getPermission is called before the share request is sent.
                    getPermission();
                    impl.request(PersonalInfo.TOKEN,tid,PersonalInfo.UID);
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWeb();//销毁H5
    }

    void startReadView(){
        Intent intent=new Intent(ShareTaskActivity.this,ComWebActivity.class);
        intent.putExtra("url",ShareUrl);
        intent.putExtra("title",text);
        startActivity(intent);
    }
    /**
     * The activity finishes after starting LoginAct, so this screen is not kept on the back stack
     * behind the login screen.
     */
    void startLogin(){
        Intent intent=new Intent(ShareTaskActivity.this, LoginAct.class);
        startActivity(intent);
        finish();
    }
    @Override
    public void message(Object object) {

    }

    @Override
    public void onSuccess(Object object) {


    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void netChange(boolean flag) {

    }

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setBody() {
        return R.layout.activity_task_read;
    }

    @Override
    public int setError() {
        return 0;
    }


    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void showNotice(String msg) {

        showToast(msg);
    }

    @Override
    public void showShare(String sds,String sds1) {
        // sds is the share link and sds1 the read link. Both are stored even when the share link
        // is empty, so read can become usable without any panel opening.
        ShareUrl= sds1;
       shareUrl=sds;

        if(!"".equals(shareUrl)){

            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(text);//标题
            web.setThumb(new UMImage(this,img));  //缩略图
            web.setDescription(shareUrl);//描述
            // Opens the share panel limited to WeChat, WeChat Moments, Sina Weibo, QQ and QZone,
            // and routes the results to mShareListener.
            new ShareAction(this)
                    .withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
                    .setCallback(mShareListener)
                    .open();
            // This second request is issued right after the panel is opened, without waiting for
            // mShareListener to report the result.
            impls.request(PersonalInfo.TOKEN,tid, PersonalInfo.UID);

        }

    }

    @Override
    public void loginOut() {

        isOut();
    }

    @Override
    public void showTips(String message) {

        showToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results returned to this activity are forwarded to the Umeng SDK so it can finish
        // platform share flows that went through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
