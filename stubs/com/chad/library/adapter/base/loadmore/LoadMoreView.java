// Stand-in for BRVAH's LoadMoreView (com.chad.library), written from this app's calls: the
// load-more footer a subclass describes (its layout and the ids of its three states), handed to
// BaseQuickAdapter.setLoadMoreView.
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

public abstract class LoadMoreView {

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();
}
