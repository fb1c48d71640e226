/*
 * Adds no behavior to CustomSwipeListView; its only constructor passes the context and XML
 * attributes straight through.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 搜索历史列表，同 CustomSwipeListView
 */
public class HistorySwipeListView extends CustomSwipeListView {

    public HistorySwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
