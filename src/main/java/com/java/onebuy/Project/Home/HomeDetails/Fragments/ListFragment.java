/*
 * Fragment that shows a vertical RecyclerView inside a FreshLoadLayout, both taken from the
 * list_fragment layout. initViews looks up both views, then configures the list's scrolling,
 * layout manager, divider and animator before handing the list to setStatusView. The refresh
 * helper wires pull-to-refresh and load-more callbacks. They reset or advance the page counter and
 * close the spinner after a two-second delay posted on handler.
 */
package com.java.onebuy.Project.Home.HomeDetails.Fragments;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Common.RecycleViewDivider;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.R;

public class ListFragment extends BaseFragment {

    private String type = "1";
    private RecyclerView rv;
    private FreshLoadLayout refreshLayout;
    private Handler handler;
    private int pos = -1;
    private String post_id;
    /**
     * One-based page index: reset to 1 on refresh and increased by one on each load-more.
     */
    private int page = 1;
    private int topic = 1;


    @Override
    public int getContentViewID () {
        return R.layout.list_fragment;
    }

    @Override
    public void initViews () {
        rv = (RecyclerView) view.findViewById(R.id.rv);
        refreshLayout = (FreshLoadLayout) view.findViewById(R.id.swipeRefresh);
        // With nested scrolling off, the list does not pass its scroll gestures up to a scrolling
        // parent.
        rv.setNestedScrollingEnabled(false);
        setView();
        initAdapter();
        setStatusView(rv);
    }

    private void refresh () {
        CommonLoadingView bottomView = new CommonLoadingView(mContext);
        refreshLayout.setBottomView(bottomView);
        CommonRefreshView headerView = new CommonRefreshView(mContext);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // Only the counter moves here; the footer spinner is closed 2000 ms later by the
                // posted Runnable.
                page++;
                handler.postDelayed(new Runnable() {
                    public void run() {
                        /*加载完成*/
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                page = 1;
                handler.postDelayed(new Runnable() {
                    public void run() {
                        /*刷新完成*/
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }

    private void initAdapter () {
        // Tells RecyclerView that adapter changes do not alter the list's own size, so it can skip
        // a full relayout.
        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a RecycleViewDivider in the ry_line colour, passing HORIZONTAL and 15 as its other
        // arguments.
        rv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 15, ContextCompat.getColor(mContext, R.color.ry_line)));
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick (BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });
    }

    private void setView () {

    }
}
