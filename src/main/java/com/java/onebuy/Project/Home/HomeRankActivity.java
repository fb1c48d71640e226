/*
 * Shows two ranking lists on one screen and switches between them with a two-tab TabLayout. At
 * start both presenters are created, attached and asked for data with the stored token. Their
 * callbacks fill the two shared lists and cache the user's own rank and points strings. Tab 0
 * shows the BrankModel list with the strings from showMessages, and tab 1 shows the PrankModel
 * list with the strings from showMessage. The tab listener must be in place before the data
 * arrives, because only it brings the cached tab-1 strings onto the screen.
 */
package com.java.onebuy.Project.Home;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.Adapter.Home.NBrankAdapter;
import com.java.onebuy.Adapter.Home.NPrankAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.RecycleViewDivider;
import com.java.onebuy.Http.Data.Response.Home.BrankModel;
import com.java.onebuy.Http.Data.Response.Home.PrankModel;
import com.java.onebuy.Http.Project.Home.Interface.BrankInfo;
import com.java.onebuy.Http.Project.Home.Interface.PrankInfo;
import com.java.onebuy.Http.Project.Home.Presenter.BrankPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.PrankPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */

public class HomeRankActivity extends BaseTitleAct implements BrankInfo, PrankInfo {

    private TabLayout tabLayout;
    private TextView rank, money, txt, title, view_one, view_two;
    private LinearLayout ll;
    private RecyclerView rv;
    private ImageView shareBtn;

    NBrankAdapter brankAdapter;
    NPrankAdapter prankAdapter;
    private BrankPresenterImpl bimpl;
    private PrankPresenterImpl pimpl;
    /**
     * Backing list of prankAdapter; it is refilled in place so the adapter keeps the same
     * reference.
     */
    private ArrayList<PrankModel.DataBean.MemberListBean> data = new ArrayList<>();
    /**
     * Backing list of brankAdapter, refilled in place the same way.
     */
    private ArrayList<BrankModel.DataBean.MemberListBean> mData = new ArrayList<>();
    /**
     * Cached header strings: rankStr and pointStr belong to tab 1, ranksStr and pointsStr to tab
     * 0. They start empty so a tab switch before any response shows blank text.
     */
    private String rankStr = "", pointStr = "", ranksStr = "", pointsStr = "";
    private int position = 0;

    @Override
    public int getContentViewID() {
        return R.layout.activity_rank;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("排行榜");

        bimpl = new BrankPresenterImpl(this);
        pimpl = new PrankPresenterImpl(this);

        bimpl.attachState(this);
        pimpl.attachState(this);

        ll = (LinearLayout) findViewById(R.id.ll);
        rv = (RecyclerView) findViewById(R.id.rv);
        rank = (TextView) findViewById(R.id.rank_mes);
        money = (TextView) findViewById(R.id.mes);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        txt = (TextView) findViewById(R.id.txt);

        tab();

        // The personal rank row is hidden when isNull reports no token.
        if (isNull(PersonalInfo.TOKEN)) {
            ll.setVisibility(View.GONE);
        }

        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(new RecycleViewDivider(this, 0, 2,
                ContextCompat.getColor(this, R.color.ry_line)));
        rv.setLayoutManager(manager);

        brankAdapter = new NBrankAdapter(R.layout.r_img_img_txt_txt, mData);
        prankAdapter = new NPrankAdapter(R.layout.r_img_img_txt_txt, data);
        // Tab 0 is the default, so the BrankModel adapter is attached first.
        rv.setAdapter(brankAdapter);
        // Both requests go out at once, and their results may come back in any order through the
        // callbacks below.
        bimpl.request(PersonalInfo.TOKEN);
        pimpl.request(PersonalInfo.TOKEN);

    }

    private void tab() {
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Each switch swaps the adapter and rewrites the header from the cache, so data
                // loaded while the other tab was visible is not lost.
                position = tab.getPosition();
                if (position == 0) {
                    // Points text goes into the rank view and rank text into the money view, the
                    // same crossing used in showMessages.
                    rank.setText(pointsStr);
                    money.setText(ranksStr);
                    rv.setAdapter(brankAdapter);
                    txt.setText("您的累积收益:");
                }
                if (position == 1) {
                    rank.setText(pointStr);
                    money.setText(rankStr);
                    rv.setAdapter(prankAdapter);
                    txt.setText("您的累积收益:");

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void showTips(String message) {
        showToast(message);
    }

    @Override
    public void showNotice(String message) {
        showToast(message);
    }

    @Override
    public void showMessages(String ranksStr, String pointsStr) {
        // Tab-0 values are cached and also shown at once, since tab 0 is what is visible at start.
        this.ranksStr = ranksStr;
        this.pointsStr = pointsStr;
        rank.setText(pointsStr);
        money.setText(ranksStr);

    }

    @Override
    public void showMessage(String rankStr, String pointStr) {
        // Tab-1 values are only cached here and reach the screen when tab 1 is selected.
        this.rankStr = rankStr;
        this.pointStr = pointStr;

    }

    @Override
    public void showLists(List<BrankModel.DataBean.MemberListBean> list) {
        // The list is cleared and refilled before notifying, so the adapter never sees the old and
        // new items together.
        mData.clear();
        mData.addAll(list);
        // The notify call is posted to the UI thread because this callback may run on another
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                brankAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showList(List<PrankModel.DataBean.MemberListBean> list) {
        data.clear();
        data.addAll(list);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prankAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void message(Object object) {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void netChange(boolean netWorkState) {

    }
}
