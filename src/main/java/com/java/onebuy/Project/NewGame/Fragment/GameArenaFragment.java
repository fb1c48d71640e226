/*
 * Shows a three-column grid of arena entries that are fetched page by page through
 * GameArenaPresenterImpl, which reports back through this fragment's GameArenaInfo methods.
 * initViews sets up the presenter, adapter and pull layout, then requests page 1. Pull-down resets
 * to page 1, and pull-up asks for the page after loadedPage. page and loadedPage are shared
 * between the pull listeners and showList, which records the page that answered and then either
 * replaces or extends lists. Errors put the error view in as the adapter's empty view.
 */
package com.java.onebuy.Project.NewGame.Fragment;

import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.java.onebuy.Adapter.NewGame.GameArenaAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Game.GameArenaModel;
import com.java.onebuy.Http.Project.Game.Interface.GameArenaInfo;
import com.java.onebuy.Http.Project.Game.Presenter.GameArenaPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class GameArenaFragment extends BaseFragment implements GameArenaInfo {
    private GameArenaPresenterImpl impl;
    /**
     * showList clears and appends to this same list, then calls notifyDataSetChanged on the
     * adapter it was handed to in initViews.
     */
    private List<GameArenaModel.DataBean.InfoBean> lists = new ArrayList<>();
    /**
     * page is the page last requested. loadedPage is the page last answered in showList, and
     * load-more counts from it.
     */
    private int page = 1;
    private int loadedPage = 1;
    private GameArenaAdapter adapter;
    private Handler handler;
    private RecyclerView rv;
    private FreshLoadLayout refreshLayout;

    @Override
    public int getContentViewID() {
        return R.layout.fragment_game_struggle;
    }

    @Override
    public void initViews() {
        impl = new GameArenaPresenterImpl(mContext);
        impl.attachState(this);
        handler = new Handler();
        adapter = new GameArenaAdapter(R.layout.item_game_arena, lists);
        rv = view.findViewById(R.id.rv);
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setAdapter(adapter);
        // refresh() only sets up the footer, header and listeners of the pull layout. It sends no
        // request itself.
        refresh();
        setStatusView(rv);
        // First request is for page 1, since page starts at 1.
        impl.request(PersonalInfo.UID, "1", page + "");
    }

    private void refresh() {
        CommonLoadingView loadView = new CommonLoadingView(mContext);
        refreshLayout.setBottomView(loadView);
        CommonRefreshView view = new CommonRefreshView(mContext);
        refreshLayout.setHeaderView(view);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // page goes to the one after the last that loaded, so the result is appended to
                // what is shown.
                page = loadedPage + 1;
                impl.request(PersonalInfo.UID, "1", page + "");
                // The footer is closed on a fixed 2-second timer, whether or not showList or
                // onError has been called by then.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Both counters go back to 1, so showList clears old items and the next load-more
                // asks for page 2.
                page = 1;
                loadedPage = 1;
                impl.request(PersonalInfo.UID, "1", page + "");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }


    @Override
    public void showUser(String imgUrl, String phone, String userName, String coin, String win, String level) {

    }

    @Override
    public void showTitle(List list) {

    }

    @Override
    public void showList(List list) {
        // Set before the null check, so an empty answer also counts as the loaded page.
        loadedPage = page;
        // A null or empty result sets the empty view. On page 1 the old items are cleared, and page
        // keeps its current value.
        if (isNull(list)) {
            if (page == 1) {
                lists.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.setEmptyView(getEmptyView());
        } else {
            if (page == 1)
                lists.clear();
            lists.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void onError() {
        // The error view replaces the empty view, and lists is left holding whatever it had.
        adapter.setEmptyView(getErrorView());
    }

    @Override
    public void loginOut() {

    }
}
