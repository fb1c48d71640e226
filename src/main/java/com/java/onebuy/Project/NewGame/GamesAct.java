/*
 * Lists the games in a single-column list with pull-to-refresh and paged loading, and routes each
 * tap to a web game screen, a ranking, a rules page or a login prompt. initViews attaches three
 * presenters to this activity, wires the refresh layout and adapter, then asks the list presenter
 * for page 1. Its answer comes back through showList. A page/loadedPage pair makes refreshes
 * replace the list and load-more append to it. Starting a game through startAy also reports the
 * game id to the click presenter when a token is present.
 */
package com.java.onebuy.Project.NewGame;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.NewGame.NGameAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.CustomView.CustomLoadMoreView;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Game.GameListModel;
import com.java.onebuy.Http.Project.Game.Interface.GameListInfo;
import com.java.onebuy.Http.Project.Game.Presenter.GameClickPresenterImpl;
import com.java.onebuy.Http.Project.Game.Presenter.GameListPresenterImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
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

public class GamesAct extends BaseActivity implements AllInfo, GameListInfo {

    NGameAdapter adapter;
    GameListPresenterImpl gimpl;
    VersionPresenterImpl vimpl;
    RecyclerView rv;
    FreshLoadLayout swipeRefresh;
    Handler handler;
    /**
     * Backs the adapter; showList clears and refills it in place, so the adapter keeps the same
     * list object.
     */
    ArrayList<GameListModel.DataBean> mDataList = new ArrayList<>();
    GameClickPresenterImpl cimpl;
    /**
     * Page being requested; showList compares it with 1 to replace or append.
     */
    private int page = 1;
    /**
     * Last page answered; load-more requests the next one.
     */
    private int loadedPage = 1;

    @Override
    public int getContentViewID() {
        return R.layout.act_game;
    }

    @Override
    public void initViews() {
        hideToolbar();

        vimpl = new VersionPresenterImpl(this);
        vimpl.attachState(this);
        gimpl = new GameListPresenterImpl(this);
        gimpl.attachState(this);
        cimpl = new GameClickPresenterImpl(this);
        cimpl.attachState(this);

        findView();
        setView();
        initAdapter();
        gimpl.request(String.valueOf(page));

        // handler is only used by the refresh and load-more callbacks, which fire on user gestures
        // after initViews, so creating it after the first request is in time.
        if (handler == null) {
            handler = new Handler();
        }

    }

    void findView() {
        rv = (RecyclerView) findViewById(R.id.rv);
        swipeRefresh = (FreshLoadLayout) findViewById(R.id.swipeRefresh);

        CommonLoadingView loadingView = new CommonLoadingView(this);
        swipeRefresh.setBottomView(loadingView);
        CommonRefreshView refreshView = new CommonRefreshView(this);
        swipeRefresh.setHeaderView(refreshView);
    }

    void setView() {
        // A grid with span 1 lays items out as a plain vertical list.
        rv.setLayoutManager(new GridLayoutManager(this, 1));
        swipeRefresh.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshlayout) {
                // Back to page 1 so showList clears before adding; the spinner closes on a fixed
                // 2-second timer regardless of the reply.
                page = 1;
                loadedPage = 1;
                gimpl.request(page + "");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefreshing();
                    }
                }, 2000/*refresh 2 s*/);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshlayout) {
                // Asks for the page after the last answered one: once pages 1 and 2 have arrived,
                // this requests page 3.
                page = loadedPage + 1;
                gimpl.request(page + "");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadmore();
                    }
                }, 2000/*refresh 2 s*/);
            }
        });
    }

    void initAdapter() {
        adapter = new NGameAdapter(R.layout.item_game, mDataList);
        rv.setAdapter(adapter);

        // Child-view taps are dispatched by view id. The arena button needs a token and otherwise
        // sends the user to login. The rank button passes the game id as "rank_type", and the
        // rules button opens the rule link in the generic web screen.
        rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                GameListModel.DataBean bean = mDataList.get(position);

                Intent intent;
                switch (view.getId()) {
                    case R.id.arena:
                        if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                            intent = new Intent(GamesAct.this, LoginAct.class);
                            startActivity(intent);

                        } else {
                            // The arena game starts with position 0 rather than the row index.
                            startAy(GameStruggleActivity.class, bean.getLink(), bean.getTitle(), bean.getId(),0);
                        }
                        break;

                    case R.id.rank:

                        intent = new Intent(GamesAct.this, GameRankAct.class);
                        intent.putExtra("rank_type", bean.getId());
                        startActivity(intent);

                        break;

                    case R.id.ruler:

                        intent = new Intent(GamesAct.this, ComWebAct.class);
                        intent.putExtra("url", bean.getRule_link());
                        intent.putExtra("title", bean.getTitle());
                        startActivity(intent);
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GameListModel.DataBean bean = mDataList.get(position);

                // Row taps choose the target by type in order: ring_type "1" opens ComWebGameAct,
                // otherwise game_type "0" opens ComWebGameNoAct. Anything else opens
                // PalaceNominationGameAct, which needs a UID and falls back to login without one.
                if (bean.getRing_type().equals("1")) {
                    startAy(ComWebGameAct.class, bean.getLink(), bean.getTitle(), bean.getId(),position);
                }else if (bean.getGame_type().equals("0")){
                    startAy(ComWebGameNoAct.class, bean.getLink(), bean.getTitle(), bean.getId(),position);
                }else {
                    if (TextUtils.isEmpty(PersonalInfo.UID)){
                            Intent intent = new Intent(GamesAct.this,LoginAct.class);
                            startActivity(intent);
                    }else {
                        Intent intent = new Intent(GamesAct.this,PalaceNominationGameAct.class);
                        startActivity(intent);
                    }
                }

            }
        });
        adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    /**
     * Takes a View so it can act as a click handler; opens the arena screen, or login when TOKEN
     * equals the empty string.
     */
    public void startAct(View v) {

        if ("".equals(PersonalInfo.TOKEN)) {
            startActivity(LoginAct.class);
        } else {
            startActivity(GameArenaAct.class);
        }
    }

    public void startAy(Class ay_class, String url, String title, String type,int position) {
        Intent intent = new Intent(GamesAct.this, ay_class);
        // The user and game ids are appended as uid and gid query parameters: link "L", UID "7"
        // and id "3" give "L?uid=7&gid=3".
        intent.putExtra("url", url + "?uid=" + PersonalInfo.UID + "&gid=" + type);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("num",position);
        startActivity(intent);

        // The click report is sent after the new screen is started, and only when isNull does not
        // flag the token.
        if (!isNull(PersonalInfo.TOKEN)) {
            cimpl.request(type);
        }
    }

    @Override
    public void showList(List<GameListModel.DataBean> lists) {
        // Recorded first so the next load-more continues from this page; page 1 replaces the list
        // and any other page appends, with no empty-list handling here.
        loadedPage = page;
        if (page == 1) {
            mDataList.clear();
        }
        mDataList.addAll(lists);
        adapter.notifyDataSetChanged();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // For the back key the activity finishes and backPress runs, and the event still goes on
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GamesAct.this.finish();
            backPress();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These presenter callbacks are left empty, so results, notices, network changes, login-out,
     * loading, errors and tips cause no change on this screen.
     */
    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void message(Object data) {

    }


    @Override
    public void showNotice(String msg) {

    }

    @Override
    public void netChange(boolean state) {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void showTips(String msg) {

    }
}
