/*
 * Paged list of past results for one item, whose id comes from the "itemId" extra of the launching
 * intent. initViews wires the list and the refresh layout, then builds the presenter for that item
 * and requests the first page with the user's TOKEN. Refresh and load more also pass the token.
 * Results switch the screen between the list and an empty-state view: onListDataRest shows the
 * list, and noList shows the empty view.
 */
package com.java.onebuy.Project.Mall.ShoppingMall;

import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.java.onebuy.Adapter.Old.Adapter.Mall.PastAnnounceRVAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Base.NHandler;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Base.RVBase.ListDecoration;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopPastModel;
import com.java.onebuy.Http.Old.Http.Model.Mall.PastAnnounceModel;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopPastInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopPastPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class OneShopPastAct extends BaseTitleAct implements OneShopPastInfo {
    private RecyclerView rv;
    private PastAnnounceRVAdapter adapter;
    private LinearLayout empty_view;
    private ArrayList<PastAnnounceModel.ResultBean> list = new ArrayList<>();
    int page = 1;
    private NHandler handler = new NHandler(this) {
        @Override
        public void OnActivity(Message msg) {
        }
    };
    private FreshLoadLayout refreshLayout;
    private String itemId;
    private OneShopPastPresenterImpl pastPresenter;

    @Override
    public void initViews() {
        setToolbarTitleTv("往期揭晓");
        page = 1;
        findViews();
        setViews();
        // getStringExtra returns null when the intent has no "itemId" extra, and that value goes
        // to the presenter unchanged.
        itemId = getIntent().getStringExtra("itemId");
        Debug.Munin(itemId + "   ");
        pastPresenter = new OneShopPastPresenterImpl(itemId);
        pastPresenter.attachState(this);
        // PersonalInfo.TOKEN is read at each call, so every request uses whatever token is current
        // at that moment.
        pastPresenter.request(PersonalInfo.TOKEN);
    }

    void findViews() {
        rv = (RecyclerView) findViewById(R.id.rv);
        refreshLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);
        empty_view = (LinearLayout) findViewById(R.id.empty);

    }

    void setViews() {
        adapter = new PastAnnounceRVAdapter(this);
        // One column, with a ListDecoration added between rows.
        rv.setLayoutManager(new LManager(this));
        rv.addItemDecoration(new ListDecoration(this, 1));
        rv.setAdapter(adapter);

        refreshLayout.setHeaderView(new CommonRefreshView(OneShopPastAct.this));
        refreshLayout.setBottomView(new CommonLoadingView(OneShopPastAct.this));
        // As on the other screens, each indicator closes after a fixed 2000 ms, not when the
        // presenter answers.
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                pastPresenter.fresh(PersonalInfo.TOKEN);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                pastPresenter.loadMore(PersonalInfo.TOKEN);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onListDataRest(List<OneShopPastModel.DataBean> data) {
        // Replaces the list contents and undoes an earlier noList by showing the refresh layout
        // again and hiding the empty view.
        adapter.notifyFresh(data);
        empty_view.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onListDataAdd(final List<OneShopPastModel.DataBean> data) {
        // runOnUiThread keeps the append on the UI thread, whichever thread the presenter calls
        // from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyAdd(data);
            }
        });
    }

    /**
     * 提示没有下一页
     */
    @Override
    public void hasNoMoreList() {
    }

    /**
     * 没有列表数据
     */
    @Override
    public void noList() {
        Debug.Hugin("OneShopPastAct", "no data");
        // With the refresh layout set to GONE, the list cannot be pulled to refresh until
        // onListDataRest makes it visible again.
        empty_view.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTips(String s) {
        // Server or presenter messages are shown to the user as a toast.
        showToast(s);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_past_announce;
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void message(Object o) {

    }

    @Override
    public void netChange(boolean isAvaliable) {

    }
}
