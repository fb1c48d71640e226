/*
 * Hosts a promotional web page in a WebView, with optional sharing. The page data comes from one
 * of two serialized intent extras: "movie", a carousel slide, takes precedence; otherwise
 * "movies", a floating-window activity, is used. From it, onCreate takes the link, share flag,
 * share type, share image, share link and id. The page loads with the current user id appended.
 * The share button opens an Umeng share panel, and a success result is reported through
 * ShareCallbackPresenterImpl with the page id. Of the presenter callbacks, only showNotice changes
 * the screen, by showing a toast.
 */
package com.java.onebuy.Project;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseWebAct;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.CarouselModel;
import com.java.onebuy.Http.Data.Response.Home.FloatWindowModel;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.Home.Presenter.ShareCallbackPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.java.onebuy.utils.NetUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ComChristmasActivity extends BaseWebAct implements AllInfo, View.OnKeyListener {
    ImageView backImage, share;
    FrameLayout frame;
    LinearLayout link;
    TextView message;
    private WebView webView;
    /**
     * Filled once in onCreate from whichever extra is present; share() and its result callback
     * read them later.
     */
    private String url, is, type, share_photo, share_url, type_id;
    private CarouselModel.DataBean dataBeans;
    private FloatWindowModel.DataBean.ActivityBean dataBean;
    private CustomShareListener shareListener;
    private ShareCallbackPresenterImpl impl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveState();
        setContentView(R.layout.activity_webview_christmas);
        shareListener = new CustomShareListener(this);
        impl = new ShareCallbackPresenterImpl(this);
        impl.attachState(this);
        backImage = (ImageView) findViewById(R.id.header_back);
        frame = (FrameLayout) findViewById(R.id.frame);
        link = (LinearLayout) findViewById(R.id.link);
        share = (ImageView) findViewById(R.id.share);
        dataBean = (FloatWindowModel.DataBean.ActivityBean) getIntent().getSerializableExtra("movies");
        dataBeans = (CarouselModel.DataBean) getIntent().getSerializableExtra("movie");
        // Precondition: the intent carries at least one of the two extras, because "movies" is
        // used whenever "movie" is absent.
        if (dataBeans == null) {
            url = dataBean.getActivity_link();
            is = dataBean.getActivity_is_share();
            type = dataBean.getActivity_share_type();
            share_photo = dataBean.getActivity_share_photo();
            share_url = dataBean.getActivity_share_link();
            type_id = dataBean.getActivity_id();
        } else {
            url = dataBeans.getSlide_h5_link();
            is = dataBeans.getSlide_is_share();
            type = dataBeans.getSlide_share_type();
            share_photo = dataBeans.getSlide_share_photo();
            share_url = dataBeans.getSlide_share_link();
            type_id = dataBeans.getSlide_id();
        }
        // The share flag must be non-null. Only the exact string "1" makes the button visible; any
        // other value leaves it as the layout declares.
        if (is.equals("1")) {
            share.setVisibility(View.VISIBLE);
        }
        // The WebView is built in code and handed to the BaseWebAct helpers before it is added to
        // the frame; onDestroy later detaches and destroys it.
        webView = new WebView(this);
        bindFrame(frame);
        bindWebView(webView);
        startGameMode();
        frame.addView(webView);
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Connectivity is checked only here, so the offline view stays even if the network returns
        // while the screen is open.
        isLink();
        Debug.Hugin("url", url + "?uid=" + PersonalInfo.UID);
        // Appends the id as a query string: link page.html with UID 42 loads page.html?uid=42, and
        // an empty UID gives page.html?uid=. Load errors and progress are ignored by the empty
        // listener.
        loadUrlWithoutSSL(url + "?uid=" + PersonalInfo.UID,
                new WebViewLoadListener() {
                    @Override
                    public void OnWebViewError() {
                    }

                    @Override
                    public void OnWebViewLoadListener(int pregress) {
                    }
                });
    }

    public void share(View view) {
        // Share type "1" sends share_photo as an image. Any other type sends share_url as a web
        // link, also used as its description, with an empty thumbnail that shareWeb tests with
        // isNull.
        if (type.equals("1")) {
            shares(share_photo);
        } else {
            shareWeb("斗斗虫", share_url, "", share_url);
        }
        // The result listener is replaced on every tap; a result of "1" makes the presenter
        // request with "1" and this page's id.
        shareListener.setResultListener(new CustomShareListener.ResultListener() {
            @Override
            public void Result(String result) {
                if (result.equals("1")) {
                    impl.request("1", type_id);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen, and the event still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void isLink() {
        if (!NetUtil.isConnected(this)) {
            frame.setVisibility(View.GONE);
            link.setVisibility(View.VISIBLE);
        } else {
            link.setVisibility(View.GONE);
            frame.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView is detached from the frame before destroy(), as WebView requires, and the
        // field is nulled before the base-class cleanup in destroyWeb.
        frame.removeAllViews();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        destroyWeb();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI, so the share SDK can finish flows that return through
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returns false, so key events fall through to normal handling.
        return false;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void showTips(String result) {

    }

    @Override
    public void onLoading() {

    }

    /**
     * Presenter load and success results are ignored; only showNotice gives the user feedback.
     */
    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void shares(String object) {
        // getPermission runs before every share; the image is built from the string passed in,
        // which share() supplies from share_photo.
        getPermission();
        UMImage image = new UMImage(this, object);
        new ShareAction(this)
                .withMedia(image)
                .withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }

    @Override
    public void shareWeb(String title, String link, String thumb, String web) {
        getPermission();
        // The thumbnail from the argument is set first, then replaced by the app logo when isNull
        // reports it empty. Title and description come from the arguments.
        UMWeb web1 = new UMWeb(link);
        web1.setThumb(new UMImage(this, thumb));  //缩略图
        web1.setTitle(title);//标题
        web1.setDescription(web);//描述
        if (isNull(thumb)) {
            web1.setThumb(new UMImage(this,
                    R.mipmap.ddc_logo));
        }
        new ShareAction(this)
                .withMedia(web1)
                .withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener).open();
    }

    @Override
    public void showNotice(String tips) {
        showToast(tips);
    }
}
