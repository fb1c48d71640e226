/*
 * Abstract FragmentActivity base that gives its subclasses shared helpers: toasts that can be
 * posted from any thread, a loading dialog built on first use, storage-permission requests,
 * immersive status-bar setup, list status views and share-panel launchers. onCreate builds the
 * share callback that both share methods pass to ShareAction, so they need onCreate to have run
 * first. The lifecycle overrides report onResume and onPause to MobclickAgent, forward activity
 * results to UMShareAPI and cancel the loading dialog in onDestroy. Subclasses may override
 * getPermission, swProgress and spProgress, and onDestroy then runs the overriding spProgress.
 */
package com.java.onebuy.Base.Act;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.java.onebuy.CustomView.LoadingDialog;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

//TODO 所有act的基类 继承FragmentActivity
public abstract class BaseAct extends FragmentActivity {
    /**
     * Holds the last toast made by showToast(String); the resource-id overload does not keep its
     * toast.
     */
    Toast toast;
    LoadingDialog mProgressDialog;

    UMShareListener mShareListener;//分享的回调

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, so shares and shareWeb depend on onCreate having run before they pass it to
        // setCallback.
        mShareListener = new CustomShareListener(this);
    }

    public void showToast(final String content) {
        // runOnUiThread posts the toast when called from a worker thread and runs it at once when
        // already on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Concatenating with an empty string turns a null content into the text "null"
                // instead of throwing.
                toast = Toast.makeText(BaseAct.this, "" + content, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    public void showToast(final int reSid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseAct.this, reSid, Toast.LENGTH_SHORT).show();

            }
        });

    }

    public void startActivity(Class c) {
        startActivity(new Intent(this, c));
    }

    public void startActivities(Class c) {
        startActivity(new Intent(this, c));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the MobclickAgent.onPause call below so each visible period is reported.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog while the window still exists; a subclass override of
        // spProgress runs here instead.
        spProgress();
        super.onDestroy();
    }

    /**
     * 获取读写权限
     */
    public void getPermission() {
        // Runtime permission checks exist only from API 23; below that nothing is asked.
        if (Build.VERSION.SDK_INT >= 23) {
            //判断权限
            int readDenied = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ? 1 : 0;
            int writeDenied = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ? 1 : 0;
            // Either denial sets its flag to 1, so one missing permission is enough to request
            // both together, with 128 as the request code of the reply.
            if ((readDenied | writeDenied) != 0) {
                //申请权限
                requestPermissions(new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        128);
            }
        }
    }

    public boolean isNull(String str) {
        // Null, "" and the text "null" in any case ("NULL", "Null") all count as empty; a string
        // of spaces does not.
        return str == null || str.equals("") || str.equalsIgnoreCase("null");
    }

    public boolean isNull(List list) {
        return list == null || list.isEmpty();
    }

    //设置沉浸式时框体状态
    public void setImmersiveState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content draw under the status bar, and the
            // transparent colour set below lets it show through.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //只针对4.4有效
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Clearing and then adding leaves FLAG_TRANSLUCENT_STATUS set on 4.4, giving a
            // translucent status bar over the content.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private View errorView,emptyView;

    //增加recycler列表的状态view
    public void setStatusView(RecyclerView recyclerView) {
        // Inflating against the list's parent gives the views that parent's layout params, while
        // attachToRoot false keeps them out of the hierarchy; the RecyclerView must already sit
        // inside a ViewGroup.
        setErrorView(getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false));
        setEmptyView(getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false));
    }

    //分享的函数 可以自定义图片样式
    public void shares(String url) {
        // requestPermissions returns at once, so the share panel opens without waiting for the
        // user's answer.
        getPermission();
        UMImage image = new UMImage(this, url);//网络图片
        new ShareAction(this).withMedia(image)
                .withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .open();
    }

    //分享的函数 以链接形式
    public void shareWeb(String title, String url, String picurl, String content) {
        getPermission();
        UMWeb web = new UMWeb(url);
        web.setThumb(new UMImage(this, picurl));//网络图片
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        // When picurl is null, empty or "null", the bundled logo replaces the thumbnail set above;
        // otherwise the network image stays.
        if (isNull(picurl)) {
            web.setThumb(new UMImage(this, R.mipmap.ddc_logo));
        }
        new ShareAction(this).withMedia(web)
                .withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on so the share SDK can finish flows it started in another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //显示正在加载
    public void swProgress() {
        // Built once and reused; later calls only show the same dialog again.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(BaseAct.this);
        }
        mProgressDialog.showDialog();
    }

    //结束加载状态
    public void spProgress() {
        // Does nothing if swProgress never ran, so onDestroy can call it unconditionally.
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
    }

    public View getErrorView() {
        return errorView;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

}
