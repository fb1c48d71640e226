/*
 * Shows a paged list of entries fetched through EnrollPresenterImpl and decides what a tap on an
 * entry does. An entry whose apply flag is "1" triggers a timing request through
 * LastTimePresenterImpl, whose data handled in showInfo opens a wait screen, a countdown screen, a
 * notice or another activity depending on status and the remaining count. Any other entry goes to
 * ApplyPresenterImpl, and refresh() then marks that row joined. The presenters report back through
 * this fragment's interface methods, so initViews creates and attaches all three before the first
 * list request. page and loadedPage are shared by the refresh listeners and showList.
 */
package com.java.onebuy.Project.Home.Fragments;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Home.Fragments.AnswerAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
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

public class AnsweQuestionsFragment extends BaseFragment implements EnrollInfo,ApplyInfo,LastTimeInfo,View.OnClickListener{

    private AnswerAdapter answerAdapter;
    private RecyclerView answer_rv;
    /**
     * page is the number sent with the latest list request, and loadedPage is the number that last
     * got a reply. Load-more asks for loadedPage+1, and pull-to-refresh resets both to 1.
     */
    private int page=1;
    private int loadedPage=1;
    /**
     * Holds the entry whose apply request was sent last, so a tap on a second unjoined entry
     * replaces it before the first reply comes back.
     */
    private EnrollModel.DataBean applyBean;
    private List<EnrollModel.DataBean> answerlists=new ArrayList<>();
    private EnrollPresenterImpl eimpl;
    private String roomid="";
    /**
     * gid, ctitle and apply are set when a joined entry is tapped and are copied into the intents
     * built in showInfo.
     */
    private String gid="";
    private FreshLoadLayout twinklingRefreshLayout;
    private ApplyPresenterImpl aimpl;
    private LastTimePresenterImpl limpl;
    private String apply="0";
    private String rulerdata;
    /**
     * num, ranking, member_avatar, member_nickname and link are filled by showData and passed on
     * by showInfo, and they are null until showData has run.
     */
    private String num;
    private String ranking;
    private String member_avatar;
    private String member_nickname;
    private String link;
    private Handler handler;
    private String ctitle;
    private TextView status_tv;
    private CommonNoticeDialog noticeDialog;
    private static final int UPDATE_COUNT_DOWN_TIME = 0x01;
    /**
     * IS_END and IS_ONLINE go as the second and fourth arguments of every list request, with the
     * page number as the third.
     */
    private static final String IS_END = "0";
    private static final String IS_ONLINE = "1";

    @Override
    public int getContentViewID() {
        return R.layout.answer_questions_layout;
    }

    @Override
    public void initViews() {
        // Created once and used to post the delayed finish calls for the refresh header and
        // footer.
        if(handler==null) handler=new Handler();
        twinklingRefreshLayout=view.findViewById(R.id.swipeRefresh);
        answer_rv=view.findViewById(R.id.answer_rv);
        status_tv=view.findViewById(R.id.status_tv);
        status_tv.setOnClickListener(this);
        // Each presenter gets this fragment as its callback target before any request is made.
        aimpl=new ApplyPresenterImpl(mContext);
        aimpl.attachState(this);
        limpl=new LastTimePresenterImpl(mContext);
        limpl.attachState(this);
        eimpl=new EnrollPresenterImpl(mContext);
        eimpl.attachState(this);
        initAdapter();
        // The refresh header, footer and listeners are installed before the page 1 request goes
        // out.
        refreshs();
        eimpl.request(PersonalInfo.PalaceNominationUID,IS_END,page+"",IS_ONLINE);
    }

    private void initAdapter() {
        answer_rv.setHasFixedSize(true);
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        answer_rv.setLayoutManager(new LinearLayoutManager(mContext));
        answerAdapter=new AnswerAdapter(R.layout.item_answer,answerlists);
        answer_rv.setAdapter(answerAdapter);
        answerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EnrollModel.DataBean dataBean=answerlists.get(position);
                if(dataBean.getApply().equals("1")){//1为参与过
                    // Joined entry: its id, title and apply flag are kept for the intents built in
                    // showInfo, and the timing request is sent for this id.
                    gid="";
                    gid=dataBean.getId();
                    ctitle=dataBean.getTitle();
                    apply=dataBean.getApply();
                    limpl.request(dataBean.getId());
                    swProgress();
                }else{//0是没参与过
                    // The tapped entry is kept so that refresh() can update this row once the
                    // apply request succeeds.
                    applyBean=dataBean;
                    aimpl.request(PersonalInfo.PalaceNominationUID,dataBean.getAmount(),dataBean.getEnter_type(),dataBean.getId(),"0");
                }
            }
        });
    }

    public void refreshs(){
        CommonLoadingView loadingView=new CommonLoadingView(mContext);
        twinklingRefreshLayout.setBottomView((loadingView));
        CommonRefreshView headerView=new CommonRefreshView(mContext);
        twinklingRefreshLayout.setHeaderView(headerView);
        twinklingRefreshLayout.setEnableLoadmore(true);
        twinklingRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Resetting both counters to 1 makes showList clear the list when this reply
                // arrives, instead of appending to it.
                page=1;
                loadedPage=1;
                eimpl.request(PersonalInfo.PalaceNominationUID,IS_END,page+"",IS_ONLINE);
                // The spinner is closed 2000 ms later whether or not the reply has arrived by
                // then.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                },2000);

            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // The page after the last one that loaded is set before the request is sent.
                page=loadedPage+1;
                eimpl.request(PersonalInfo.PalaceNominationUID,IS_END,page+"",IS_ONLINE);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                },2000);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.status_tv:
              startActivity(new Intent(mContext, HistoryActivity.class));
                break;
        }
    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void showList(List<EnrollModel.DataBean> list) {
        // This runs before the null check, so any reply moves loadedPage forward. For example, if
        // page 3 answers, even with null, the next load-more asks for page 4.
        loadedPage=page;
        // A null page leaves the current list untouched. Page 1 replaces the list, even when
        // empty.
        if(list==null) return;
        if(page==1) answerlists.clear();
        answerlists.addAll(list);
        answerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDialog(String cont,String type) {
        Class cls=null;
        String content=null;
        // "balance", "point" and "pass" each pick a message and a screen to open. "password" and
        // any other type leave cls null, so the single-button notice shows the passed-in cont
        // instead. type must not be null.
        if(type.equals("balance")){
            content="金额不足，请前往充值";
            cls= MerchantPayAct.class;
        }else if(type.equals("point")){
            content="积分不足，请前往充值";
            cls= JFRechargeAct.class;
        }else if(type.equals("pass")){
            content="报名卡不足，请前往购买";
            cls= ShopsAct.class;
        }else if(type.equals("password")){
            content="密码错误，请重新输入";
        }

        if(cls==null){
            noticeDialog=new CommonNoticeDialog.Builder()
                    .setNoticeName("提示")
                    .setSureName("确定")
                    .setContentName(cont)
                    .create(mContext);
        }else{
            // A final copy is needed for the anonymous listener, and pressing the confirm button
            // opens that screen.
            final Class finalCls = cls;
            noticeDialog=new CommonNoticeDialog.Builder()
                    .setNoticeName("提示")
                    .setSureName1("确定")
                    .setCancelName("取消")
                    .setContentName(content)
                    .create(mContext)
                    .setListener(new CommonNoticeDialog.NoticeClickListener() {
                        @Override
                        public void onSure() {
                            startActivity(finalCls);
                        }
                    });
        }
        noticeDialog.showDialog();
    }

    @Override
    public void showData(String num, String tag, String status, String ranking, String member_avatar, String member_nickname, String link) {
        // These values are kept for the intents that showInfo builds later. A status of "1" also
        // shows the match-ended notice at once.
        this.num=num;
        this.ranking=ranking;
        this.member_avatar=member_avatar;
        this.member_nickname=member_nickname;
        this.link=link;
        if(status.equals("1")){
            noticeDialog=new CommonNoticeDialog.Builder()
                    .setNoticeName("提示")
                    .setSureName("确定")
                    .setContentName("比赛已结束，敬请期待下次")
                    .create(mContext);
            noticeDialog.showDialog();
        }
    }

    @Override
    public void showInfo(String status, LastTimeModel.DataBean.InfoBean mBeen) {
        // Either null returns before rulerdata is updated.
        if(mBeen==null) return;
        if(mBeen.getLast()==null) return;
        rulerdata=status;
        // status and last are parsed with Integer.valueOf, so text that is not a number throws
        // NumberFormatException. Status 0 opens the wait screen when last <= 0 and
        // CountDownActivity (tktype "1") otherwise. Status 1 opens the wait screen or a notice
        // that contains last, so last "3" puts 3 in the text. Status 2 shows the ended notice or
        // opens GanmeNoTimeDialog (tktype "2"). Any other status does nothing.
        if(Integer.valueOf(status)==0){
            if(Integer.valueOf(mBeen.getLast())<=0){
                Intent intent=new Intent(mContext,PalaceNominationWaitAct.class);
                intent.putExtra("come","1");//1为答题过来
                intent.putExtra("id",gid);
                intent.putExtra("ruler",status);
                startActivity(intent);
            }else{
                Intent intent=new Intent(mContext,CountDownActivity.class);
                intent.putExtra("times",mBeen.getLast());
                intent.putExtra("num",num);
                intent.putExtra("dao",mBeen.getDao());
                intent.putExtra("time",mBeen.getBegin_time());
                intent.putExtra("roomid",roomid);
                intent.putExtra("id",gid);
                intent.putExtra("title",ctitle);
                intent.putExtra("apply",apply);
                intent.putExtra("ruler",status);
                intent.putExtra("tktype","1");
                startActivity(intent);
            }
        }else if(Integer.valueOf(status)==1){
            if(Integer.valueOf(mBeen.getLast())<=0){
                Intent intent=new Intent(mContext,PalaceNominationWaitAct.class);
                intent.putExtra("come","1");
                intent.putExtra("id",gid);
                intent.putExtra("ruler",status);
                startActivity(intent);
            }else{
                noticeDialog=new CommonNoticeDialog.Builder()
                        .setNoticeName("提示")
                        .setSureName("确定")
                        .setContentName("还差"+mBeen.getLast()+"人开赛")
                        .create(mContext);
                noticeDialog.showDialog();
            }
        }else if(Integer.valueOf(status)==2){
            if(Integer.valueOf(mBeen.getLast())<=0){
                noticeDialog=new CommonNoticeDialog.Builder()
                        .setNoticeName("提示")
                        .setSureName("确定")
                        .setContentName("比赛已结束，敬请期待下次")
                        .create(mContext);
                noticeDialog.showDialog();
            }else{
                // Beyond the timing fields, this carries the ranking and member values saved by
                // the last showData call, plus the settlement and end times.
                Intent intent=new Intent(mContext,GanmeNoTimeDialog.class);
                intent.putExtra("ranking",ranking);
                intent.putExtra("member_avatar",member_avatar);
                intent.putExtra("member_nickname",member_nickname);
                intent.putExtra("link",link);
                intent.putExtra("times",mBeen.getLast());
                intent.putExtra("num",num);
                intent.putExtra("dao",mBeen.getDao());
                intent.putExtra("roomid",roomid);
                intent.putExtra("id",gid);
                intent.putExtra("title",ctitle);
                intent.putExtra("apply",apply);
                intent.putExtra("ruler",status);
                intent.putExtra("time",mBeen.getBegin_time());
                intent.putExtra("settlement_time",mBeen.getSettlement_time());
                intent.putExtra("endtime",mBeen.getEnd_time());
                intent.putExtra("tktype","2");
                startActivity(intent);
            }
        }
    }

    @Override
    public void refresh() {
        // This runs after a successful apply and targets the entry saved at tap time, looked up in
        // the current list. It
        // bumps enter_num by one, so "12" becomes "13", and it sets apply to "1" so the next tap
        // on this row takes the joined path. enter_num must parse as an integer.
        int index=answerlists.indexOf(applyBean);
        // If the saved entry is no longer found in the list, nothing changes.
        if(index<0) return;
        EnrollModel.DataBean dataBean=answerlists.get(index);
        String num=String.valueOf(Integer.valueOf(dataBean.getEnter_num())+1);
        dataBean.setApply("1");
        dataBean.setEnter_num(num);
        // The payload asks RecyclerView for a partial rebind of just this row, and the payload
        // object is passed on to the adapter's bind.
        answerAdapter.notifyItemChanged(index, UPDATE_COUNT_DOWN_TIME);
    }

    @Override
    public void onError() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void showTips(String message) {
        showToast(message);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onSuccess(Object data) {

    }
}
