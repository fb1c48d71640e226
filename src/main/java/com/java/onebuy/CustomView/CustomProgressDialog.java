/*
 * Wraps a plain Dialog as a full-size loading overlay whose image plays an animation started at
 * construction. show and dismiss forward to that dialog, and touch-outside cancelling can be
 * switched with setTouchOutside.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.java.onebuy.R;

public class CustomProgressDialog {

    private Dialog loadingDialog;

    public CustomProgressDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.progress_dialog_view, null);//得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        // 布局中的ImageView
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        // 加载动画
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.progress_dialog_anim);
        // 使用ImageView显示动画
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);


        loadingDialog = new Dialog(context,R.style.progress_dialog_style);// 创建自定义样式dialog
        loadingDialog.setCancelable(false);// 不可以用"返回键"取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局

    }

    public void show() {
        loadingDialog.show();
    }

    public void dismiss() {
        // Checking isShowing first makes a dismiss without a matching show, or a repeated dismiss,
        // do nothing.
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Returns this so it can be chained after the constructor; true lets a touch outside the
     * content close the dialog.
     */
    public CustomProgressDialog setTouchOutside(boolean canChecked){
        loadingDialog.setCanceledOnTouchOutside(canChecked);
        return this;
    }

}
