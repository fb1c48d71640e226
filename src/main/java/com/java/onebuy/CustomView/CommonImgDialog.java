/*
 * Shows a notice dialog with sure and cancel buttons and a countdown label that closes it
 * automatically. The CountDownTimer is created and started in the constructor, so its 5.4 s run
 * from construction rather than from showDialog. Each tick writes the whole seconds left; on
 * finish the optional TimeClickL is called and the dialog is dismissed. Both buttons call their
 * listener if set, then cancel the timer.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.R;

/**
 * 通用的获取通知操作的对话框
 */

public class CommonImgDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View v;
    private TextView title,content,cancel,sure,hint,btn;
    private ImageView img;
    private NoticeClickListener listener;
    private NoticeClickL clickL;
    private TimeClickL tclickL;
    private String noticeContent;
    private int noticeDao;
    /**
     * Countdown length in ms; with the 1000 ms interval the label counts down roughly 5, 4, 3, 2,
     * 1.
     */
    private static final long DAO_TIME = 5400;
    private CountDownTimer timer;
    private TextView dao;

    public CommonImgDialog(Context context) {
        super(context, R.style.DialogStyle);
        v = LayoutInflater.from(context).inflate(R.layout.common_img_dialog,null);
        this.context = context;
        content = v.findViewById(R.id.common_content);
        cancel = v.findViewById(R.id.cancel);
        sure = v.findViewById(R.id.sure);
        dao = v.findViewById(R.id.common_dao);
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);
        fins();
    }
    /**
     * Returns this for chaining; the text goes to the view immediately.
     */
    public CommonImgDialog setNoticeContent(String noticeContent){
        this.noticeContent = noticeContent;
        content.setText(noticeContent);
         return this;
    }
    private void fins(){
        timer = new CountDownTimer(DAO_TIME,1000) {
            @Override
            public void onTick(long l) {
                // The cast applies to l before the division, so 5400 ms shows "5" and 4399 ms
                // shows "4".
                dao.setText(String.valueOf((int)l/1000));
            }

            @Override
            public void onFinish() {
                if (tclickL!=null){
                    tclickL.onfins();
                }
                dismiss();
            }
        }.start();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Sure stops the countdown but does not dismiss; closing is left to the listener,
            // otherwise the dialog stays open.
            case R.id.sure:
                if (listener!=null){
                    listener.onSure();
                }
                timer.cancel();
                break;
            case R.id.cancel:
                if (clickL!=null){
                    clickL.onCancel();
                }
                // Cancelling before dismiss keeps onFinish from also firing TimeClickL after the
                // user has chosen.
                timer.cancel();
                dismiss();
                break;
             }
    }
    public CommonImgDialog showDialog(){
        show();
        Window window= getWindow();
        window.setContentView(v);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.60f;
        window.setAttributes(params);
        return this;
    }

    public void setNoticeClickListener(NoticeClickListener listener) {
        this.listener = listener;
    }
    public void setNoticeClickL(NoticeClickL clickL) {
        this.clickL = clickL;
    }
    public void setTimeClickL(TimeClickL tclickL) {
        this.tclickL = tclickL;
    }

    public interface  NoticeClickListener{
        void onSure();
    }
    public interface  NoticeClickL{
        void onCancel();
    }

    public interface TimeClickL{
        void  onfins();
    }
}
