// Stand-in for BRVAH's BaseItemDraggableAdapter (com.chad.library), written from this app's calls:
// the app only constructs its subclasses and never switches dragging or swiping on, so it binds
// like a BaseQuickAdapter; ItemDragAndSwipeCallback takes it.
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
