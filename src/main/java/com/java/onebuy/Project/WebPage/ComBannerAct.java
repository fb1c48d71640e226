/*
 * Shows a carousel slide, received as the serializable Intent extra "movie", in the base web
 * screen and lets the user share it. initViews builds the page address from the slide's type and
 * the current UID. getMenuLayoutId and the menu handler read the same slide, so they rely on
 * initViews having stored it first. Sharing goes through the Umeng share panel with shareListener
 * as its callback. When that listener reports "1", the slide id is sent to
 * ShareCallbackPresenterImpl with the code "2".
 */
package com.java.onebuy.Project.WebPage;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.java.onebuy.Base.Act.BaseWebActivity;
import com.java.onebuy.Http.Data.Response.Home.CarouselModel;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.Home.Presenter.ShareCallbackPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ComBannerAct extends BaseWebActivity implements View.OnKeyListener, AllInfo {

    /**
     * Presenter that receives the share report; it is created and attached to this activity in
     * initViews.
     */
    private ShareCallbackPresenterImpl impl;
    /**
     * Slide read from the launching Intent; it stays null until initViews runs, and the menu code
     * reads it without a null check.
     */
    private CarouselModel.DataBean dataBean;
    private int meunId;
    private CustomShareListener shareListener;

    @Override
    protected boolean callbackOnMenuAction(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_btn:

                // Share type "1" shares the slide's share photo as an image. Any other value
                // shares the H5 link as a web page, passing the link as both URL and description
                // with an empty thumbnail URL.
                if (dataBean.getSlide_share_type().equals("1")) {
                    shares(dataBean.getSlide_share_photo());
                } else {
                    shareWeb("斗斗虫", dataBean.getSlide_h5_link(), "", dataBean.getSlide_h5_link());
                }
                // The result handler is replaced on each menu tap, so only the latest one reacts;
                // a "1" result sends the slide id to the presenter.
                shareListener.setResultListener(new CustomShareListener.ResultListener() {
                    @Override
                    public void Result(String result) {
                        if (result.equals("1")) {
                            impl.request("2", dataBean.getSlide_id());
                        }
                    }
                });
                return true;
        }
        // Items other than the share button fall through to the standard options-item handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getMenuLayoutId() {
        // Slides whose is_share flag is "0" return 0 instead of a menu resource id; any other
        // value returns the game menu that holds the share button.
        if (dataBean.getSlide_is_share().equals("0")) {
            meunId = 0;
        } else {
            meunId = R.menu.meun_game;
        }
        return meunId;
    }

    @Override
    public void initViews() {
        impl = new ShareCallbackPresenterImpl(this);
        impl.attachState(this);
        shareListener = new CustomShareListener(this);
        dataBean = (CarouselModel.DataBean) this.getIntent().getSerializableExtra("movie");
        setToolbarTitleTv(dataBean.getSlide_title());
        // Type "2" loads the big photo address and type "3" the H5 link, each with "?uid=" and the
        // UID appended, so link L and UID 42 load L?uid=42. Any other type loads nothing here.
        if (dataBean.getSlide_type().equals("2")) {
            webUrl(dataBean.getSlide_big_photo() + "?uid=" + PersonalInfo.UID);
        }
        if (dataBean.getSlide_type().equals("3")) {
            webUrl(dataBean.getSlide_h5_link() + "?uid=" + PersonalInfo.UID);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK receives the results of screens
        // it opened from the panel.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void shares(String img) {
        getPermission();
        UMImage image = new UMImage(this, img);//网络图片
        new ShareAction(this).withMedia(image).withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }

    @Override
    public void shareWeb(String title, String url, String thumbUrl, String descriptionStr) {
        getPermission();
        UMWeb umWeb = new UMWeb(url);
        UMImage image = new UMImage(this, thumbUrl);//网络图片
        umWeb.setThumb(image);  //缩略图
        umWeb.setTitle(title);
        umWeb.setDescription(descriptionStr);
        // The thumbnail set just above is replaced by the app logo whenever isNull(thumbUrl)
        // holds.
        if (isNull(thumbUrl)) {
            umWeb.setThumb(new UMImage(this, R.mipmap.ddc_logo));
        }
        new ShareAction(this).withMedia(umWeb).withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }


    @Override
    public int getContentViewID() {
        return R.layout.act_web_no_game;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity, and the event still goes on to the superclass handler.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event unhandled by this listener.
        return false;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void showTips(String s) {

    }

    @Override
    public void showNotice(String s) {
        showToast(s);
    }
}
