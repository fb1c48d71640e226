/*
 * Grid layout manager with auto-measure turned on, so the grid measures all its items and an outer
 * scrolling container does the scrolling.
 */
package com.java.onebuy.Common;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在滚动容器里的网格：按全部条目的高度测量（RecyclerView 28 的自动测量），
 * 网格本身不截断，由外层滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
