/*
 * Template like BaseAct1 built on ActivityGroup so the body can host embedded activity screens;
 * because it does not extend BaseAct, it carries its own copies of the toast, startActivity,
 * isNull and immersive status-bar helpers. onCreate registers with ActManager as a
 * StackTopListener, sets the window flags before applying the shared base_activity layout, fills
 * the header, body and optional error overlay from subclass hooks, then builds the account notice
 * dialog before init. Unlike BaseAct2, isOut only shows that dialog and leaves PersonalInfo
 * unchanged.
 */
package com.java.onebuy.Base.Act;

import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.Manager.ActManager;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoLinearLayout;

//TODO 当前act拥有group 可以在body中加入actgroup界面
public abstract class BaseAct3 extends ActivityGroup implements ActManager.StackTopListener {
    public long tag = 0;
    View errorView;
    FrameLayout frameLayout;
    AutoLinearLayout header;
    Toast toast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = System.currentTimeMillis();
        ActManager.newInstance().addActs(tag, this, this);
        // Window flags are set before setContentView here, the reverse of the order in BaseAct1
        // and BaseAct2.
        setImmersiveState();
        setContentView(R.layout.base_activity);
        frameLayout = (FrameLayout) findViewById(R.id.body);
        header = (AutoLinearLayout) findViewById(R.id.header);
        int header = setHeader();
        int body = setBody();
        int error = setError();
        LayoutInflater inflater = LayoutInflater.from(this);
        // A hook returning 0 skips that part; the error overlay is added last so it sits above the
        // body in the FrameLayout.
        if (error != 0)
            this.errorView = inflater.inflate(error, null);
        if (header != 0)
            this.header.addView(inflater.inflate(header, null), -1, -1);
        if (body != 0)
            frameLayout.addView(inflater.inflate(body, null), -1, -1);
        if (errorView != null)
            frameLayout.addView(errorView, -1, -1);
        // initQuit comes before init so that init, isOut and onDestroy all find baseQuit already
        // built.
        initQuit();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActManager.newInstance().onResume(tag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Depends on initQuit having run in onCreate.
        baseQuit.dismiss();
        ActManager.newInstance().removeActs(tag);
        tag = 0;
    }

    public abstract int setBody();

    public abstract int setHeader();

    public abstract int setError();

    public abstract void init();

    void initQuit() {
        baseQuit = new CommonNoticeDialog.Builder()
                .setCancelName("退出")
                .setSureName1("确定")
                .setContentName("您的帐号异常")
                .create(this).setSureClick(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        // This re-login path neither clears PersonalInfo nor closes other
                        // activities; only this activity finishes.
                        startActivity(LoginAct.class);
                        finish();
                    }
                }).setClickL(new CommonNoticeDialog.NoticeClickL() {
                    @Override
                    public void onCancel() {
                        ActManager.newInstance().killActs();
                    }
                });
        // Outside touches are ignored; setCancelable is not called here, unlike in BaseAct2.
        baseQuit.setCanceledOnTouchOutside(false);
    }

    CommonNoticeDialog baseQuit;


    @Override
    public void isOut() {
        // Only shows the dialog and leaves the cached login data untouched; runOnUiThread lets
        // ActManager call this off the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (baseQuit != null)
                    baseQuit.showDialog();
            }
        });
    }

    public void showToast(final String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // As in BaseAct, a null s becomes the text "null", and the toast is kept in the
                // field.
                toast = Toast.makeText(BaseAct3.this, "" + s, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    public void showToast(final int reSid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseAct3.this, reSid, Toast.LENGTH_SHORT).show();

            }
        });

    }

    public void startActivity(Class c) {
        startActivity(new Intent(this, c));
    }

    public boolean isNull(String str) {
        // Null, "" and "null" in any letter case count as empty.
        return str == null || str.equals("") || str.equalsIgnoreCase("null");
    }

    /**
     * Private copy of BaseAct.setImmersiveState: a transparent status bar over the content from
     * API 21, and a translucent one on 4.4.
     */
    private void setImmersiveState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //只针对4.4有效
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
