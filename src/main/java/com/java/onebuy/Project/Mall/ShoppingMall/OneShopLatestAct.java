/*
 * Grid of the latest announced results, with pull-down refresh and pull-up load more. init finds
 * the views, wires the adapter and listeners, then attaches the presenter and loads the first
 * page. Results come back through initProductListDataAdd, initProductListDataRest and noLatest.
 * Two stored runnables, posted 2000 ms after each gesture, close the refresh and load-more
 * indicators, and onDestroy cancels them.
 */
package com.java.onebuy.Project.Mall.ShoppingMall;

import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.java.onebuy.Adapter.Old.Adapter.Mall.LatestAnnounceAdapter;
import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Base.NHandler;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.CustomView.PullToRefreshHeaderView;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopLatestModel;
import com.java.onebuy.Http.Old.Http.Model.Mall.LatestAnnounceModel;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopLatestInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopLatestPresenterImpl;
import com.java.onebuy.Interface.LatestAnnounceListener;
import com.java.onebuy.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OneShopLatestAct extends BaseAct2 implements LatestAnnounceListener, OneShopLatestInfo {
    GridView gridView;
    LatestAnnounceAdapter adapter;
    PullToRefreshHeaderView refreshableView;
    private TextView title;
    NHandler handler = new NHandler(this) {
        @Override
        public void OnActivity(Message msg) {
        }
    };
    /**
     * Held as fields rather than created inline, so onDestroy can remove exactly these runnables
     * from the handler queue.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            refreshableView.refreshFinish(0);
        }
    };
    private Runnable run1 = new Runnable() {
        @Override
        public void run() {
            refreshableView.loadmoreFinish(0);
        }
    };
    private OneShopLatestPresenterImpl presenter;

    @Override
    public void init() {
        findView();
        setView();
        // The back button in the common header closes this screen.
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter is created after the listeners are set; the listeners use it only when a
        // pull gesture fires.
        presenter = new OneShopLatestPresenterImpl();
        presenter.attachState(this);
        presenter.refresh();
    }

    @Override
    public int setBody() {
        return R.layout.activity_latest_announce;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    private void setView() {
        adapter = new LatestAnnounceAdapter(this, this);
        gridView.setAdapter(adapter);
        //下拉刷新
        refreshableView.releasePull(true, false);
        refreshableView.setOnRefreshListener(new PullToRefreshHeaderView.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshHeaderView view) {
                Debug.showData(true, "刷新");
                // The indicator is closed by a 2000 ms timer, not when the data arrives.
                handler.postDelayed(run, 2000);
                presenter.refresh();

            }

            @Override
            public void onLoadMore(PullToRefreshHeaderView view) {
                Debug.showData(true, "加载中");
                handler.postDelayed(run1, 2000);
                presenter.loadMore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session tracking; it must stay paired with the MobclickAgent.onPause
        // call in onPause.
        MobclickAgent.onResume(this);
    }

    private void findView() {
        refreshableView = (PullToRefreshHeaderView) findViewById(R.id.latest_announce_refreshable_view);
        gridView = (GridView) findViewById(R.id.latest_announce_gv);
        title = (TextView) findViewById(R.id.header_title);
        title.setText("最新揭晓");

    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void getLatestAnnounceData(ArrayList<LatestAnnounceModel.ResultBean> data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both pending runnables stops them from touching refreshableView after the
        // screen is destroyed.
        handler.removeCallbacks(run);
        handler.removeCallbacks(run1);
        presenter.onDestroy();
    }

    @Override
    public void hasNoMoreLatest() {

    }

    @Override
    public void initProductListDataAdd(final List<OneShopLatestModel.DataBean> data) {
        // runOnUiThread keeps the adapter change on the UI thread, whichever thread the presenter
        // calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataAdd(data);
            }
        });
    }

    @Override
    public void initProductListDataRest(final List<OneShopLatestModel.DataBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataRest(data);
            }
        });
    }

    @Override
    public void noLatest() {
        // Sends an empty list through the same notifyDataRest path as initProductListDataRest.
        adapter.notifyDataRest(new ArrayList<OneShopLatestModel.DataBean>());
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

    @Override
    public void showTips(String s) {

    }
}
