/*
 * Shows the list that GoodPresenterImpl delivers in a vertical RecyclerView wrapped in a
 * FreshLoadLayout. initViews creates the presenter and attaches this fragment as its
 * RedEnvelopesInfo callback, then finds the views, builds the adapter, wires pull-to-refresh and
 * issues the first request. The presenter reports back through onLoading, onError and showList.
 * showList refills the shared lists field that the adapter was built over. Refresh repeats the
 * same request, and both the refresh and load-more indicators are closed by a 2000 ms Handler
 * timer rather than by the request's result.
 */
package com.java.onebuy.Project.Person.PersonFragment;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.java.onebuy.Adapter.NewPerson.RedEnvelopesAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Person.RedEnvelopesModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.RedEnvelopesInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.GoodPresenterImpl;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class GoodFragment extends BaseFragment implements RedEnvelopesInfo {
    private RecyclerView rv;
    private RedEnvelopesAdapter adapter;
    private FreshLoadLayout refreshLayout;
    /**
     * Incremented by each load-more and reset to 1 by each refresh.
     */
    private int page = 1;
    /**
     * Created once in initViews and used only to post the delayed indicator-closing Runnables.
     */
    private Handler handler;
    private GoodPresenterImpl impl;
    /**
     * The adapter is constructed over this exact list object, so rows must be changed with clear
     * and addAll; assigning a new list here would leave the adapter drawing the old one.
     */
    private List<RedEnvelopesModel.DataBean> lists = new ArrayList<>();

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
        // The presenter must be attached before request is called below, because its results come
        // back through this fragment's callbacks.
        impl = new GoodPresenterImpl(mContext);
        impl.attachState(this);
        // The null check keeps the existing Handler if initViews runs again on the same instance.
        if (handler == null) handler = new Handler();
        // rv and refreshLayout must be found before initAdapter and refresh run, since both
        // methods dereference them.
        rv = (RecyclerView) view.findViewById(R.id.rv);
        refreshLayout = (FreshLoadLayout) view.findViewById(R.id.swipeRefresh);
        initAdapter();
        refresh();
        setStatusView(rv);
        // The first load is issued only after the adapter exists, so a showList or onError
        // callback has an adapter to update.
        impl.request("");
        swProgress();
    }

    private void refresh() {


        // Installs the loading footer and refresh header views before enabling load-more and
        // registering the listener.
        CommonLoadingView footer = new CommonLoadingView(mContext);
        refreshLayout.setBottomView(footer);
        CommonRefreshView header = new CommonRefreshView(mContext);
        refreshLayout.setHeaderView(header);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                page++;
                // The load-more indicator is closed after a fixed 2000 ms whatever happens to any
                // data, so it can close before or after rows change.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Refresh resets the page counter and repeats the same request that initViews
                // made.
                page = 1;
                impl.request("");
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
        // Each row is inflated from item_red_envelopes and bound from the shared lists field.
        adapter = new RedEnvelopesAdapter(R.layout.item_red_envelopes, lists);
        LinearLayoutManager ms = new LinearLayoutManager(mContext);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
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
        // On failure the adapter's empty slot shows the error view. Rows already in lists are not
        // cleared on this path.
        adapter.setEmptyView(getErrorView());
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showList(List<RedEnvelopesModel.DataBean> msg) {
        // When isNull reports the result missing, old rows are cleared and the empty view is
        // set.
        if (!isNull(msg)) {
            // The existing rows are replaced in place and notifyDataSetChanged redraws the whole
            // list; for example, 5 old rows and 3 new ones leave exactly 3.
            lists.clear();
            lists.addAll(msg);
            adapter.notifyDataSetChanged();
        } else {
            lists.clear();
            adapter.setEmptyView(getEmptyView());
        }
    }
}
