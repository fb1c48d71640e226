/*
 * Shows a paged list of in-progress rooms and handles the actions a user can take on each row.
 * EnrollPresenterImpl loads pages into guanBean through showList, which updates the shared
 * adapter. Child-view taps open the reward dialog, the ranking page, the waiting page, a slide
 * link, or a password dialog that sends an apply request; the refresh callback later marks that
 * row as applied. Tapping a row the user has already applied to stores gid, ctitle and apply, then
 * asks LastTimePresenterImpl for the remaining count, and showInfo uses the stored values to
 * choose the next screen by ruler. showData caches member values that showInfo forwards in its
 * ruler 2 branch.
 */
package com.java.onebuy.Project.Game.GameFragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.NPalaceNomination.NEnrolistAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Common.Debug;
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
 *
 * 进行中
 */


public class UnlineFragment extends BaseFragment implements ApplyInfo, EnrollInfo, GnShareInfo, LastTimeInfo {
    private RecyclerView rv;
    private NEnrolistAdapter adapter;
    /**
     * The adapter receives this same list instance in initViews, so it is changed in place and
     * each change is followed by a notify call; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private ArrayList<EnrollModel.DataBean> guanBean = new ArrayList<>();
    /**
     * page is the page last requested and loadedPage the last page whose result reached showList;
     * load-more asks for loadedPage + 1, e.g. after page 2 arrives the next load-more requests
     * page 3.
     */
    private int page = 1;
    private int loadedPage = 1;
    /**
     * Sent as the payload of notifyItemChanged in refresh, so the adapter gets a partial-bind
     * signal for one row rather than a full rebind.
     */
    private static final int UPDATE_COUNT_DOWN_TIME = 0x01;
    private ApplyPresenterImpl aimpl;
    private EnrollPresenterImpl eimpl;
    private LastTimePresenterImpl limpl;
    private String roomid = "";//进行中房间号
    private String gid = ""; //正在进行中的id
    /**
     * Replaced on a row tap by that row's apply value, which is always "1" there because the click
     * handler checks it, and then forwarded by showInfo.
     */
    private String apply = "0";//是否已报名
    private static final String IS_ONLINE = "0";
    private static final String IS_END = "0";
    private GnSharePresenterImpl gimpl;
    private FreshLoadLayout twinklingRefreshLayout;
    private Handler handler;
    /**
     * initViews already requests page 1, so the first onResume skips its reload and only later
     * resumes fetch the list again.
     */
    private boolean first = true;

    @Override
    public int getContentViewID() {
        return R.layout.frgment_palace_enroll_in;
    }

    @Override
    public void initViews() {
        twinklingRefreshLayout = (FreshLoadLayout) view.findViewById(R.id.swipeRefresh);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        eimpl = new EnrollPresenterImpl(mContext);
        aimpl = new ApplyPresenterImpl(mContext);
        limpl = new LastTimePresenterImpl(mContext);
        gimpl = new GnSharePresenterImpl(mContext);
        gimpl.attachState(this);
        limpl.attachState(this);
        aimpl.attachState(this);
        eimpl.attachState(this);
        // The null check keeps a single Handler across repeated initViews calls, so callbacks
        // already posted to it stay on the same instance.
        if (handler == null) {
            handler = new Handler();
        }
        adapter = new NEnrolistAdapter(R.layout.item_enroll, guanBean);
        rv.setLayoutManager(new LManager(mContext));
        rv.setAdapter(adapter);
        // Adds 20 of spacing between rows through SpaceItemDecoration.
        rv.addItemDecoration(new SpaceItemDecoration(20));
        dialog = new ExchangeDialog(mContext);
        // action registers listeners on rv, adapter and twinklingRefreshLayout, so it has to run
        // after all three exist.
        action();
        // Initial load of page 1; onResume leaves this first load alone because first is still
        // true.
        eimpl.request(PersonalInfo.PalaceNominationUID, IS_ONLINE, page + "", IS_END);
    }

    /**
     * 报名成功自定义alertdialog
     */

    private ExchangeDialog dialog;

    private void action() {

        // One listener on the RecyclerView serves every clickable child, chooses the branch by the
        // clicked view's id, and uses position as a direct index into guanBean.
        rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                //属于哪个宫内的
                final EnrollModel.DataBean model = guanBean.get(position);
                switch (view.getId()) {
                    case R.id.match://进去宫内提示
                        //宫内提示
                        rewardDialog = new EnrollRewardDialog(mContext);
                        rewardDialog.setG_id(model.getId()).setType("1");
                        rewardDialog.showDialog();
                        break;
                    case R.id.rank://进去排名页面
                        Intent r = new Intent(mContext, EnrollRankAct.class);
                        r.putExtra("gid", model.getId());
                        r.putExtra("roomid", roomid);
                        r.putExtra("come", "1");
                        // The id and rule are taken from this row.
                        r.putExtra("id", model.getId());
                        r.putExtra("ruler", model.getRule());
                        startActivity(r);
                        break;
                    case R.id.btn://宫内前往
                        //对话框显示
                        dialog.setTitle("房间密码");
                        dialog.showDialog();
                        type = position;
                        applyId = model.getId();
                        dialog.setDialogListener(new ExchangeDialog.DialogListener() {
                            @Override
                            public void OneSend(String content) {
                                aimpl.request(PersonalInfo.PalaceNominationUID, model.getAmount(), model.getEnter_type(), model.getId(), content);
                                // Shows the progress indicator while the apply request is in
                                // progress.
                                swProgress();
                            }
                        });
                        break;
                    case R.id.btn2://进去等待页面
                        Intent w = new Intent(mContext, PalaceNominationWaitAct.class);
                        w.putExtra("roomid", roomid);
                        w.putExtra("come", "1");
                        w.putExtra("id", model.getId());
                        w.putExtra("ruler", model.getRule());
                        startActivity(w);
                        break;
                    case R.id.img:
                        //动态的轮播图跳转
                        if (!isNull(model.getSlide_link())) {
                            if (model.getIco_type().equals("0")) {
                                Intent intent = new Intent(mContext, ComWebAct.class);
                                intent.putExtra("url", model.getSlide_link());
                                intent.putExtra("title", model.getSlide_title());
                                startActivity(intent);
                            } else {
                                Debug.Hugin("UnlineFragment", "跳转任务");
                                DistributePage.JumpToPage(mContext, model.getTask_type(),
                                        new String[]{model.getSlide_link(), model.getSlide_title(), model.getTask_id(),
                                                model.getShare_image(), null});
                            }

                        }
                        break;
                }
            }
        });
        // A plain row tap does something only for rows whose apply is "1". It stores gid, ctitle
        // and apply because showInfo reads them once LastTimePresenterImpl returns the remaining
        // count for this id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //进入宫的详情
                EnrollModel.DataBean model = guanBean.get(position);
                if (model.getApply().equals("1")) {
                    gid = model.getId();
                    ctitle = model.getTitle();
                    apply = model.getApply();//获取是否报名
                    //进去宫数据加载页面
                    limpl.request(model.getId());
                    swProgress();
                }
            }
        });


        final CommonLoadingView headerChild = new CommonLoadingView(mContext);
        twinklingRefreshLayout.setBottomView(headerChild);
        final CommonRefreshView headerView = new CommonRefreshView(mContext);
        twinklingRefreshLayout.setHeaderView(headerView);
        twinklingRefreshLayout.setEnableLoadmore(true);
        twinklingRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                //下拉加载，更多
                page = loadedPage + 1;

                eimpl.request(PersonalInfo.PalaceNominationUID, IS_ONLINE, page + "", IS_END);
                // The load-more spinner closes after a fixed 2000 ms, whether or not the response
                // has come back.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                //上下拉刷新
                page = 1;
                loadedPage = 1;
                eimpl.request(PersonalInfo.PalaceNominationUID, IS_ONLINE, page + "", IS_END);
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
    public void onResume() {
        super.onResume();
        //如果不是第一加载，就要刷新数据
        //走顶部是加载，判定刷新数据
        if (!first) {
            page = 1;
            loadedPage = 1;
            eimpl.request(PersonalInfo.PalaceNominationUID, IS_ONLINE, page + "", IS_END);
        }
        first = false;
    }

    @Override
    public void showMessage(String result) {
        showToast(result);
    }

    //暂时缓存
    private String num;
    private String ranking;
    private String member_avatar;
    private String member_nickname;
    private String link;

    @Override
    public void showData(String num, String flag, String is_rank, String ranking,
                         String member_avatar, String member_nickname, String link) {
        // These values are cached so showInfo can pass them to GanmeNoTimeDialog in its ruler 2
        // branch; num is also sent to CountDownActivity.
        this.num = num;
        this.ranking = ranking;
        this.member_avatar = member_avatar;
        this.member_nickname = member_nickname;
        this.link = link;
        //当前游戏已结束，返回参加下界游戏
        if (is_rank.equals("1")) {
            noticeDialog = new CommonNoticeDialog.Builder().setNoticeName("提示").setSureName("确定").setContentName("比赛已结束，敬请期待下次").create(mContext);
            noticeDialog.showDialog();
        }
    }

    private String rulerdata;


    @Override
    public void showInfo(String ruler, LastTimeModel.DataBean.InfoBean data) {
        //确定是几人游戏
        if (data == null)return;
        if(data.getLast()== null) return;
        rulerdata = ruler;
        // For ruler 0, a last count of 0 or less opens the waiting page. Otherwise
        // CountDownActivity opens with tktype "1"; for example, last "3" is passed as times "3".
        if (Integer.valueOf(ruler) == 0) {
            if (Integer.valueOf(data.getLast()) <= 0) {
                //无剩余人数了，页面跳转
                Intent n = new Intent(mContext, PalaceNominationWaitAct.class);
                n.putExtra("come", "1");
                n.putExtra("id", gid);
                n.putExtra("ruler", rulerdata);
                startActivity(n);
                return;
            }
            Intent n2 = new Intent(mContext, CountDownActivity.class);
            n2.putExtra("times", data.getLast());
            n2.putExtra("num", num);
            n2.putExtra("dao", data.getDao());
            n2.putExtra("time", data.getBegin_time());
            n2.putExtra("roomid", roomid);
            n2.putExtra("id", gid);
            n2.putExtra("title", ctitle);
            n2.putExtra("apply", apply);
            n2.putExtra("ruler", rulerdata);
            n2.putExtra("tktype", "1");
            startActivity(n2);
        } else if (Integer.valueOf(ruler) == 1) {
            if (Integer.valueOf(data.getLast()) <= 0) {
                //剩余人数不大于0,则跳页面
                Intent n = new Intent(mContext, PalaceNominationWaitAct.class);
                n.putExtra("come", "1");
                n.putExtra("id", gid);
                n.putExtra("ruler", rulerdata);
                startActivity(n);
                return;
            }
            //人数未满，提示还差人数
            noticeDialog = new CommonNoticeDialog.Builder().setNoticeName("提示").setSureName("确定").setContentName("还差" + data.getLast() + "人开赛").create(mContext);
            noticeDialog.showDialog();
        } else if (Integer.valueOf(ruler) == 2) {
            if (Integer.valueOf(data.getLast()) <= 0) {
                //剩余人数不大于0,比赛已结束
                noticeDialog = new CommonNoticeDialog.Builder().setNoticeName("提示").setSureName("确定").setContentName("比赛已结束，敬请期待下次").create(mContext);
                noticeDialog.showDialog();
                return;
            }
            //不限时间人数游戏
            Intent n = new Intent(mContext, GanmeNoTimeDialog.class);
            n.putExtra("ranking", ranking);
            n.putExtra("member_avatar", member_avatar);
            n.putExtra("member_nickname", member_nickname);
            n.putExtra("link", link);
            n.putExtra("times", data.getLast());
            n.putExtra("num", num);
            n.putExtra("dao", data.getDao());
            n.putExtra("roomid", roomid);
            n.putExtra("id", gid);
            n.putExtra("title", ctitle);
            n.putExtra("apply", apply);
            n.putExtra("ruler", ruler);
            n.putExtra("time", data.getBegin_time());
            n.putExtra("settlement_time",data.getSettlement_time());
            n.putExtra("endtime",data.getEnd_time());
            n.putExtra("tktype", "2");
            startActivity(n);
        }
    }

    @Override
    public void showList(List<EnrollModel.DataBean> info) {
        // loadedPage is updated before the empty checks, so even an empty page counts as loaded.
        // For example, if load-more page 3 comes back empty, the next load-more asks for page 4.
        loadedPage = page;
        //进行中的展示
        if (page == 1 && (info == null || info.size() == 0)) {
            guanBean.clear();
            adapter.notifyDataSetChanged();
        }
        if (info == null) {
            return;
        }
        if (info.size() == 0) {
            return;
        }
        // Only page 1 replaces the list; later pages are appended. A null or empty result returns
        // early, after a page-1 refresh with no rows has cleared the old items.
        if (page == 1) {
            guanBean.clear();
        }
        guanBean.addAll(info);
        adapter.notifyDataSetChanged();
    }

    //提示抽離
    @Override
    public void showDialog(String content, String type) {
        // Maps the error type to a message and, for balance, point and pass, to an activity where
        // the user can top up or buy. password and unknown types get a notice with only a confirm
        // button; unknown types show content as the message.
        Class activity = null;
        String message;
        if (type.equals("balance")) {
            message = "金额不足，请前往充值";
            activity = MerchantPayAct.class;
        } else if (type.equals("point")) {
            message = "积分不足，请前往充值";
            activity = JFRechargeAct.class;
        } else if (type.equals("pass")) {
            message = "报名卡不足，请前往购买";
            activity = ShopsAct.class;
        } else if (type.equals("password")) {
            message = "密码错误，请重新输入";
        } else {
            message = content;
        }
        if (activity == null) {
            noticeDialog = new CommonNoticeDialog.Builder().setNoticeName("提示").setSureName("确定").setContentName(message).create(mContext);
            noticeDialog.showDialog();
        } else {
            // A final copy is needed because the anonymous listener below captures the activity
            // class to start in onSure.
            final Class target = activity;
            noticeDialog = new CommonNoticeDialog.Builder().setNoticeName("提示").setSureName1("确定").setCancelName("取消").setContentName(message).create(mContext).setListener(new CommonNoticeDialog.NoticeClickListener() {
                @Override
                public void onSure() {
                    startActivity(target);
                }
            });
        }
        noticeDialog.showDialog();
    }

    @Override
    public void showTips(String result) {
        showToast(result);
    }

    private CommonNoticeDialog noticeDialog;
    private EnrollRewardDialog rewardDialog;
    /**
     * Row index set when the password dialog opens; refresh overwrites it with the index it finds
     * by applyId.
     */
    private int type;

    /**
     * Id of the row whose password dialog was opened last; refresh uses it to find that row again.
     */
    private String applyId;

    @Override
    public void showNotice(String result) {

    }

    //在线加载中
    @Override
    public void onLoading() {
        // Shows the progress indicator for every request these presenters start.
        spProgress();
    }

    @Override
    public void onError() {
        //不处理
    }

    //加载结束
    @Override
    public void onSuccess(Object result) {
    }


    @Override
    public void refresh() {
        // The row is looked up again by the id saved when the password dialog was opened, since
        // guanBean may have been reloaded since then. Integer.valueOf throws if enter_num is not
        // numeric. The payload asks the adapter for a partial rebind of that single row instead of
        // a full redraw.
        int index = -1;
        for (int i = 0; i < guanBean.size(); i++) {
            if (applyId != null && applyId.equals(guanBean.get(i).getId())) {
                index = i;
                break;
            }
        }
        // If the applied row is no longer in the list, only the password dialog is closed.
        if (index < 0) {
            dialog.dismiss();
            return;
        }
        type = index;
        EnrollModel.DataBean model = guanBean.get(type);
        // The row's entry count goes up by one; for example, enter_num "5" becomes "6" and apply
        // becomes "1", so that row now passes the row-tap check.
        String c = String.valueOf(Integer.valueOf(model.getEnter_num()) + 1);
        model.setApply("1");
        model.setEnter_num(c);
        adapter.notifyItemChanged(type, UPDATE_COUNT_DOWN_TIME);
        dialog.dismiss();
    }

    private String ctitle;

    @Override
    public void loginOut() {
        //不处理
    }

    /**
     * 分享回调
     */
    @Override
    public void shareImg(String url) {
        // Shares only when isNull says the url is present; otherwise a share-failed toast is
        // shown.
        if (!isNull(url)) {
            shares(url);
        } else {
            showToast("分享失败");
        }
    }


    private String times;
    private String day;
    private String dao;
}
