/*
 * Shows the user's orders as a paged one-column list with pull-to-refresh and load-more. initViews
 * wires the presenter, the adapter and the refresh layout, then requests page 1. Every request is
 * impl.request with an empty first argument, and each answer arrives in showList, which replaces
 * or appends rows in lists. page is the page being requested and loadedPage is the last one
 * answered. The welfare text opens WelfareOrderActivity, and onDestroy clears pending handler
 * callbacks before releasing the presenter.
 */
package com.java.onebuy.Project.Person.PersonalDetails;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Personal.MineListAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Person.GoodModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.GoodInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.OrderFormPresenterImpl;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class MineListsActivity extends BaseActivity implements GoodInfo, View.OnClickListener, View.OnKeyListener {
    private OrderFormPresenterImpl impl;
    private RecyclerView mine_list_rv;
    private MineListAdapter adapter;
    private FreshLoadLayout refreshLayout;
    private Handler handler;
    /**
     * page is the page sent with the next request, starting at 1.
     */
    private int page = 1;
    /**
     * loadedPage is the last page answered. It is set only in showList.
     */
    private int loadedPage = 1;
    private List<GoodModel.DataBean> lists = new ArrayList<>();
    private TextView welfare_tv;


    @Override
    public void initViews() {
        setToolbarTitleTv("订单");
        setToolbarTitleTvColor(R.color.black);
        impl = new OrderFormPresenterImpl(this);
        impl.attachState(this);
        mine_list_rv = (RecyclerView) findViewById(R.id.mine_list_rv);
        refreshLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);
        // The handler is created only if one does not exist yet, so a repeated initViews reuses
        // it.
        if (handler == null) {
            handler = new Handler();
        }
        welfare_tv = (TextView) findViewById(R.id.welfare_tv);
        welfare_tv.setOnClickListener(this);
        initAdapter();
        refreshs();
        // The first request goes out only after the adapter and refresh listeners are in place, so
        // showList always has a list and adapter to update.
        impl.request("", page);
    }

    public void refreshs() {
        CommonLoadingView footview = new CommonLoadingView(this);
        refreshLayout.setBottomView(footview);
        CommonRefreshView headerview = new CommonRefreshView(this);
        refreshLayout.setHeaderView(headerview);
        // Load-more is enabled explicitly. The header and footer views are set before it.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // page is set before the request to the page after the last one that answered, so
                // showList appends instead of replacing and a failed page is asked for again.
                page = loadedPage + 1;
                impl.request("", page);
                // The footer is closed after a fixed 2000 ms, whether or not the page has arrived
                // yet.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Both counters reset so the next showList replaces the rows instead of appending.
                page = 1;
                loadedPage = 1;
                impl.request("", page);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }

    private void initAdapter() {
        mine_list_rv.setHasFixedSize(true);
        // A grid with a span count of 1 lays out one item per row, like a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        adapter = new MineListAdapter(R.layout.item_mine_list, lists);
        mine_list_rv.setLayoutManager(manager);
        mine_list_rv.setAdapter(adapter);
        mine_list_rv.setNestedScrollingEnabled(false);
        setStatusView(mine_list_rv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Tapping an item does nothing.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.welfare_tv:
                startActivity(new Intent(this, WelfareOrderActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void showList(List<GoodModel.DataBean> subscribe) {
        // loadedPage is updated before the result is checked, so an empty later page still counts
        // as answered. For example, page 4 comes back empty, loadedPage becomes 4, and the next
        // load-more asks for 5.
        loadedPage = page;
        // A non-empty result replaces the rows on page 1 and appends them on later pages. A null
        // or empty result clears lists on page 1, keeps it on later pages, and does not roll back
        // page.
        if (!isNull(subscribe)) {
            if (page == 1) {
                lists.clear();
            }
            lists.addAll(subscribe);
            adapter.notifyDataSetChanged();
        } else {
            if (page == 1) {
                lists.clear();
            }
            // The empty view is set on every null or empty answer, including later pages where
            // earlier rows remain in lists.
            adapter.setEmptyView(getEmptyView());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void showNotice(String noticeMsg) {
        showToast(noticeMsg);
    }

    @Override
    public void showTips(String tipsMsg) {
        showToast(tipsMsg);
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public int getContentViewID() {
        return R.layout.mine_list_layout;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event to normal handling.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Pending finish runnables are removed so they cannot touch the refresh layout after the
        // activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // The presenter is released before super.onDestroy.
        impl.onDestroy();
        super.onDestroy();
    }

}
