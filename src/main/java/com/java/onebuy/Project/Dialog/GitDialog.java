/*
 * Plays a frame animation in a dimmed dialog and then swaps it for a SignDialog. The SignDialog
 * shows the given code as its title. It is built and configured in the constructor, so it is ready
 * when the animation ends. showDialog starts the animation, and a delayed task dismisses this
 * dialog and shows the sign dialog.
 */
package com.java.onebuy.Project.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.java.onebuy.CustomView.SignDialog;
import com.java.onebuy.R;

public class GitDialog extends Dialog {
    private Context context;
    private View contentView;
    private ImageView animation_iv;
    private SignDialog dialog;
    public GitDialog(Context context, String code) {
        super(context, R.style.DialogStyle);
        this.context = context;
        contentView =  LayoutInflater.from(this.context).inflate(R.layout.dialog_git, null);
        animation_iv = (ImageView) contentView.findViewById(R.id.animation_iv);
        dialog = new SignDialog(context);
        // code becomes the title of the follow-up dialog; this dialog itself does not display it.
        dialog.setText("领取成功").setTitle(code).hideTxt(true);
    }

    public GitDialog showDialog(){
        show();
        Window window = getWindow();
        window.setContentView(contentView);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.8f;
        window.setAttributes(lp);
        setAnimation_iv();
        return this;
    }

    private void setAnimation_iv() {
        // The image's drawable must be an AnimationDrawable, or the cast throws.
        AnimationDrawable drawable = (AnimationDrawable) animation_iv.getDrawable();
        drawable.start();
        // The delay is 200 ms plus the sum of all frame durations; ten 100 ms frames give 1200 ms.
        int time = 200;
        for (int i = 0; i < drawable.getNumberOfFrames(); i++) {
            time += drawable.getDuration(i);
        }
        // show the sign dialog once the animation has played through
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                dialog.showDialog();
            }
        },time);
    }
}
