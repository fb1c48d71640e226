/*
 * Builds each screen from a header, a body and an optional error overlay, taking their layout ids
 * from subclass hooks, and then calls init(). Each instance registers with ActManager under a
 * creation-time tag and as its stack-top listener. onResume reports that tag and onDestroy removes
 * it. When isOut is called, a prebuilt account dialog appears whose buttons either reopen LoginAct
 * or call killActs. The class also requests storage permissions and opens two share panels.
 */
package com.java.onebuy.Base.Act;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.Manager.ActManager;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 基本框架：带标题栏、Loading等
 * 子类继承时需要传入标题栏，内容栏，Error数据，去掉Loading
 */

public abstract class BaseAct5 extends BaseAct implements ActManager.StackTopListener { //没去掉数据错误/空占位

    /**
     * ActManager tracks this activity under this key, which is the creation time in milliseconds;
     * it is reset to 0 after removal in onDestroy.
     */
    public long tag =0;
    FrameLayout frameLayout;
    AutoLinearLayout header;
    CommonNoticeDialog baseQuit;
    View errorView;
    UMShareListener mShareListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = System.currentTimeMillis();
        // Passing this as the last argument also makes the activity the StackTopListener that
        // receives isOut.
        ActManager.newInstance().addActs(tag, this, this);
        setContentView(R.layout.base_activity);
        setImmersiveState();
        mShareListener = new CustomShareListener(this);
        frameLayout = findViewById(R.id.body);
        header = findViewById(R.id.header);
        // A hook that returns 0 means no layout, so that part is skipped; with no error layout,
        // errorView stays null and the error methods below do nothing.
        int id1 = setHeader();
        int id2 = setBody();
        int id4 = setError();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        if (id4 != 0) errorView = layoutInflater.inflate(id4, null);
        // -1 is MATCH_PARENT for both width and height.
        if (id1 != 0) header.addView(layoutInflater.inflate(id1, null), -1, -1);
        if (id2 != 0) frameLayout.addView(layoutInflater.inflate(id2, null), -1, -1);
        // The overlay is added after the body, so it sits above the body in the FrameLayout and
        // covers it when visible.
        if (errorView != null) frameLayout.addView(errorView, -1, -1);
        // initQuit runs before init, so baseQuit already exists while subclass setup runs.
        initQuit();
        init();
    }

    public abstract int setHeader();

    /* 表示主体部分布局 */
    public abstract int setBody();

    /* 表示错误提示布局*/
    public abstract int setError();

    /*第一空间控制错误布局VISIBLE，第二个不可见*/
    public void setShowError(int firstId, int secondID, boolean error, View.OnClickListener listener){
        // Both ids must exist in the error layout, or findViewById returns null and the call
        // throws; true shows firstId and hides secondID, false does the reverse, and either way
        // the overlay becomes visible with listener attached to the whole view.
        if(errorView != null) {
            if(error) {
                errorView.findViewById(firstId).setVisibility(View.VISIBLE);
                errorView.findViewById(secondID).setVisibility(View.GONE);
            }
            else {
                errorView.findViewById(firstId).setVisibility(View.GONE);
                errorView.findViewById(secondID).setVisibility(View.VISIBLE);
            }
            errorView.setVisibility(View.VISIBLE);
            errorView.setOnClickListener(listener);
        }
    }

    /*隐藏错误界面*/
    public void setGoneError(){
        if(errorView != null) {

            errorView.setVisibility(View.GONE);
        }
    }

    public void setErrorEnable(boolean enable){
        if(errorView != null) {
            errorView.setEnabled(enable);
        }
    }

    public abstract void init();

    @Override
    protected void onResume() {
        super.onResume();
        ActManager.newInstance().onResume(tag);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initQuit always runs in onCreate, so baseQuit is non-null here.
        baseQuit.dismiss();
        ActManager.newInstance().removeActs(tag);
        tag = 0;
    }

    void initQuit(){
        baseQuit = new CommonNoticeDialog.Builder().setCancelName("退出").setSureName1("确定")
                .setContentName("您的帐号异常").create(BaseAct5.this).setSureClick(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        // Confirm closes this screen and opens login; cancel instead asks
                        // ActManager to kill its tracked activities.
                        finish();
                        startActivity(LoginAct.class);
                    }
                }).setClickL(new CommonNoticeDialog.NoticeClickL() {
                    @Override
                    public void onCancel() {
                        ActManager.newInstance().killActs();
                    }
                });
        baseQuit.setCanceledOnTouchOutside(false);
    }

    @Override
    public void isOut() {
        // Showing the dialog through runOnUiThread lets isOut be called from any thread; the null
        // check covers a call made before initQuit.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (baseQuit != null){
                    baseQuit.showDialog();
                }
            }
        });
    }

    @Override
    public boolean isNull(String str) { //String是否为空值
        // The literal text null in any case counts as empty, so NULL gives true while a single
        // space gives false.
        return str == null || str.equals("") || str.equalsIgnoreCase("null");
    }

    @Override
    public void getPermission() { //获取权限
        if (Build.VERSION.SDK_INT >= 23) {
            // The non-short-circuit | evaluates both checks; if either permission is missing, both
            // are requested with code 0x80. Below API 23 nothing is requested, because these are
            // granted at install time.
            boolean refused = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED|checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
            if (refused){
                requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x80);
            }
        }
    }

    @Override
    public void shares(String url) {  //图片分享
        // Results of this share are reported to mShareListener.
        final UMImage image = new UMImage(BaseAct5.this, url);
       new ShareAction(BaseAct5.this).withMedia(image)
                .withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(mShareListener).open();;
    }

    public void shareWeb(){
        // The panel shows the same five targets as shares, and the description comes from string
        // resources.
        UMWeb web = new UMWeb("http://home.share.example/share/lun/");
        web.setThumb(new UMImage(this, R.mipmap.ddc_logo));  //缩略图
        web.setTitle("斗斗虫");//标题
        String reg= getResources().getString(R.string.description_forum);
        web.setDescription(reg);//描述
        web.setThumb(new UMImage(this, R.mipmap.ddc_logo));
        new ShareAction(BaseAct5.this).withMedia(web).withText("斗斗虫").setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE).setCallback(mShareListener).open();
    }
}
