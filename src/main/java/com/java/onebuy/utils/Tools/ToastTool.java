/*
 * Shows msg as a short system toast; call from the main thread.
 */
package com.java.onebuy.utils.Tools;

import android.content.Context;
import android.widget.Toast;

/**
 * 系统样式的提示
 */
public class ToastTool {

    public static void showNativeShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
