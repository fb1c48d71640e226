/*
 * Overrides the AlertDialog builder methods to return ImgDialog, so a chain can go on to
 * showNotice and setNoTouch.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.view.View;

/**
 * 以图片为主的 AlertDialog：内容文字先只保存，调用 showNotice 才显示；
 * setNoTouch 后只能点按钮关闭(返回键和点外面都不关)。
 */
public class ImgDialog extends AlertDialog {

    public ImgDialog(Context context) {
        super(context);
    }

    @Override
    public ImgDialog builder() {
        super.builder();
        return this;
    }

    @Override
    public ImgDialog setImage(int resId) {
        super.setImage(resId);
        return this;
    }

    @Override
    public ImgDialog setMsg(String msg) {
        // Sets only the text and leaves visibility unchanged; showNotice makes the message
        // visible.
        txt_msg.setText(msg);
        return this;
    }

    public ImgDialog showNotice() {
        txt_msg.setVisibility(View.VISIBLE);
        return this;
    }

    public ImgDialog setNoTouch() {
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }
}
