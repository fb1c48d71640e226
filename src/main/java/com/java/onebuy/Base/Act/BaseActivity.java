/*
 * Base for screens built on BaseAllAct. Each instance registers with ActManager under a
 * creation-time tag as its stack-top listener, and on API 23+ it draws under a light status bar.
 * When isOut clears the PersonalInfo session, an account dialog is shown. backPress offers an exit
 * confirmation that ends the process, while message and netChange do nothing here.
 */
package com.java.onebuy.Base.Act;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;

import com.java.onebuy.CustomView.AlertDialog;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.Manager.ActManager;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.SDKUtils.CustomShareListener;

public abstract class BaseActivity extends BaseAllAct implements ActManager.StackTopListener { //兼容性问题和无网络

    static {
        // This runs once when the class loads, before any instance exists, so AppCompat can load
        // vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public long tag =0;
    CommonNoticeDialog baseQuit;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mShareListener is inherited from BaseAllAct, since this class does not declare it.
        mShareListener = new CustomShareListener(this);
        tag = System.currentTimeMillis();
        ActManager.newInstance().addActs(tag, this, this);
        initQuit();
        // The content extends under the status bar, and the status bar icons are drawn dark for a
        // light background.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public void initQuit(){
        baseQuit = new CommonNoticeDialog.Builder().setCancelName("退出").setSureName1("确定")
                .setContentName("您的帐号异常").create(this).setSureClick(new CommonNoticeDialog.NoticeClickListener() {
            @Override
            public void onSure() {
                startActivity(LoginAct.class);
                PersonalInfo.TOKEN = "";
                PersonalInfo.UID = "";
                PersonalInfo.ACCOUNT = "0";
                PersonalInfo.SCORE = "0";
            }
        }).setClickL(new CommonNoticeDialog.NoticeClickL() {
            // Cancel has an empty handler here; both flags below keep the dialog open until a
            // button is pressed.
            @Override
            public void onCancel() {
            }
        });
        baseQuit.setCanceledOnTouchOutside(false);
        baseQuit.setCancelable(false);
    }

    @Override
    public void isOut() {
        // The session is cleared and changeLogin runs on the calling thread; only showing the
        // dialog is posted to the UI thread.
        PersonalInfo.TOKEN = "";
        PersonalInfo.UID = "";
        PersonalInfo.ACCOUNT = "0";
        PersonalInfo.SCORE = "0";
        PersonalInfo.CID = "0";
        PersonalInfo.changeLogin(BaseActivity.this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (baseQuit != null){
                    baseQuit.showDialog();
                }
            }
        });
    }

    public void backPress(){
        new AlertDialog(this).builder().setTitle("提示").setMsg("确定退出").setPositiveButton("否", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).setNegativeButton("是", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing and then calling System.exit(0) ends the whole process, not just this
                // screen.
                finish();
                System.exit(0);
            }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActManager.newInstance().onResume(tag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initQuit always runs in onCreate, so baseQuit needs no null check here.
        baseQuit.dismiss();
        ActManager.newInstance().removeActs(tag);
        tag = 0;
    }

    @Override
    public void message(Object par1){

    }

    @Override
    public void netChange(boolean isNet){

    }
}
