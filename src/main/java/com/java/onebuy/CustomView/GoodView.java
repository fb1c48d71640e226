/*
 * Popup that floats a text label above a view. show measures the text and sizes the popup to the
 * text height plus 40dp. It then places the popup over the anchor and moves the text up 40dp while
 * fading it out over 800ms. The end listener dismisses the popup. A new show cancels the previous
 * animation and popup first, so repeated taps restart the effect. The popup does not take touches.
 */
package com.java.onebuy.CustomView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;

/**
 * 点赞后的飘字：show(view) 在 view 上方显示 setTextInfo 设的文字，向上飘并淡出后消失。
 */
public class GoodView extends PopupWindow {
    private Context context;
    private TextView textView;
    private AnimatorSet animatorSet;

    public GoodView(Context context) {
        super(context);
        this.context = context;
        textView = new TextView(context);
        textView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setContentView(textView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
    }

    /**
     * 文字、颜色和字号(sp)
     */
    public void setTextInfo(String text, int textColor, int textSize) {
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
    }

    public void show(View view) {
        if (animatorSet != null) {
            // Stops the earlier animation so its end listener cannot later dismiss the popup shown
            // by this call.
            animatorSet.cancel();
        }
        if (isShowing()) {
            dismiss();
        }
        // UNSPECIFIED lets the text take its natural size, which then sets the popup width.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int distance = DensityUtil.dp2px(context, 40);
        int width = textView.getMeasuredWidth();
        // Example: at density 2, text 30px tall gives a distance of 80 and a popup height of 110;
        // the text starts at the popup bottom and rises 80px.
        int height = textView.getMeasuredHeight() + distance;
        setWidth(width);
        setHeight(height);
        // 弹窗的下边沿贴着 view 的上边沿，文字从弹窗底部飘到顶部
        showAsDropDown(view, (view.getWidth() - width) / 2, -view.getHeight() - height);
        AnimatorSet set = new AnimatorSet();
        animatorSet = set;
        // Translation and alpha animate the text view, not the popup window.
        set.playTogether(ObjectAnimator.ofFloat(textView, "translationY", 0, -distance),
                ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f));
        set.setDuration(800);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The guard covers a popup that was already dismissed elsewhere, for example by a
                // newer show.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        set.start();
    }
}
