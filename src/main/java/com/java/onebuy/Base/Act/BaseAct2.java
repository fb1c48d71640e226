/*
 * Layout template like BaseAct1 for screens that need a logged-in account: it registers with
 * ActManager with itself as the StackTopListener, fills header and body from subclass hooks, and
 * uses the activity_link layout as its error overlay in every case. When isOut is called or
 * loginOuts is used, the cached PersonalInfo login fields are reset and a notice dialog that
 * cannot be dismissed offers either a fresh login through LoginAct or closing every registered
 * activity. initQuit runs before init so the dialog exists for those calls and for onDestroy.
 */
package com.java.onebuy.Base.Act;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.Manager.ActManager;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoLinearLayout;

//TODO 带退出判断的act 账号异常时弹窗提示重新登陆
public abstract class BaseAct2 extends BaseAct implements ActManager.StackTopListener {

    public long tag = 0;
    View errorView;
    FrameLayout frameLayout;
    AutoLinearLayout header;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = System.currentTimeMillis();
        // Passing this as the listener lets ActManager call isOut on this activity.
        ActManager.newInstance().addActs(tag, this, this);
        setContentView(R.layout.base_activity);
        setImmersiveState();

        frameLayout = (FrameLayout) findViewById(R.id.body);
        header = (AutoLinearLayout) findViewById(R.id.header);
        int header = setHeader();
        int body = setBody();
        LayoutInflater inflater = LayoutInflater.from(this);
        // The overlay comes from activity_link, which must contain the link, data and refresh_btn
        // views that setShowError looks up.
        this.errorView = inflater.inflate(R.layout.activity_link, null);

        if (header != 0)
            this.header.addView(inflater.inflate(header, null), -1, -1);
        if (body != 0)
            frameLayout.addView(inflater.inflate(body, null), -1, -1);

        if (errorView != null)
            frameLayout.addView(errorView, -1, -1);

        initQuit();
        init();
        // Runs after init, so the overlay starts hidden even if init showed it; call setShowError
        // later to reveal it.
        setGoneError();
    }

    public abstract int setBody();

    public abstract int setHeader();

    public abstract int setError();

    public abstract void init();

    //设置无账号状态View
    public void setShowError(boolean showLink, View.OnClickListener onClickListener) {
        if (errorView != null) {
            if (showLink) {
                errorView.findViewById(R.id.link).setVisibility(View.VISIBLE);
                errorView.findViewById(R.id.data).setVisibility(View.GONE);
                // The listener is attached only on the link branch; the data branch leaves
                // refresh_btn's earlier listener in place.
                errorView.findViewById(R.id.refresh_btn).setOnClickListener(onClickListener);
            } else {
                errorView.findViewById(R.id.link).setVisibility(View.GONE);
                errorView.findViewById(R.id.data).setVisibility(View.VISIBLE);
            }
            errorView.setVisibility(View.VISIBLE);
        }
    }

    public void setGoneError() {
        if (errorView != null)
            errorView.setVisibility(View.GONE);
    }

    public void setErrorEnable(boolean errorEnable) {
        if (errorView != null)
            errorView.setEnabled(errorEnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActManager.newInstance().onResume(tag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // baseQuit was built by initQuit during onCreate; dismissing it here stops the dialog from
        // outliving the window.
        baseQuit.dismiss();
        ActManager.newInstance().removeActs(tag);
        tag = 0;
    }


    //账号异常弹窗 确定后重新启动LoginAct 退出则结束所有activity
    CommonNoticeDialog baseQuit;

    public void initQuit() {
        baseQuit = new CommonNoticeDialog.Builder()
                .setCancelName("退出")
                .setSureName1("确定")
                .setContentName("您的帐号异常")
                .create(this).setSureClick(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        // Clears the cached login before finishing, so LoginAct starts logged out;
                        // CID keeps its value on this path.
                        startActivity(LoginAct.class);
                        PersonalInfo.TOKEN = "";
                        PersonalInfo.UID = "";
                        PersonalInfo.ACCOUNT = "0";
                        PersonalInfo.SCORE = "0";
                        finish();
                    }
                }).setClickL(new CommonNoticeDialog.NoticeClickL() {
                    @Override
                    public void onCancel() {
                        // Asks ActManager to close every registered activity, not only this one.
                        ActManager.newInstance().killActs();
                    }
                });
        baseQuit.setCanceledOnTouchOutside(false);
        // Neither back nor outside touches close it, so the user has to press one of the two
        // buttons.
        baseQuit.setCancelable(false);
    }

    /**
     * 账号异常
     */
    @Override
    public void isOut() {
        // Resets the cached login, CID included, and lets changeLogin react before the dialog
        // appears; runOnUiThread lets ActManager call this from any thread.
        PersonalInfo.TOKEN = "";
        PersonalInfo.UID = "";
        PersonalInfo.ACCOUNT = "0";
        PersonalInfo.SCORE = "0";
        PersonalInfo.CID = "0";
        PersonalInfo.changeLogin(this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (baseQuit != null)
                    baseQuit.showDialog();
            }
        });
    }

    //退出登录就退出
    public void loginOuts() {
        // Same reset and dialog as isOut, except that CID keeps its value.
        PersonalInfo.TOKEN = "";
        PersonalInfo.UID = "";
        PersonalInfo.ACCOUNT = "0";
        PersonalInfo.SCORE = "0";
        PersonalInfo.changeLogin(this);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (baseQuit != null)
                    baseQuit.showDialog();
            }
        });
    }
}
