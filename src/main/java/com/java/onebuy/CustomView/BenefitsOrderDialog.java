/*
 * A two-button notice dialog with a title, a scrollable message, a confirm button (sure1) and a
 * cancel button (sure). Callers chain setters to store the button texts, the message and two
 * listeners, then call build to copy any non-empty texts onto the views, then showDialog. The
 * views are inflated once in the constructor and reused, and showDialog attaches them as the
 * window content only after show().
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.java.onebuy.R;

/*
    提供提示信息并确定按钮功能的Dialog
    目前支持两个按钮一个取消一个带初始方法
 */
public class BenefitsOrderDialog extends Dialog implements View.OnClickListener {
    /**
     * Inflated once here and set as the window content on each showDialog call.
     */
    private View contentView;
    private TextView content;
    private TextView sure1;
    private TextView title;
    private String sureName1;
    private String contentName;
    private Context context;
    private TextView sure;
    private String cancelName;
    /**
     * Both listeners are optional; a null listener just means the click does nothing beyond its
     * default.
     */
    private NoticeClickL clickL;
    private NoticeClickListener listener;

    public BenefitsOrderDialog(Context context) {
        super(context, R.style.DialogStyle);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_benefits_order_view, null);
        this.context = context;
        content = (TextView) contentView.findViewById(R.id.notice_content);
        // Lets long message text scroll inside the TextView instead of being clipped.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());

        title = (TextView) contentView.findViewById(R.id.notice_title);

        sure = (TextView) contentView.findViewById(R.id.sure);
        sure1 = (TextView) contentView.findViewById(R.id.sure1);
        sure1.setOnClickListener(this);
        sure.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Only the cancel button closes the dialog; sure1 calls onSure and leaves the dialog open,
        // so its listener has to dismiss it if that is wanted.
        switch (v.getId()) {
            case R.id.sure1:
                if (listener != null) {
                    listener.onSure();
                }
                break;
            case R.id.sure:
                if (clickL != null) {
                    clickL.onCancel();
                }
                dismiss();
                break;
        }
    }


    /*
    sure1按钮的文本
     */
    public BenefitsOrderDialog setSureName1(String name) {
        this.sureName1 = name;
        return this;
    }

    /*
    显示内容的文本
     */
    public BenefitsOrderDialog setContentName(String name) {
        this.contentName = name;
        return this;
    }

    /*
    sure（取消）按钮的文本
     */
    public BenefitsOrderDialog setCancelName(String name) {
        this.cancelName = name;
        return this;
    }

    /*
    加载文本到控件中去
     */
    public BenefitsOrderDialog build() {

        // A null or empty text is skipped, so that view keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(contentName)) {
            content.setText(contentName);
        }


        if (!TextUtils.isEmpty(cancelName)) {
            sure.setText(cancelName);
        }

        if (!TextUtils.isEmpty(sureName1)) {
            sure1.setText(sureName1);
        }


        return this;
    }


    /*
    显示对话框
     */
    public BenefitsOrderDialog showDialog() {
        show();
        // Touching outside the window closes the dialog without calling either listener.
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();


        // The content view is set after show(), which has already created the window.
        dialogWindow.setContentView(contentView);
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // 设置窗口的属性
        p.dimAmount = 0.7f;
        // A dimAmount of 0.7 darkens what is behind the dialog to 70%.
        dialogWindow.setAttributes(p);
        return this;
    }

    /*
    点击sure1按钮事件
     */
    public BenefitsOrderDialog setSureClick(NoticeClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface NoticeClickListener {
        public void onSure();
    }


    /*
    点击sure（取消）按钮事件
     */
    public BenefitsOrderDialog setClickL(NoticeClickL clickL) {
        this.clickL = clickL;
        return this;
    }

    public interface NoticeClickL {
        public void onCancel();
    }
}
