/*
 * Shows the stars the user follows in a grid, a header with one star's details, and a ranking list
 * that switches between star popularity and fan contribution. Loading runs as a chain:
 * starMsgPresenter returns the followed stars to getStarMsgData, which asks detailPresenter for
 * the first star's details (shown by getStarDetailData) and rankPresenter for the popularity
 * ranking (shown by getStarRankData). Each presenter is handed this activity through attachState,
 * and its results arrive through the interface callbacks implemented here. The fields id and pos
 * are shared across callbacks and clicks: id is the star shown in the header, and pos is the
 * active ranking.
 */
package com.java.onebuy.Project.StarFocus;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.StarFocus.ListFragmentAdapter;
import com.java.onebuy.Adapter.StarFocus.ListFragmentAdapters;
import com.java.onebuy.Adapter.StarFocus.StarMsgAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.CommonDialog;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Star.FansRankModel;
import com.java.onebuy.Http.Data.Response.Star.StarDetailModel;
import com.java.onebuy.Http.Data.Response.Star.StarMsgModel;
import com.java.onebuy.Http.Data.Response.Star.StarRankModel;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.Star.Interface.FansRankInfo;
import com.java.onebuy.Http.Project.Star.Interface.StarDetailInfo;
import com.java.onebuy.Http.Project.Star.Interface.StarFollowInfo;
import com.java.onebuy.Http.Project.Star.Interface.StarMsgInfo;
import com.java.onebuy.Http.Project.Star.Interface.StarRankInfo;
import com.java.onebuy.Http.Project.Star.Presenter.FansRankPresenter;
import com.java.onebuy.Http.Project.Star.Presenter.SendFlowerPresenter;
import com.java.onebuy.Http.Project.Star.Presenter.StarDetailPresenter;
import com.java.onebuy.Http.Project.Star.Presenter.StarFollowPresenter;
import com.java.onebuy.Http.Project.Star.Presenter.StarMsgPresenter;
import com.java.onebuy.Http.Project.Star.Presenter.StarRankPresenter;
import com.java.onebuy.Project.Dialog.StarDetailDialog;
import com.java.onebuy.Project.Home.HomeDetails.SearchActivity;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 粉丝 明星位置
 */
public class StarFocusActivity extends BaseActivity implements StarRankInfo, StarFollowInfo
    ,StarDetailInfo , StarMsgInfo , FansRankInfo, AllInfo, View.OnClickListener{

    /**
     * Pull-to-refresh container; refresh() gives it its header and footer views and its listener.
     */
    private FreshLoadLayout refreshLayout;
    /**
     * Star header block; setView hides it, a pull-down refresh shows it, and load-more hides it
     * again.
     */
    private AutoRelativeLayout head_star_rl;
    private RecyclerView star_msg_rv,list_rv;
    /**
     * Large image that getStarDetailData fills with the header star's content image; load-more
     * makes it visible.
     */
    private AppCompatImageView focus_head;
    /**
     * The rank_* views are fixed top-three slots shared by both rankings, so whichever ranking
     * loaded last owns them.
     */
    private ImageView support_person,rank_first_icon,rank_second_icon,rank_third_icon,list_iv;
    private TextView title_p_name,follow_count,buzz_bang,tv_fans,love_tv
            ,send_flower_iv,buzz_tv,devote_tv,sh_rl_tv,rank_first_name,rank_second_name,rank_third_name
            ,rank_first_flowers,rank_second_flowers,rank_third_flowers;
    private ProgressBar progressBar;

    /**
     * id is set only in getStarDetailData and drives follow, send-flower, flower history and the
     * contribution ranking, so it is null until the first detail arrives; star_id_rank1..3 are set
     * only by the popularity ranking.
     */
    private String img_icon,id,star_id_rank1,star_id_rank2,star_id_rank3,star_id;
    /**
     * Used only to post delayed calls that close the refresh header and the load-more footer.
     */
    private Handler handler;
    private CommonDialog dialog;
    private StarMsgPresenter starMsgPresenter;
    private StarFollowPresenter followPresenter;
    private SendFlowerPresenter sendFlowerPresenter;
    private StarRankPresenter rankPresenter;
    private FansRankPresenter fansRankPresenter;
    private StarDetailPresenter detailPresenter;
    /**
     * Popularity ranking adapter; it and Adapters both stay alive and are swapped onto list_rv by
     * onClick.
     */
    private ListFragmentAdapter StarRankAdapter;
    private ListFragmentAdapters Adapters;
    private List<StarMsgModel.DataBean> starlist = new ArrayList<>();
    private StarMsgAdapter starMsgAdapter;
    /**
     * True when the header star's follow status is "2"; followChange sets it, getStarFollow flips
     * it, and the follow click sends it unchanged.
     */
    private boolean follow;
    private String star_introduce;
    /**
     * 1 means the popularity ranking is active, 2 the contribution ranking; it gates the top-three
     * clicks and the ranking reload in getStarMsgData.
     */
    private int pos =1;
    /**
     * Both ranking lists hold only entries from the fourth rank on, because ranks one to three go
     * into the fixed views.
     */
    private List<StarRankModel.DataBean> StarRanklist = new ArrayList<>();
    private List<FansRankModel.DataBean> fanRanklist = new ArrayList<>();

    @Override
    public int getContentViewID() {
        return R.layout.star_focus_layout;
    }

    @Override
    public void initViews() {
        setTitleNavigationIcon(R.drawable.icon_left_black);
        setView();
        initAdapter();
        refresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        starMsgPresenter.request();
    }

    /**
     * Finds the views, sets this activity as click listener, creates all six presenters and sends
     * the first followed-stars request.
     */
    private void setView(){
        // The handler is created only if none exists yet, so a repeated call keeps the same one.
        if(handler ==null){
            handler =new Handler();
        }
        dialog =new CommonDialog(this);
        refreshLayout =findViewById(R.id.star_focus_Refresh);

        head_star_rl =findViewById(R.id.head_star_rl);
        // The header stays hidden until a pull-down refresh shows it.
        head_star_rl.setVisibility(View.GONE);

        focus_head =findViewById(R.id.focus_head);

        support_person =findViewById(R.id.support_person);
        support_person.setOnClickListener(this);
        title_p_name =findViewById(R.id.title_p_name);
        follow_count =findViewById(R.id.follow_count);
        follow_count.setOnClickListener(this);

        buzz_bang =findViewById(R.id.buzz_bang);
        tv_fans =findViewById(R.id.tv_fans);
        love_tv =findViewById(R.id.love_tv);
        progressBar =findViewById(R.id.progressBar);
        send_flower_iv =findViewById(R.id.send_flower_iv);
        send_flower_iv.setOnClickListener(this);
        sh_rl_tv =findViewById(R.id.sh_rl_tv);
        sh_rl_tv.setOnClickListener(this);
        sendFlowerPresenter =new SendFlowerPresenter();
        sendFlowerPresenter.attachState(this);
        buzz_tv =findViewById(R.id.buzz_tv);
        buzz_tv.setOnClickListener(this);
        devote_tv =findViewById(R.id.devote_tv);
        devote_tv.setOnClickListener(this);
        star_msg_rv =findViewById(R.id.star_msg_rv);
        list_rv =findViewById(R.id.list_rv);
        starMsgPresenter =new StarMsgPresenter(this);
        starMsgPresenter.attachState(this);
        starMsgPresenter.request();
        followPresenter =new StarFollowPresenter(this);
        followPresenter.attachState(this);
        detailPresenter =new StarDetailPresenter(this);
        detailPresenter.attachState(this);
        rankPresenter =new StarRankPresenter(this);
        rankPresenter.attachState(this);
        fansRankPresenter =new FansRankPresenter(this);
        fansRankPresenter.attachState(this);
        // Icon, name and flower count of each podium place are all wired to this listener and
        // share one case in onClick.
        rank_first_icon =findViewById(R.id.rank_first_icon);
        rank_first_icon.setOnClickListener(this);
        rank_second_icon =findViewById(R.id.rank_second_icon);
        rank_second_icon.setOnClickListener(this);
        rank_third_icon =findViewById(R.id.rank_third_icon);
        rank_third_icon.setOnClickListener(this);
        rank_first_name =findViewById(R.id.rank_first_name);
        rank_first_name.setOnClickListener(this);
        rank_second_name =findViewById(R.id.rank_second_name);
        rank_second_name.setOnClickListener(this);
        rank_third_name =findViewById(R.id.rank_third_name);
        rank_third_name.setOnClickListener(this);
        rank_first_flowers =findViewById(R.id.rank_first_flowers);
        rank_first_flowers.setOnClickListener(this);
        rank_second_flowers =findViewById(R.id.rank_second_flowers);
        rank_second_flowers.setOnClickListener(this);
        rank_third_flowers =findViewById(R.id.rank_third_flowers);
        rank_third_flowers.setOnClickListener(this);
        list_iv =findViewById(R.id.list_iv);
        list_iv.setOnClickListener(this);
    }

    /**
     * Sets up the followed-star grid with five columns and the ranking list, with nested scrolling
     * off so both scroll as part of the outer page.
     */
    private void initAdapter(){
        star_msg_rv.setHasFixedSize(true);
        star_msg_rv.setLayoutManager(new GridLayoutManager(this,5));
        starMsgAdapter =new StarMsgAdapter(R.layout.item_star_msg,starlist);
        star_msg_rv.setAdapter(starMsgAdapter);
        star_msg_rv.setNestedScrollingEnabled(false);

        star_msg_rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int i) {
               switch (view.getId()){
                   case R.id.star_head_img:
                       detailPresenter.request(starlist.get(i).getStar_id());
                       break;

                   case R.id.iv:
                       Intent intent =new Intent(StarFocusActivity.this,SearchActivity.class);
                       startActivity(intent);
                       break;
               }
            }
        });

        list_rv.setHasFixedSize(true);//提高RecyclerView效率
        ((SimpleItemAnimator)list_rv.getItemAnimator()).setSupportsChangeAnimations(false);//取消RecyclerView动画
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list_rv.setLayoutManager(new LinearLayoutManager(this));
        // The popularity adapter is installed first, matching the starting value pos = 1.
        StarRankAdapter =new ListFragmentAdapter(R.layout.item_list_fragment, StarRanklist);
        Adapters =new ListFragmentAdapters(R.layout.focus_fans_layout, fanRanklist);
        list_rv.setAdapter(StarRankAdapter);
        list_rv.setNestedScrollingEnabled(false);
        // In this activity only the popularity adapter gets a child-click handler, so rows of the
        // contribution ranking do nothing when tapped.
        StarRankAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()){
                    case R.id.ar_fouce_fans:
                        // StarRanklist starts at the fourth-ranked star, so position 0 here is
                        // rank 4.
                        detailPresenter.request(StarRanklist.get(i).getStar_id());
                        break;
                }
            }
        });
    }

    /**
     * Attaches the loading footer and refresh header and enables load-more.
     */
    private void refresh(){
        //底部布局
        CommonLoadingView loadingView =new CommonLoadingView(this);
        refreshLayout.setBottomView(loadingView);
        //顶部布局
        CommonRefreshView refreshView =new CommonRefreshView(this);
        refreshLayout.setHeaderView(refreshView);
        refreshLayout.setEnableLoadmore(true);

        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                focus_head.setVisibility(View.VISIBLE);
                head_star_rl.setVisibility(View.GONE);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                },2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayou) {
                head_star_rl.setVisibility(View.VISIBLE);
                starMsgPresenter.request();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayou.finishRefreshing();
                    }
                },2000);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Popularity tab: it highlights its label, sets pos to 1, swaps the adapter in, then
            // requests the ranking so getStarRankData refills the podium slots.
            case R.id.buzz_tv:
                //人气榜
                buzz_tv.setTextColor(getResources().getColor(R.color.main_color_new));
                devote_tv.setTextColor(getResources().getColor(R.color.black));
                pos =1;
                list_rv.setAdapter(StarRankAdapter);
                rankPresenter.request();
                break;

            // Contribution tab: the ranking is requested for id, the header star, so its podium
            // and list show that star's top fans.
            case R.id.devote_tv:
                //贡献榜
                devote_tv.setTextColor(getResources().getColor(R.color.main_color_new));
                buzz_tv.setTextColor(getResources().getColor(R.color.black));
                pos =2;
                list_rv.setAdapter(Adapters);
                fansRankPresenter.request(id);
                break;

            case R.id.follow_count:
                //关注
                followPresenter.request(id,follow);
                break;

            case R.id.support_person:
                //个人信息
                Intent intent =new Intent(this, StarDetailDialog.class);
                intent.putExtra("img_icon",img_icon);
                intent.putExtra("content",star_introduce);
                startActivity(intent);
                break;

            case R.id.send_flower_iv:
                //送花
                dialog.setPost_id(id).showDialog();
                break;

            case R.id.sh_rl_tv:
                //送花历史
                intent =new Intent(this,FlowerCalendarActivity.class);
                intent.putExtra("star_id",id);
                startActivity(intent);
                break;

            case R.id.rank_first_name:
            case R.id.rank_first_flowers:
            case R.id.rank_first_icon:
                //三甲名人位置（1）
                if(pos ==1){
                    detailPresenter.request(star_id_rank1);
                }
                break;

            case R.id.rank_second_name:
            case  R.id.rank_second_flowers:
            case  R.id.rank_second_icon:
                //三甲名人位置（2）
                if(pos ==1){
                    detailPresenter.request(star_id_rank2);
                }
                break;

            case  R.id.rank_third_name:
            case  R.id.rank_third_flowers:
            case  R.id.rank_third_icon:
                //三甲名人位置（3）
                if(pos ==1){
                    detailPresenter.request(star_id_rank3);
                }
                break;

            // Search opens through BaseActivity's startActivity(Class) helper, just like the
            // grid's iv child click.
            case R.id.list_iv:
                //跳转搜索页面
                startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public void getStarDetailData(StarDetailModel.DataBean dataBean) {
        LoadImageByGlide.loadUriWithMemorys(this,dataBean.getContent_img_src(),focus_head);
        LoadImageByGlide.loadUriHead(this,dataBean.getStar_avatar(),support_person);
        title_p_name.setText(dataBean.getStar_name());
        buzz_bang.setText("NO."+ dataBean.getRank());
        tv_fans.setText(dataBean.getFans());
        love_tv.setText("Lv."+dataBean.getLv());
        id =dataBean.getStar_id();
        // A missing rate resets the bar to 0; otherwise the text is parsed as a float and
        // truncated, e.g. "45.8" becomes 45, and text that is not a number makes parseFloat throw
        // NumberFormatException.
        if(isNull(dataBean.getRate())){
            progressBar.setProgress(0);
        }else{
            progressBar.setProgress((int) Float.parseFloat(dataBean.getRate()));
        }
        followChange(dataBean.getStar_follow_status());
        img_icon =dataBean.getStar_avatar();
        star_introduce =dataBean.getIntroduce();
    }

    /**
     * Only status "2" counts as not followed and any other value shows "已关注"; equals is called on
     * the argument, so it must not be null.
     */
    private void followChange(String follw){
        if(follw.equals("2")){
            //未关注
            follow_count.setText("关注");
            follow_count.setTextColor(getResources().getColor(R.color.main_color_new));
            follow_count.setBackgroundResource(R.drawable.square_focus_line);
            follow =true;
        }else{
            follow_count.setText("已关注");
            follow_count.setBackgroundResource(R.drawable.blue_radius_new);
            follow_count.setTextColor(getResources().getColor(R.color.white));
            follow =false;
        }
    }

    @Override
    public void getStarFollow(String followd) {
        if(follow == true){
            follow_count.setText("已关注");
            follow_count.setTextColor(getResources().getColor(R.color.white));
            follow_count.setBackgroundResource(R.drawable.blue_radius_new);
            follow =false;
        }else{
            follow_count.setText("关注");
            follow_count.setTextColor(getResources().getColor(R.color.main_color_new));
            follow_count.setBackgroundResource(R.drawable.square_focus_line);
            follow =true;
        }
    }

    @Override
    public void getStarMsgData(List<StarMsgModel.DataBean> dataBean) {
        if(isNull(dataBean)){
            starlist.clear();
            starMsgAdapter.notifyDataSetChanged();
            rankPresenter.request();
        }else{
            starlist.clear();
            starlist.addAll(dataBean);
            // The adapter is given starlist itself, the same list the grid click handler indexes.
            starMsgAdapter.setNewData(starlist);
            // The first followed star fills the header. With 1 to 10 followed stars the search
            // icon is shown; with more than 10 it is hidden.
            if(dataBean.size() >0){
                star_id =dataBean.get(0).getStar_id();
                detailPresenter.request(dataBean.get(0).getStar_id());
            }
            if(dataBean.size() >0 && dataBean.size() <=10){
                list_iv.setVisibility(View.VISIBLE);
            }else if(dataBean.size() >10){
                list_iv.setVisibility(View.GONE);
            }
            // In contribution mode the ranking is not reloaded here, so the fan list keeps its
            // data.
            if(pos ==1){
                rankPresenter.request();
            }
        }
    }

    @Override
    public void getStarRankData(List<StarRankModel.DataBean> starRankModel) {
        if(!starRankModel.isEmpty()){
            // With no followed stars, the number-one star fills the header instead.
            if(isNull(starlist)){
                detailPresenter.request(starRankModel.get(0).getStar_id());
            }
            // The old rows are cleared and the adapter is notified before rebuilding, so stale
            // ranks do not linger if the new list is shorter.
            StarRanklist.clear();
            StarRankAdapter.notifyDataSetChanged();
            for(int i =0;i<starRankModel.size();i++){
                StarRankModel.DataBean dataBean =starRankModel.get(i);
                // Each podium slot falls back to the head_image drawable, an empty name or "0 朵花"
                // when a field is missing.
                if(i ==0){
                    if(!isNull(dataBean.getStar_avatar())){
                        LoadImageByGlide.loadUriHead(this,dataBean.getStar_avatar(),rank_first_icon);
                    }else{
                        rank_first_icon.setImageDrawable(getResources().getDrawable(R.drawable.head_image));
                    }

                    if(!isNull(dataBean.getStar_name())){
                        rank_first_name.setText(dataBean.getStar_name());
                    }else{
                        rank_first_name.setText("");
                    }

                    if(!isNull(dataBean.getFlowers())){
                        rank_first_flowers.setText(dataBean.getFlowers() +"朵花");
                    }else{
                        rank_first_flowers.setText("0 "+"朵花");
                    }
                    // Kept so clicks on the first podium slot can load this star, as long as pos
                    // is 1.
                    star_id_rank1 =dataBean.getStar_id();
                }
                if(i ==1){
                    if(!isNull(dataBean.getStar_avatar())){
                        LoadImageByGlide.loadUriHead(this,dataBean.getStar_avatar(),rank_second_icon);
                    }else{
                        rank_second_icon.setImageDrawable(getResources().getDrawable(R.drawable.head_image));
                    }

                    if(!isNull(dataBean.getStar_name())){
                        rank_second_name.setText(dataBean.getStar_name());
                    }else{
                        rank_second_name.setText("");
                    }

                    if(!isNull(dataBean.getFlowers())){
                        rank_second_flowers.setText(dataBean.getFlowers() +"朵花");
                    }else{
                        rank_second_flowers.setText("0 "+"朵花");
                    }
                    star_id_rank2 =dataBean.getStar_id();
                }

                if(i ==2){
                    if(!isNull(dataBean.getStar_avatar())){
                        LoadImageByGlide.loadUriHead(this,dataBean.getStar_avatar(),rank_third_icon);
                    }else{
                        rank_third_icon.setImageDrawable(getResources().getDrawable(R.drawable.head_image));
                    }

                    if(!isNull(dataBean.getStar_name())){
                        rank_third_name.setText(dataBean.getStar_name());
                    }else{
                        rank_third_name.setText("");
                    }

                    if(!isNull(dataBean.getFlowers())){
                        rank_third_flowers.setText(dataBean.getFlowers() +"朵花");
                    }else{
                        rank_third_flowers.setText("0 "+"朵花");
                    }
                    star_id_rank3 =dataBean.getStar_id();
                }

                // Ranks four and up are copied into new beans with five fields; the rank comes
                // from the position, so i = 3 gives 3 + 1 = 4 and then "4", because the addition
                // happens before the string concatenation.
                if(i >2){
                    StarRankModel.DataBean starRankModels=new StarRankModel.DataBean();
                    starRankModels.setRank(i +1+"");
                    starRankModels.setStar_id(dataBean.getStar_id());
                    starRankModels.setStar_avatar(dataBean.getStar_avatar());
                    starRankModels.setFlowers(dataBean.getFlowers());
                    starRankModels.setStar_name(dataBean.getStar_name());
                    StarRanklist.add(starRankModels);
                    // The adapter is notified after each added row, not once after the loop.
                    StarRankAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void getFansRankData(List<FansRankModel.DataBean> fansRankModel) {
        if(isNull(fansRankModel)) return;
        fanRanklist.clear();
        Adapters.notifyDataSetChanged();
        for(int i =0;i< fansRankModel.size();i++){
            FansRankModel.DataBean dataBean =fansRankModel.get(i);
            // Same fallbacks as the star ranking: head_image, an empty nickname or "0 朵花".
            if(i ==0){
                if(!isNull(dataBean.getMember_avatar())){
                    LoadImageByGlide.loadUriHead(this,dataBean.getMember_avatar(),rank_first_icon);
                }else{
                    rank_first_icon.setImageDrawable(getResources().getDrawable(R.drawable.head_image));
                }

                if(!isNull(dataBean.getMember_nickname())){
                    rank_first_name.setText(dataBean.getMember_nickname());
                }else{
                    rank_first_name.setText("");
                }

                if(!isNull(dataBean.getFlowers())){
                    rank_first_flowers.setText(dataBean.getFlowers() +"朵花");
                }else{
                    rank_first_flowers.setText("0 "+"朵花");
                }
            }

            if(i ==1){
                if(!isNull(dataBean.getMember_avatar())){
                    LoadImageByGlide.loadUriHead(this,dataBean.getMember_avatar(),rank_second_icon);
                }else{
                    rank_second_icon.setImageDrawable(getResources().getDrawable(R.drawable.head_image));
                }

                if(!isNull(dataBean.getMember_nickname())){
                    rank_second_name.setText(dataBean.getMember_nickname());
                }else{
                    rank_second_name.setText("");
                }

                if(!isNull(dataBean.getFlowers())){
                    rank_second_flowers.setText(dataBean.getFlowers() +"朵花");
                }else{
                    rank_second_flowers.setText("0 "+"朵花");
                }
            }

            if(i ==2){
                if(!isNull(dataBean.getMember_avatar())){
                    LoadImageByGlide.loadUriHead(this,dataBean.getMember_avatar(),rank_third_icon);
                }else{
                    rank_third_icon.setImageDrawable(getResources().getDrawable(R.drawable.head_image));
                }

                if(!isNull(dataBean.getMember_nickname())){
                    rank_third_name.setText(dataBean.getMember_nickname());
                }else{
                    rank_third_name.setText("");
                }

                if(!isNull(dataBean.getFlowers())){
                    rank_third_flowers.setText(dataBean.getFlowers() +"朵花");
                }else{
                    rank_third_flowers.setText("0 "+"朵花");
                }
            }

            // Ranks four and up are copied with the rank taken from the position, e.g. i = 4 gives
            // "5".
            if(i >2){
                FansRankModel.DataBean fansRankModels=new FansRankModel.DataBean();
                fansRankModels.setRank(i +1+"");
                fansRankModels.setMember_id(dataBean.getMember_id());
                fansRankModels.setMember_avatar(dataBean.getMember_avatar());
                fansRankModels.setFlowers(dataBean.getFlowers());
                fansRankModels.setMember_nickname(dataBean.getMember_nickname());
                fanRanklist.add(fansRankModels);
                Adapters.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void showNotice(String msg) {

    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    /**
     * The loading, success and error callbacks do nothing, so results show only through the typed
     * data callbacks above.
     */
    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object msg) {

    }

    @Override
    public void onError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendFlowerPresenter.onDestroy();
        starMsgPresenter.onDestroy();
        rankPresenter.onDestroy();
        detailPresenter.onDestroy();
        fansRankPresenter.onDestroy();
        followPresenter.onDestroy();
    }


}
