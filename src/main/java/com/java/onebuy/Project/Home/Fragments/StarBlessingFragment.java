/*
 * Shows a vertical, paged list of wish items with pull-to-refresh and load-more, all fed by one
 * WishListPresenter. The page field tracks the last requested page: refresh resets it to 1,
 * load-more increments it before requesting, and onError rolls a failed increment back.
 * getWishListData uses the same field to decide whether to replace or append, so the request and
 * its response must agree on page. Tapping an item opens BlessingDetailsActivity with that item's
 * id.
 */
package com.java.onebuy.Project.Home.Fragments;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.Home.Fragments.BlessingListAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishListModel;
import com.java.onebuy.Http.Project.Home.Interface.WishListInfo;
import com.java.onebuy.Http.Project.Home.Presenter.WishListPresenter;
import com.java.onebuy.Project.Home.HomeDetails.BlessingDetailsActivity;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class StarBlessingFragment extends BaseFragment implements WishListInfo {
    private RecyclerView heart_tree_rv;
    private WishListPresenter wishListPresenter;
    private Handler handler;
    private FreshLoadLayout refreshLayout;
    /**
     * Starts at 1, which matches the first request ("1", "", "2") sent in initViews.
     */
    private int page = 1;
    /**
     * Backs the adapter directly, so it is only mutated in place, and the click handler indexes it
     * by position.
     */
    private List<WishListModel.DataBean> cLists =new ArrayList<>();
    private BlessingListAdapter blessingListAdapter;
    /**
     * Sent as the second request argument on refresh and load-more; nothing in this file changes
     * it from empty.
     */
    private String star_id = "";
    private int mSelectedPos = 0;
    private int mSelectedPos_old = 0;



    @Override
    public void initViews() {
        if (handler == null) {
            handler = new Handler();
        }
        refreshLayout = (FreshLoadLayout) view.findViewById(R.id.blessing_refresh);
        heart_tree_rv = view.findViewById(R.id.heart_tree_rv);
        heart_tree_rv.setNestedScrollingEnabled(false);
        initAdapter();
        wishListPresenter = new WishListPresenter(mContext);
        wishListPresenter.attachState(this);

        wishListPresenter.request("1", "", "2");
        refresh();
    }

    private void initAdapter() {
        heart_tree_rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        heart_tree_rv.setLayoutManager(new LinearLayoutManager(mContext));
        blessingListAdapter = new BlessingListAdapter(R.layout.item_blessing, cLists);
        heart_tree_rv.setAdapter(blessingListAdapter);
        ((SimpleItemAnimator) heart_tree_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        heart_tree_rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    default:
                        break;
                }
            }
        });

        blessingListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext,BlessingDetailsActivity.class);
                intent.putExtra("id",cLists.get(position).getId());
                startActivity(intent);
            }
        });

    }
    private void refresh() {
        final CommonLoadingView loadingView = new CommonLoadingView(mContext);
        refreshLayout.setBottomView(loadingView);
        CommonRefreshView refreshView = new CommonRefreshView(mContext);
        refreshLayout.setHeaderView(refreshView);
        // Unlike the recommend screen, paging is turned on here.
        refreshLayout.setEnableLoadmore(true);

        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // Example: after two load-mores page is 3 and "3" is requested; if that fails,
                // onError sets it back to 2, so the next load-more asks for 3 again.
                page ++;
                wishListPresenter.request(page+"", star_id, "2");
                // Both indicators stop after a fixed 2000 ms, regardless of when or whether the
                // response arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束刷新调用
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Resetting to 1 before the request makes getWishListData clear the list instead
                // of appending to it.
                page = 1;
                wishListPresenter.request(page+"", star_id, "2");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束刷新调用
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }
    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void onError() {
        // Only a page above 1 is rolled back, so page never drops below 1 and a failed refresh
        // stays on page 1.
        if (page > 1) {
            page --;
        }
    }

    @Override
    public void getWishListData(List<WishListModel.DataBean> data) {
        // Page 1 replaces the contents and any later page appends, so the list grows as the user
        // loads more.
        if(page == 1){
            cLists.clear();
        }
        cLists.addAll(data);
        blessingListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public int getContentViewID() {
        return R.layout.blessing_layout;
    }


}
