/*
 * Shows a paged vertical list of benefit items with pull-to-refresh and load-more. initViews
 * creates the presenter, registers this fragment as its callback and asks for page 1, then wires
 * the adapter and the refresh layout. Results come back through getBenefitsListData, which
 * replaces the list on page 1 and appends on later pages. The page counter is shared between the
 * refresh callbacks, onError and the data callback, so each request's page decides how its result
 * is merged. Tapping a row opens the detail screen with the item's id and a signed url.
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
import com.java.onebuy.Adapter.Home.Fragments.WelfareAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsListModel;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsListInfo;
import com.java.onebuy.Http.Project.Home.Presenter.BenefitsListPresenter;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Home.HomeDetails.StarWelfareDetailsActivity;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class StarWelfareFragment extends BaseFragment implements BenefitsListInfo{
    private RecyclerView welfare_rv;
    private FreshLoadLayout refreshLayout;
    private Handler handler;
    private WelfareAdapter welfareAdapter;
    /**
     * Page of the most recent request; while it is 1 the next result replaces the list instead of
     * extending it.
     */
    private int     page  = 1;
    /**
     * The same list object is handed to welfareAdapter, so rows change only through edits to this
     * list followed by a notify call.
     */
    private List<BenefitsListModel.DataBean>    welfarelists = new ArrayList<>();
    private BenefitsListPresenter listPresenter;

    @Override
    public int getContentViewID() {
        return R.layout.welfare_layout;
    }

    @Override
    public void initViews() {
        // The existing Handler is reused if initViews runs again; its only job is the delayed
        // closing of the refresh and load-more indicators.
        if (handler == null) {
            handler = new Handler();
        }
        refreshLayout = view.findViewById(R.id.welfare_refresh);
        welfare_rv = view.findViewById(R.id.welfare_rv);
        listPresenter = new BenefitsListPresenter(mContext);
        listPresenter.attachState(this);
        // Page 1, with the same second argument that refresh and load-more send later.
        listPresenter.request("1", "2");

        initAdapter();

        refreshs();
    }

    private void initAdapter(){
        welfare_rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        welfare_rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps welfarelists itself rather than a copy, which is why
        // getBenefitsListData only has to edit the list and notify.
        welfareAdapter = new WelfareAdapter(R.layout.item_welfare, welfarelists);
        welfare_rv.setAdapter(welfareAdapter);
        ((SimpleItemAnimator)welfare_rv.getItemAnimator()).setSupportsChangeAnimations(false);

        welfare_rv.addOnItemTouchListener(new OnItemChildClickListener(){
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){

                }
            }
        });

        welfareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The position indexes welfarelists directly because the adapter shows that same
                // list.
                BenefitsListModel.DataBean data = welfarelists.get(position);
                Intent details = new Intent(mContext, StarWelfareDetailsActivity.class);
                details.putExtra("id", data.getId());
                // Only '&' separators are added, so a url "x?a=1" becomes "x?a=1&uid=U&token=T";
                // the stored url must already carry a query string for this to form a valid query.
                details.putExtra("url", data.getUrl() + "&uid=" + PersonalInfo.UID + "&token=" + PersonalInfo.TOKEN);
                startActivity(details);
            }
        });
    }



    /**
     * Installs the footer and header views and the listener that drives paging.
     */
    private void refreshs(){
        CommonLoadingView commonLoadingView = new CommonLoadingView(mContext);
        refreshLayout.setBottomView(commonLoadingView);
        CommonRefreshView commonRefreshView = new CommonRefreshView(mContext);
        refreshLayout.setHeaderView(commonRefreshView);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes getBenefitsListData clear the old rows before adding the
                // fresh first page.
                page = 1;
                listPresenter.request(page+"", "2");
                // The indicator closes after a fixed 2000 ms whether or not the response has
                // arrived.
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
                // The page is advanced before the request is sent. If the request fails, onError
                // steps the page back so the next load-more asks for it again.
                page ++;
                listPresenter.request(page+"", "2");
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
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object data) {


    }

    @Override
    public void onError() {
        // The floor of 1 means a failed refresh leaves the page at 1; a failed load-more from page
        // 3 drops it to 2, so the next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void getBenefitsListData(List<BenefitsListModel.DataBean> list) {
        // After a refresh page is 1, so the list is cleared first; after a load-more to page 2 the
        // new items are appended after the existing ones.
        if (page == 1){
            welfarelists.clear();
        }
        welfarelists.addAll(list);
        welfareAdapter.notifyDataSetChanged();
    }
}
