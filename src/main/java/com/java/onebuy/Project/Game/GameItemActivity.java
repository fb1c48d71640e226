/*
 * Runs a web game in a WebView built in code and added to a frame below a header. init reads the
 * url, title and type extras, appends the user's UID (or "0" when there is none) to the url, and
 * loads it through loadUrlWithoutSSL. The load listener hides the loading message once the page
 * starts or fails. Tapping share asks GameSharePresenterImpl for an image for this game type; the
 * answer arrives in showShare, which opens the share panel. onDestroy detaches and destroys the
 * WebView before destroyWeb, and onActivityResult forwards results so share callbacks reach
 * mShareListener.
 */
package com.java.onebuy.Project.Game;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseWebAct1;
import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.CustomView.NoticeDialog;
import com.java.onebuy.Http.Project.Game.Interface.GameShareInfo;
import com.java.onebuy.Http.Project.Game.Presenter.GameSharePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class GameItemActivity extends BaseWebAct1 implements GameShareInfo {

    private String url = "";

    private String name = "";

    private String type = "";

    private TextView title,txt;

    private ImageView back, shareBtn;

    private WebView webView;

    private FrameLayout frameLayout;

    private UMShareListener mShareListener;

    private GameSharePresenterImpl simpl;

    NoticeDialog notice;

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public int setHeader() {
        return R.layout.rank_header;
    }

    @Override
    public int setBody() {
        return R.layout.activity_game_item;
    }

    @Override
    public void init() {
        // The presenter receives this activity both in its constructor and through attachState.
        simpl = new GameSharePresenterImpl(this);
        simpl.attachState(this);
        title = findViewById(R.id.header_title);
        back = findViewById(R.id.header_back);
        shareBtn = findViewById(R.id.btn);
        frameLayout = findViewById(R.id.frame);
        txt = findViewById(R.id.message);
        webView = new WebView(this);
        mShareListener = new CustomShareListener(this);

        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        name = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        title.setText(name);

        // Hands the frame and the WebView to the base class before any load call is made on them.
        bindFrame(frameLayout);
        bindWebView(webView);
        startGameMode();
        // Builds the url by plain concatenation. For example, a url ending in "uid=" becomes
        // "uid=0" for a logged-out user and "uid=" plus the UID otherwise.
        if(TextUtils.isEmpty(PersonalInfo.UID)){
            url = url + "0";
        }else{
            url = url + PersonalInfo.UID;
        }

        frameLayout.addView(webView);

        loadUrlWithoutSSL(url, new WebViewLoadListener() {
            @Override
            public void OnWebViewLoadListener(int progress) {
                // The first progress report above 0 hides the loading message. OnWebViewError
                // hides it too, so it does not stay over a failed page.
                if (progress > 0) {
                    txt.setVisibility(View.GONE);
                }
            }

            @Override
            public void OnWebViewError() {
                txt.setVisibility(View.GONE);
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getPermission runs before the share request is sent for the current game type.
                getPermission();
                simpl.request(type);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void share(String url) {
        // The share image is built from the url the presenter returned.
        UMImage image = new UMImage(GameItemActivity.this, url);
        // The description embeds the game name that CommonsAPI.getGameName looks up from type.
        image.setDescription("我在斗斗虫APP的" + CommonsAPI.getGameName(type) + "游戏创建了擂台，来挑战我吧！");
        // Opens the share panel with five platforms. Results go to mShareListener.
        new ShareAction(GameItemActivity.this).withMedia(image)
                .withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(mShareListener).open();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the WebView from the frame and clears its children before destroying it. The
        // field is nulled so the destroyed instance is no longer referenced.
        frameLayout.removeAllViews();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        destroyWeb();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showShare(String image) {
       // Opens the share panel only when isNull does not judge the returned image url empty.
       if(!isNull(image)){
            share(image);
       }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result lets UMShareAPI finish any share that went through another app's
        // activity.
        super.onActivityResult(requestCode, resultCode, data);
        /**友盟 */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object data) {

    }
}
