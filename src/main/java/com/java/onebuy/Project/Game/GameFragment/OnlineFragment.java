/*
 * Shows a paged list of game entries and lets the user enroll, share, view rewards, open rankings
 * and enter a match from each row. initViews creates four presenters, attaches this fragment as
 * their callback target, binds the adapter to the shared guanBean list and asks for page 1. Row
 * taps start requests whose results come back through the callbacks: showList fills the list,
 * refresh updates an enrolled row, showInfo picks the next screen and showDialog explains a failed
 * enrollment. Fields such as page, applyId, gid and the values stored by showData carry state from
 * a tap or an earlier callback into the later response handler.
 */
package com.java.onebuy.Project.Game.GameFragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.NPalaceNomination.NEnrolistAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Common.DistributePage;
import com.java.onebuy.Common.SpaceItemDecoration;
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
import com.java.onebuy.Http.Project.PalaceNomination.Interface.GnShareInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Persenter.GnSharePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Business.MerchantPayAct;
import com.java.onebuy.Project.Dialog.ExchangeDialog;
import com.java.onebuy.Project.Game.PalaceNomination.Name.CountDownActivity;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollRankAct;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollRewardDialog;
import com.java.onebuy.Project.Game.PalaceNomination.Name.GanmeNoTimeDialog;
import com.java.onebuy.Project.Game.PalaceNomination.PalaceNominationWaitAct;
import com.java.onebuy.Project.Mall.ShopsAct;
import com.java.onebuy.Project.Person.PersonScore.JFRechargeAct;
import com.java.onebuy.Project.WebPage.ComWebAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Each presenter built in initViews is attached to this instance, so its responses arrive through
 * the interface methods implemented below.
 */
public class OnlineFragment extends BaseFragment implements ApplyInfo, EnrollInfo, GnShareInfo, LastTimeInfo {
    private NEnrolistAdapter adapter;
    /**
     * The adapter is built over this same list, so clearing or appending to it and then notifying
     * the adapter is enough to redraw the rows.
     */
    private ArrayList<EnrollModel.DataBean> guanBean = new ArrayList<>();
    /**
     * page is the page most recently requested. loadedPage is the page whose response last reached
     * showList. For example, after page 2 has loaded, a load-more asks for page 3; if no response
     * arrives, loadedPage stays 2 and the next load-more asks for page 3 again.
     */
    private int page = 1;
    private int loadedPage = 1;
    private EnrollPresenterImpl eimpl; //报名列表
    private RecyclerView rv;
    private FreshLoadLayout twinklingRefreshLayout;
    private Handler handler;
    private ExchangeDialog dialog; //房间密码
    private CommonNoticeDialog noticeDialog;
    private ApplyPresenterImpl aimpl;//报名
    /**
     * type is the row position and applyId is the id of the row whose enrollment request is
     * pending; refresh finds that row again by applyId.
     */
    private int type;
    private String applyId;
    private GnSharePresenterImpl gimpl;
    private String link;
    private String member_avatar;
    private String member_nickname;
    private String ranking;
    private EnrollRewardDialog rewardDialog; //奖励界面
    /**
     * Starts empty and is forwarded as the roomid extra by the row buttons and by showInfo.
     */
    private String roomid = "";
    private String gid = "";
    /**
     * Copied from the tapped row in the item click handler and forwarded to the next screen by
     * showInfo.
     */
    private String apply = "0";
    private String num;
    private String times;
    private String dao;
    private static final int UPDATE_COUNT_DOWN_TIME = 1;
    private String ctitle;
    private String day;
    private LastTimePresenterImpl limpl;
    private String rulerdata;
    /**
     * Compared with a row's on_line value: "1" enrolls directly and "0" asks for a room password
     * first. The same two constants are also passed as the reward dialog type.
     */
    private static final String IS_ONLINE = "1"; //线上
    private static final String IS_END = "0";
    /**
     * Stays true until the first onResume, so that resume does not repeat the page 1 request
     * already made in initViews.
     */
    private boolean first = true;

    @Override
    public void initViews() {
        twinklingRefreshLayout = view.findViewById(R.id.swipeRefresh);
        rv = view.findViewById(R.id.rv);
        eimpl = new EnrollPresenterImpl(mContext);
        aimpl = new ApplyPresenterImpl(mContext);
        limpl = new LastTimePresenterImpl(mContext);
        gimpl = new GnSharePresenterImpl(mContext);
        // The presenters are attached before any request is sent, so the page 1 response can reach
        // showList.
        gimpl.attachState(this);
        limpl.attachState(this);
        aimpl.attachState(this);
        eimpl.attachState(this);
        // The Handler is created once and bound to the thread that calls initViews. It is reused
        // for the list notifications and for the delayed refresh-finish calls.
        if (handler == null) {
            handler = new Handler();
        }
        adapter = new NEnrolistAdapter(R.layout.item_enroll, guanBean);
        rv.setLayoutManager(new LManager(mContext));
        rv.setAdapter(adapter);
        rv.addItemDecoration(new SpaceItemDecoration(20));
        dialog = new ExchangeDialog(mContext);
        // action must run after the adapter, the dialog and the presenters exist, because its
        // listeners use all of them.
        action();
        eimpl.request(PersonalInfo.PalaceNominationUID, "0", page + "", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次加载已在 initViews 中请求
        if (!first) {
            // Both counters go back to 1, so the response is treated as page 1 and replaces the
            // rows instead of appending to them.
            page = 1;
            loadedPage = 1;
            eimpl.request(PersonalInfo.PalaceNominationUID, "0", page + "", "");
        }
        first = false;
    }

    private void action() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The position i indexes guanBean directly, which relies on the adapter rows
                // matching guanBean one to one.
                EnrollModel.DataBean model = guanBean.get(i);
                switch (view.getId()) {
                    case R.id.btn2:
                        Intent intent = new Intent(mContext, PalaceNominationWaitAct.class);
                        intent.putExtra("roomid", roomid);
                        intent.putExtra("come", "1");
                        intent.putExtra("id", model.getId());
                        intent.putExtra("ruler", model.getRule());
                        startActivity(intent);
                        break;
                    case R.id.rank://排行榜
                        Intent intent2 = new Intent(mContext, EnrollRankAct.class);
                        intent2.putExtra("gid", model.getId());
                        intent2.putExtra("roomid", roomid);
                        intent2.putExtra("come", "1");
                        // The id and rule are taken from this row.
                        intent2.putExtra("id", model.getId());
                        intent2.putExtra("ruler", model.getRule());
                        startActivity(intent2);
                        break;

                    case R.id.img_share: //分享
                        gimpl.request(model.getId());
                        break;
                    case R.id.btn://报名
                        // A row whose on_line is "1" enrolls at once with the password "0". A row
                        // whose on_line is "0" opens the password dialog and sends the typed
                        // password instead. Rows with any other on_line value do nothing.
                        if (model.getOn_line().equals(IS_ONLINE)) { //类型 线上 || 不需要密码
                            type = i;
                            applyId = model.getId();
                            aimpl.request(PersonalInfo.PalaceNominationUID, model.getAmount(), model.getEnter_type(), model.getId(), "0");
                        } else if (model.getOn_line().equals(IS_END)) { //需要输入房间密码
                            dialog.setTitle("房间密码");
                            dialog.showDialog();
                            type = i;
                            applyId = model.getId();
                            // The listener is replaced on each tap, so the shared password dialog
                            // always submits for the row tapped last, whose model the listener
                            // captures.
                            dialog.setDialogListener(new ExchangeDialog.DialogListener() {
                                @Override
                                public void OneSend(String password) {
                                    aimpl.request(PersonalInfo.PalaceNominationUID, model.getAmount(), model.getEnter_type(), model.getId(), password);
                                }
                            });
                        }
                        break;
                    case R.id.match: //显示奖励
                        // A row whose on_line is "1" opens the reward dialog with type "0" and a
                        // share callback. A row whose on_line is "0" opens it with type "1" and no
                        // share callback.
                        if (model.getOn_line().equals(IS_ONLINE)) {
                            rewardDialog = new EnrollRewardDialog(mContext);
                            rewardDialog.setG_id(model.getId()).setType(IS_END).setClick(new EnrollRewardDialog.OnClickListener() {
                                @Override
                                public void onShare() {
                                    gimpl.request(model.getId());
                                }
                            });
                            rewardDialog.showDialog();
                        } else if (model.getOn_line().equals(IS_END)) {
                            rewardDialog = new EnrollRewardDialog(mContext);
                            rewardDialog.setG_id(model.getId()).setType(IS_ONLINE);
                            rewardDialog.showDialog();
                        }
                        break;
                    case R.id.ico: //跳到广告页面
                        // Nothing happens when the row has no slide link. An ico_type of "0" opens
                        // the link in the web page activity; any other ico_type routes through
                        // DistributePage with the task type and a five-element argument array
                        // whose last entry is null.
                        if (!isNull(model.getSlide_link())) {
                            if (model.getIco_type().equals("0")) {
                                Intent intype = new Intent(mContext, ComWebAct.class);
                                intype.putExtra("url", model.getSlide_link());
                                intype.putExtra("title", model.getSlide_title());
                                startActivity(intype);
                            } else {
                                DistributePage.JumpToPage(mContext, model.getTask_type(), new String[]{model.getSlide_link(), model.getSlide_title(), model.getTask_id(), model.getShare_image(), null});
                            }
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                EnrollModel.DataBean model = guanBean.get(i);
                // Only rows already enrolled, with apply "1", continue. Their id, title and apply
                // flag are stored because showInfo, which receives the last-time response, builds
                // its intents from them.
                if (model.getApply().equals("1")) {
                    gid = "";
                    gid = model.getId();
                    ctitle = model.getTitle();
                    apply = model.getApply();
                    limpl.request(model.getId());
                } else {
                    noticeDialog = new CommonNoticeDialog.Builder()
                            .setNoticeName("提示")
                            .setSureName("确定")
                            .setContentName("请先报名才能参赛")
                            .create(mContext);
                    noticeDialog.showDialog();
                }
            }
        });

        // The footer view shows progress while loading more rows, and the header view shows
        // progress while pulling to refresh.
        CommonLoadingView footer = new CommonLoadingView(mContext);
        twinklingRefreshLayout.setBottomView(footer);
        CommonRefreshView refreshV = new CommonRefreshView(mContext);
        twinklingRefreshLayout.setHeaderView(refreshV);
        twinklingRefreshLayout.setEnableLoadmore(true);
        twinklingRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // page is set before the request, so showList sees page > 1 and appends
                // instead of clearing.
                page = loadedPage + 1;
                eimpl.request(PersonalInfo.PalaceNominationUID, "0", page + "", "");
                // The load-more spinner closes after a fixed 2 seconds whether or not the response
                // has arrived.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2 * 1000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1, so showList clears the old rows before
                // adding the new ones.
                page = 1;
                loadedPage = 1;
                eimpl.request(PersonalInfo.PalaceNominationUID, "0", page + "", "");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2 * 1000);
            }
        });
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void shareImg(String url) {
        // An empty URL only shows a failure toast. Otherwise any open reward dialog is dismissed
        // first, so the share UI is not left behind it.
        if (!isNull(url)) {
            if (rewardDialog != null) {
                rewardDialog.dismiss();
            }
            shares(url);
        } else {
            showToast("分享失败");
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.frgment_palace_enroll_in;
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void showData(String num, String lastnum, String status, String ranking, String member_avatar, String member_nickname, String likes) {
        // These values are kept for showInfo, which passes them to the next screen when ruler is
        // 2. They stay null until this callback has run once.
        this.num = num;
        this.ranking = ranking;
        this.member_avatar = member_avatar;
        this.member_nickname = member_nickname;
        this.link = likes;
        // A status of "1" shows the ended-match notice. Any other status only stores the values.
        if (status.equals("1")) {
            noticeDialog = new CommonNoticeDialog.Builder()
                    .setNoticeName("提示")
                    .setSureName("确定")
                    .setContentName("比赛已结束，敬请期待下次")
                    .create(mContext);
            noticeDialog.showDialog();
        }
    }

    @Override
    public void refresh() {
        // Runs after a successful enrollment. The row is looked up again by the id saved when the
        // request was sent, since the list may have been reloaded since. enter_num must be a
        // decimal integer string; "12" becomes "13".
        int index = -1;
        for (int i = 0; i < guanBean.size(); i++) {
            if (applyId != null && applyId.equals(guanBean.get(i).getId())) {
                index = i;
                break;
            }
        }
        // If the row has left the list because of a reload, only the password dialog is closed and
        // no row is changed.
        if (index < 0) {
            dialog.dismiss();
            return;
        }
        type = index;
        EnrollModel.DataBean model = guanBean.get(type);
        String enrolls = String.valueOf(Integer.valueOf(model.getEnter_num()) + 1);
        model.setApply("1");
        model.setEnter_num(enrolls);
        // The payload 1 asks the adapter for a partial rebind of that single row rather than a
        // full redraw.
        adapter.notifyItemChanged(type, 1);
        // The dismiss also runs after a direct enrollment, where the password dialog was never
        // shown.
        dialog.dismiss();
    }

    @Override
    public void showTips(String tips) {
        showToast(tips);
    }

    @Override
    public void showList(List<EnrollModel.DataBean> list) {
        // loadedPage moves forward even when the page comes back empty. For example, an empty page
        // 3 still sets loadedPage to 3, so the next load-more asks for page 4.
        loadedPage = page;
        if (list == null || list.size() == 0) {
            if (page == 1) {
                guanBean.clear();
                // Notifications are posted through the handler instead of being called directly
                // from this callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            return;
        } else {
            // Page 1 replaces the list and later pages append to it. A null or empty result
            // returns early, after a refresh that gets nothing back has cleared the old rows.
            if (page == 1) {
                guanBean.clear();
            }
            guanBean.addAll(list);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void showInfo(String ruler, LastTimeModel.DataBean.InfoBean model) {
        if (model == null) {
            return;
        }
        if (model.getLast() == null) {
            return;
        }
        rulerdata = ruler;
        // With ruler 0, a non-positive last opens the waiting screen. Otherwise the countdown
        // screen opens with the remaining time, the begin time and the stored row fields.
        if (Integer.valueOf(ruler) == 0) {
            if (Integer.valueOf(model.getLast()) <= 0) { //人数够了
                Intent intent = new Intent(mContext, PalaceNominationWaitAct.class);
                intent.putExtra("come", "1");
                intent.putExtra("id", gid);
                intent.putExtra("ruler", rulerdata);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, CountDownActivity.class);
                intent.putExtra("times", model.getLast());
                intent.putExtra("num", num);
                intent.putExtra("dao", model.getDao());
                intent.putExtra("time", model.getBegin_time());
                intent.putExtra("roomid", roomid);
                intent.putExtra("id", gid);
                intent.putExtra("title", ctitle);
                intent.putExtra("apply", apply);
                intent.putExtra("ruler", rulerdata);
                intent.putExtra("tktype", "1");
                startActivity(intent);
            }
        } else if (Integer.valueOf(ruler) == 1) {
            // With ruler 1, a positive last only shows a notice. For example, a last of "3" gives
            // the text 还差3人开赛.
            if (Integer.valueOf(model.getLast()) <= 0) {
                Intent intent = new Intent(mContext, PalaceNominationWaitAct.class);
                intent.putExtra("come", "1");
                intent.putExtra("id", gid);
                intent.putExtra("ruler", rulerdata);
                startActivity(intent);
            } else {
                noticeDialog = new CommonNoticeDialog.Builder()
                        .setNoticeName("提示")
                        .setSureName("确定")
                        .setContentName("还差" + model.getLast() + "人开赛")
                        .create(mContext);
                noticeDialog.showDialog();
            }

        } else if (Integer.valueOf(ruler) == 2) {
            // With ruler 2, a non-positive last means the match has ended. Otherwise the
            // GanmeNoTimeDialog activity opens with the ranking, avatar, nickname and link stored
            // by showData, together with the begin, settlement and end times.
            if (Integer.valueOf(model.getLast()) <= 0) {
                noticeDialog = new CommonNoticeDialog.Builder()
                        .setNoticeName("提示")
                        .setSureName("确定")
                        .setContentName("比赛已结束，敬请期待下次")
                        .create(mContext);
                noticeDialog.showDialog();
            } else {
                Intent intent = new Intent(mContext, GanmeNoTimeDialog.class);
                intent.putExtra("ranking", ranking);
                intent.putExtra("member_avatar", member_avatar);
                intent.putExtra("member_nickname", member_nickname);
                intent.putExtra("link", link);
                intent.putExtra("times", model.getLast());
                intent.putExtra("num", num);
                intent.putExtra("dao", model.getDao());
                intent.putExtra("roomid", roomid);
                intent.putExtra("id", gid);
                intent.putExtra("title", ctitle);
                intent.putExtra("apply", apply);
                intent.putExtra("ruler", rulerdata);
                intent.putExtra("time", model.getBegin_time());
                intent.putExtra("settlement_time", model.getSettlement_time());
                intent.putExtra("endtime", model.getEnd_time());
                intent.putExtra("tktype", "2");
                startActivity(intent);
            }
        }

    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void showNotice(String task_id) {

    }

    @Override
    public void showDialog(String title, String error_code) {
        // The codes balance, point and pass each replace the text and choose a screen to open:
        // payment, points recharge or the shop. The code password only replaces the text, and any
        // other code keeps the server's title as the message.
        String tipconts = title;
        Class cls = null;
        if (error_code.equals("balance")) { //余额
            tipconts = "金额不足，请前往充值";
            cls = MerchantPayAct.class;
        } else if (error_code.equals("point")) {  //积分
            tipconts = "积分不足，请前往充值";
            cls = JFRechargeAct.class;
        } else if (error_code.equals("pass")) { //报名卡
            tipconts = "报名卡不足，请前往购买";
            cls = ShopsAct.class;
        } else if (error_code.equals("password")) {
            tipconts = "密码错误，请重新输入";
        }
        // Without a target screen the notice has a single confirm button. With one, it gets
        // confirm and cancel buttons, and confirm starts the chosen activity.
        if (cls == null) {
            noticeDialog = new CommonNoticeDialog.Builder()
                    .setNoticeName("提示")
                    .setSureName("确定")
                    .setContentName(tipconts)
                    .create(mContext);
            noticeDialog.showDialog();
        } else {
            // The screen is copied into a final local so the anonymous listener can capture it.
            final Class finalCls = cls;
            noticeDialog = new CommonNoticeDialog.Builder()
                    .setNoticeName("提示")
                    .setSureName1("确定")
                    .setCancelName("取消")
                    .setContentName(tipconts)
                    .create(mContext).setListener(new CommonNoticeDialog.NoticeClickListener() {
                        @Override
                        public void onSure() {
                            startActivity(finalCls);
                        }
                    });
        }
        noticeDialog.showDialog();
    }


    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object s) {

    }


}
