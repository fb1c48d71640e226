/*
 * Shows a fixed layout in a dialog that dims the screen behind it and takes 70% of the screen's
 * width and 60% of its height. The dialog has no views or behaviour beyond that.
 */
package com.java.onebuy.Project.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.java.onebuy.R;

public class KJRuler_Dialog extends Dialog {
    private Context context;
    private View contentView;
    public KJRuler_Dialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        contentView =  LayoutInflater.from(this.context).inflate(R.layout.dialog_kjruler, null);
    }

    public KJRuler_Dialog showDialog(){
        show();
        Window window = getWindow();
        window.setContentView(contentView);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.8f;
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // For a 1080×1920 screen this gives 756×1152 pixels.
        lp.width = (int) (d.widthPixels * .7);
        lp.height = (int) (d.heightPixels * .6);
        window.setAttributes(lp);
        return this;
    }

}
