/*
 * Shows the list that TicketsPresenterImpl delivers, using the same load-and-refresh pattern as
 * GoodFragment but with the TicketsInfo callback. initViews attaches the presenter to this
 * fragment, finds the RecyclerView and FreshLoadLayout, builds an NPGCAdapter over the shared
 * lists field, configures refresh, then calls request with no arguments. Results arrive through
 * showLists, which refills lists in place, or through onError, which shows the error view.
 * Load-more is disabled, and each refresh re-requests the full list and closes its indicator after
 * a fixed 2000 ms.
 */
package com.java.onebuy.Project.Person.PersonFragment;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.java.onebuy.Adapter.NewPerson.NPGCAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Common.RecycleViewDivider;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Person.TicketsModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.TicketsInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.TicketsPresenterImpl;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class TicketsFragment extends BaseFragment implements TicketsInfo {
    private RecyclerView rv;
    private NPGCAdapter adapter;
    private FreshLoadLayout refreshLayout;
    /**
     * Created once in initViews and used only to post the delayed indicator-closing Runnables.
     */
    private Handler handler;
    private TicketsPresenterImpl impl;
    /**
     * The adapter holds this same list object, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<TicketsModel.DataBean> lists = new ArrayList<TicketsModel.DataBean>();

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public int getContentViewID() {
        return R.layout.fragment_good;
    }

    @Override
    public void initViews() {
        // Attaching before request below ensures the presenter's callbacks reach this fragment.
        impl = new TicketsPresenterImpl(mContext);
        impl.attachState(this);
        if (handler == null) handler = new Handler();
        // rv and refreshLayout must be assigned before initAdapter and refresh, which both use
        // them.
        rv = (RecyclerView) view.findViewById(R.id.rv);
        refreshLayout = (FreshLoadLayout) view.findViewById(R.id.swipeRefresh);
        initAdapter();
        refresh();
        setStatusView(rv);
        // The initial request follows adapter setup so that showLists can notify a ready adapter.
        impl.request();
        swProgress();
    }

    private void refresh() {
        CommonLoadingView footer = new CommonLoadingView(mContext);
        refreshLayout.setBottomView(footer);
        CommonRefreshView header = new CommonRefreshView(mContext);
        refreshLayout.setHeaderView(header);
        // Load-more is switched off here. If the layout still calls onLoadMore, it issues the same
        // full request as a refresh.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // request takes no paging argument, so this reloads the whole list, which
                // showLists then replaces wholesale.
                impl.request();
                // The indicator is closed on a 2000 ms timer that is independent of the request.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);

            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Pull-to-refresh repeats the initial request, and the result replaces all current
                // rows.
                impl.request();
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
        // Rows are inflated from item_tickets and bound from the shared lists field.
        adapter = new NPGCAdapter(R.layout.item_tickets, lists);
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a RecycleViewDivider decoration colored with grayWhite, which ContextCompat
        // resolves against mContext.
        rv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 12, ContextCompat.getColor(mContext, R.color.grayWhite)));
        rv.setLayoutManager(ms);
        rv.setAdapter(adapter);
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onError() {
        // On failure only the adapter's empty slot changes, so any rows already shown remain in
        // lists.
        adapter.setEmptyView(getErrorView());
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showLists(List<TicketsModel.DataBean> msg) {
        // When isNull reports the result missing, previous rows are cleared and the empty view is
        // set.
        if (!isNull(msg)) {
            // Clearing and refilling the held list, then calling notifyDataSetChanged, redraws
            // every row; 4 old rows and 2 new ones end with exactly 2.
            lists.clear();
            lists.addAll(msg);
            adapter.notifyDataSetChanged();
        } else {
            lists.clear();
            adapter.setEmptyView(getEmptyView());
        }
    }
}
