/*
 * Header view for FreshLoadLayout: a hidden spinner next to a gray label in a centered row. During
 * a pull the label follows the pull fraction. startAnim shows the spinner and freezes the label
 * through holdText, and onFinish shows the done text. onPullingDown clears the freeze, so the next
 * manual pull updates the label again.
 */
package com.java.onebuy.CustomView.FreshLoad.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.java.onebuy.CustomView.FreshLoad.IHeaderView;
import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;

/**
 * 下拉刷新的头部：一个转圈和一行提示文字，按拉动的距离在“下拉刷新 / 释放刷新”之间切换，
 * 刷新时转圈，结束时显示“刷新完成”。
 */
public class CommonRefreshView extends LinearLayout implements IHeaderView {
    private ProgressBar progressBar;
    private TextView textView;
    /** 刷新中和刷新完成收回时，文字不再跟着距离变 */
    private boolean holdText;

    public CommonRefreshView(Context context) {
        this(context, null);
    }

    public CommonRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = DensityUtil.dp2px(context, 20);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(14);
        textView.setText("下拉刷新");
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = DensityUtil.dp2px(context, 8);
        addView(textView, params);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void startAnim(float pullDistance, float maxPullDistance) {
        // Only the switch to the spinner and the frozen label matters; both distance arguments are
        // unused.
        holdText = true;
        progressBar.setVisibility(VISIBLE);
        textView.setText("正在刷新...");
    }

    @Override
    public void onPullingDown(float fraction, float currentPullDistance, float headerHeight) {
        holdText = false;
        progressBar.setVisibility(GONE);
        // fraction is the pull distance over the header height, so 1 or more means that releasing
        // now would refresh.
        textView.setText(fraction >= 1 ? "释放刷新" : "下拉刷新");
    }

    @Override
    public void onPullReleasing(float fraction, float currentPullDistance, float headerHeight) {
        // onPullReleasing keeps firing while the layout animates to the refreshing height and back
        // to zero; this check keeps the refreshing or done text from being overwritten.
        if (!holdText) {
            textView.setText(fraction >= 1 ? "释放刷新" : "下拉刷新");
        }
    }

    @Override
    public void onFinish() {
        // holdText stays true, so the done text remains through the collapse animation.
        progressBar.setVisibility(GONE);
        textView.setText("刷新完成");
    }
}
