/*
 * Builds a confirmation dialog with a title, message and up to three buttons: two confirm buttons
 * share one NoticeClickListener, and a leave button calls NoticeClickL. Chained setters only store
 * labels, which reach the views when build() runs. Builder.create constructs the dialog, copies
 * its fields in and calls build(). Each button calls its listener if one is set, then dismisses.
 * showDialog shows the window and installs the inflated view.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.java.onebuy.R;

/**
 * 通用的获取通知操作的对话框
 */

public class CommonNoticeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View v;
    private TextView title;
    private TextView content;
    private Button cancel,sure,sure1;
    private NoticeClickListener listener;
    private NoticeClickL clickL;

    /**
     * Labels held until build(); a null or empty label leaves its view as the layout defines it.
     */
    private String noticeName;
    private String contentName;
    private String cancelName;
    private String sureName;
    private String sureName1;

    public CommonNoticeDialog(Context context) {
        super(context,R.style.DialogStyle);
        v = LayoutInflater.from(context).inflate(R.layout.dialog_common_view,null);
        this.context = context;
        content = v.findViewById(R.id.notice_content);
        title = v.findViewById(R.id.notice_title);
        cancel = v.findViewById(R.id.leave);
        sure = v.findViewById(R.id.sure);
        sure1 = v.findViewById(R.id.sure1);
        sure1.setOnClickListener(this);
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);

    }

    public String getNoticeName() {
        return noticeName;
    }

    public CommonNoticeDialog setNoticeName(String noticeName) {
        this.noticeName = noticeName;
        return this;
    }

    public String getContentName() {
        return contentName;
    }

    public CommonNoticeDialog setContentName(String contentName) {
        this.contentName = contentName;
        return this;
    }

    public String getCancelName() {
        return cancelName;
    }

    public CommonNoticeDialog setCancelName(String cancelName) {
        this.cancelName = cancelName;
        return this;
    }

    public String getSureName() {
        return sureName;
    }

    public CommonNoticeDialog setSureName(String sureName) {
        this.sureName = sureName;
        return this;
    }

    public String getSureName1() {
        return sureName1;
    }

    public CommonNoticeDialog setSureName1(String sureName1) {
        this.sureName1 = sureName1;
        return this;
    }

    public NoticeClickListener getListener() {
        return listener;
    }

    /**
     * The only way to set the leave callback, since Builder carries no NoticeClickL.
     */
    public CommonNoticeDialog setClickL(NoticeClickL clickL) {
        this.clickL = clickL;
        return this;
    }

    public CommonNoticeDialog setListener(NoticeClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.sure:
                if (listener!=null){
                    listener.onSure();
                }
                dismiss();
                break;
            // Reports the same onSure as the sure button, so a listener cannot tell the two apart.
            case R.id.sure1:
                if (listener!=null){
                    listener.onSure();
                }
                dismiss();
                break;
            case R.id.leave:
                if(clickL!=null) {
                    clickL.onCancel();
                }
                dismiss();
                break;
             }
    }
    /**
     * Writes the same field as setListener; whichever is called last wins.
     */
    public CommonNoticeDialog setSureClick(NoticeClickListener listener) {
        this.listener = listener;
        return this;
    }
    /**
     * Package-private, so from outside this package the labels only reach the views through
     * Builder.create. Each non-empty label makes its button visible and sets its text; buttons
     * without a label keep their layout visibility.
     */
    CommonNoticeDialog build(){
        if(!TextUtils.isEmpty(noticeName)){
            title.setText(noticeName);
        }
        if(!TextUtils.isEmpty(contentName)){
            content.setText(contentName);
        }
        if(!TextUtils.isEmpty(sureName)){
            sure.setVisibility(View.VISIBLE);
            sure.setText(sureName);
        }
        if(!TextUtils.isEmpty(sureName)){
            sure.setVisibility(View.VISIBLE);
            sure.setText(sureName);
        }
        if(!TextUtils.isEmpty(sureName1)){
            sure1.setVisibility(View.VISIBLE);
            sure1.setText(sureName1);
        }
        if(!TextUtils.isEmpty(cancelName)){
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(cancelName);
        }
        return this;
    }
    /**
     * Shows first, then installs the inflated view as content and dims what is behind to 0.6.
     */
    public CommonNoticeDialog showDialog(){
        show();
        Window window= getWindow();
        window.setContentView(v);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.60f;
        window.setAttributes(params);
        return this;
    }

    /**
     * Collects labels and the confirm listener without a Context, so nothing is inflated until
     * create.
     */
    public static class Builder{
        private String noticeName;
        private String contentName;
        private String cancelName;
        private String sureName;
        private String sureName1;
        private NoticeClickListener listener;
        public String getNoticeName() {
            return noticeName;
        }

        public Builder setNoticeName(String noticeName) {
            this.noticeName = noticeName;
            return this;
        }

        public String getContentName() {
            return contentName;
        }

        public Builder setContentName(String contentName) {
            this.contentName = contentName;
            return this;
        }

        public String getCancelName() {
            return cancelName;
        }

        public Builder setCancelName(String cancelName) {
            this.cancelName = cancelName;
            return this;
        }

        public String getSureName() {
            return sureName;
        }

        public Builder setSureName(String sureName) {
            this.sureName = sureName;
            return this;
        }

        public String getSureName1() {
            return sureName1;
        }

        public Builder setSureName1(String sureName1) {
            this.sureName1 = sureName1;
            return this;
        }

        public NoticeClickListener getListener() {
            return listener;
        }

        public Builder setListener(NoticeClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The chain ends with build() after every setter, so each label is already on its view
         * when the dialog is returned; the caller still has to call showDialog.
         */
        public CommonNoticeDialog create(Context context){
            return  new CommonNoticeDialog(context).setCancelName(cancelName)
                    .setContentName(contentName)
                    .setListener(listener)
                    .setSureName(sureName)
                    .setSureName1(sureName1)
                    .setNoticeName(noticeName)
                    .build();
        }
    }

    public interface  NoticeClickListener{
          void onSure();
    }
    public interface  NoticeClickL{
        void onCancel();
    }

}
