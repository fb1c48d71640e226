/*
 * A ListView that reports the full height of all its rows when measured, so it can sit inside a
 * ScrollView without scrolling itself.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/*
    用于ScrollView中嵌套的ListView，测量时展开全部高度
 */
public class AdapterListView extends ListView {
    public AdapterListView(Context context) {
        super(context);
    }

    public AdapterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the bound within the 30 size bits of a MeasureSpec, whose top
        // two bits hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
