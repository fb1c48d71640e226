/*
 * Opens the JB center web page for the logged-in user and handles sharing from a button laid over
 * it. On start, IsSharePresenterImpl is queried, and its answer in showIsShare decides whether the
 * lls area shows. A tap on the share button asks PnPersonSharePresenterImpl for content. That
 * content comes back either as an image URL through showImg or as a web link through showWeb, and
 * each opens the Umeng share panel with mShareListener as the callback. A "1" result from that
 * listener makes PersonSharePresenterImpl send its report.
 */
package com.java.onebuy.Project.WebPage;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.java.onebuy.Base.Act.BaseWebNoTitleAct;
import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.Http.Project.Game.Interface.IsShareInfo;
import com.java.onebuy.Http.Project.Game.Presenter.IsSharePresenterImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnPersonShareInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Persenter.PersonSharePresenterImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Persenter.PnPersonSharePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ComJbPersonAct extends BaseWebNoTitleAct implements View.OnClickListener, AllInfo, PnPersonShareInfo, IsShareInfo {
    private PnPersonSharePresenterImpl impl;
    private IsSharePresenterImpl ismpl;
    private PersonSharePresenterImpl simpl;

    private CustomShareListener mShareListener;
    private LinearLayout ll;
    private LinearLayout lls;
    private ImageView share;

    @Override
    public int getContentViewID() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews() {
        impl = new PnPersonSharePresenterImpl(this);
        impl.attachState(this);
        ismpl = new IsSharePresenterImpl(this);
        ismpl.attachState(this);
        simpl = new PersonSharePresenterImpl(this);
        simpl.attachState(this);
        mShareListener = new CustomShareListener(this);
        // The token is appended directly after the "token=" key that is already in the path handed
        // to CommonsAPI.getJBApi.
        webUrl(CommonsAPI.getJBApi("web/jb_center_x.html?token=") + PersonalInfo.TOKEN);
        ll = findViewById(R.id.ll);
        lls = findViewById(R.id.lls);
        share = findViewById(R.id.share);
        share.setOnClickListener(this);
        // ll is made visible here unconditionally, while lls is toggled later by showIsShare.
        ll.setVisibility(View.VISIBLE);
        ismpl.request();
    }

    @Override
    public void onClick(View view) {
        // Any click routed here starts the share-content request; share is the only view this
        // activity registers itself on.
        impl.request();
        swProgress();
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showImg(String url) {
        // When isNull(url) holds, no panel opens, but the result handler below is still replaced.
        if (!isNull(url)) {
            share(url);
        }
        mShareListener.setResultListener(new CustomShareListener.ResultListener() {
            @Override
            public void Result(String result) {
                // A "1" result from the share listener makes PersonSharePresenterImpl send its
                // request, which takes no arguments.
                if (result.equals("1")) {
                    simpl.request();
                }
            }
        });
    }

    @Override
    public void showWeb(String title, String link, String thumbUrl) {
        if (!isNull(link)) {
            // The link is passed as both the share URL and its description.
            sharesWeb(title, link, link, thumbUrl);
        }

        mShareListener.setResultListener(new CustomShareListener.ResultListener() {
            @Override
            public void Result(String result) {
                if (result.equals("1")) {
                    simpl.request();
                }
            }
        });
    }

    /**
     * 分享web
     *
     * @param title
     * @param url
     * @param description
     * @param thumbUrl
     */
    private void sharesWeb(String title, String url, String description, String thumbUrl) {
        // The title also serves as the share text, and when there is no thumbnail URL the app logo
        // is used as the thumbnail.
        getPermission();
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(title);
        umWeb.setDescription(description);
        if (!isNull(thumbUrl)) {
            umWeb.setThumb(new UMImage(this, thumbUrl));
        } else {
            umWeb.setThumb(new UMImage(this, R.mipmap.ddc_logo));
        }
        new ShareAction(this).withMedia(umWeb).withText(title)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(mShareListener).open();
    }

    private void share(String img) {
        getPermission();
        UMImage image = new UMImage(this, img);//网络图片
        // Unlike sharesWeb, an image share carries no text.
        new ShareAction(this).withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(mShareListener).open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK receives the results of screens
        // it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showIsShare(String is_share) {
        // Is-share value "1" hides the lls area; any other value shows it.
        if (is_share.equals("1")) {
            lls.setVisibility(View.GONE);
        } else {
            lls.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void showTips(String error) {
    }

    @Override
    public void showNotice(String s) {

    }
}
