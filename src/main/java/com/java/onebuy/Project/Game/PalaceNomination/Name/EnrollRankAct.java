/*
 * Shows a game's ranking screen: a three-slot podium for the first three entries, a list for the
 * rest, the user's own rank and a rejoin button. On creation it attaches three presenters to this
 * activity, reads game, room and rule extras from the launching intent, and requests the ranking
 * by PalaceNominationUID and game id. Pull-to-refresh repeats that request. Results arrive through
 * showMessage and showList. showMessage also stores the score, rank and reward that share later
 * sends. shareImg passes a returned image on to shares.
 */
package com.java.onebuy.Project.Game.PalaceNomination.Name;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.Adapter.NPalaceNomination.EnrollRankAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.AlertDialog;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.CustomView.RedPackageDialog;
import com.java.onebuy.Http.Data.Response.PalaceNomination.FixRankModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnFixRankInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnShareInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Persenter.PnFixRankPresenterImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Persenter.PnGmRankPresenterImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Persenter.PnSharePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceNominationWaitAct;
import com.java.onebuy.Project.Person.Mine.MineAddressAct;
import com.java.onebuy.R;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the share and rank presenters and handles its own clicks, so every
 * presenter callback lands on one of the methods below.
 */
public class EnrollRankAct extends BaseActivity implements PnShareInfo, PnFixRankInfo, View.OnClickListener {
    private String id;
    private String g_id = "";
    /**
     * Sent as the first argument of every share request; nothing shown here changes it.
     */
    private String palace = "2";
    private TextView rebtn;
    /**
     * mRank, mReward and mScore stay null until showMessage has run with at least one non-empty
     * value.
     */
    private String mRank;
    private String mReward;
    private String mScore;
    private String come;
    private String roomid;
    private String ruler;
    private EnrollRankAdapter adapter;
    /**
     * Backing list of the adapter, shared by reference, so clearing or adding here and then
     * notifying redraws the list; it holds only entries after the first three.
     */
    private ArrayList<FixRankModel.DataBean.RankBean> frBean = new ArrayList<>();
    private RecyclerView rv;
    private FreshLoadLayout twinklingRefreshLayout;
    private TextView name_three;
    private TextView reward_three;
    private TextView score_three;
    private ImageView img_three;
    private TextView name_one;
    private TextView reward_one;
    private TextView score_one;
    private ImageView img_one;
    private TextView name_two;
    private TextView reward_two;
    private TextView score_two;
    private ImageView img_two;
    private TextView my_rank;
    private LinearLayout ll_three;
    private LinearLayout ll_one;
    private LinearLayout ll_two;
    private LinearLayout l_ll;
    private PnFixRankPresenterImpl impl;
    private Handler handler;
    private PnGmRankPresenterImpl gimpl;
    private RedPackageDialog redPackageDialog;
    private PnSharePresenterImpl simpl;
    private MediaPlayer mp;

    @Override
    public int getContentViewID() {
        return R.layout.act_jbtm_ranks;
    }

    @Override
    public void initViews() {
        hideToolbar();
        findView();
        setView();
    }

    private void findView() {
        // Presenters are created and attached before the request at the end of this method, so
        // their callbacks reach this activity from the first load on.
        impl = new PnFixRankPresenterImpl(this);
        gimpl = new PnGmRankPresenterImpl(this);
        simpl = new PnSharePresenterImpl(this);
        simpl.attachState(this);
        gimpl.attachState(this);
        impl.attachState(this);
        Intent intent = getIntent();
        g_id = intent.getStringExtra("gid");
        id = intent.getStringExtra("id");
        roomid = intent.getStringExtra("roomid");
        come = intent.getStringExtra("come");
        ruler = intent.getStringExtra("ruler");
        // Lazily created; the refresh listener needs it to stop the spinner after a delay.
        if (handler == null) {
            handler = new Handler();
        }
        twinklingRefreshLayout = findViewById(R.id.swipeRefresh);
        rv = findViewById(R.id.rv);
        name_three = findViewById(R.id.name_three);
        reward_three = findViewById(R.id.reward_three);
        score_three = findViewById(R.id.score_three);
        img_three = findViewById(R.id.img_three);
        name_one = findViewById(R.id.name_one);
        reward_one = findViewById(R.id.reward_one);
        score_one = findViewById(R.id.score_one);
        img_one = findViewById(R.id.img_one);
        name_two = findViewById(R.id.name_two);
        reward_two = findViewById(R.id.reward_two);
        score_two = findViewById(R.id.score_two);
        img_two = findViewById(R.id.img_two);
        my_rank = findViewById(R.id.my_rank);
        ll_three = findViewById(R.id.ll_three);
        ll_one = findViewById(R.id.ll_one);
        ll_two = findViewById(R.id.ll_two);
        rebtn = findViewById(R.id.rebtn);
        // Hides rejoin when the intent's id is empty; showMessage may show it again once data
        // arrives.
        if (id.equals("")) {
            rebtn.setVisibility(View.GONE);
        }
        // First load; the refresh listener sends the same request again.
        gimpl.request(PersonalInfo.PalaceNominationUID, g_id);
    }

    private void setView() {
        rebtn.setOnClickListener(this);
        // Built before the first callback can arrive because showList clears and notifies this
        // adapter.
        adapter = new EnrollRankAdapter(R.layout.item_jbtm_rank, frBean);
        redPackageDialog = new RedPackageDialog(this);
        rv.setLayoutManager(new LManager(this));
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
        CommonLoadingView footerView = new CommonLoadingView(this);
        twinklingRefreshLayout.setBottomView(footerView);
        CommonRefreshView headerView = new CommonRefreshView(this);
        twinklingRefreshLayout.setHeaderView(headerView);
        // Only pull-down refresh is active; there is no paging.
        twinklingRefreshLayout.setEnableLoadmore(false);
        twinklingRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                gimpl.request(PersonalInfo.PalaceNominationUID, g_id);
                // The spinner stops after a fixed 2000 ms whether or not the response has arrived.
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
    public void showMessage(String id, String rank, String score, String reward, String img) {
        // The parameter id hides the field of the same name. When all five values are empty, the
        // button is hidden and the stored score, rank and reward keep their previous values.
        if (isNull(id) && isNull(rank) && isNull(score) && isNull(reward) && isNull(img)) {
            rebtn.setVisibility(View.GONE);
            return;
        } else {
            // Rejoin is shown only for the exact value "1".
            if ("1".equals(id)) {
                rebtn.setVisibility(View.VISIBLE);
            } else {
                rebtn.setVisibility(View.GONE);
            }
        }
        // Missing values fall back to "0". For example, rank null, score "12", reward null leaves
        // my_rank's text unchanged and stores rank "0", score "12", reward "0".
        String sc = "0";
        String rd = "0";
        if (!isNull(rank)) {
            my_rank.setText(rank);
        } else {
            rank = "0";
        }
        if (!isNull(score)) {
            sc = score;
        }
        if (!isNull(reward)) {
            rd = reward;
        }
        mScore = sc;
        mRank = rank;
        mReward = rd;
    }

    @Override
    public void showList(List<FixRankModel.DataBean.RankBean> rankBeans) {
        // A null or empty list clears the list and returns early, leaving the podium as it was.
        // The podium views are never cleared, so with two entries the third slot keeps its
        // earlier contents.
        if (rankBeans != null && rankBeans.size() != 0) {
            frBean.clear();
            adapter.notifyDataSetChanged();
        } else {
            frBean.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        // Index 0 fills the first slot, 1 the second, 2 the third, and the rest go to the list.
        // With five entries, two rows are listed.
        for (int i = 0; i < rankBeans.size(); i++) {
            FixRankModel.DataBean.RankBean rankBean = rankBeans.get(i);
            if (i == 0) {
                LoadImageByGlide.loadUriHead(this, rankBean.getUser_img(), img_one);
                name_one.setText(rankBean.getUsername());
                // An empty reward shows the fixed no-reward label instead of blank text.
                if (isNull(rankBean.getReward())) {
                    reward_one.setText("奖励：无");
                } else {
                    reward_one.setText(rankBean.getReward());
                }
                score_one.setText(rankBean.getScore() + "分");
            }
            if (i == 1) {
                LoadImageByGlide.loadUriHead(this, rankBean.getUser_img(), img_two);
                name_two.setText(rankBean.getUsername());
                if (isNull(rankBean.getReward())) {
                    reward_two.setText("奖励：无");
                } else {
                    reward_two.setText(rankBean.getReward());
                }
                score_two.setText(rankBean.getScore() + "分");
            }
            if (i == 2) {
                LoadImageByGlide.loadUriHead(this, rankBean.getUser_img(), img_three);
                name_three.setText(rankBean.getUsername());
                if (isNull(rankBean.getReward())) {
                    reward_three.setText("奖励：无");
                } else {
                    reward_three.setText(rankBean.getReward());
                }
                score_three.setText(rankBean.getScore() + "分");
            }
            // Each later entry is copied into a new bean whose score gets the "分" suffix, so the
            // source beans stay unchanged. The adapter is notified once per added row.
            if (i > 2) {
                FixRankModel.DataBean.RankBean r = new FixRankModel.DataBean.RankBean();
                r.setReward(rankBean.getReward());
                r.setScore(rankBean.getScore() + "分");
                r.setUser_img(rankBean.getUser_img());
                r.setUsername(rankBean.getUsername());
                r.setRank(rankBean.getRank());
                frBean.add(r);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the values stored by showMessage; before that callback they are null.
     */
    public void share(View view) {
        simpl.request(palace, g_id, mScore, mRank, mReward, roomid);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void showTips(String status) {
        showToast(status);
    }

    @Override
    public void message(Object msg) {

    }

    @Override
    public void showNotice(String url) {

    }

    @Override
    public void onLoading() {

    }

    /**
     * true shows the red-package dialog. false shows an alert whose positive button opens
     * MineAddressAct. Both cases then play the sound.
     */
    private void dialog(Boolean x) {
        if (x) {
            redPackageDialog.setTitle("title").setContent("content").showDialog();
        } else {
            new AlertDialog(this).builder().setTitle("提示").setMsg("content").setPositiveButton("是", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(MineAddressAct.class);
                }
            }).show();
        }
        play();
    }

    @Override
    public void netChange(boolean hasNet) {

    }

    @Override
    public void loginOut() {
        isOut();
    }

    /**
     * Rejoin opens the waiting activity with the room, come set to "1", the game id under "id" and
     * the rule, then closes this screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rebtn:
                Intent intent = new Intent(this, PalaceNominationWaitAct.class);
                intent.putExtra("roomid", roomid);
                intent.putExtra("come", "1");
                intent.putExtra("id", g_id);
                intent.putExtra("ruler", ruler);
                startActivity(intent);
                finish();
                againJoin();
                break;
            default:
                break;
        }
    }

    private void againJoin() {
        finish();
    }

    /**
     * An empty image gets a failure toast instead of sharing.
     */
    @Override
    public void shareImg(String img) {
        if (!isNull(img)) {
            shares(img);
        } else {
            showToast("分享失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the UMeng share SDK so a share started here can finish its
        // flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A player that is still playing is stopped, released and replaced. One that has finished is
     * started again as is. MediaPlayer.create can return null, which skips playback, and an
     * IllegalStateException is swallowed.
     */
    void play() {
        try {
            if (mp != null && mp.isPlaying()) {
                mp.stop();
                mp.reset();
                mp.release();
                mp = null;
            }
            if (mp == null) {
                mp = MediaPlayer.create(this, R.raw.red_package);

            }
            if (mp != null) {
                mp.start();
            }
        } catch (IllegalStateException ex) {

        }
    }
}
