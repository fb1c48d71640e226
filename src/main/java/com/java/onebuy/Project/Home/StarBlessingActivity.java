/*
 * Shows a two-column grid of blessing items with pull-to-refresh and load-more, and opens
 * BlessingDetailsActivity for a tapped item. WishListPresenter fetches one page at a time and
 * delivers it to getWishListData, which replaces the list for page 1 and appends any other page.
 * page is the page being requested and loadedPage the last one delivered, so a load-more that
 * never returns is retried with the same page number.
 */
package com.java.onebuy.Project.Home;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.Home.Fragments.BlessingListAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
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

public class StarBlessingActivity extends BaseActivity implements WishListInfo {
    private RecyclerView heart_tree_rv;
    private BlessingListAdapter blessingListAdapter;
    private WishListPresenter wishListPresenter;
    private FreshLoadLayout refreshLayout;
    /**
     * Created once in initViews and used only to stop the refresh and load-more animations after a
     * fixed delay.
     */
    private Handler handler;
    /**
     * page is the page last requested and loadedPage the last page actually delivered; after page
     * 2 arrives both are 2, and the next load-more requests 3.
     */
    private int page = 1;
    private int loadedPage = 1;
    private List<WishListModel.DataBean> cLists = new ArrayList<>();
    /**
     * Never reassigned in this class, so every request passes an empty second argument.
     */
    private String star_id = "";


    @Override
    public int getContentViewID() {
        return R.layout.blessing_layout;
    }

    @Override
    public void initViews() {
        if (handler == null) {
            handler = new Handler();
        }
        refreshLayout = findViewById(R.id.blessing_refresh);
        heart_tree_rv = findViewById(R.id.heart_tree_rv);
        heart_tree_rv.setNestedScrollingEnabled(false);
        initAdapter();
        wishListPresenter = new WishListPresenter(this);
        wishListPresenter.attachState(this);
        // The first load asks for page 1, which matches the initial counters, so the response
        // replaces the empty list.
        wishListPresenter.request("1", "", "2");
        refresh();
    }
    private void initAdapter() {
        heart_tree_rv.setHasFixedSize(true);
        heart_tree_rv.setLayoutManager(new GridLayoutManager(this, 2));
        blessingListAdapter = new BlessingListAdapter(R.layout.item_blessing, cLists);
        heart_tree_rv.setAdapter(blessingListAdapter);
        ((SimpleItemAnimator) heart_tree_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        heart_tree_rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        blessingListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(StarBlessingActivity.this, BlessingDetailsActivity.class);
                // position indexes cLists directly because the adapter was built over that list.
                intent.putExtra("id", cLists.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 下拉刷新，上拉刷新
     */
    private void refresh() {
        CommonLoadingView loadingView = new CommonLoadingView(this);
        refreshLayout.setBottomView(loadingView);
        CommonRefreshView headerView = new CommonRefreshView(this);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // page is set before the request, so getWishListData appends instead of
                // clearing.
                page = loadedPage + 1;
                wishListPresenter.request(page + "", star_id, "2");
                // The footer stops after 2 seconds whether or not the page has arrived.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Both counters go back to 1 so the response clears the list instead of appending
                // to it.
                page = 1;
                loadedPage = 1;
                wishListPresenter.request(page + "", star_id, "2");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }
    @Override
    public void getWishListData(List<WishListModel.DataBean> data) {
        // Only a delivered page advances loadedPage, and page 1 clears the list first, so a
        // refresh replaces the items rather than duplicating them.
        loadedPage = page;
        if (page == 1) {
            cLists.clear();
        }
        cLists.addAll(data);
        // The adapter holds cLists itself, so a full notify is enough after changing it.
        blessingListAdapter.notifyDataSetChanged();
    }


    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void onLoading() {

    }
}
