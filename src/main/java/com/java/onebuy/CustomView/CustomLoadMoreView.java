/*
 * Tells the adapter library's load-more footer which layout to inflate and which view ids in it
 * stand for the loading, failed and no-more states. Each id must exist in that layout.
 */
package com.java.onebuy.CustomView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.java.onebuy.R;

/**
 * 列表底部的加载更多：正在加载、加载失败(点击重试)、没有更多三种状态，布局 custom_load_more_view
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.custom_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
