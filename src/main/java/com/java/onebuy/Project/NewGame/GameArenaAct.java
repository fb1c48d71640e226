/*
 * Shows the arena entries for PersonalInfo.UID, one game at a time, in a three-column grid under a
 * header of the user's stats and a scrollable tab per game. initViews attaches both presenters to
 * this activity and asks for page 1 of game "1". The presenter answers through showTitle (tab
 * titles, built once), showUser (header) and showList (rows). A tab switch, pull-to-refresh or
 * load-more sends a new request for the game id held in tab_pos. page names the page being
 * requested and loadedPage the last one answered, which keeps replacing and appending in step.
 */
package com.java.onebuy.Project.NewGame;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.java.onebuy.Adapter.NewGame.GameArenaAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Game.GameArenaModel;
import com.java.onebuy.Http.Project.Game.Interface.GameArenaInfo;
import com.java.onebuy.Http.Project.Game.Interface.GameCancelInfo;
import com.java.onebuy.Http.Project.Game.Presenter.GameArenaPresenterImpl;
import com.java.onebuy.Http.Project.Game.Presenter.GameCancelPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class GameArenaAct extends BaseActivity implements GameArenaInfo, GameCancelInfo {

    private TabLayout tab;
    private ImageView head;
    private TextView lose_point,win_point,total_point,total_rate,name;
    private GameArenaAdapter adapter;
    private RecyclerView rv;
    /**
     * Game tab data in tab order from index 0; the selected tab's position is used directly as an
     * index here to find its g_id.
     */
    private List<GameArenaModel.DataBean.GameBean> mDataList=new ArrayList<>();
    private FreshLoadLayout refreshLayout;
    private GameArenaPresenterImpl impl;
    private Handler handler;
    /**
     * Page number of the request in flight; showList compares it with 1 to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Last page whose response reached showList; load-more asks for the page after it.
     */
    private int loadedPage = 1;
    /**
     * One-shot guard: showTitle adds tabs only while this is 1 and then bumps it, so later title
     * lists never add tabs again.
     */
    private int pos = 1;
    /**
     * Row index of the entry whose cancel was last sent, read by cancelSuccess to remove that row.
     */
    private int cancel_pos;
    private GameCancelPresenterImpl cimpl;
    /**
     * g_id of the selected tab, sent by refresh and load-more; it is set only in onTabSelected.
     */
    private String tab_pos="";
    /**
     * Rows shown by the adapter, which was built on this same list, so it is cleared and filled in
     * place rather than replaced.
     */
    private List<GameArenaModel.DataBean.InfoBean> lists = new ArrayList<>();

    @Override
    public int getContentViewID() {
        return R.layout.act_game_arena;
    }

    @Override
    public void initViews() {

        impl=new GameArenaPresenterImpl(this);
        impl.attachState(this);
        cimpl=new GameCancelPresenterImpl();
        cimpl.attachState(this);

        setToolbarTitleTv("我的擂台");
        handler=new Handler();

        setTitleNavigationIcon(R.drawable.icon_left);

        tab=(TabLayout)findViewById(R.id.tab);
        head=(ImageView) findViewById(R.id.img);
        lose_point=(TextView)findViewById(R.id.lose_point);
        win_point=(TextView)findViewById(R.id.win_point);
        total_point=(TextView)findViewById(R.id.point);
        total_rate=(TextView)findViewById(R.id.rate);
        name=(TextView)findViewById(R.id.name);
        adapter = new GameArenaAdapter(R.layout.item_game_arena,lists);
        rv = (RecyclerView)findViewById(R.id.rv);
        refreshLayout = (FreshLoadLayout)findViewById(R.id.swipeRefresh);

        rv.setLayoutManager(new GridLayoutManager(this,3));
        rv.setAdapter(adapter);

        refresh();
        tabSelect();
        initAdapter();

        setStatusView(rv);

        // First load: page 1 for game id "1", issued directly rather than through a tab selection,
        // so it does not set tab_pos.
        impl.request(PersonalInfo.UID,"1",page+"");
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);


    }

    private void refresh(){
        CommonLoadingView loadingView = new CommonLoadingView(this);
        refreshLayout.setBottomView(loadingView);
        CommonRefreshView refreshView = new CommonRefreshView(this);
        refreshLayout.setHeaderView(refreshView);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshlayout) {
                // Refresh restarts at page 1 for the current tab, so showList clears the rows
                // before adding.
                page = 1;
                loadedPage = 1;
                impl.request(PersonalInfo.UID,tab_pos,page+"");
                // The spinner closes on a fixed 2-second timer, whether or not the response has
                // arrived.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefreshing();
                    }
                }, 2000/*refresh 2 s*/);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshlayout) {
                // The page after the last one that loaded is asked for, so that showList appends
                // rather than replaces.
                page = loadedPage + 1;
                impl.request(PersonalInfo.UID,tab_pos,page+"");
                // Same fixed timer for the load-more footer.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishLoadmore();
                    }
                }, 2000/*refresh 2 s*/);
            }
        });
    }

    private void tabSelect(){

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                page=1;
                loadedPage=1;
                // Resetting both counters first makes the new game's response replace the old
                // game's rows instead of appending to them.
                tab_pos=mDataList.get(tabs.getPosition()).getG_id();
                impl.request(PersonalInfo.UID,mDataList.get(tabs.getPosition()).getG_id(),page+"");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initAdapter(){
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GameArenaModel.DataBean.InfoBean bean = lists.get(position);

                // Status "0" entries get a cancel request by r_id, with the row index saved for
                // cancelSuccess; any other status opens ArenaDetailsAct with the entry's r_id as
                // "rid".
                if (bean.getStatus().equals("0")){
                    cancel_pos=position;
                   cimpl.cancel(bean.getR_id());
                   swProgress();
                }else {
                   Intent intent = new Intent(GameArenaAct.this,ArenaDetailsAct.class);
                   intent.putExtra("rid",bean.getR_id());
                   startActivity(intent);
                }
            }
        });

        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row itself opens the details screen whatever the entry's status.
                GameArenaModel.DataBean.InfoBean bean = lists.get(position);
                Intent intent = new Intent(GameArenaAct.this,ArenaDetailsAct.class);
                intent.putExtra("rid",bean.getR_id());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onSuccess(Object data) {


    }

    @Override
    public void showList(List list) {
        // Set before the empty check, so an empty page still counts as loaded: if page 4 comes
        // back empty, loadedPage becomes 4 and the next load-more asks for page 5.
        loadedPage = page;
        // When isNull reports no data on page 1, the rows are cleared and the empty view is shown.
        if (isNull(list)){
            // An empty page after the first leaves the current rows as they are.
            if (page==1){
                lists.clear();
                adapter.notifyDataSetChanged();
                adapter.setEmptyView(getEmptyView());
            }
        }else{
            // A non-empty page 1 replaces the rows; any other page appends to them.
            if (page==1){
                lists.clear();
            }
            lists.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTitle(List<GameArenaModel.DataBean.GameBean> list) {

        if (!isNull(list)){
            if (pos==1){
                pos++;
                for (int i = 0;i < list.size();i++){
                    mDataList.addAll(list);
                    // One tab is added per title, in list order.
                    tab.addTab(tab.newTab().setText(list.get(i).getTitle()));
                }
            }
        }
    }

    @Override
    public void showUser(String name1, String head1, String max, String win, String lose, String rate) {
        // Header: image and name, the max score and win rate behind fixed labels, and the win and
        // lose counts as given.
        LoadImageByGlide.loadUriHead(this,head1,head);
        name.setText(name1);
        total_point.setText("最高得分："+max);
        total_rate.setText("胜率："+rate);
        win_point.setText(win);
        lose_point.setText(lose);
    }

    @Override
    public void showMessage(String msg) {

        showToast(msg);
    }

    @Override
    public void cancelSuccess() {
        // Drops the row at the index stored by the child-click handler and redraws the grid.
        lists.remove(cancel_pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loginOut() {
       isOut();
    }

    @Override
    public void onLoading() {
       spProgress();
    }

    @Override
    public void onError() {
       // On a failed request the adapter's empty-view slot gets the error view; rows already
       // loaded are not cleared here.
       adapter.setEmptyView(getErrorView());
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }
}
