/*
 * Click listener base that forwards a click to onMultiClick only when at least 3000 ms have passed
 * since the last accepted click.
 */
package com.java.onebuy.Interface;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {
    //两次点击按钮之间的点击间隔不能少于3000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Static, so the window is shared by every instance: an accepted click on one button also
     * blocks clicks on others. It starts at 0, so the first click passes.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            // Only accepted clicks update the time, so rapid taps do not extend the wait. For
            // example, with an accepted click at T, a click at T+2000 is dropped and one at T+3100
            // fires.
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);

}
