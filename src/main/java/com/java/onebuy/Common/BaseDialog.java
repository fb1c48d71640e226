/*
 * Dialog that sets the given layout as its content at construction, using the given theme, and
 * does not cancel on touches outside its window; back-key cancellation is left unchanged.
 */
package com.java.onebuy.Common;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    private int res;

    public BaseDialog(Context context, int themeResId,int res) {
        super(context, themeResId);
        setContentView(res);
        this.res=res;
        this.setCanceledOnTouchOutside(false);
    }

}
