/*
 * Shows a follow task's web page with start and submit buttons, driven by three presenters that
 * share the task id from the Intent. On start, the task status is fetched when a UID is present,
 * and showStatus restyles the buttons. Start sends a start request whose tip comes back in
 * showStart, where it is copied to the clipboard before the external app is launched. Submit sends
 * an end request. Both buttons do nothing when the Intent marks the task complete.
 */
package com.java.onebuy.Project.WebPage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.java.onebuy.Base.Act.BaseWebActivity;
import com.java.onebuy.Http.Project.Task.Interface.TaskEndInfo;
import com.java.onebuy.Http.Project.Task.Interface.TaskStartInfo;
import com.java.onebuy.Http.Project.Task.Interface.TaskStatusInfo;
import com.java.onebuy.Http.Project.Task.Persenter.TaskEndPresenterImpl;
import com.java.onebuy.Http.Project.Task.Persenter.TaskStartPresenterImpl;
import com.java.onebuy.Http.Project.Task.Persenter.TaskStatusPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.List;

/**
 * 关注任务界面获取任务ID状态、复制开始、提交三个方法
 */

public class FocusTaskAct extends BaseWebActivity implements View.OnClickListener, TaskStatusInfo, TaskStartInfo, TaskEndInfo {

    private String url = "";
    private String text = "";
    /**
     * Task id sent with every status, start and end request.
     */
    private String tid = "";
    private String status = "1";
    private Button start_btn;
    private Button submit_btn;
    private TaskStatusPresenterImpl uimpl;
    private TaskStartPresenterImpl simpl;
    private TaskEndPresenterImpl eimpl;
    /**
     * Intent extra "complete", false by default; when it is true, both buttons return at once.
     */
    private boolean flag;

    @Override
    public int getContentViewID() {
        return R.layout.activity_task_detial;
    }

    @Override
    public void initViews() {
        uimpl = new TaskStatusPresenterImpl(this);
        uimpl.attachState(this);
        simpl = new TaskStartPresenterImpl(this);
        simpl.attachState(this);
        eimpl = new TaskEndPresenterImpl(this);
        eimpl.attachState(this);
        url = this.getIntent().getStringExtra("url");
        text = this.getIntent().getStringExtra("text");
        tid = this.getIntent().getStringExtra("tid");
        flag = this.getIntent().getBooleanExtra("complete", false);
        start_btn = (Button) findViewById(R.id.start_btn);
        submit_btn = (Button) findViewById(R.id.submit_btn);
        submit_btn.setOnClickListener(this);
        start_btn.setOnClickListener(this);
        // Without a UID no status is fetched, so the buttons keep their layout appearance.
        if (!TextUtils.isEmpty(PersonalInfo.UID)) {
            uimpl.request(PersonalInfo.TOKEN, tid, PersonalInfo.UID);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_btn:
                if (flag) {
                    return;
                } else {
                    // Islogin runs first, and the start request is skipped if no token is set
                    // afterwards.
                    Islogin();
                    if (TextUtils.isEmpty(PersonalInfo.TOKEN)) return;
                    simpl.request(PersonalInfo.TOKEN, tid, PersonalInfo.UID);
                }
                break;
            case R.id.submit_btn:
                if (flag) {
                    return;
                } else {
                    // Same guard as for start: the end request needs a non-empty token after
                    // Islogin.
                    Islogin();
                    if (TextUtils.isEmpty(PersonalInfo.TOKEN)) return;
                    eimpl.request(PersonalInfo.TOKEN, tid, PersonalInfo.UID);
                }
                break;
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showRequest() {

    }

    @Override
    public void showStart(String tip) {
        ClipboardManager myClipboard;
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData myClip;
        // The tip goes on the primary clipboard before the launch so it can be pasted in the
        // opened app; "text" is only the clip's label.
        myClip = ClipData.newPlainText("text", tip);
        myClipboard.setPrimaryClip(myClip);
        getPermission();
        // Launches the app by package name when it is installed, otherwise shows the
        // client-unavailable message.
        if (isAvilible(this, "com.tencent.mm")) {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
        } else {
            showToast(R.string.wechat_client_inavailable);
        }
    }

    /**
     * Scans every installed package and compares names ignoring case; an empty list or no match
     * gives false. For example, a package listed as "COM.TENCENT.MM" matches "com.tencent.mm".
     */
    public boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }

    @Override
    public void showStatus(String status) {
        // Status "0" and "1" both give the main background, "2" grays out and disables both
        // buttons, and any other value changes nothing. Nothing here re-enables the buttons, so a
        // "2" stays in effect.
        if (status.equals("0")) {
            start_btn.setBackgroundResource(R.drawable.square_main);
            submit_btn.setBackgroundResource(R.drawable.square_main);
        }
        if (status.equals("1")) {
            start_btn.setBackgroundResource(R.drawable.square_main);
            submit_btn.setBackgroundResource(R.drawable.square_main);
        }
        if (status.equals("2")) {
            start_btn.setBackgroundResource(R.drawable.square_gray1);
            start_btn.setEnabled(false);
            submit_btn.setBackgroundResource(R.drawable.square_gray1);
            submit_btn.setEnabled(false);
        }
    }
}
