/*
 * A waiting dialog that plays a frame animation from the ImageView in its layout. showDialog shows
 * the window, sets the inflated view as its content with a 60 percent dim, and then starts the
 * animation; stopFrame halts the animation if it is running.
 */
package com.java.onebuy.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.java.onebuy.R;

/**
 *等待对战对话框
 */
public class GameWaitDialog extends Dialog  {
    private Context context;
    private View v;
    private ImageView imageView;
    public GameWaitDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        v = LayoutInflater.from(this.context).inflate(R.layout.dialog_wait_animlist, null);
        imageView = v.findViewById(R.id.animation_iv);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    public void startFrame()
    {
        // Called last in showDialog, after the content view is attached to the shown window.
        AnimationDrawable anim = (AnimationDrawable)imageView.getDrawable();
        anim.start();
    }

    public GameWaitDialog showDialog(){
        this.show();
        Window window = this.getWindow();
        window.setContentView(v);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.6f;
        window.setAttributes(lp);
        startFrame();
        return this;
    }


    /**
     * The ImageView's src drawable must be an AnimationDrawable for this cast.
     */
    public void stopFrame(View v)
    {
        AnimationDrawable anim = (AnimationDrawable)imageView.getDrawable();
        // Because of the running check, calling stopFrame on an idle animation does nothing.
        if (anim.isRunning())
        {
            anim.stop();
        }
    }
}
