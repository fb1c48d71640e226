/*
 * Layout template on top of BaseAct: onCreate registers the activity with ActManager under a
 * creation-time tag, installs the shared base_activity layout and fills its header and body from
 * layout ids returned by subclass hooks, with an optional error overlay. init runs last, after the
 * views are in place. setShowError, setGoneError and setErrorEnable drive the overlay, and the
 * swProgress and spProgress overrides replace the loading dialog with a plain Dialog holding a
 * custom view.
 */
package com.java.onebuy.Base.Act;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.java.onebuy.Manager.ActManager;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoLinearLayout;

//TODO 公共的act模版 加上头部 中部正文 尾部错误 三部分内容 公共layout内容实现自定义autolayout
public abstract class BaseAct1 extends BaseAct {

    public long tag = 0;
    View errorView;
    FrameLayout frameLayout;
    AutoLinearLayout header;
    /**
     * Separate from BaseAct's LoadingDialog field; the overrides below, and BaseAct.onDestroy
     * through them, only touch this Dialog.
     */
    Dialog mProgressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creation time is the key this activity is registered under and later removed by; it
        // goes back to 0 in onDestroy.
        tag = System.currentTimeMillis();
        ActManager.newInstance().addActs(tag, this, null);
        setContentView(R.layout.base_activity);
        setImmersiveState();
        frameLayout = (FrameLayout) findViewById(R.id.body);
        header = (AutoLinearLayout) findViewById(R.id.header);
        // This local int hides the header field, which is why the container is reached as
        // this.header below.
        int header = setHeader();
        int body = setBody();
        int error = setError();//错误view的id 设置id之后会将原内容转换到错误内容中去
        LayoutInflater inflater = LayoutInflater.from(this);
        // A hook returning 0 means no layout, and that part is skipped.
        if (error != 0)
            this.errorView = inflater.inflate(error, null);
        if (header != 0)
            this.header.addView(inflater.inflate(header, null), -1, -1);
        if (body != 0)
            frameLayout.addView(inflater.inflate(body, null), -1, -1);

        // Added after the body, so the overlay is the top child of the FrameLayout and covers the
        // content when visible; -1 is MATCH_PARENT for both sizes.
        if (errorView != null)
            frameLayout.addView(errorView, -1, -1);

        // Called last so subclasses can look up views from the inflated header, body and error
        // layouts.
        init();
    }

    public abstract int setBody();

    public abstract int setHeader();

    public abstract int setError();

    public abstract void init();


    /**
     * Both ids must exist inside the error layout, or findViewById returns null and setVisibility
     * throws; when setError returned 0 the call does nothing.
     */
    public void setShowError(int firstId, int secondId, boolean showFirst, View.OnClickListener onClickListener) {
        if (errorView != null) {
            if (showFirst) {
                errorView.findViewById(firstId).setVisibility(View.VISIBLE);
                errorView.findViewById(secondId).setVisibility(View.GONE);
            } else {
                errorView.findViewById(firstId).setVisibility(View.GONE);
                errorView.findViewById(secondId).setVisibility(View.VISIBLE);
            }
            errorView.setVisibility(View.VISIBLE);
            // The listener is set on the whole overlay, not only on the child made visible.
            errorView.setOnClickListener(onClickListener);
        }
    }

    public void setGoneError() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void setErrorEnable(boolean errorEnable) {
        if (errorView != null) {
            errorView.setEnabled(errorEnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActManager.newInstance().onResume(tag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActManager.newInstance().removeActs(tag);
        tag = 0;
    }

    @Override
    public void getPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            //判断权限
            int readDenied = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ? 1 : 0;
            int writeDenied = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ? 1 : 0;
            if ((readDenied | writeDenied) != 0) {
                //申请权限
                requestPermissions(new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        128);
            }
        }
    }

    //加载动画 自定义view
    @Override
    public void swProgress() {
        // A new view is inflated on every call but used only the first time the dialog is built.
        View v = LayoutInflater.from(this).inflate(R.layout.custom_loading, null);
        if (mProgressDialog == null) {
            mProgressDialog = new Dialog(this, R.style.LoadingDialog);
            mProgressDialog.setContentView(v);
            mProgressDialog.setCancelable(true);
        }
        // Back can close the dialog, but touches outside it do not.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    @Override
    public void spProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
