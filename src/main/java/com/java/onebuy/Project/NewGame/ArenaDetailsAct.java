/*
 * Shows a list of past arena results for the id passed in the Intent extra "rid". initViews builds
 * the presenter, the adapter over the shared lists field and the pull-to-refresh layout, then
 * sends the first request. Results come back through the ArenaDetailsInfo callbacks, where
 * showLists fills lists and onError or an empty list puts the adapter's empty view in place.
 * Pull-down calls impl.fresh and pull-up calls impl.load, and each spinner is closed by a 2-second
 * timer, not by the reply.
 */
package com.java.onebuy.Project.NewGame;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.java.onebuy.Adapter.NewGame.ArenaDetailsAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Game.ArenaDetailsModel;
import com.java.onebuy.Http.Project.Game.Interface.ArenaDetailsInfo;
import com.java.onebuy.Http.Project.Game.Presenter.ArenaDetailsPresenterImpl;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class ArenaDetailsAct extends BaseActivity implements ArenaDetailsInfo {
    private RecyclerView rv;
    private Handler handler;
    private FreshLoadLayout refreshLayout;
    private LinearLayout rl;
    private ArenaDetailsPresenterImpl impl;
    private ArenaDetailsAdapter adapter;
    private String r_id;
    /**
     * showLists clears the list only while this is 1, and no code here changes it, so each reply
     * replaces the rows instead of appending to them.
     */
    private int page = 1;
    @Override
    public int getContentViewID() {
        return R.layout.act_game_arena_details;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("历史战绩");
        r_id = getIntent().getStringExtra("rid");
        impl = new ArenaDetailsPresenterImpl();
        impl.attachState(this);
        handler = new Handler();
        rl = findViewById(R.id.rl);
        rv = findViewById(R.id.rv);
        refreshLayout = findViewById(R.id.swipeRefresh);
        // An alpha of 100 out of 255 leaves the row's background partly see-through.
        rl.getBackground().setAlpha(100);
        // lists is set by its field initializer when the object is built, so it exists here even
        // though it is declared lower down. The adapter keeps this same list, so showLists only
        // has to change it and notify.
        adapter = new ArenaDetailsAdapter(R.layout.item_arena_details,lists);
        rv.setLayoutManager(new LManager(this));
        rv.setAdapter(adapter);
        // This has to run after refreshLayout is found, because refresh() installs its header,
        // footer and listener.
        refresh();
        setStatusView(rv);
        // The request goes out last, so the adapter is already in place when the callbacks arrive.
        impl.request(r_id);
    }

    private void refresh() {
        final CommonLoadingView view = new CommonLoadingView(this);
        refreshLayout.setBottomView(view);
        final CommonRefreshView view1 = new CommonRefreshView(this);
        refreshLayout.setHeaderView(view1);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                impl.load();
                // The footer spinner stops after 2000 ms whether or not impl.load has answered
                // yet.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                },2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                impl.fresh();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                },2000);
            }
        });
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onError() {
        // A failed request puts the empty view in place, and rows from earlier calls stay in
        // lists.
        adapter.setEmptyView(getEmptyView());
    }

    @Override
    public void showTips(String tips) {
        showToast(tips);
    }

    @Override
    public void loginOut() {
        isOut();
    }
    /**
     * This is the backing list shared with the adapter, and it holds InfoBean rows.
     */
    private List<ArenaDetailsModel.DataBean.InfoBean> lists = new ArrayList<>();
    @Override
    public void showLists(List list) {
        // A null or empty reply shows the empty view and leaves the current rows as they are.
        if (isNull(list)){
            adapter.setEmptyView(getEmptyView());
        }else {
            if (page==1){
                lists.clear();
            }
            lists.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }
}
