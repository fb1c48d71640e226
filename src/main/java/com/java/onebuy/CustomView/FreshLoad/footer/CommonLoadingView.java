/*
 * Serves as the bottom view for pulling up. It is an image view that shows the
 * anim_drawable_loading resource in a centred square whose 34 dp side DensityUtil converts to
 * pixels. Only startAnim does anything: it starts the frame animation. The pull callbacks and
 * onFinish leave it unchanged.
 */
package com.java.onebuy.CustomView.FreshLoad.footer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.java.onebuy.CustomView.FreshLoad.IBottomView;
import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;
import com.java.onebuy.R;

public class CommonLoadingView extends ImageView implements IBottomView {
    public CommonLoadingView(Context context) {
        // Both shorter constructors chain to the three-argument one, so the size, gravity and
        // image are set however the view is created.
        this(context, null);
    }

    public CommonLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int viewWidth = DensityUtil.dp2px(context, 34);
        // FrameLayout params with CENTER gravity take effect only when the parent is a
        // FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(viewWidth, viewWidth);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        setImageResource(R.drawable.anim_drawable_loading);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void startAnim(float pullDistance, float maxPullDistance) {
        // The cast requires anim_drawable_loading to be an animation drawable; any other drawable
        // type throws ClassCastException here.
        AnimationDrawable animStateLoading = (AnimationDrawable) getDrawable();
        animStateLoading.start();
    }

    @Override
    public void onPullingUp(float fraction, float currentPullDistance, float bottomViewHeight) {

    }

    @Override
    public void onPullReleasing(float fraction, float currentPullDistance, float bottomViewHeight) {

    }

    @Override
    public void onFinish() {

    }
}
