/*
 * Thin LinearLayoutManager subclass. The one-argument constructor gives a vertical, non-reversed
 * layout; the other passes orientation and the reverse flag through unchanged.
 */
package com.java.onebuy.Base.RVBase;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 列表统一用的 LinearLayoutManager，默认竖直方向
 */
public class LManager extends LinearLayoutManager {

    public LManager(Context context) {
        super(context);
    }

    public LManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
