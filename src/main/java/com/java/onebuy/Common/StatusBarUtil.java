/*
 * Colors the status bar on Android 5.0 and later by darkening a chosen color with a black overlay;
 * on older versions nothing happens. setColor switches the window from a translucent status bar to
 * drawing the system bar backgrounds itself, then applies the blended color from
 * calculateStatusColor.
 */
package com.java.onebuy.Common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色
 */
public class StatusBarUtil {

    /**
     * @param color          状态栏颜色
     * @param statusBarAlpha 叠加黑色的透明度 0-255，0 即原色
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared and the draws-backgrounds flag set, or
            // setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
        }
    }

    private static int calculateStatusColor(int color, int alpha) {
        // Each channel is scaled by 1 - alpha/255 and rounded. Alpha 0 keeps the color and 255
        // gives black. For example, red 200 with alpha 51 gives 200 * 0.8 + 0.5 = 160.5, which is
        // truncated to 160.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.rgb(red, green, blue);
    }
}
