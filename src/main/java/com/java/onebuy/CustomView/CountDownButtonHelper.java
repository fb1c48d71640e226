/*
 * Runs a button countdown. start() disables the button and runs a CountDownTimer that shows the
 * remaining seconds as "Ns" on each tick. When time is up, it restores the given text and
 * re-enables the button.
 */
package com.java.onebuy.CustomView;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码按钮倒计时：start 后按钮不可点，每 interval 秒显示剩余秒数，结束后恢复原文字并可点。
 */
public class CountDownButtonHelper {
    private Button button;
    private CountDownTimer timer;

    /**
     * @param max      倒计时总秒数
     * @param interval 刷新间隔秒数
     */
    public CountDownButtonHelper(final Button button, final String defaultText, int max, int interval) {
        this.button = button;
        // 多加一点时间，第一次 onTick 才显示整的 max 秒
        timer = new CountDownTimer(max * 1000L + 50, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates; 59,999 ms left shows 59s.
                button.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultText);
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        timer.start();
    }
}
