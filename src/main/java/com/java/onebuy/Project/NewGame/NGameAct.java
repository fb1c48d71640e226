/*
 * Lists games in a one-column pull-to-refresh grid and sends taps on each entry to a game page,
 * ranking, rules or login. GameListPresenterImpl fills mDataList through showList. The refresh and
 * load-more listeners use page and loadedPage to decide whether a result replaces the list or is
 * appended to it. GameClickPresenterImpl reports each game opened through startAy when a token is
 * present. initViews must run findView before setView and initAdapter, because both use the rv and
 * swipeRefresh that findView looks up.
 */
package com.java.onebuy.Project.NewGame;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.NewGame.NGameAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.CustomView.CustomLoadMoreView;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Game.GameListModel;
import com.java.onebuy.Http.Project.Game.Interface.GameListInfo;
import com.java.onebuy.Http.Project.Game.Presenter.GameClickPresenterImpl;
import com.java.onebuy.Http.Project.Game.Presenter.GameListPresenterImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.Task.Interface.VersionInfo;
import com.java.onebuy.Http.Project.Task.Persenter.VersionPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Game.GameRankAct;
import com.java.onebuy.Project.Game.GameStruggleActivity;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceNominationGameAct;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.WebPage.ComWebAct;
import com.java.onebuy.Project.WebPage.ComWebGameAct;
import com.java.onebuy.Project.WebPage.ComWebGameNoAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class NGameAct extends BaseTitleAct implements VersionInfo, AllInfo, GameListInfo {

    /**
     * Shared by the adapter and both click listeners, which index it by the adapter position.
     * showList clears it only when page is 1.
     */
    ArrayList<GameListModel.DataBean> mDataList = new ArrayList<>();
    NGameAdapter adapter;
    //init数据接口
    VersionPresenterImpl vimpl;
    GameListPresenterImpl gimpl;
    GameClickPresenterImpl cimpl;
    FreshLoadLayout swipeRefresh;
    Handler handler;
    RecyclerView rv;
    /**
     * page is the page last requested and loadedPage the last one answered in showList. Load-more
     * builds on loadedPage.
     */
    private int page = 1;
    private int loadedPage = 1;

    @Override
    public int getContentViewID() {
        return R.layout.act_games;
    }

    public void initViews() {
        vimpl = new VersionPresenterImpl(this);
        vimpl.attachState(this);
        gimpl = new GameListPresenterImpl(this);
        gimpl.attachState(this);
        cimpl = new GameClickPresenterImpl(this);
        cimpl.attachState(this);
        // findView must come first, since setView and initAdapter both dereference rv and
        // swipeRefresh.
        findView();
        setView();
        initAdapter();
        // First request is for page 1. The listeners set in setView post to handler, which is
        // assigned just below.
        gimpl.request("" + page);
        // The null guard keeps an existing Handler if initViews runs again.
        if (handler == null) {
            handler = new Handler();
        }
    }

    void findView() {
        rv = findViewById(R.id.rv);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        CommonLoadingView view = new CommonLoadingView(this);
        swipeRefresh.setBottomView(view);
        CommonRefreshView view1 = new CommonRefreshView(this);
        swipeRefresh.setHeaderView(view1);
    }

    void setView() {
        // A GridLayoutManager with one span lays the items out as a single column.
        rv.setLayoutManager(new GridLayoutManager(this, 1));
        setStatusView(rv);
        setToolbarTitleTv("玩乐会");
        setToolbarRightTv("我的擂台");
        swipeRefresh.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(FreshLoadLayout refreshLayout) {
                // Both counters go back to 1, so showList clears mDataList before adding the fresh
                // first page.
                page = 1;
                loadedPage = 1;
                gimpl.request(page + "");
                // The header is closed on a fixed 2-second timer rather than when the response
                // arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(FreshLoadLayout refreshLayout) {
                // page is set before the request to the one after the last page that loaded. Once
                // pages 1 and 2 have loaded it is 3, and that page is appended.
                page = loadedPage + 1;
                gimpl.request(page + "");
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
    protected void callbackOnClickRight(View v) {
        super.callbackOnClickRight(v);
        // Only a TOKEN that is exactly the empty string sends the user to LoginAct. Any other
        // value, including null, opens GameArenaAct.
        if ("".equals(PersonalInfo.TOKEN)) {
            startActivity(LoginAct.class);
        } else
            startActivity(GameArenaAct.class);
    }

    void initAdapter() {
        adapter = new NGameAdapter(R.layout.item_game, mDataList);
        rv.setAdapter(adapter);
        // Child clicks are caught by a touch listener on the RecyclerView and told apart by the
        // clicked view's id. Ids other than rank, ruler and arena do nothing.
        rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GameListModel.DataBean dataBean = mDataList.get(position);
                Intent intent;
                switch (view.getId()) {
                    case R.id.rank:
                        intent = new Intent(NGameAct.this, GameRankAct.class);
                        // The game id is passed under the key rank_type.
                        intent.putExtra("rank_type", dataBean.getId());
                        startActivity(intent);
                        break;
                    case R.id.ruler:
                        intent = new Intent(NGameAct.this, ComWebAct.class);
                        intent.putExtra("url", dataBean.getRule_link());
                        intent.putExtra("title", dataBean.getTitle());
                        startActivity(intent);
                        break;
                    case R.id.arena:
                        // The arena needs a login token. With one, the game opens in
                        // GameStruggleActivity with num 0 rather than the item position.
                        if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                            intent = new Intent(NGameAct.this, LoginAct.class);
                            startActivity(intent);
                        } else {
                            startAy(GameStruggleActivity.class, dataBean.getLink(), dataBean.getTitle(), dataBean.getId(), 0);
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GameListModel.DataBean dataBean = mDataList.get(position);
                // The order of checks picks the target: ring_type "1" is checked first, then
                // game_type "0". Only the remaining entries need a UID, and they open
                // PalaceNominationGameAct with no extras.
                if (dataBean.getRing_type().equals("1")) {
                    startAy(ComWebGameAct.class, dataBean.getLink(), dataBean.getTitle(), dataBean.getId(), position);
                } else if (dataBean.getGame_type().equals("0")) {
                    startAy(ComWebGameNoAct.class, dataBean.getLink(), dataBean.getTitle(), dataBean.getId(), position);
                } else {
                    if (TextUtils.isEmpty(PersonalInfo.UID)) {
                        Intent intent = new Intent(NGameAct.this, LoginAct.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(NGameAct.this, PalaceNominationGameAct.class);
                        startActivity(intent);
                    }
                }
            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    /**
     * Builds the target URL by appending uid and gid as a query. For example, link game.html with
     * UID 5 and id 7 gives game.html?uid=5&gid=7. The id is also passed as type and the list
     * position as num.
     */
    public void startAy(Class<?> activityClass, String url, String title, String id, int position) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("url", url + "?uid=" + PersonalInfo.UID + "&gid=" + id);
        intent.putExtra("title", title);
        intent.putExtra("type", id);
        intent.putExtra("num", position);
        startActivity(intent);
        // The click is reported only after the activity is started, and only when isNull says
        // TOKEN is set.
        if (!isNull(PersonalInfo.TOKEN))
            cimpl.request(id);
    }

    @Override
    public void showVersion(String version) {

    }

    @Override
    public void onError() {
        // On error the empty view is shown, and mDataList keeps what it held.
        adapter.setEmptyView(getEmptyView());
    }

    @Override
    public void netChange(boolean isConnected) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void message(Object id) {

    }

    @Override
    public void christmas(String date, String content) {

    }


    @Override
    public void showList(List<GameListModel.DataBean> list) {
        // Set from page before the list is touched, so it records whichever request answered last.
        loadedPage = page;
        // Only page 1 replaces the list and later pages append. There is no null check here, so
        // addAll needs a non-null list.
        if (page == 1)
            mDataList.clear();
        mDataList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
