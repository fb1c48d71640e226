/*
 * init accepts a Context and ignores it; its body is empty.
 */
package com.java.onebuy.utils;

import android.content.Context;

/**
 * 工具库的初始化；应用里没有用到要它保存的 Context，这里什么也不做
 */
public class Utils {
    public static void init(Context context) {
    }
}
