/*
 * Share callback that toasts only on failure and cancel, and only when it was given a non-null
 * context; start and result do nothing here.
 */
package com.java.onebuy.SDKUtils;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 论坛帖子分享回调：成功由页面重写 onResult 处理（提示并上报分享次数），这里只提示失败和取消。
 * 页面可能在 Fragment 还没挂到 Activity 时创建它（context 为 null），这时不提示
 */
public class CustomForumShareListener implements UMShareListener {

    private Context mContext;

    public CustomForumShareListener(Context context) {
        mContext = context;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    /**
     * Left empty so a page can override it for success handling.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        if (mContext != null) {
            Toast.makeText(mContext, " 分享失败啦", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        if (mContext != null) {
            Toast.makeText(mContext, " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
}
