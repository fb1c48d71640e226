/*
 * Static helper. createLoadingDialog builds a dark rounded box with a spinner and a message, which
 * back presses and outside touches cannot close. It keeps the spinner and text in static fields.
 * endProgress writes the result into the last box built and clears those fields. A second
 * endProgress therefore changes nothing until another dialog is created.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;

/**
 * 定位时的等待框：转圈加一行文字，返回键和点外面都不能关，由调用方 dismiss。
 * endProgress 在定位结束后停下最近一个等待框的转圈，并写上结果(0 定位成功，其他 定位失败)。
 */
public class LocationProgressDialog {
    /**
     * Static, so they refer to the last dialog built; creating a new one before endProgress loses
     * the link to the earlier one.
     */
    private static ProgressBar progressBar;
    private static TextView tipText;

    public static Dialog createLoadingDialog(Context context, String msg) {
        int pad = DensityUtil.dp2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(DensityUtil.dp2px(context, 8));
        layout.setBackground(bg);

        progressBar = new ProgressBar(context);
        layout.addView(progressBar);
        tipText = new TextView(context);
        tipText.setTextColor(Color.WHITE);
        tipText.setPadding(0, pad / 2, 0, 0);
        tipText.setText(msg);
        layout.addView(tipText);

        Dialog loadingDialog = new Dialog(context);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable off, neither the back key nor a touch outside closes it; only dismiss
        // does.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return loadingDialog;
    }

    public static void endProgress(int result) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            // Example: a result of 0 shows the success text, and any other value shows the failure
            // text.
            tipText.setText(result == 0 ? "定位成功" : "定位失败");
        }
        // Clearing both fields means only the first call after a dialog is built changes it.
        progressBar = null;
        tipText = null;
    }
}
