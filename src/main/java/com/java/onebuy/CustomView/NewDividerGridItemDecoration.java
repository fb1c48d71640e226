/*
 * Passes the context and span count straight to DividerGridItemDecoration and adds no behaviour of
 * its own.
 */
package com.java.onebuy.CustomView;

import android.content.Context;

/**
 * 首页热门商品横向列表的分割线，同 DividerGridItemDecoration(单行传 1)
 */
public class NewDividerGridItemDecoration extends DividerGridItemDecoration {

    public NewDividerGridItemDecoration(Context context, int spanCount) {
        super(context, spanCount);
    }
}
