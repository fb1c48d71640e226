/*
 * Adapts FreshLoadLayout to an older callback API. releasePull maps to the two enable flags, and
 * the finish methods ignore their result code and call the matching finish call.
 * setOnRefreshListener wraps the caller's listener so each callback receives this view instead of
 * the base layout.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.util.AttributeSet;

import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;

/**
 * 旧接口的下拉刷新、上拉加载容器，拉动和头部底部都由 FreshLoadLayout 完成(用默认的头部和底部)。
 * releasePull 决定能否下拉、上拉；refreshFinish / loadmoreFinish 收回头部、底部，结果码不影响显示。
 */
public class PullToRefreshHeaderView extends FreshLoadLayout {

    public PullToRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void releasePull(boolean canPullDown, boolean canPullUp) {
        setEnableRefresh(canPullDown);
        setEnableLoadmore(canPullUp);
    }

    /**
     * The result code is never read, so success and failure close the header the same way.
     */
    public void refreshFinish(int result) {
        finishRefreshing();
    }

    public void loadmoreFinish(int result) {
        finishLoadmore();
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        // Wrapping lets callers receive this subclass in the callback without casting from
        // FreshLoadLayout.
        super.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(FreshLoadLayout refreshLayout) {
                listener.onRefresh(PullToRefreshHeaderView.this);
            }

            @Override
            public void onLoadMore(FreshLoadLayout refreshLayout) {
                listener.onLoadMore(PullToRefreshHeaderView.this);
            }
        });
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshHeaderView view);

        void onLoadMore(PullToRefreshHeaderView view);
    }
}
