/*
 * Holder contract: createView builds a View from a Context, and onBind fills a view with data of
 * type T for a given list position.
 */
package com.java.onebuy.Adapter.MZHolder;

import android.content.Context;
import android.view.View;

/**
 * Viewholder接口
 */

public interface MZViewHolder<T> {
    View createView(Context context);
    void onBind(Context context, int position, T data);
}
