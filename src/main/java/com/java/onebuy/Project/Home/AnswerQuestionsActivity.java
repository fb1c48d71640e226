/*
 * Shows a pageable list of answering contests and sends a tap on a row either to enrolment or to
 * the contest's next screen. initViews attaches three presenters to this activity, builds the
 * adapter over answerlists and asks the enroll presenter for page 1. Pull-to-refresh and load-more
 * ask for further pages, and showList merges each answer into the list. Tapping a row marked
 * applied ("1") saves its id and title and asks the last-time presenter, whose answer in showInfo
 * picks a screen or dialog from the rule value and the remaining count. Tapping any other row
 * sends an apply request and remembers the row id so refresh() can mark that row applied. showData
 * must have stored num, rank and the member fields before showInfo runs for them to be passed on.
 */
package com.java.onebuy.Project.Home;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Home.Fragments.AnswerAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Game.EnrollModel;
import com.java.onebuy.Http.Data.Response.Game.LastTimeModel;
import com.java.onebuy.Http.Project.Game.Interface.ApplyInfo;
import com.java.onebuy.Http.Project.Game.Interface.EnrollInfo;
import com.java.onebuy.Http.Project.Game.Interface.LastTimeInfo;
import com.java.onebuy.Http.Project.Game.Presenter.ApplyPresenterImpl;
import com.java.onebuy.Http.Project.Game.Presenter.EnrollPresenterImpl;
import com.java.onebuy.Http.Project.Game.Presenter.LastTimePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Business.MerchantPayAct;
import com.java.onebuy.Project.Game.PalaceNomination.Name.CountDownActivity;
import com.java.onebuy.Project.Game.PalaceNomination.Name.GanmeNoTimeDialog;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceNominationWaitAct;
import com.java.onebuy.Project.Home.HomeDetails.HistoryActivity;
import com.java.onebuy.Project.Mall.ShopsAct;
import com.java.onebuy.Project.Person.PersonScore.JFRechargeAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the callback target for all three presenters and for clicks on its status view,
 * so each presenter result arrives as one of the interface methods below.
 */
public class AnswerQuestionsActivity extends BaseTitleAct implements
        EnrollInfo,
        ApplyInfo,
        LastTimeInfo,
        View.OnClickListener {

    private TextView status_tv;

    private FreshLoadLayout twinklingRefreshLayout;
    private RecyclerView answer_rv;
    private AnswerAdapter answerAdapter;
    /**
     * This list is shared with the adapter and is changed in place before each notify call, so the
     * list object itself must never be replaced.
     */
    private List<EnrollModel.DataBean> answerlists = new ArrayList<>();
    private Handler handler;

    private EnrollPresenterImpl eimpl;
    private ApplyPresenterImpl aimpl;
    private LastTimePresenterImpl limpl;

    private CommonNoticeDialog noticeDialog;

    private String num, ranking, member_avatar, member_nickname, link;

    /**
     * page is the page being requested, and loadedPage is the last page whose answer reached
     * showList. Load-more computes page from loadedPage: after page 2 arrives, the next load-more
     * asks for page 3.
     */
    private int page = 1;

    private int loadedPage = 1;

    /**
     * IS_END is compared with the end flag in showData, where "1" means the contest is over.
     */
    private static final String IS_END = "1",
            IS_ONLINE = "1";

    /**
     * gid, ctitle and apply hold the tapped applied row until its showInfo answer arrives, then go
     * into the next screen's intent. rulerdata keeps the last rule value.
     */
    private String roomid = "", gid = "", ctitle, apply = "0", rulerdata;

    /**
     * This is passed as the payload of notifyItemChanged so the adapter can rebind only part of
     * the row instead of the whole item.
     */
    private static final int UPDATE_COUNT_DOWN_TIME = 1;

    /**
     * Index of the row last marked applied by refresh().
     */
    private int type;

    /**
     * Id of the row whose apply request was last sent; refresh() matches it against row ids.
     */
    private String applyId;

    @Override
    public int getContentViewID() {
        return R.layout.answer_questions_layout;
    }

    @Override
    public void initViews() {

        setToolbarTitleTv("答题");

        // The handler is created once, and both refresh listeners post their delayed finish calls
        // through it.
        if (handler == null) {
            handler = new Handler();
        }

        twinklingRefreshLayout = findViewById(R.id.swipeRefresh);
        answer_rv = findViewById(R.id.answer_rv);

        status_tv = findViewById(R.id.status_tv);
        status_tv.setOnClickListener(this);

        // Each presenter is attached to this activity before any request is sent, because every
        // result comes back through the interface methods here.
        aimpl = new ApplyPresenterImpl(this);
        aimpl.attachState(this);

        limpl = new LastTimePresenterImpl(this);
        limpl.attachState(this);

        eimpl = new EnrollPresenterImpl(this);
        eimpl.attachState(this);

        initAdapter();

        refreshs();

        // This is the first load, of page 1; later pages come from the load-more listener.
        eimpl.request(PersonalInfo.PalaceNominationUID,"1","" + page,"1");

    }

    private void initAdapter() {
        answer_rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        answer_rv.setLayoutManager(new LinearLayoutManager(this));
        answerAdapter = new AnswerAdapter(R.layout.item_answer, answerlists);
        // After setAdapter, change animations are turned off, so notifyItemChanged in refresh()
        // rebinds the row without the default cross-fade.
        answer_rv.setAdapter(answerAdapter);
        ((SimpleItemAnimator) answer_rv.getItemAnimator()).setSupportsChangeAnimations(false);

        answerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes answerlists directly because the adapter was built on this same
                // list.
                EnrollModel.DataBean dataBean = answerlists.get(position);

                // An apply value of "1" means already enrolled. The row's details are saved and
                // its remaining-time info is requested, and the answer is handled in showInfo.
                if (dataBean.getApply().equals("1")){

                    gid = "";

                    gid = dataBean.getId();

                    ctitle = dataBean.getTitle();

                    apply = dataBean.getApply();

                    limpl.request(dataBean.getId());

                    swProgress();

                }else {

                    applyId = dataBean.getId();

                    aimpl.request(PersonalInfo.PalaceNominationUID,dataBean.getAmount(),
                            dataBean.getEnter_type(),dataBean.getId(),"0");

                }

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.status_tv:
                startActivity(new Intent(AnswerQuestionsActivity.this, HistoryActivity.class));
                break;
        }

    }

    public void refreshs() {

        final CommonLoadingView footerView = new CommonLoadingView(this);
        twinklingRefreshLayout.setBottomView(footerView);

        final CommonRefreshView headerView = new CommonRefreshView(this);
        twinklingRefreshLayout.setHeaderView(headerView);

        twinklingRefreshLayout.setEnableLoadmore(true);

        twinklingRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // The next page follows the last page that answered, not page itself. A load-more
                // fired while a request is still pending therefore asks for the same page again.
                page = loadedPage + 1;

                eimpl.request(PersonalInfo.PalaceNominationUID,"1","" + page,"1");

                // The footer is closed after a fixed 2000 ms, however long showList takes to run.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);

            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {

                // Both counters are reset so that showList treats the answer as page 1 and
                // replaces the rows.
                page = 1;
                loadedPage = 1;

                eimpl.request(PersonalInfo.PalaceNominationUID,"1","" + page,"1");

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
    public void showList(List<EnrollModel.DataBean> plist) {

        // loadedPage is recorded first, so even an empty answer counts as the loaded page.
        loadedPage = page;

        // An empty or null page returns early. A refresh that returns nothing clears the old rows,
        // while page has already advanced on load-more.
        if (plist == null || plist.size() == 0) {
            if (page == 1) {
                answerlists.clear();
                answerAdapter.notifyDataSetChanged();
            }
            return;
        }

        // Page 1 replaces the rows and any later page appends: 10 rows followed by a page of 10
        // more gives 20.
        if (page == 1) {
            answerlists.clear();
        }

        answerlists.addAll(plist);

        answerAdapter.notifyDataSetChanged();

    }

    @Override
    public void showData(String num, String state, String isEnd, String rank, String member_avatar, String member_nickname, String link) {

        // These values are kept for showInfo, which passes them to the countdown and rank screens.
        this.num = num;
        this.ranking = rank;
        this.member_avatar = member_avatar;
        this.member_nickname = member_nickname;
        this.link = link;

        if (isEnd.equals(IS_END)) {
            noticeDialog = new CommonNoticeDialog.Builder().setNoticeName("提示").setSureName("确定").setContentName("比赛已结束，敬请期待下次").create(this);
            noticeDialog.showDialog();
        }

    }

    @Override
    public void refresh() {

        // The row is looked up again by the id saved when the enroll request was sent, since the
        // list may have been reloaded before this success callback arrives.
        int index = -1;
        for (int i = 0; i < answerlists.size(); i++) {
            if (applyId != null && applyId.equals(answerlists.get(i).getId())) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            return;
        }
        type = index;
        EnrollModel.DataBean dataBean = answerlists.get(type);
        // enter_num is parsed as a decimal int and one is added, so "4" becomes "5"; text that
        // isn't a number throws NumberFormatException. Setting apply to "1" sends the next tap on
        // this row through the last-time request.
        String num = String.valueOf(Integer.valueOf(dataBean.getEnter_num()) + 1);

        dataBean.setApply("1");
        dataBean.setEnter_num(num);

        answerAdapter.notifyItemChanged(type, UPDATE_COUNT_DOWN_TIME);

    }

    /**
     * Logging out triggers no action on this screen.
     */
    @Override
    public void loginOut() {

    }

    @Override
    public void showDialog(String msg, String code) {

        // aClass stays null unless the code maps to a recharge or purchase screen.
        Class aClass = null;

        String name = msg;

        // The codes balance, point and pass each get their own message and target screen; any
        // other code keeps the server's message.
        if (code.equals("balance")) {
            name = "金额不足，请前往充值";
            aClass = MerchantPayAct.class;
        } else if (code.equals("point")) {
            name = "积分不足，请前往充值";
            aClass = JFRechargeAct.class;
        } else if (code.equals("pass")) {
            name = "报名卡不足，请前往购买";
            aClass = ShopsAct.class;
        } else if (code.equals("password")) {
            name = "密码错误，请重新输入";
        }

        // With no target screen, a one-button notice shows msg. With a target, a confirm/cancel
        // dialog opens that screen on confirm.
        if (aClass == null) {
            noticeDialog = new CommonNoticeDialog.Builder().setNoticeName("提示").setSureName("确定").setContentName(msg).create(this);
            noticeDialog.showDialog();
        } else {
            final Class finalAClass = aClass;
            noticeDialog = new CommonNoticeDialog.Builder()
                    .setNoticeName("提示")
                    .setSureName1("确定")
                    .setCancelName("取消")
                    .setContentName(name)
                    .create(this)
                    .setListener(new CommonNoticeDialog.NoticeClickListener() {
                        @Override
                        public void onSure() {
                            startActivity(finalAClass);
                        }
                    });
        }

        noticeDialog.showDialog();
    }

    @Override
    public void showInfo(String rulerdata, LastTimeModel.DataBean.InfoBean infoBean) {

        // Nothing happens when the info or its remaining count is missing.
        if (infoBean == null) {
            return;
        }

        if (infoBean.getLast() == null) {
            return;
        }

        this.rulerdata = rulerdata;

        // rulerdata and getLast() are parsed as ints and throw NumberFormatException on text that
        // isn't a number. Rule values other than 0, 1 or 2 fall through with no action.
        if (Integer.valueOf(rulerdata) == 0) {

            // Rule 0: a count of 0 or less opens the wait screen. Otherwise the countdown screen
            // gets the remaining value and the saved row details.
            if (Integer.valueOf(infoBean.getLast()) <= 0) {

                Intent intent = new Intent(this, PalaceNominationWaitAct.class);
                intent.putExtra("come", "1");
                intent.putExtra("id", gid);
                intent.putExtra("ruler", rulerdata);
                startActivity(intent);

            } else {

                Intent intent = new Intent(this, CountDownActivity.class);
                intent.putExtra("times", infoBean.getLast());
                intent.putExtra("num", num);
                intent.putExtra("dao", infoBean.getDao());
                intent.putExtra("time", infoBean.getBegin_time());
                intent.putExtra("roomid", roomid);
                intent.putExtra("id", gid);
                intent.putExtra("title", ctitle);
                intent.putExtra("apply", apply);
                intent.putExtra("ruler", rulerdata);
                intent.putExtra("tktype", "1");

                startActivity(intent);

            }

        } else if (Integer.valueOf(rulerdata) == 1) {

            // Rule 1: a count of 0 or less opens the wait screen. Otherwise a notice shows the
            // remaining count as the number of people still needed before the start.
            if (Integer.valueOf(infoBean.getLast()) <= 0) {

                Intent intent = new Intent(this, PalaceNominationWaitAct.class);
                intent.putExtra("come", "1");
                intent.putExtra("id", gid);
                intent.putExtra("ruler", rulerdata);
                startActivity(intent);

            } else {

                noticeDialog = new CommonNoticeDialog.Builder().setNoticeName("提示").setSureName("确定").setContentName("还差" + infoBean.getLast() + "人开赛").create(this);
                noticeDialog.showDialog();

            }

        } else if (Integer.valueOf(rulerdata) == 2) {

            // Rule 2: a count of 0 or less shows the contest-ended notice. Otherwise the rank
            // screen opens with the member details stored by showData plus the timing fields.
            if (Integer.valueOf(infoBean.getLast()) <= 0) {

                noticeDialog = new CommonNoticeDialog.Builder().setNoticeName("提示").setSureName("确定").setContentName("比赛已结束，敬请期待下次").create(this);
                noticeDialog.showDialog();

            } else {

                Intent intent = new Intent(this, GanmeNoTimeDialog.class);
                intent.putExtra("ranking", ranking);
                intent.putExtra("member_avatar", member_avatar);
                intent.putExtra("member_nickname", member_nickname);
                intent.putExtra("link", link);
                intent.putExtra("times", infoBean.getLast());
                intent.putExtra("num", num);
                intent.putExtra("dao", infoBean.getDao());
                intent.putExtra("roomid", roomid);
                intent.putExtra("id", gid);
                intent.putExtra("title", ctitle);
                intent.putExtra("apply", apply);
                intent.putExtra("ruler", rulerdata);
                intent.putExtra("time", infoBean.getBegin_time());
                intent.putExtra("settlement_time", infoBean.getSettlement_time());
                intent.putExtra("endtime", infoBean.getEnd_time());
                intent.putExtra("tktype", "2");

                startActivity(intent);

            }

        }

    }

    @Override
    public void showTips(String msg) {
        // Tip messages go straight to a toast.
        showToast(msg);
    }

    @Override
    public void onLoading() {
        spProgress();
    }

    /**
     * The error, generic success and message callbacks below are empty, so these events cause no
     * visible change on this screen.
     */
    public void onError() {

    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void showMessage(String message) {

    }
}
