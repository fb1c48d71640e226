/*
 * Shows the point balance and a paged list of point records, loaded by SPonitPresenterImpl and
 * delivered through showPoint and showList. Pull-to-refresh resets both page counters to 1, and
 * load-more asks for the page after loadedPage. showList marks the answered page as loaded, clears
 * the shared data list on page 1, appends the new records and notifies the adapter built with that
 * list. Both gestures stop their spinner after a fixed two seconds rather than on response.
 */
package com.java.onebuy.Project.Person.PersonScore;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.Adapter.Old.Adapter.PersonCenter.PersonScoreRVAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Base.RVBase.ListDecoration;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Person.PScoreModel;
import com.java.onebuy.Http.Project.Login.Interface.ScoreRulerInfo;
import com.java.onebuy.Http.Project.Login.Presenter.ScoreRulerPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.SPonitInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.SPonitPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.ComWebActivity;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollAct;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

//个人中心-积分界面
public class PersonScoreAct extends BaseTitleAct implements View.OnClickListener, ScoreRulerInfo, SPonitInfo {

    private LinearLayout consume_score, earn_score;
    private RecyclerView rcv;
    private PersonScoreRVAdapter adapter;
    /**
     * Created once in initViews, before the first request, and used only to end the spinners after
     * a delay.
     */
    private Handler handler;
    FreshLoadLayout swipeRefreshLayout;


    @Override
    public int getContentViewID() {
        return R.layout.activity_person_score;
    }

    @Override
    public void initViews() {
        imp = new SPonitPresenterImpl(this);
        simpl = new ScoreRulerPresenterImpl(this);
        simpl.attachState(this);
        imp.attachState(this);
        if (handler == null) {
            handler = new Handler();
        }
        // The presenters must exist before setView runs, because setView sends the first page
        // request; findView must come first to supply the views it configures.
        findView();
        setView();
    }

    @Override
    public void message(Object msg) {
    }

    @Override
    public void netChange(boolean net) {
    }

    public void findView() {
        consume_score = (LinearLayout) findViewById(R.id.consume_score);
        rcv = (RecyclerView) findViewById(R.id.recycler_view);
        earn_score = (LinearLayout) findViewById(R.id.earn_score);
        score_num = (TextView) findViewById(R.id.score_num);
        swipeRefreshLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);
        // CommonLoadingView is installed as the bottom view and CommonRefreshView as the header.
        CommonLoadingView headerView = new CommonLoadingView(this);
        swipeRefreshLayout.setBottomView(headerView);
        CommonRefreshView footerView = new CommonRefreshView(this);
        swipeRefreshLayout.setHeaderView(footerView);
    }

    public void setView() {
        setToolbarTitleTv("虫豆明细");
        setToolbarRightTv("规则");
        page = 1;
        // data is initialised at its declaration, which runs during construction, so the list
        // exists here even though it is declared further down.
        adapter = new PersonScoreRVAdapter(PersonScoreAct.this, data);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.addItemDecoration(new ListDecoration(this, 1));
        rcv.setAdapter(adapter);
        //交易明细
        swipeRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Both counters go back to 1, so showList clears the list and the next load-more
                // asks for page 2.
                page = 1;
                loadedPage = 1;
                imp.request(PersonalInfo.TOKEN, page);
                // The spinner stops after 2000 ms whether or not the page has answered by then.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // The counter is set before the request to the page after the last one that
                // answered, so the response is appended as the next page and a failed page is
                // asked for again.
                page = loadedPage + 1;
                // E.g. after pages 1 and 2 answered, loadedPage is 2 and page 3 is requested; if
                // page 3 never answers, the next load-more asks for 3 again.
                imp.request(PersonalInfo.TOKEN, page);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        imp.request(PersonalInfo.TOKEN, page);
        earn_score.setOnClickListener(this);
        consume_score.setOnClickListener(this);
    }

    @Override
    protected void callbackOnClickRight(View view) {
        super.callbackOnClickRight(view);
        simpl.request();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.earn_score://充值积分
                startActivity(JFRechargeAct.class);
                break;
            case R.id.consume_score://积分夺宝
                // TextUtils.isEmpty also treats a null token as empty, so without a token the
                // login screen opens instead.
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                } else {
                    startActivity(EnrollAct.class);
                }

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        imp.onDestroy();
    }

    @Override
    public void onSuccess(Object bean) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    private TextView score_num;

    private SPonitPresenterImpl imp;
    private ScoreRulerPresenterImpl simpl;
    /**
     * page is the page most recently requested; loadedPage is the last one that answered, starting
     * at 1 for the initial load.
     */
    private int page = 1;
    private int loadedPage = 1;

    @Override
    public void showTips(final String msg) {
        showToast(msg);
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void showMessage(String url) {
        // Opens the received URL in the in-app web screen under the rules title.
        Intent intent = new Intent(PersonScoreAct.this, ComWebActivity.class);
        intent.putExtra("title", "积分规则");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void showPoint(final String point) {
        score_num.setText(point);
    }

    @Override
    public void loginOut() {
        isOut();
    }

    private ArrayList<PScoreModel.DataBean.PointListBean> data = new ArrayList<>();

    @Override
    public void showList(final List<PScoreModel.DataBean.PointListBean> list) {
        // The response is recorded against the current counter; an empty page still advances it,
        // e.g. an empty page 3 makes the next load-more ask for 4.
        loadedPage = page;
        // Page 1 clears first, so a refresh replaces the list instead of appending to it.
        if (page == 1) {
            data.clear();
        }

        data.addAll(list);
        // The list is changed on the calling thread, and only the adapter notification is posted
        // to the UI thread; runOnUiThread runs it at once when already on that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
