/*
 * Shows a bottom-sheet share panel that sends a web link to one of five social platforms through
 * ShareUtils. The link, title, description and image URL come from the launching intent's "url",
 * "title", "introduce" and "imageurl" extras, read again on each click. onCreate sizes the window,
 * asks for storage permissions on API 23 and later, and then wires the buttons. onActivityResult
 * forwards results to UMShareAPI so that the share SDK can complete its flow.
 */
package com.java.onebuy.Project.Dialog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.java.onebuy.Project.DialogActivity;
import com.java.onebuy.R;
import com.java.onebuy.utils.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CustomShareDialog extends DialogActivity implements View.OnClickListener {
    private TextView qx_share_tv,share_wx_tv,share_wxm_tv,share_wb_tv,share_qq_tv,share_qqz_tv;
    private Toast toast;
  
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.DialogStyle);
        setContentView(R.layout.customshare_dialog);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // The sheet takes 30% of the display height and the full width, for example 576 px tall on
        // a 1920 px screen.
        wl.height = (int) (display.getHeight() * 0.3);
        wl.width = (int) (display.getWidth() * 1.0);
     getWindow().setAttributes(wl);
     // The permission request does not block, so setView runs while the system prompt may still be
     // pending.
     getSharePermission();
     setView();
    }
    public void setView(){
        share_wx_tv=(TextView) findViewById(R.id.share_wx_tv);
        share_wx_tv.setOnClickListener(this);

        share_wxm_tv=(TextView) findViewById(R.id.share_wxm_tv);
        share_wxm_tv.setOnClickListener(this);

        share_wb_tv=(TextView) findViewById(R.id.share_wb_tv);
        share_wb_tv.setOnClickListener(this);


        share_qq_tv=(TextView) findViewById(R.id.share_qq_tv);
        share_qq_tv.setOnClickListener(this);

        share_qqz_tv=(TextView) findViewById(R.id.share_qqz_tv);
        share_qqz_tv.setOnClickListener(this);


        qx_share_tv=(TextView) findViewById(R.id.qx_share_tv);
        qx_share_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs before the platform switch, so any handling in DialogActivity happens
        // first.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.share_wx_tv:
                // The WeChat, Moments, QQ and Qzone cases pass the same four extras and
                // R.mipmap.ddc_logo; only the SHARE_MEDIA target differs.
                ShareUtils.shareWeb(CustomShareDialog.this, getIntent().getStringExtra("url"), getIntent().getStringExtra("title"),getIntent().getStringExtra("introduce"), getIntent().getStringExtra("imageurl"), R.mipmap.ddc_logo, SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_wxm_tv:
                ShareUtils.shareWeb(CustomShareDialog.this, getIntent().getStringExtra("url"), getIntent().getStringExtra("title"),getIntent().getStringExtra("introduce"), getIntent().getStringExtra("imageurl"), R.mipmap.ddc_logo, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.share_wb_tv:
                // Weibo goes through shareWeb_1, which receives neither the description nor the
                // logo, and the link has a fixed tag text appended before it is sent.
                ShareUtils.shareWeb_1(CustomShareDialog.this, getIntent().getStringExtra("url")+"@斗斗虫APP", getIntent().getStringExtra("title"),getIntent().getStringExtra("imageurl"), SHARE_MEDIA.SINA);
                break;
            case R.id.share_qq_tv:
                ShareUtils.shareWeb(CustomShareDialog.this, getIntent().getStringExtra("url"), getIntent().getStringExtra("title"),getIntent().getStringExtra("introduce"), getIntent().getStringExtra("imageurl"), R.mipmap.ddc_logo, SHARE_MEDIA.QQ);
                break;
            case R.id.share_qqz_tv:
                ShareUtils.shareWeb(CustomShareDialog.this, getIntent().getStringExtra("url"), getIntent().getStringExtra("title"),getIntent().getStringExtra("introduce"), getIntent().getStringExtra("imageurl"), R.mipmap.ddc_logo, SHARE_MEDIA.QZONE);
                break;
            case R.id.qx_share_tv:
                // Cancel closes the panel without sharing anything.
                this.finish();
                break;
            default:
                break;

        }
    }
    /**
     * Posts to the UI thread so that the toast can be raised from any thread; a null content shows
     * as "null".
     */
    public void showToast(final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toast = Toast.makeText(CustomShareDialog.this, content + "", Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }
    //动态获取权限
    public void getSharePermission(){
        // Runtime permissions exist only from API 23 onward, so older devices skip the check
        // entirely.
        if (Build.VERSION.SDK_INT >= 23) {
            int REQUEST_CODE_CONTACT = 128;
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
            //验证是否许可权限
            for (String str : permissions) {
                // As soon as one permission is found not granted, both are requested together with
                // code 128 and the method returns. When both are already granted, nothing is
                // requested.
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    return;
                }
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the results returned by the platform apps in order to deliver its share
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
