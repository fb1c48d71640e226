/*
 * Lists the arenas of one game type and lets the user enter one after a server check. The intent's
 * title and type extras set the toolbar title and the list presenter's game type. List replies
 * arrive through showStruggleListData, which replaces the rows, or showStruggleListAddData, which
 * appends them, and each installs a new adapter over mData. Tapping a row saves its rid, points,
 * type, count and ring link in fields and asks the check presenter about that rid. The check
 * answers through canStruggle, canntStruggle or showDialog, and canStruggle reads the saved
 * fields.
 */
package com.java.onebuy.Project.Game;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.java.onebuy.Adapter.Old.Adapter.Game.GameStruggleRVAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Base.NHandler;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.CustomView.NoScoreDialog;
import com.java.onebuy.Http.Data.Response.Game.GameStruggleListModel.ResultBean;
import com.java.onebuy.Http.Project.Game.Interface.GameStruggleInfo;
import com.java.onebuy.Http.Project.Game.Interface.GameStruggleListInfo;
import com.java.onebuy.Http.Project.Game.Presenter.GameStruggleCheckPresenterImpl;
import com.java.onebuy.Http.Project.Game.Presenter.GameStruggleListPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Business.MerchantPayAct;
import com.java.onebuy.Project.Person.PersonScore.JFRechargeAct;
import com.java.onebuy.Project.WebPage.WebGameStruggleAct;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class GameStruggleActivity extends BaseActivity implements GameStruggleInfo,GameStruggleListInfo{
    /**
     * These five callbacks have empty bodies, so generic loading, error, success, message and
     * network-change events change nothing on this screen.
     */
    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void message(Object o) {

    }

    @Override
    public void netChange(boolean isConnect) {

    }

    private RecyclerView rv;
    private GameStruggleRVAdapter adapter;
    AutoLinearLayout background;
    private FreshLoadLayout refreshLayout;
    /**
     * Backing list for every adapter this screen builds; replies clear or extend it in place, and
     * row taps index into it by the position the adapter reports.
     */
    private ArrayList<ResultBean> mData = new ArrayList<>();
    private NoScoreDialog dialog;
    /**
     * RID, mode, point1, point and ring_link hold the last tapped row until the check reply
     * arrives; canStruggle reads them, so a second tap before that reply overwrites what the first
     * would launch with.
     */
    private String RID = "";
    private String mode = "";
    private String point1 = "";
    private String point = "";
    private String ring_link = "";
    private GameStruggleListPresenterImpl presenter;
    private GameStruggleCheckPresenterImpl presenter1;
    private String game_type = "";
    private String game_title = "";
    private String game_link = "";
    private CommonNoticeDialog noticeDialog;
    @Override
    public void initViews() {
        Intent intent = getIntent();
        game_title = intent.getStringExtra("title");
        game_type = intent.getStringExtra("type");
        game_link = intent.getStringExtra("url");
        setToolbarTitleTv(game_title + "擂台");
        // Both presenters must exist before init runs, because init's refresh and load-more
        // listeners call presenter.
        presenter = new GameStruggleListPresenterImpl(game_type);
        presenter1 = new GameStruggleCheckPresenterImpl();
        presenter1.attachState(this);
        presenter.attachState(this);
        dialog = new NoScoreDialog(this);
        adapter = new GameStruggleRVAdapter(this, mData);
        // The first list reply swaps this adapter for one whose listener also saves ring_link.
        adapter.setPositionListener(new GameStruggleRVAdapter.PositionListener() {
            @Override
            public void OnPosition(int position) {
                ResultBean model = mData.get(position);
                RID = model.getRid();
                point = model.getG_point();
                mode = model.getType();
                point1 = model.getNum();
                presenter1.check(RID);
            }
        });
        init();
    }

    void init() {
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setNestedScrollingEnabled(false);
        refreshLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);
        rv.setLayoutManager(new LManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        CommonLoadingView bottomView = new CommonLoadingView(this);
        refreshLayout.setBottomView(bottomView);
        CommonRefreshView headerView = new CommonRefreshView(this);
        refreshLayout.setHeaderView(headerView);
        // Each handler fires a request and then closes its spinner after a fixed 2000 ms through
        // handler, whether or not the reply has come; rows change only when the presenter calls
        // back.
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                presenter.load();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                presenter.fresh();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Used only for the delayed spinner closes above; OnActivity is empty, so messages sent to it
     * are ignored.
     */
    private NHandler handler = new NHandler(this) {

        @Override
        public void OnActivity(Message msg) {
        }
    };

    /**
     * fresh runs on every resume, not only the first, so the list reloads after coming back from
     * the arena page or a recharge screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.fresh();
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_game_struggle;
    }

    @Override
    public void loginOut() {
        isOut();
    }

    /**
     * Clears and refills mData, then posts to the UI thread a new adapter built over it; an empty
     * reply leaves the list blank. The tap listener saves the row's fields, including ring_link,
     * and starts the check for its rid.
     */
    @Override
    public void showStruggleListData(List<ResultBean> data) {
        mData.clear();
        mData.addAll(data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rv.setAdapter(new GameStruggleRVAdapter(GameStruggleActivity.this, mData).setPositionListener(new GameStruggleRVAdapter.PositionListener() {
                    @Override
                    public void OnPosition(int position) {
                        ResultBean model = mData.get(position);
                        RID = model.getRid();
                        point = model.getG_point();
                        mode = model.getType();
                        point1 = model.getNum();
                        ring_link = model.getRing_link();
                        presenter1.check(RID);
                        Debug.Hugin("GameStruggleActivity","rid:"+RID);
                    }
                }));
            }
        });
    }

    /**
     * Appends a load-more page to mData instead of clearing it, then rebuilds the adapter on the
     * UI thread with the same tap handling; an empty page leaves the rows unchanged.
     */
    @Override
    public void showStruggleListAddData(List<ResultBean> data) {
        mData.addAll(data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rv.setAdapter(new GameStruggleRVAdapter(GameStruggleActivity.this, mData).setPositionListener(new GameStruggleRVAdapter.PositionListener() {
                    @Override
                    public void OnPosition(int position) {
                        ResultBean model = mData.get(position);
                        RID = model.getRid();
                        point = model.getG_point();
                        mode = model.getType();
                        point1 = model.getNum();
                        ring_link = model.getRing_link();
                        presenter1.check(RID);
                        Debug.Hugin("GameStruggleActivity","rid:"+RID);
                    }
                }));
            }
        });
    }

    /**
     * Called when the check passes. The URL is ring_link plus the user id as a query, so a
     * ring_link of "game/ring" with UID 42 gives "game/ring?uid=42"; the row's count travels as
     * win_point and its g_point as point.
     */
    @Override
    public void canStruggle() {
        Intent url = new Intent(this, WebGameStruggleAct.class);
        url.putExtra("url", ring_link + "?uid=" + PersonalInfo.UID);
        url.putExtra("type", game_type);
        url.putExtra("title", game_title);
        url.putExtra("rid", RID);
        url.putExtra("point", point);
        url.putExtra("mode", mode);
        url.putExtra("win_point", point1);
        startActivity(url);
    }

    /**
     * The empty-string prefix turns a null msg into the text "null" rather than failing when the
     * no-score dialog shows it.
     */
    @Override
    public void canntStruggle(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.setContent("" + msg);
                dialog.showDialog();
            }

        });
    }

    /**
     * Only the exact value "balance" picks the insufficient-money message and MerchantPayAct; any
     * other value, including an empty string, picks the insufficient-points message and
     * JFRechargeAct. A null type throws on equals. A new notice dialog is built on every call.
     */
    @Override
    public void showDialog(String type) {
        String name = "";
        Class cls = null;
        if (type.equals("balance")) {
            name = "金额不足，请前往充值";
            cls = MerchantPayAct.class;
        } else {
            name = "积分不足，请前往充值";
            cls = JFRechargeAct.class;
        }
        // cls is reassigned above, so the anonymous listener needs this final copy to capture it.
        final Class finalCls = cls;
        noticeDialog = new CommonNoticeDialog.Builder()
                .setNoticeName("提示")
                .setSureName1("确定")
                .setCancelName("取消")
                .setContentName(name)
                .create(this)
                .setClickL(new CommonNoticeDialog.NoticeClickL() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                }).setListener(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        startActivity(finalCls);
                    }
                });
        noticeDialog.showDialog();
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }
}
