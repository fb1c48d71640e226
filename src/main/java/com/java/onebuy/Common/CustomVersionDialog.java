/*
 * Shows the update prompt. onCreate binds the views, fills the text from the AllenChecker result
 * extra through updateInfo, applies the force-update rules and registers a local receiver for
 * UpService progress. Tapping update starts UpService. Each ACTION_PROGRESS broadcast then reaches
 * showProgress, which drives the bar, the status text and the update button. The static flags are
 * process-wide, so whatever a caller last set applies to every later dialog until it is changed.
 * Progress only shows while this activity exists, because the receiver lives from onCreate to
 * onDestroy.
 */
package com.java.onebuy.Common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.google.gson.Gson;
import com.java.onebuy.Http.Data.Response.Home.VersionCodeModel;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

/**
 * 版本更新对话框（AllenChecker 检查完版本后打开，extra AllenChecker.RESULT 是 version/status 的返回）。
 * 立即更新：启动 UpService 下载，isCustomDownloading 时在本框内显示下载进度。强制更新时不能关闭。
 */
public class CustomVersionDialog extends Activity implements View.OnClickListener {

    //对话框样式序号（调用方设置）
    public static int customVersionDialogIndex = 2;
    //是否在本对话框里显示下载进度
    public static boolean isCustomDownloading = false;
    //是否强制更新
    public static boolean isForceUpdate = false;

    private TextView info, cancel, update, progressTxt;
    private ProgressBar progressBar;

    /**
     * Registered in onCreate and removed in onDestroy; a broadcast without EXTRA_PROGRESS counts
     * as 0.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showProgress(intent.getIntExtra(UpService.EXTRA_PROGRESS, 0));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_custom_version_dialog);
        info = (TextView) findViewById(R.id.version_info);
        cancel = (TextView) findViewById(R.id.version_cancel);
        update = (TextView) findViewById(R.id.version_update);
        progressTxt = (TextView) findViewById(R.id.version_progress_txt);
        progressBar = (ProgressBar) findViewById(R.id.version_progress);
        cancel.setOnClickListener(this);
        update.setOnClickListener(this);

        // The result extra may be missing or unparsable; updateInfo returns non-empty text in
        // every case.
        info.setText(updateInfo(getIntent().getStringExtra(AllenChecker.RESULT)));
        if (isForceUpdate) {
            // With force update there is no cancel button, outside taps don't close the dialog and
            // onKeyDown blocks back, so only the update button acts.
            cancel.setVisibility(View.GONE);
            setFinishOnTouchOutside(false);
        }
        // Views are bound before this registration, so a broadcast that arrives at once can
        // already update them.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter(UpService.ACTION_PROGRESS));
    }

    //更新说明：取返回里的 info，没有时用首页保存的 PersonalInfo.INFO
    private String updateInfo(String result) {
        // Tries three sources in order: the info field of the parsed result, then
        // PersonalInfo.INFO, then a fixed prompt. For example, a result whose data has an empty
        // info falls through to PersonalInfo.INFO.
        String text = null;
        if (!TextUtils.isEmpty(result)) {
            try {
                VersionCodeModel model = new Gson().fromJson(result, VersionCodeModel.class);
                if (model != null && model.getData() != null) {
                    text = model.getData().getInfo();
                }
            } catch (RuntimeException e) {
                // Gson throws JsonSyntaxException, a RuntimeException, on malformed JSON; it is
                // logged and the fallbacks are used.
                Debug.Munin("版本信息解析失败:" + e);
            }
        }
        if (TextUtils.isEmpty(text)) {
            text = PersonalInfo.INFO;
        }
        return TextUtils.isEmpty(text) ? "发现新版本，是否立即更新？" : text;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.version_cancel:
                finish();
                break;
            case R.id.version_update:
                // Each tap starts UpService again, which is also how a retry after a failed
                // download works.
                startService(new Intent(this, UpService.class));
                // With in-dialog progress the window stays open at 0%; otherwise it closes at once
                // unless the update is forced.
                if (isCustomDownloading) {
                    showProgress(0);
                } else if (!isForceUpdate) {
                    finish();
                }
                break;
        }
    }

    /**
     * progress 0-100 为下载进度，-1 为下载失败（可再次点更新）
     */
    private void showProgress(int progress) {
        // A negative value hides the bar and re-enables the button so the download can be started
        // again.
        if (progress < 0) {
            progressBar.setVisibility(View.GONE);
            progressTxt.setText("下载失败，请重试");
            update.setEnabled(true);
            update.setText("重新下载");
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progress);
        // For example, 42 shows the downloading text with 42%, and 100 shows the completed text;
        // the button stays disabled meanwhile.
        progressTxt.setText(progress < 100 ? "正在下载 " + progress + "%" : "下载完成");
        update.setEnabled(false);
        // Under force update the dialog stays open even at 100; otherwise reaching 100 closes it.
        if (progress == 100 && !isForceUpdate) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 强制更新时返回键不关闭
        if (keyCode == KeyEvent.KEYCODE_BACK && isForceUpdate) {
            // Returning true consumes the back key, so super never gets to close the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
