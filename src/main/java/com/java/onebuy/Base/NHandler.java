/*
 * Handler bound to the main looper that holds its Activity only through a weak reference.
 * handleMessage forwards to the subclass's OnActivity while the activity is still reachable, and
 * drops the message once it has been collected.
 */
package com.java.onebuy.Base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 主线程 Handler，只弱引用 Activity，避免延时消息泄漏页面。
 * Activity 已被回收时丢弃消息，否则交给 OnActivity 处理。
 */
public abstract class NHandler extends Handler {

    private WeakReference<Activity> mActivity;

    public NHandler(Activity activity) {
        // 固定用主线程的 Looper，子线程里创建（如 presenter）也能更新界面
        super(Looper.getMainLooper());
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        // Only the reference is checked, so a finishing activity that has not yet been collected
        // still receives messages.
        Activity activity = mActivity.get();
        if (activity != null) {
            OnActivity(msg);
        }
    }

    public abstract void OnActivity(Message msg);
}
