/*
 * Shows welfare orders in a one-column list that pages through the presenter's data. initViews
 * creates the presenter and asks it for page 1, then wires the list and adapter and sets up
 * pull-to-refresh and load-more in refreshs. Replies come back through getBenefitsOrderData, which
 * fills lists, the list the adapter draws from. The page and loadedPage fields together decide
 * which page a load-more asks for and whether a reply replaces or extends the rows. Row buttons
 * open logistics, copy text to the clipboard or show a dialog holding the order's remark.
 */
package com.java.onebuy.Project.Person.PersonalDetails;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Personal.WelfareOrderAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.CustomView.BenefitsOrderDialog;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsOrderModel;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsOrderInfo;
import com.java.onebuy.Http.Project.Home.Presenter.BenefitsOrderPresenter;
import com.java.onebuy.Project.Person.PersonGoods.LogisticssAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利订单
 */
public class WelfareOrderActivity extends BaseActivity implements BenefitsOrderInfo {
    /**
     * Page number sent with the latest request, as a string (1 becomes "1"); getBenefitsOrderData
     * compares it with 1 to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Page whose reply came back last; onLoadMore asks for loadedPage + 1, and onRefresh resets it
     * to 1.
     */
    private int loadedPage = 1;
    /**
     * Used only to close the refresh and load-more indicators after a fixed delay; its pending
     * posts are dropped in onDestroy.
     */
    private Handler handler;
    private RecyclerView list_rv;
    private FreshLoadLayout refreshLayout;
    private WelfareOrderAdapter adapter;
    private BenefitsOrderPresenter benefitsOrderPresenter;
    /**
     * The same list object is handed to the adapter, so rows are changed in place with clear and
     * addAll and announced with notifyDataSetChanged; click handlers read rows from it by
     * position.
     */
    private List<BenefitsOrderModel.DataBean> lists = new ArrayList<>();
    /**
     * Kept in a field so the cancel callback, created before build runs, can reach the dialog
     * built for the latest remark click.
     */
    private BenefitsOrderDialog cnDialog;

    @Override
    public void initViews() {
        setToolbarTitleTv("福利订单");
        if (handler == null) {
            handler = new Handler();
        }

        // The presenter gets this activity as its context and, through attachState, as the
        // BenefitsOrderInfo that receives getBenefitsOrderData and showTips.
        benefitsOrderPresenter = new BenefitsOrderPresenter(this);
        benefitsOrderPresenter.attachState(this);
        // page still equals 1 here, so this first reply replaces any rows rather than appending.
        benefitsOrderPresenter.request(page + "");
        list_rv = (RecyclerView) findViewById(R.id.list_rv);
        refreshLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);
        initAdapter();
        refreshs();
    }

    //刷新状态
    public void refreshs() {
        CommonLoadingView loadingView = new CommonLoadingView(this);
        refreshLayout.setBottomView(loadingView);
        final CommonRefreshView refreshView = new CommonRefreshView(this);
        refreshLayout.setHeaderView(refreshView);
        // Enables the footer, so scrolling past the last row fires onLoadMore.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // The page is set to the one after the last page that answered before the request
                // goes out, so its reply is appended after the rows already shown and a failed page
                // is asked for again.
                page = loadedPage + 1;
                benefitsOrderPresenter.request(page + "");
                // The indicator closes after 2000 ms whether or not the reply has arrived; the
                // reply updates the list on its own path.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Resetting both fields means the reply clears lists before adding rows and the
                // next load-more asks for page 2.
                page = 1;
                loadedPage = 1;
                benefitsOrderPresenter.request(page + "");
                handler.postDelayed(new Runnable() {
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }

    private void initAdapter() {
        list_rv.setHasFixedSize(true);
        // A span count of 1 lays the rows out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // lists is passed in here and afterwards only mutated, never reassigned.
        adapter = new WelfareOrderAdapter(R.layout.item_mine_list, lists);
        list_rv.setLayoutManager(gridLayoutManager);
        list_rv.setAdapter(adapter);
        // Stops the list from dispatching nested scroll events to its parent.
        list_rv.setNestedScrollingEnabled(false);
        setStatusView(list_rv);

        //事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The id of the tapped child picks the action; position indexes into lists, the
                // list the adapter shows.
                int cid = view.getId();
                switch (cid) {
                    case R.id.check_logic:
                        // Passes the row's order id to LogisticssAct as the "id" extra.
                        startActivity(new Intent(WelfareOrderActivity.this, LogisticssAct.class).putExtra("id", lists.get(position).getId()));
                        break;
                    case R.id.list_details_tv2:
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies a fixed text, not a field of the row, so this button copies the
                        // same value on every row.
                        cm.setText("sampleshop01");
                        showToast("sampleshop01 复制成功！");
                        break;
                    case R.id.dhfs_tv:
                        // The sure button copies the row's remark; the cancel callback makes the
                        // dialog cancelable.
                        cnDialog = new BenefitsOrderDialog(WelfareOrderActivity.this)
                                .setCancelName("确定")
                                .setSureName1("复制")
                                .setContentName(lists.get(position).getRemark())
                                .setSureClick(new BenefitsOrderDialog.NoticeClickListener() {
                                    @Override
                                    public void onSure() {
                                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        // position is final, so this copies the remark of the row
                                        // that opened the dialog, read from lists when the button
                                        // is pressed.
                                        cm.setText(lists.get(position).getRemark());
                                        showToast("复制成功！");
                                    }
                                })
                                .setClickL(new BenefitsOrderDialog.NoticeClickL() {
                                    @Override
                                    public void onCancel() {
                                        cnDialog.setCancelable(true);
                                    }
                                })
                                .build().showDialog();
                        break;
                    case R.id.fz_tv:
                        ClipboardManager cm1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cm1.setText(lists.get(position).getVirtual_code());
                        showToast("复制成功");
                        break;
                }
            }
        });
    }

    @Override
    public void getBenefitsOrderData(List<BenefitsOrderModel.DataBean> s) {
        // loadedPage takes page before the data is checked, so an empty reply also advances it;
        // e.g. after an empty page 3, the next load-more asks for page 4.
        loadedPage = page;
        if (!isNull(s)) {
            // Page 1 replaces the rows (first load or refresh); a later page is appended, e.g. 10
            // shown rows plus a 10-row page 2 gives 20.
            if (page == 1) {
                lists.clear();
            }
            lists.addAll(s);
            adapter.notifyDataSetChanged();
        } else {
            // When isNull reports no data, rows already in lists are cleared on page 1 and kept on
            // later pages, and the empty view is set.
            if (page == 1) {
                lists.clear();
            }
            adapter.setEmptyView(getEmptyView());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTips(String message) {
        // Messages from the presenter are shown as toasts.
        showToast(message);
    }

    @Override
    public void onSuccess(Object t) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public int getContentViewID() {
        return R.layout.welfare_order_layout;
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks stops pending finishRefreshing or finishLoadmore posts from
        // running after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Releases the presenter created in initViews before the base class tears down.
        benefitsOrderPresenter.onDestroy();
        super.onDestroy();
    }
}
