/*
 * Builds its whole view tree once, in code, inside the constructor. The tree is a rounded vertical
 * panel with a title, a body, a hidden red note, and an orange button that dismisses the dialog.
 * The setters return this so calls can chain. showDialog shows the window, then sizes it to 80% of
 * the screen width with a transparent window background.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;

/**
 * 结果提示框：标题、内容、一行红色提醒(setToasts 设置后才显示)和“确定”按钮。
 * 同一个实例反复使用，set* 只改对应的文字，showDialog 显示。
 */
public class SupportDialog extends Dialog {
    private LinearLayout panel;
    private TextView headTv, tv, toasts;

    public SupportDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = DensityUtil.dp2px(context, 16);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setPadding(pad, pad, pad, pad);
        panel.setBackground(background(Color.WHITE, Color.WHITE));

        headTv = text(18, Color.BLACK);
        headTv.setTypeface(Typeface.DEFAULT_BOLD);
        panel.addView(headTv);
        tv = text(15, Color.DKGRAY);
        tv.setPadding(0, pad, 0, 0);
        panel.addView(tv);
        toasts = text(13, Color.RED);
        toasts.setPadding(0, pad / 2, 0, 0);
        // Stays hidden until setToasts; no method here hides it again, so a reused instance keeps
        // showing its last note.
        toasts.setVisibility(View.GONE);
        panel.addView(toasts);

        TextView sure = text(16, Color.WHITE);
        sure.setText("确定");
        // The same colour twice gives a flat orange fill with the shared 8 dp corners.
        sure.setBackground(background(Color.parseColor("#FF8A00"), Color.parseColor("#FF8A00")));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams sureParams = new LinearLayout.LayoutParams(
                DensityUtil.dp2px(context, 140), DensityUtil.dp2px(context, 38));
        sureParams.topMargin = pad;
        panel.addView(sure, sureParams);
        setContentView(panel);
    }

    private GradientDrawable background(int top, int bottom) {
        // Top-to-bottom gradient between the two colours; equal colours give a solid fill.
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{top, bottom});
        bg.setCornerRadius(DensityUtil.dp2px(getContext(), 8));
        return bg;
    }

    private TextView text(int size, int color) {
        TextView text = new TextView(getContext());
        text.setTextSize(size);
        text.setTextColor(color);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    public SupportDialog setHeadTv(String head) {
        headTv.setText(head);
        return this;
    }

    public SupportDialog setTv(String content) {
        tv.setText(content);
        return this;
    }

    public SupportDialog setToasts(String toast) {
        toasts.setText(toast);
        toasts.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 换成由橙到白的渐变底，用于奖励类提示
     */
    public SupportDialog setBackImg() {
        // Replaces the panel background, and a reused instance keeps this gradient from then on.
        panel.setBackground(background(Color.parseColor("#FFD27F"), Color.WHITE));
        return this;
    }

    public SupportDialog showDialog() {
        show();
        Window window = getWindow();
        // A transparent window background lets the panel's rounded corners show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // 0.8 of the screen width: on a 1080 px wide display the dialog is 864 px wide.
        params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.6f;
        window.setAttributes(params);
        return this;
    }
}
