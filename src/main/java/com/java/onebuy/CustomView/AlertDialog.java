/*
 * Builds a centered dialog in code. Its title, image, message and both buttons start hidden and
 * appear only when their setter is called. builder() must run first, because it creates every view
 * and the Dialog that the setters and show() use. The window is 80% of screen width with a rounded
 * white background. Both buttons go through setButton, which runs the caller's listener and then
 * dismisses, and shows the vertical divider once both buttons are visible.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;

/**
 * 居中的提示框：标题、图片、内容和左右两个按钮，都是设置了才显示。
 * 用法 new AlertDialog(context).builder().setMsg(..).setPositiveButton(..).show()；
 * 按钮先回调自己的监听，再关闭对话框。
 */
public class AlertDialog {
    protected Context context;
    protected Dialog dialog;
    protected TextView txt_title;
    protected TextView txt_msg;
    protected ImageView img;
    private TextView btn_neg;
    private TextView btn_pos;
    private View btn_line;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        // This 16dp is used for the side and top padding of each content view and for the gap
        // above the divider.
        int pad = DensityUtil.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DensityUtil.dp2px(context, 8));
        root.setBackground(bg);

        txt_title = new TextView(context);
        txt_title.setTextSize(18);
        txt_title.setTextColor(Color.BLACK);
        txt_title.setTypeface(Typeface.DEFAULT_BOLD);
        txt_title.setGravity(Gravity.CENTER);
        txt_title.setPadding(pad, pad, pad, 0);
        // Hidden views are GONE, not INVISIBLE, so an unset title, image or message leaves no gap.
        txt_title.setVisibility(View.GONE);
        root.addView(txt_title);

        img = new ImageView(context);
        img.setAdjustViewBounds(true);
        img.setPadding(pad, pad, pad, 0);
        img.setVisibility(View.GONE);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A narrower image is centered horizontally.
        imgParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(img, imgParams);

        txt_msg = new TextView(context);
        txt_msg.setTextSize(16);
        txt_msg.setTextColor(Color.DKGRAY);
        txt_msg.setGravity(Gravity.CENTER);
        txt_msg.setPadding(pad, pad, pad, 0);
        txt_msg.setVisibility(View.GONE);
        root.addView(txt_msg);

        View line = new View(context);
        line.setBackgroundColor(Color.LTGRAY);
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // This line separates the content from the button row.
        lineParams.topMargin = pad;
        root.addView(line, lineParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int height = DensityUtil.dp2px(context, 46);
        btn_neg = button(Color.GRAY);
        // Zero width with weight 1 splits the row between the visible buttons. A GONE button takes
        // no share, so a single button fills the row.
        buttons.addView(btn_neg, new LinearLayout.LayoutParams(0, height, 1));
        btn_line = new View(context);
        btn_line.setBackgroundColor(Color.LTGRAY);
        // The button divider stays hidden until setButton finds both buttons visible.
        btn_line.setVisibility(View.GONE);
        buttons.addView(btn_line, new LinearLayout.LayoutParams(1, height));
        btn_pos = button(Color.parseColor("#037BFF"));
        buttons.addView(btn_pos, new LinearLayout.LayoutParams(0, height, 1));
        root.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is 80% of screen pixels; for example, 1080 gives 864. It is set after
        // setContentView.
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    private TextView button(int color) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setVisibility(View.GONE);
        return button;
    }

    public AlertDialog setTitle(String title) {
        txt_title.setText(title);
        // A null or empty title hides the view again; setMsg below works the same way.
        txt_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        txt_msg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialog setImage(int resId) {
        img.setImageResource(resId);
        // Unlike the text setters, this always shows the image.
        img.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        setButton(btn_pos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        setButton(btn_neg, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the button then just closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // This only ever turns the divider on. setButton always makes its button visible, so
        // neither button becomes hidden again once set.
        if (btn_pos.getVisibility() == View.VISIBLE && btn_neg.getVisibility() == View.VISIBLE) {
            btn_line.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        dialog.show();
    }
}
