/*
 * Shortens each tab's underline by giving every tab view equal weight and fixed side margins
 * converted from dp to pixels. The tab strip is taken to be the TabLayout's first child, cast to
 * LinearLayout.
 */
package com.java.onebuy.utils;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 缩短 TabLayout 的下划线：给每个标签左右留出边距（dp），下划线随标签宽度变短。
 * 须在 TabLayout 布局之后调用（如 tab.post 里）
 */
public class TabLayoutLine {

    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // TabLayout 的第一个子 View 就是放标签的横条
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        // applyDimension scales by screen density and the int cast truncates; for example, 10 dp
        // at density 2.75 gives 27.5, stored as 27 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip,
                tabs.getResources().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip,
                tabs.getResources().getDisplayMetrics());
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            // Clearing padding and using width 0 with weight 1 makes all tabs share the strip
            // equally, so the margins alone decide how much each tab narrows.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
