/*
 * Builder that records an activity, a color resource and a tag; create applies them to the
 * window's status bar and must be called last. Below Lollipop, create returns without changing
 * anything. Tag 0 paints a solid color, and any other tag lays the content under a transparent
 * bar.
 */
package com.java.onebuy.utils.Tools;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色：new StatusBarManager.builder(activity).setStatusBarColor(R.color.xx).setTag(0).create()
 * tag 0 把状态栏涂成给定颜色；其他值让状态栏透明，内容延伸到下面
 */
public class StatusBarManager {

    public static class builder {
        private Activity activity;
        /**
         * Color resource id, read only when tag is 0.
         */
        private int colorRes;
        private int tag;

        public builder(Activity activity) {
            this.activity = activity;
        }

        // 颜色资源 id
        public builder setStatusBarColor(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public builder setTag(int tag) {
            this.tag = tag;
            return this;
        }

        public void create() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                return;
            }
            Window window = activity.getWindow();
            // The translucent-status flag must be cleared and the flag that draws system bar
            // backgrounds must be added, or setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (tag == 0) {
                window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
            } else {
                // Existing UI flags are kept by OR-ing in the layout-fullscreen and layout-stable
                // flags, which lets the layout extend under the status bar while insets stay
                // steady.
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }
}
