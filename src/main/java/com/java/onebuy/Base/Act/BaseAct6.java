/*
 * Builds screens from a subclass header and body, plus a fixed error overlay that starts hidden
 * and switches between a connection-error panel with a refresh button and a data panel. Each
 * instance registers with ActManager under a creation-time tag, with null as the third argument.
 * isOut clears the static session fields in PersonalInfo and then shows an account dialog. A
 * loading dialog is built lazily and reused, and the back key is intercepted with an exit
 * confirmation that ends the process.
 */
package com.java.onebuy.Base.Act;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.java.onebuy.CustomView.AlertDialog;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.Manager.ActManager;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 基本框架：带标题栏、Loading等
 * 子类继承时需要传入标题栏，内容栏，Error数据，去掉Loading
 */

public abstract class BaseAct6 extends BaseAct implements ActManager.StackTopListener { //没去掉数据错误/空占位

    public long tag =0;
    FrameLayout frameLayout;
    AutoLinearLayout header;
    CommonNoticeDialog baseQuit;
    View errorView;
    Dialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = System.currentTimeMillis();
        ActManager.newInstance().addActs(tag, this, null);
        setContentView(R.layout.base_activity);
        frameLayout = findViewById(R.id.body);
        header = findViewById(R.id.header);
        int id1 = setHeader();
        int id2 = setBody();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The overlay always uses this layout, which must contain the link, data and refresh_btn
        // views that setShowError looks up.
        errorView = layoutInflater.inflate(R.layout.activity_link, null);
        if (id1 != 0) header.addView(layoutInflater.inflate(id1, null), -1, -1);
        if (id2 != 0) frameLayout.addView(layoutInflater.inflate(id2, null), -1, -1);
        // The overlay is added last so that it covers the body when visible.
        if (errorView != null) frameLayout.addView(errorView, -1, -1);
        // init runs before initQuit, so baseQuit is still null during subclass setup, which the
        // check in isOut allows for; setGoneError then hides the overlay until setShowError is
        // called.
        init();
        initQuit();
        setGoneError();
    }

    public abstract int setHeader();

    /* 表示主体部分布局 */
    public abstract int setBody();

    /* 表示错误提示布局*/
    public abstract int setError();

    public abstract void init();

    /*控制错误布局VISIBLE，*/
    public void setShowError(boolean error, View.OnClickListener listener){
        if(errorView != null) {
            // true shows the link panel and attaches listener to refresh_btn; false shows the data
            // panel and leaves any listener set earlier on the button in place.
            if(error) {
                errorView.findViewById(R.id.link).setVisibility(View.VISIBLE);
                errorView.findViewById(R.id.data).setVisibility(View.GONE);
                errorView.findViewById(R.id.refresh_btn).setOnClickListener(listener);
            }
            else {
                errorView.findViewById(R.id.link).setVisibility(View.GONE);
                errorView.findViewById(R.id.data).setVisibility(View.VISIBLE);
            }
            errorView.setVisibility(View.VISIBLE);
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


    @Override
    protected void onResume() {
        super.onResume();
        ActManager.newInstance().onResume(tag);
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy so their windows do not outlive the
        // activity; the null checks cover dialogs that were never built.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (baseQuit != null) {
            baseQuit.dismiss();
        }
        super.onDestroy();
        ActManager.newInstance().removeActs(tag);
        tag = 0;
    }

    public void initQuit(){
        baseQuit = new CommonNoticeDialog.Builder().setCancelName("退出").setSureName1("确定")
                .setContentName("您的帐号异常").create(BaseAct6.this).setSureClick(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        // Confirm opens login and clears the session fields without finishing this
                        // activity; cancel asks ActManager to kill its tracked activities.
                        startActivity(LoginAct.class);
                        PersonalInfo.TOKEN = "";
                        PersonalInfo.UID = "";
                        PersonalInfo.ACCOUNT = "0";
                        PersonalInfo.SCORE = "0";
                    }
                }).setClickL(new CommonNoticeDialog.NoticeClickL() {
                    @Override
                    public void onCancel() {
                        ActManager.newInstance().killActs();
                    }
                });
        baseQuit.setCanceledOnTouchOutside(false);
        // With both flags false, neither an outside touch nor the back key closes the dialog.
        baseQuit.setCancelable(false);
    }

    @Override
    public void isOut() {
        // The session fields are cleared and changeLogin runs on the calling thread; only showing
        // the dialog is posted to the UI thread.
        PersonalInfo.TOKEN = "";
        PersonalInfo.UID = "";
        PersonalInfo.ACCOUNT = "0";
        PersonalInfo.SCORE = "0";
        PersonalInfo.CID = "0";
        PersonalInfo.changeLogin(BaseAct6.this);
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
    public void getPermission() { //获取权限
        if (Build.VERSION.SDK_INT >= 23) {
            boolean refused = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED|checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
            if (refused){
                requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x80);
            }
        }
    }

    @Override
    public void swProgress() { //启动ON
        View v = LayoutInflater.from(this).inflate(R.layout.custom_loading, null);
        // The dialog is created once and reused, so only the view inflated on the first call
        // becomes its content.
        if (mProgressDialog == null){
            mProgressDialog = new Dialog(this, R.style.LoadingDialog);
            mProgressDialog.setContentView(v);
            // The back key can close the loading dialog, but an outside touch cannot.
            mProgressDialog.setCancelable(true);
        }
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    @Override
    public void spProgress() { //关闭
        // Does nothing if swProgress has never run.
        if (mProgressDialog != null){
            mProgressDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every back press, so the default finish never runs and the
        // screen closes only through the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            new AlertDialog(this).builder().setTitle("提示").setMsg("确定退出").setPositiveButton("否", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).setNegativeButton("是", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The positive button's handler is empty; this one finishes the activity and
                    // then System.exit(0) ends the whole process.
                    finish();
                    System.exit(0);
                }
            }).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
