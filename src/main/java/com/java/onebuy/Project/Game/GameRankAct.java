/*
 * Shows a game ranking list for the "rank_type" extra, plus a row with the current user's rank and
 * points. initViews hides that row for logged-out users and binds NGameRankAdapter to datas. It
 * then creates the presenter with the rank type and calls onCreate on it. List items arrive in
 * getGameRankListData and the user's figures in showRankAndPoint.
 */
package com.java.onebuy.Project.Game;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.Adapter.NewGame.NGameRankAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Http.Data.Response.Game.GameRankModel;
import com.java.onebuy.Http.Project.Game.Interface.GameRankInfo;
import com.java.onebuy.Http.Project.Game.Presenter.GameRankPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class GameRankAct extends BaseTitleAct implements GameRankInfo {

    private ArrayList<GameRankModel.DataBean.InfoBean> datas = new ArrayList<>();

    private NGameRankAdapter adapter;

    private GameRankPresenterImpl presenterl;

    private RecyclerView rv;

    private TextView title, rank, money;

    private LinearLayout ll;

    @Override
    public int getContentViewID() {
        return R.layout.activity_game_rank;
    }

    @Override
    public void initViews() {
        String rankType = this.getIntent().getStringExtra("rank_type");
        ll = findViewById(R.id.ll);
        rv = findViewById(R.id.rv);
        rank = findViewById(R.id.rank_num);
        money = findViewById(R.id.get_money);
        // Hides the user's rank row when UID is null or the empty string.
        if (PersonalInfo.UID == null | "".equals(PersonalInfo.UID) | TextUtils.isEmpty(PersonalInfo.UID)) {
            ll.setVisibility(View.GONE);
        }
        rv.setLayoutManager(new LManager(this));
        adapter = new NGameRankAdapter(R.layout.r_img_img_txt_txt, datas);
        rv.setAdapter(adapter);
        // The rank type is fixed when the presenter is built. attachState is called before
        // onCreate, so callbacks have this activity to report to.
        presenterl = new GameRankPresenterImpl(rankType);
        presenterl.attachState(this);
        presenterl.onCreate();
        setStatusView(rv);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {
        // On a failed request the adapter shows the empty view.
        adapter.setEmptyView(getEmptyView());
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void getGameRankListData(List<GameRankModel.DataBean.InfoBean> list) {
        // An empty result shows the empty view. Otherwise items are appended to datas, the list
        // the adapter holds, without clearing it first.
        if (isNull(list)) {
            adapter.setEmptyView(getEmptyView());
        } else {
            datas.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRankAndPoint(final String s, final String point) {
        // Posts both text updates to the UI thread, so the presenter may call this from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rank.setText(s);
                money.setText(point);
            }
        });
    }
}
