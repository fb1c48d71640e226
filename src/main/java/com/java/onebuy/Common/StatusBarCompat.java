/*
 * Makes an activity's content draw behind the status bar, choosing the method by API level. From
 * Lollipop the bar is colored and the layout is extended, on KitKat the translucent flag is set,
 * and older versions are left as they are.
 */
package com.java.onebuy.Common;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏透明：内容延伸到状态栏下面
 */
public class StatusBarCompat {

    /**
     * @param hideStatusBarBackground true 完全透明，false 留半透明黑底
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The translucent flag is cleared because it overrides setStatusBarColor, which also
            // needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 0x33000000 is black at alpha 0x33 of 0xFF, about 20% opacity.
            window.setStatusBarColor(hideStatusBarBackground ? Color.TRANSPARENT : 0x33000000);
            // LAYOUT_FULLSCREEN lets content extend under the visible status bar; LAYOUT_STABLE
            // keeps the reported insets fixed when bars change.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //4.4 只能半透明
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
