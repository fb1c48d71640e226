/*
 * Shows a two-column grid of benefit items that a presenter fetches page by page, with
 * pull-to-refresh and load-more. initViews sets up the toolbar, presenter, adapter and refresh
 * listeners. The presenter answers through getBenefitsListData, which replaces the shared list for
 * page 1 and appends to it for any later page. The refresh listener and that callback share page
 * (the page last asked for) and loadedPage (the last page that answered). Tapping an item opens
 * the login screen when no token is stored, and otherwise a details screen whose URL carries the
 * user id and token.
 */
package com.java.onebuy.Project.StarWelfare;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.Home.Fragments.WelfareAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsListModel;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsListInfo;
import com.java.onebuy.Http.Project.Home.Presenter.BenefitsListPresenter;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Home.HomeDetails.StarWelfareDetailsActivity;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class StarWelfareActivity extends BaseActivity implements BenefitsListInfo {

    private Handler handler;
    private FreshLoadLayout refreshLayout;
    private RecyclerView welfare_rv;

    private WelfareAdapter welfareAdapter;
    private BenefitsListPresenter listPresenter;
    /**
     * The adapter is built on this same list object, so the callback changes it in place and then
     * notifies the adapter.
     */
    private List<BenefitsListModel.DataBean> welfarelists = new ArrayList<>();

    /**
     * Starts at 1 to match the first request in initViews, so that response clears the list before
     * filling it.
     */
    private int page = 1;
    private int loadedPage = 1;

    @Override
    public int getContentViewID() {
        return R.layout.welfare_layout;
    }

    @Override
    public void initViews() {
        // The back icon shows only when the "type" extra is exactly "1". A missing extra or any
        // other value hides the toolbar.
        if (!isNull(getIntent().getStringExtra("type")) && getIntent().getStringExtra("type").equals("1")) {
            setTitleNavigationIcon(R.drawable.icon_left);
        } else {
            hideToolbar();
        }

        if (handler == null) {
            handler = new Handler();
        }

        refreshLayout = (FreshLoadLayout) findViewById(R.id.welfare_refresh);
        welfare_rv = (RecyclerView) findViewById(R.id.welfare_rv);

        listPresenter = new BenefitsListPresenter(this);
        listPresenter.attachState(this);
        // Asks for page "1" directly, which equals the current value of page.
        listPresenter.request("1", "2");

        initAdapter();
        refreshs();
    }

    private void initAdapter() {
        welfare_rv.setHasFixedSize(true);
        welfare_rv.setLayoutManager(new GridLayoutManager(this, 2));
        welfareAdapter = new WelfareAdapter(R.layout.fl_layout, welfarelists);
        welfare_rv.setAdapter(welfareAdapter);
        welfare_rv.setNestedScrollingEnabled(false);//不能滑动
        setStatusView(welfare_rv);
        ((SimpleItemAnimator) welfare_rv.getItemAnimator()).setSupportsChangeAnimations(false);

        welfare_rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });


        welfareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes welfarelists directly because the adapter displays that
                // same list.
                BenefitsListModel.DataBean dataBean = welfarelists.get(position);
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                } else {
                    Intent intent = new Intent(StarWelfareActivity.this, StarWelfareDetailsActivity.class);
                    intent.putExtra("id", dataBean.getId());
                    // The parameters are joined with "&", so a url of "x?id=5" becomes
                    // "x?id=5&uid=<UID>&token=<TOKEN>".
                    intent.putExtra("url", dataBean.getUrl() + "&uid=" + PersonalInfo.UID + "&token=" + PersonalInfo.TOKEN);
                    startActivity(intent);
                }
            }
        });
    }

    private void refreshs() {
        CommonLoadingView commonLoadingView = new CommonLoadingView(this);
        refreshLayout.setBottomView(commonLoadingView);

        CommonRefreshView commonRefreshView = new CommonRefreshView(this);
        refreshLayout.setHeaderView(commonRefreshView);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(FreshLoadLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Both counters reset to 1 so the callback treats the response as a replacement
                // for the list, not an addition to it.
                page = 1;
                loadedPage = 1;
                listPresenter.request(page + "", "2");

                // The header closes after a fixed 2 seconds whether or not the response has
                // arrived.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(FreshLoadLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Set before the request to the page after the last one that answered, so the
                // response handler appends this page rather than replacing the list, and a failed
                // page is asked for again.
                page = loadedPage + 1;

                listPresenter.request(page + "", "2");

                // As with refresh, the footer closes on a 2-second timer, not when data arrives.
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
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once the screen is gone.
        listPresenter.onDestroy();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object msg) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void getBenefitsListData(List<BenefitsListModel.DataBean> dataBeanList) {
        // Records which page answered. With loadedPage 3, load-more asks for page 4. On success
        // loadedPage becomes 4. If no answer comes, the next load-more asks for page 4 again.
        loadedPage = page;
        // Page 1 (initial load or refresh) replaces the contents. Any other page is appended after
        // what is already shown.
        if (page == 1) {
            welfarelists.clear();
        }
        welfarelists.addAll(dataBeanList);
        welfareAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }
}
