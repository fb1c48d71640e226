/*
 * Share callback that toasts every outcome and forwards it to two optional listeners set after
 * construction. Start goes to the click listener; success sends "1" and error or cancel send "0"
 * to the result listener; a listener left unset is skipped.
 */
package com.java.onebuy.SDKUtils;

import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 通用分享回调：提示分享结果，并通知页面设置的监听。
 * ClickListener 在选好平台、开始分享时回调；ResultListener 收到 "1"（成功）或 "0"（失败、取消）
 */
public class CustomShareListener implements UMShareListener {

    private Context mContext;
    private ResultListener resultListener;
    private ClickListener clickListener;

    public CustomShareListener(Context context) {
        mContext = context;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        if (clickListener != null) {
            clickListener.choose();
        }
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // 微信收藏不算分享
        if (platform.name().equals("WEIXIN_FAVORITE")) {
            Toast.makeText(mContext, " 收藏成功啦", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, " 分享成功啦", Toast.LENGTH_SHORT).show();
        }
        if (resultListener != null) {
            resultListener.Result("1");
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(mContext, " 分享失败啦", Toast.LENGTH_SHORT).show();
        if (resultListener != null) {
            resultListener.Result("0");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(mContext, " 分享取消了", Toast.LENGTH_SHORT).show();
        if (resultListener != null) {
            resultListener.Result("0");
        }
    }

    public interface ResultListener {
        void Result(String result);
    }

    public interface ClickListener {
        void choose();
    }
}
