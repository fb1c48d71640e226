/*
 * Base fragment that mirrors BaseAllAct without a toolbar. onAttach stores the host activity.
 * onCreateView inflates getContentViewID into view, creates the share listener, then calls
 * initViews so subclasses can find controls through view. The toast, loading dialog, status views,
 * storage permission and image sharing helpers all go through the stored host activity, and the
 * loading dialog is dismissed in onDestroy.
 */
package com.java.onebuy.Base.Act;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.java.onebuy.CustomView.LoadingDialog;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.List;

/**
 * Fragment 基类：填充 getContentViewID 的布局后调用 initViews，
 * 子类通过 view 查找控件，通过 mContext（宿主 Activity）弹框、分享、跳转
 */
public abstract class BaseFragment extends Fragment {

    //宿主 Activity，onAttach 后才有值（字段初始化时还是 null）
    protected FragmentActivity mContext;
    //本页根布局，onCreateView 后才有值
    protected View view;

    private View errorView;
    private View emptyView;
    private LoadingDialog mProgressDialog;
    protected CustomShareListener mShareListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity; any other Context throws
        // ClassCastException.
        mContext = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        view = inflater.inflate(getContentViewID(), container, false);
        // The listener is created before initViews, so subclasses can already share from
        // initViews.
        mShareListener = new CustomShareListener(mContext);
        // initViews runs before the view is returned, so it must look up controls through view;
        // getView() is still null at this point.
        initViews();
        return view;
    }

    //  获取内容视图ID
    public abstract int getContentViewID();

    //  初始化视图
    public abstract void initViews();

    /**
     * 可在子线程调用；宿主已离开时不提示
     */
    public void showToast(final String content) {
        // mContext is copied into a final local so the Runnable uses the same activity that was
        // checked here.
        final Activity activity = mContext;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "" + content, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void startActivity(Class c) {
        // The Intent is built from the host activity but started through the fragment.
        startActivity(new Intent(mContext, c));
    }

    /**
     * null、"" 和 "null"（不分大小写）都算空
     */
    public boolean isNull(String str) {
        return str == null || str.equals("") || str.equalsIgnoreCase("null");
    }

    public boolean isNull(List<?> list) {
        return list == null || list.isEmpty();
    }

    //显示正在加载
    public void swProgress() {
        if (mProgressDialog == null) {
            // Built on first use against the host activity and reused afterwards, so the fragment
            // must be attached when it is first shown.
            mProgressDialog = new LoadingDialog(mContext);
        }
        mProgressDialog.showDialog();
    }

    //结束加载状态
    public void spProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so the dialog does not stay up after the fragment goes.
        spProgress();
        super.onDestroy();
    }

    /**
     * 按列表的父布局填充错误页和空页（不加入布局），之后由 getErrorView / getEmptyView 取用
     */
    public void setStatusView(RecyclerView recyclerView) {
        // Same as the activity version: the views take the list parent's layout params but are not
        // added, and they stay null until this runs.
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
    }

    public View getErrorView() {
        return errorView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * 6.0 以上缺读写存储权限时申请（不等待结果）
     */
    public void getPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The checks use the host activity, but requestPermissions is the fragment's own, so
            // the result is delivered to this fragment's onRequestPermissionsResult.
            if (mContext.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 128);
            }
        }
    }

    //分享图片
    public void shares(String imgurl) {
        getPermission();
        // Same five-platform panel as BaseAllAct.shares, using the listener created in
        // onCreateView.
        new ShareAction(mContext)
                .withMedia(new UMImage(mContext, imgurl))
                .withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .open();
    }
}
