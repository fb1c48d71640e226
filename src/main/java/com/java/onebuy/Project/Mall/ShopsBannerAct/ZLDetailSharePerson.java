/*
 * Lets the user share a help-for-free record to WeChat or WeChat Moments with the Umeng share SDK.
 * setView reads record_id from the intent and hooks up the two buttons. requestData then asks
 * ZLSharePresenterImpl for the share data, and its two callbacks fill the URL, title, description
 * and thumbnail. A button tap builds a UMWeb link from those fields. umShareListener shows a toast
 * and closes the screen when the share succeeds, fails or is cancelled. onActivityResult passes
 * results back to UMShareAPI so those callbacks can happen.
 */
package com.java.onebuy.Project.Mall.ShopsBannerAct;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Http.Data.Response.OneShop.ZLShareModel;
import com.java.onebuy.Http.Project.OneShop.Interface.ZLShareInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.ZLSharePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ZLDetailSharePerson extends BaseTitleAct implements ZLShareInfo, View.OnClickListener  {

    private RelativeLayout kjshare_weixin, kjshare_wxfriend;
    private ZLSharePresenterImpl impl;
    private String record_id;
    private String shareUrl;
    private String shareTitle;
    private String shareIntroduce;
    private String remain;
    private String shareImg;
    private CustomShareListener mShareListener;
    @Override
    public void initViews() {
        setToolbarTitleTv("助力享免单");
        setToolbarTitleTvColor(R.color.white);

        impl = new ZLSharePresenterImpl(this);
        impl.attachState(this);


        mShareListener = new CustomShareListener(this);
        setView();
        requestData();
    }

    @Override
    public int getContentViewID() {
        return R.layout.zl_detailshare;
    }

    public void setView() {
        // The handler is set here, before any share starts, so onStart finds it already non-null.
        handler = new Handler();
        Intent intent = getIntent();
        // record_id is the one input the share request needs. It is passed to the presenter with
        // the login TOKEN.
        record_id = intent.getStringExtra("record_id");

        kjshare_weixin = findViewById(R.id.zlshare_weixin);
        kjshare_wxfriend = findViewById(R.id.zlshare_wxfriend);

        kjshare_weixin.setOnClickListener(this);
        kjshare_wxfriend.setOnClickListener(this);
        initData();
    }

    public void requestData() {
        impl.requestZL(PersonalInfo.TOKEN, record_id);
    }



    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void showShareList(ZLShareModel.DataBean shareModel) {
        // shareUrl is the field share() checks, so sharing stays blocked until this callback has
        // run.
        shareUrl = shareModel.getUrl().toString();
        remain = shareModel.getRemain().toString();
    }

    @Override
    public void showListData(ZLShareModel.DataBean.ShareBean shareBean) {
        shareTitle = shareBean.getTitle();
        shareIntroduce = shareBean.getSub_title();
        shareImg = shareBean.getThumb();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zlshare_weixin:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.zlshare_wxfriend:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

    private void share(SHARE_MEDIA share_media) {
        // Stops a tap made before the share data arrives and shows a please-wait toast.
        if (shareUrl == null) {
            showToast("分享信息加载中，请稍后再试");
            return;
        }
        getPermission();
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(new UMImage(this, shareImg));
        web.setTitle(shareTitle);
        web.setDescription(shareIntroduce);
        // The text, link and callback all go into one ShareAction, and the platform picks the
        // content it supports.
        new ShareAction(this)
                .withMedia(web)
                .withText("抖抖虫")
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .share();
    }

    private Handler handler;
    /**
     * Every outcome except onStart ends the activity, so each share attempt closes this screen.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // spProgress is scheduled after 4000 ms only when no handler exists yet.
            if (handler == null) {
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        spProgress();
                    }
                }, 4000);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Compares the enum name to a string, so only the WEIXIN_FAVORITE platform shows the
            // saved message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(ZLDetailSharePerson.this, " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ZLDetailSharePerson.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
            }
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ZLDetailSharePerson.this, " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ZLDetailSharePerson.this, " 分享取消了", Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI has to receive the platform's activity result to finish the share and call
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onSuccess(Object content) {
    }

    @Override
    public void showTips(String msg) {

    }

    public void initData(){
    }
}
