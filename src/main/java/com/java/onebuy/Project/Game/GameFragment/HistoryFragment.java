/*
 * Shows a paged list of enrollment entries in a RecyclerView with pull-to-refresh and load-more,
 * fetching pages through EnrollPresenterImpl and receiving them in showList. page holds the page
 * last requested and loadedPage the page last delivered, so showList replaces the rows on page 1
 * and appends them otherwise. Taps on item children open a reward dialog, a rank screen or a web
 * or in-app jump, or ask GnSharePresenterImpl for a share poster, whose image comes back through
 * shareImg. The presenters report back through the interfaces this fragment implements, once
 * attachState has run in initViews.
 */
package com.java.onebuy.Project.Game.GameFragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.NPalaceNomination.HEnrolistAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Common.DistributePage;
import com.java.onebuy.Common.SpaceItemDecoration;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Game.EnrollModel;
import com.java.onebuy.Http.Project.Game.Interface.ApplyInfo;
import com.java.onebuy.Http.Project.Game.Interface.EnrollInfo;
import com.java.onebuy.Http.Project.Game.Presenter.ApplyPresenterImpl;
import com.java.onebuy.Http.Project.Game.Presenter.EnrollPresenterImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.GnShareInfo;
import com.java.onebuy.Http.Project.PalaceNomination.Persenter.GnSharePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollRankAct;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollRewardDialog;
import com.java.onebuy.Project.WebPage.ComWebAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment implements ApplyInfo,EnrollInfo,GnShareInfo {



    private static final int UPDATE_COUNT_DOWN_TIME=1;
    private static final String IS_END="1";
    private static final String IS_ONLINE="1";

    private  RecyclerView rv;
    private FreshLoadLayout twinklingRefreshLayout;
    private HEnrolistAdapter adapter;
    /**
     * Backing list for the adapter. The adapter is built on this same list, so it must change only
     * in place and be followed by notifyDataSetChanged.
     */
    private ArrayList<EnrollModel.DataBean> guanBean=new ArrayList<>();
    private Handler handler;
    /**
     * Page sent with the latest request. showList reads it to choose between replacing and
     * appending.
     */
    private int page=1;
    /**
     * Last page handed to showList. Load-more asks for the page after it, so after page 2 arrives
     * the next load-more requests page 3.
     */
    private int loadedPage=1;
    private ApplyPresenterImpl aimpl;
    private EnrollPresenterImpl eimpl;
    private String roomid="";
    private String gid="";

    private String apply="0";
    private EnrollRewardDialog rewardDialog;
    private GnSharePresenterImpl gimpl;
    private String rulerdata;
    private String ctitle;
    private CommonNoticeDialog noticeDialog;
    private String num;
    private String times;
    private String day;
    private String dao;
    private int type;


    @Override
    public void initViews() {

        twinklingRefreshLayout=view.findViewById(R.id.swipeRefresh);
        rv=view.findViewById(R.id.rv);

        eimpl=new EnrollPresenterImpl(mContext);
        aimpl=new ApplyPresenterImpl(mContext);
        gimpl=new GnSharePresenterImpl(mContext);
        // Each presenter must be attached before its first request, or its callbacks have nowhere
        // to go.
        gimpl.attachState(this);
        aimpl.attachState(this);
        eimpl.attachState(this);
        // Keeps a single Handler if initViews runs again. It only delays the finish calls on the
        // refresh layout.
        if(handler==null){
            handler=new Handler();
        }

        adapter=new HEnrolistAdapter(R.layout.item_enroll,guanBean);
        rv.setLayoutManager(new LManager(mContext));
        rv.setAdapter(adapter);
        rv.addItemDecoration(new SpaceItemDecoration(20));
        action();
        page=1;
        loadedPage=1;
        // First load asks for page 1, so showList clears any rows before filling the list.
        eimpl.request(PersonalInfo.PalaceNominationUID,"1",page+"","1");

    }


    private void action(){
        // position indexes guanBean directly, which stays valid because the adapter shows that
        // same list.
        rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                EnrollModel.DataBean model=guanBean.get(position);
                switch (view.getId()){
                    case R.id.match:

                        // A new dialog is made on every tap and kept in the field, so shareImg can
                        // dismiss the latest one once the poster arrives.
                        rewardDialog = new EnrollRewardDialog(mContext);
                        rewardDialog.setG_id(model.getId()).setType("2").setClick(new EnrollRewardDialog.OnClickListener() {
                            @Override
                            public void onShare() {
                                gimpl.request(model.getId()); // 点击分享获取分享海报
                            }
                        });
                        rewardDialog.showDialog();

                        break;
                    case R.id.img_share:

                        gimpl.request(model.getId()); // 点击分享获取分享海报
                        break;

                    case  R.id.ico: // ico点击
                        // Without a link, neither jump below has a target, so the tap does
                        // nothing.
                        if(isNull(model.getSlide_link()))return;
                        // Type "0" opens the link in ComWebAct with its title. Any other type is
                        // routed by task type through DistributePage, whose argument array ends in
                        // null.
                        if(model.getIco_type().equals("0")){ // 普通跳转
                            Intent intent=new Intent(mContext, ComWebAct.class);
                            intent.putExtra("url",model.getSlide_link());
                            intent.putExtra("title",model.getSlide_title());
                            startActivity(intent);
                        }else { // 应用跳转
                            DistributePage.JumpToPage(mContext,model.getTask_type(),new String[]{model.getSlide_link(),model.getSlide_title(),model.getTask_id(),model.getShare_image(),null});
                        }
                        break;

                    case  R.id.rank: // 排行


                        // The rank screen gets the tapped item's id as "gid", while "roomid", "id"
                        // and "ruler" come from this fragment's fields, not from the item.
                        Intent intent=new Intent(mContext,EnrollRankAct.class);

                        intent.putExtra("gid",model.getId());
                        intent.putExtra("roomid",roomid);
                        intent.putExtra("come","1");
                        intent.putExtra("id",gid);
                        intent.putExtra("ruler",rulerdata);

                        startActivity(intent);

                        break;
                }
            }
        });

        // Footer view for load-more and header view for pull-to-refresh, both required before the
        // layout can show either gesture.
        final CommonLoadingView view = new CommonLoadingView(mContext);
        twinklingRefreshLayout.setBottomView(view);
        final  CommonRefreshView commonRefreshView=new CommonRefreshView(mContext);
        twinklingRefreshLayout.setHeaderView(commonRefreshView);
        twinklingRefreshLayout.setEnableLoadmore(true);

        twinklingRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                page=1;
                eimpl.request(PersonalInfo.PalaceNominationUID,"1",page+"","1");

                // The spinner stops after a fixed 2000 ms, whether or not the response has arrived
                // by then.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                },2000);
            }

        });
        // This listener also handles refresh and load-more. Its refresh, unlike the one above,
        // also resets loadedPage to 1.
        twinklingRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // The page is set before the request, so showList appends the rows instead of
                // replacing them.
                page=loadedPage+1;
                eimpl.request(PersonalInfo.PalaceNominationUID,"1",page+"","1");

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // As with refresh, this ends the load-more indicator on a timer rather
                        // than when showList runs.
                        refreshLayout.finishLoadmore();
                    }
                },2000);

            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                page=1;
                loadedPage=1;
                eimpl.request(PersonalInfo.PalaceNominationUID,"1",page+"","1");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                },2000);
            }
        });
    }


    @Override
    public void onLoading() {

        // The presenters call this when a request starts, and it shows the base class's progress
        // indicator.
        spProgress();

    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void showTips(String txt) {

        showToast(txt);

    }
    @Override
    public void loginOut() {

    }

    @Override
    public int getContentViewID() {
        return R.layout.frgment_palace_enroll_in;
    }

    @Override
    public void refresh() {

    }
    @Override
    public void showMessage(String msg) {
        showToast(msg);

    }

    @Override
    public void showList(List<EnrollModel.DataBean> list) {
        // Recorded before the empty check, so an empty page still counts as loaded. The next
        // load-more then moves past it instead of asking for it again.
        loadedPage=page;
        // A null or empty result leaves the shown rows untouched, except on page 1 where it clears
        // them, and page is not stepped back.
        if(list==null||list.size()==0) {
            if(page==1) {
                guanBean.clear();
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // Page 1 replaces all rows, and any later page is appended after them.
        if(page==1) guanBean.clear();
        guanBean.addAll(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showDialog(String title, String msg) {

    }

    /**
     * Receives the poster image requested through gimpl, from either the share icon or the reward
     * dialog.
     */
    @Override
    public void shareImg(String img) {

        if(isNull(img)){
            // A missing image only shows a toast, and the reward dialog stays open.
            showToast("分享失败");
            return;
        }

        // rewardDialog is set only by the match tap, so a share from the icon may find it null or
        // left over from an earlier tap.
        if(rewardDialog!=null){
            rewardDialog.dismiss();
        }

        // Hands the image to the base class's share routine.
        shares(img);

    }
    @Override
    public void showNotice(String msg) {

    }

}
