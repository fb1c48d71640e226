/*
 * Adds no behavior to SwipeItemView; the constructor only passes the context on.
 */
package com.java.onebuy.CustomView;

import android.content.Context;

/**
 * 搜索历史的左滑删除行，同 SwipeItemView
 */
public class HistorySwipeItemView extends SwipeItemView {

    public HistorySwipeItemView(Context context) {
        super(context);
    }
}
