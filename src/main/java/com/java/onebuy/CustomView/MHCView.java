/*
 * Adds nothing to CircleView; the constructor passes the context and attributes through, so it
 * works wherever a CircleView is expected.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 任务列表的圆环进度。item_task 布局里放的是它，它也是 CircleView，两个适配器都能转型。
 */
public class MHCView extends CircleView {

    public MHCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
