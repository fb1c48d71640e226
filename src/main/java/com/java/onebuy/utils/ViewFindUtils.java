/*
 * Unchecked generic cast: a wrong target type fails with ClassCastException at the caller's
 * assignment.
 */
package com.java.onebuy.utils;

import android.view.View;

/**
 * 在给定的 View 里按 id 查找子控件，返回类型由接收处决定
 */
public class ViewFindUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
