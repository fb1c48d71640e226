package com.java.onebuy.CustomView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 搜索历史的左滑删除行，同 SwipeItemView
 */
public class HistorySwipeItemView extends SwipeItemView {

    public HistorySwipeItemView(Context context) {
        super(context);
    }

    public HistorySwipeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
