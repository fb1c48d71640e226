/*
 * Builds a small dialog that shows one icon and one line of text, inflated from its own layout
 * when the dialog is created. The setters and showDialog all return the dialog so calls can be
 * chained, and the setters work before or after showing because the views already exist.
 * showDialog dims the screen behind the dialog and sizes it to half the screen's width and height.
 */
package com.java.onebuy.Project.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.R;

public class ForumFavDialog extends Dialog {
    private Context context;
    private View contentView;
    private Display display;
    private ImageView fav_icon;
    private TextView fav_txt;
    public ForumFavDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        contentView =  LayoutInflater.from(this.context).inflate(R.layout.dialog_forum_fav, null);
        fav_icon = (ImageView) contentView.findViewById(R.id.fav_icon);
        fav_txt = (TextView) contentView.findViewById(R.id.fav_txt);
    }

    /**
     * The content and layout params are applied after show(), so they update the window that is
     * already on screen.
     */
    public ForumFavDialog showDialog(){
        show();
        Window window = getWindow();
        window.setContentView(contentView);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.5f;
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Both sides are half the screen, truncated to int; for a 1080×1920 screen the dialog
        // becomes 540×960 pixels.
        lp.width = (int) (d.widthPixels * .5);
        lp.height = (int) (d.heightPixels * .5);
        window.setAttributes(lp);
        return this;
    }

    public ForumFavDialog setImage(int resId)
    {
        fav_icon.setImageResource(resId);
        return this;
    }
    public ForumFavDialog setText(String Text)
    {
        fav_txt.setText(Text);
        return this;
    }
}
