/*
 * A dialog that cannot be cancelled and offers two buttons: one opens the login screen and the
 * other only closes the dialog. The constructor turns off cancelling, consumes every key event,
 * inflates the layout and sends both button clicks to onClick, which branches on the view id.
 * showDialog and setLoginListener return the dialog so calls can be chained. The optional listener
 * runs only for the login button, after the login activity has been started.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;

public class NoticeDialog extends Dialog implements View.OnClickListener{
    private View dialogView;
    /**
     * Kept so the click handler can start the login activity.
     */
    private Context context;
    private Button back,again;
    private TextView content;
    public interface LoginListener{
        void OnLoginAgain();
    }
    LoginListener listner;

    public NoticeDialog(Context context) {
        super(context, R.style.DialogStyle);
        dialogView = LayoutInflater.from(context).inflate(R.layout.notice_dialog_view, null);
        this.context=context;
        // Stops cancelling by a touch outside the dialog, and the key listener below blocks the
        // back key.
        setCancelable(false);
        // swallow all key events so the dialog cannot be dismissed with the back key
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        content = dialogView.findViewById(R.id.content);

        back=dialogView.findViewById(R.id.exit);
        back.setOnClickListener(this);
        again=dialogView.findViewById(R.id.again);
        again.setOnClickListener(this);
    }

    /**
     * Returns this so a caller can write new NoticeDialog(ctx).setLoginListener(l).showDialog().
     */
    public NoticeDialog showDialog() {
        this.show();
        Window window = this.getWindow();
        window.setContentView(dialogView);
        WindowManager.LayoutParams windowsManager = window.getAttributes();
        windowsManager.dimAmount = 0.6f;
        window.setAttributes(windowsManager);
        return this;
    }

    /**
     * Package-private, so only classes in this package can change the message.
     */
    void setContent(String s){
        content.setText(s);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.again:{
                Intent intent=new Intent(context, LoginAct.class);
                context.startActivity(intent);
                // The listener is told only after startActivity has been called, and the dialog
                // then dismisses itself.
                if (listner!=null){
                    listner.OnLoginAgain();
                }
                dismiss();
                break;
            }
            // The exit button closes the dialog without starting anything or calling the listener.
            case R.id.exit:{
                dismiss();
                break;
            }
        }

    }

    public NoticeDialog setLoginListener(LoginListener listener){
        this.listner=listener;
        return this;
    }


}
