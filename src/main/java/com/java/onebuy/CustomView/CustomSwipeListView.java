/*
 * A ListView subclass with only the constructor used when inflating from a layout; it adds no
 * behavior of its own.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放 SwipeItemView 行的列表。横向滑动由行自己接管(它会让列表不再拦截)，列表照常上下滚动。
 */
public class CustomSwipeListView extends ListView {

    public CustomSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
