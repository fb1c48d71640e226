/*
 * Shows a paged list of support entries with pull-to-refresh and load-more. initViews attaches
 * this fragment to the presenter, requests page 1, and then sets up the refresh listeners and the
 * adapter. Results arrive in getSupportData, which replaces the list on page 1 and appends
 * otherwise, then posts the adapter refresh to the UI thread. The page field is shared by the
 * refresh callbacks, onError and getSupportData, so the page of the last request decides whether
 * data is replaced or appended. Tapping a row opens the support detail screen with that row's id.
 */
package com.java.onebuy.Project.Home.Fragments;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Home.Fragments.SupportAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Common.RecycleViewDivider;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportListModel;
import com.java.onebuy.Http.Project.Home.Interface.SupportListInfo;
import com.java.onebuy.Http.Project.Home.Presenter.SuppoetListPresenter;
import com.java.onebuy.Project.Home.HomeDetails.SupportDetailsActivity;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class SupportFragment extends BaseFragment implements SupportListInfo{
    private RecyclerView    support_rv;
    private FreshLoadLayout refreshLayout;
    private Handler handler;
    /**
     * Page of the last request sent; the value 1 tells getSupportData to clear the list before
     * adding.
     */
    private int     page  = 1;
    private SuppoetListPresenter listPresenter;
    /**
     * Shared by reference with supportAdapter, so edits here plus notifyDataSetChanged are what
     * change the rows.
     */
    private List<SupportListModel.DataBean> supporlists = new ArrayList<>();
    private SupportAdapter supportAdapter;


    @Override
    public int getContentViewID() {
        return R.layout.support_layout;
    }

    @Override
    public void initViews() {
        if (handler == null) {
            // Created only once and reused; it only delays closing the refresh and load-more
            // indicators.
            handler = new Handler();
        }
        refreshLayout = view.findViewById(R.id.support_refresh);
        support_rv = view.findViewById(R.id.support_rv);
        listPresenter = new SuppoetListPresenter(mContext);
        listPresenter.attachState(this);
        // First page requested as the string "1"; later requests convert the page counter the same
        // way.
        listPresenter.request("1");
        refresh();
        initAdapter();
    }


    private void refresh(){
        CommonLoadingView commonLoadingView = new CommonLoadingView(mContext);
        refreshLayout.setBottomView(commonLoadingView);
        CommonRefreshView commonRefreshView = new CommonRefreshView(mContext);
        refreshLayout.setHeaderView(commonRefreshView);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Back to page 1 so the incoming result replaces the list instead of being
                // appended.
                page = 1;
                listPresenter.request(page+"");
                // Closes the header after a fixed 2000 ms regardless of when the response arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before sending. If the request fails, onError steps the page back
                // so the next load-more asks for it again.
                page ++;
                listPresenter.request(page+"");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    private void initAdapter(){
        support_rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a 15-unit white divider between rows.
        support_rv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 15, ContextCompat.getColor(mContext, R.color.white)));
        support_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds supporlists itself, so getSupportData's edits show up after a notify.
        supportAdapter = new SupportAdapter(R.layout.item_support, supporlists);
        support_rv.setAdapter(supportAdapter);
        ((SimpleItemAnimator) support_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        supportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, SupportDetailsActivity.class);
                // Only the id is passed on; the position indexes supporlists because the adapter
                // displays that list.
                intent.putExtra("id", supporlists.get(position).getId());
                startActivity(intent);

            }
        });
    }


    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getSupportData(List<SupportListModel.DataBean> list) {
        // Page 1 (initial load or refresh) clears the old rows; page 2 and above append, e.g. 10
        // rows plus a second page of 10 gives 20.
        if (page == 1){
            supporlists.clear();
        }
        supporlists.addAll(list);
        // The notify call is posted through the hosting activity so the adapter is refreshed on
        // the UI thread, whichever thread delivered the list.
        this.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                supportAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError() {
        // Never goes below 1; a failed load-more from page 4 returns to 3 so the next scroll
        // requests 4 again, and a failed refresh keeps page 1.
        if (page > 1) {
            page --;
        }
    }

    @Override
    public void showTips(String msg) {

    }
}
