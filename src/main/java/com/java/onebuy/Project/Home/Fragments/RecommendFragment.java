/*
 * Builds a home feed screen with five server-backed parts: a carousel banner, a flipping wish
 * wall, a horizontal star wish list, a vertical news list and a one-time sign-in prompt, each fed
 * by its own presenter that calls back into this fragment. initViews attaches the presenters,
 * finds the views, sets up the adapters in setView, sends the first requests and then installs the
 * pull-to-refresh listener, which sends the same banner, wall, list and news requests again. Each
 * callback replaces the contents of a list field that the matching adapter or flipper reads and
 * then redraws that part. Pressing Enter in the search box hides the keyboard and opens the search
 * screen.
 */
package com.java.onebuy.Project.Home.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Home.Fragments.FLAdapter;
import com.java.onebuy.Adapter.Home.Fragments.NewsAdapter;
import com.java.onebuy.Adapter.Home.Fragments.StarZFAdapter;
import com.java.onebuy.Adapter.MZHolder.MZHolderCreator;
import com.java.onebuy.Adapter.MZHolder.MZViewHolder;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.SignDialog;
import com.java.onebuy.CustomView.BannerImageView;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.CustomView.NewMZBannerView;
import com.java.onebuy.Http.Data.Response.Home.CarouselModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.HomeNewsModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishListModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishWallModel;
import com.java.onebuy.Http.Data.Response.Home.HomeSCMolde;
import com.java.onebuy.Http.Project.Home.Interface.BannerInfo;
import com.java.onebuy.Http.Project.Home.Interface.CarouselInfo;
import com.java.onebuy.Http.Project.Home.Interface.HomeNewsInfo;
import com.java.onebuy.Http.Project.Home.Interface.UserSignInfo;
import com.java.onebuy.Http.Project.Home.Interface.WishListInfo;
import com.java.onebuy.Http.Project.Home.Interface.WishWallInfo;
import com.java.onebuy.Http.Project.Home.Presenter.BannerPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.CarouselPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.HomeNewsPresenter;
import com.java.onebuy.Http.Project.Home.Presenter.UserSignPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.WishListPresenter;
import com.java.onebuy.Http.Project.Home.Presenter.WishWallPresenter;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Home.HomeDetails.BlessingDetailsActivity;
import com.java.onebuy.Project.Home.HomeDetails.SearchActivity;
import com.java.onebuy.Project.Home.HomeDetails.WishWallDetailsActivity;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.WebPage.ComWebAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment implements View.OnClickListener,View.OnKeyListener,UserSignInfo,BannerInfo,CarouselInfo,WishWallInfo,WishListInfo,HomeNewsInfo {
    private SignDialog dialog;
    private UserSignPresenterImpl simpl;
    private CarouselPresenterImpl impl;
    private BannerPresenterImpl bimpl;
    private EditText home_search;
    private Handler handler;
    private FreshLoadLayout freshLoadLayout;
    private NewMZBannerView my_banner;
    private Context context = getContext();
    private List<CarouselModel.DataBean>bannerList = new ArrayList<>();
    private WishWallPresenter wallPresenter;
    private ViewFlipper flipper;
    /**
     * Holds a copy of the latest wish wall entries, replaced on every getWishWallData call.
     */
    private ArrayList<WishWallModel.DataBean>wishWalllist = new ArrayList<>();
    private WishListPresenter wishListPresenter;
    private RecyclerView recycler_star,recycler_check,recycler_news;
    private StarZFAdapter starZFAdapter;
    /**
     * This same list instance is handed to StarZFAdapter, so getWishListData must clear and refill
     * it in place; assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<WishListModel.DataBean>wishlists = new ArrayList<>();
    private ArrayList<HomeSCMolde.DataBean>welfarelist = new ArrayList<>();
    private FLAdapter flAdapter;
    private HomeNewsPresenter newsPresenter;
    /**
     * Shared with NewsAdapter in the same way, and the news click handler indexes it with the
     * adapter position.
     */
    private ArrayList<HomeNewsModel.DataBean>newsList = new ArrayList<>();
    private NewsAdapter newsAdapter;

    @Override
    public void initViews() {
        // Presenters are attached before any request is sent, so their callbacks have a target to
        // report to.
        wallPresenter = new WishWallPresenter(mContext);
        wallPresenter.attachState(this);
        wishListPresenter = new WishListPresenter(mContext);
        wishListPresenter.attachState(this);
        newsPresenter = new HomeNewsPresenter(mContext);
        newsPresenter.attachState(this);
        home_search = (EditText) view.findViewById(R.id.home_search);
        home_search.clearFocus();
        home_search.setOnKeyListener(this);
        // One Handler is kept for the fragment and reused by the refresh listener to end the
        // spinner after a delay.
        if(handler == null){
            handler = new Handler();
        }
        freshLoadLayout = (FreshLoadLayout) view.findViewById(R.id.home_fresh);
        my_banner = (NewMZBannerView) view.findViewById(R.id.my_banner);
        flipper = (ViewFlipper) view.findViewById(R.id.flipper);
        recycler_star = (RecyclerView) view.findViewById(R.id.recycler_star);
        recycler_check = (RecyclerView) view.findViewById(R.id.recycler_check);
        recycler_news = (RecyclerView) view.findViewById(R.id.recycler_news);
        dialog = new SignDialog(mContext);
        simpl = new UserSignPresenterImpl(mContext);
        simpl.attachState(this);
        impl = new CarouselPresenterImpl();
        impl.attachState(this);

        // setView runs before the first requests so the adapters that the callbacks notify already
        // exist.
        setView();
        // An empty TOKEN sends the user to LoginAct; the carousel, wall, list and news requests
        // below are still sent either way. With a token, the sign request goes out only while the
        // static signStatus is false, and the flag is set right after sending, so later initViews
        // calls skip it whether or not the request succeeded.
        if ("".equals(PersonalInfo.TOKEN)) {
            startActivity(LoginAct.class);
        } else {
            if (!PersonalInfo.signStatus) {
                simpl.request(PersonalInfo.TOKEN);
                PersonalInfo.signStatus = true;
            }
        }
        impl.request(PersonalInfo.TOKEN);

        wallPresenter.request();

        // The same fixed arguments are repeated in the refresh listener, so the first load and
        // every pull-to-refresh ask for the same data.
        String star_type = "1";
        String wishCategory = "";
        String page = "2";
        wishListPresenter.request(star_type,wishCategory,page);

        newsPresenter.request();

        // The listener is installed after the first requests, so pulling only reloads and never
        // replaces the initial load.
        refresh();
    }
    /**
     * Sets up every click target and list, and must run after the views are found in initViews.
     */
    private void setView() {
        // Clicking the flipper opens the wall details screen whichever card is currently showing.
        flipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,WishWallDetailsActivity.class);
                startActivity(intent);
            }
        });
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot
        // serve two RecyclerViews.
        LinearLayoutManager hotmanager = new LinearLayoutManager(context);
        recycler_star.setHasFixedSize(true);
        hotmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_star.setLayoutManager(hotmanager);
        starZFAdapter = new StarZFAdapter(R.layout.star_zf_layout,wishlists);
        recycler_star.setAdapter(starZFAdapter);
        // Nested scrolling is turned off so these lists move with the enclosing refresh layout
        // instead of scrolling on their own.
        recycler_star.setNestedScrollingEnabled(false);
        starZFAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext,BlessingDetailsActivity.class);
                // The position indexes wishlists directly, which is valid only because the adapter
                // is backed by that same list.
                intent.putExtra("id",wishlists.get(position).getId());
                startActivity(intent);
            }
        });
        LinearLayoutManager themanager = new LinearLayoutManager(context);
        recycler_check.setHasFixedSize(true);
        themanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_check.setLayoutManager(themanager);
        flAdapter = new FLAdapter(R.layout.fl_layout,welfarelist);
        recycler_check.setAdapter(flAdapter);
        recycler_check.setNestedScrollingEnabled(false);
        flAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        LinearLayoutManager newsmanager = new LinearLayoutManager(context);
        recycler_news.setHasFixedSize(true);
        newsmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_news.setLayoutManager(newsmanager);
        newsAdapter = new NewsAdapter(R.layout.news_list_layout,newsList);
        recycler_news.setAdapter(newsAdapter);
        recycler_news.setNestedScrollingEnabled(false);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeNewsModel.DataBean bean = newsList.get(position);
                Intent intent = new Intent(mContext,ComWebAct.class);
                // The detail page URL is the API base plus "news/detail?id=" and the item id,
                // opened in the shared web screen with the title "新闻详情" (news details).
                intent.putExtra("url", CommonsAPI.getApi()+"news/detail?id="+bean.getId());
                intent.putExtra("title","新闻详情");
                startActivity(intent);
            }
        });
    }

    /**
     * Configures pull-down refresh only; loading more is switched off for this screen.
     */
    private void refresh(){
        CommonRefreshView refreshView = new CommonRefreshView(mContext);
        CommonLoadingView loadingView = new CommonLoadingView(mContext);
        freshLoadLayout.setBottomView(loadingView);
        freshLoadLayout.setHeaderView(refreshView);
        freshLoadLayout.setEnableLoadmore(false);
        freshLoadLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Pulling to refresh resends the four feed requests with the same arguments as
                // initViews; the sign request is not repeated.
                impl.request(PersonalInfo.TOKEN);

                wallPresenter.request();

                String star_type = "1";
                String wishCategory = "";
                String page = "2";
                wishListPresenter.request(star_type,wishCategory,page);

                newsPresenter.request();

                // The spinner stops after a fixed 2000 ms, not when the responses arrive, so it
                // can end before or after the data has loaded.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //结束刷新调用
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:break;
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object obj) {

    }

    @Override
    public void onError() {

    }

    /**
     * The incoming models go straight to setBanner, which builds the banner pages from them.
     */
    @Override
    public void showList(List<CarouselModel.DataBean> models) {
        bannerList.clear();
        setBanner(models);
    }

    @Override
    public void getWishWallData(List<WishWallModel.DataBean> data) {
        wishWalllist.clear();
        wishWalllist.addAll(data);
        // Old cards are removed first; without this each refresh would add the new cards after the
        // previous ones.
        flipper.removeAllViews();
        for (int i=0;i<data.size();i++){
            View heart = View.inflate(mContext,R.layout.item_wish_wall,null);
            ((TextView)heart.findViewById(R.id.list_id)).setText(data.get(i).getId());
            TextView tv_name = (TextView) heart.findViewById(R.id.heart_name);
            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            tv_name.setText(data.get(i).getMember_name());
            TextView tv_toname = (TextView) heart.findViewById(R.id.heart_name1);
            tv_toname.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            tv_toname.setText(data.get(i).getTo_member_name());
            TextView tv_text = (TextView) heart.findViewById(R.id.heart_text);
            tv_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP,9);
            tv_text.setText(data.get(i).getContent());
            flipper.addView(heart);
        }
        // With one card, flipping is stopped so that card stays in place. With two or more,
        // auto-start is turned on and flipping begins. An empty list matches neither branch and
        // leaves the earlier flipping state untouched while the flipper has no cards.
        if (data.size()==1){
            flipper.stopFlipping();
            flipper.setAutoStart(false);
        } else if (data.size()>1){
            flipper.setAutoStart(true);
            flipper.startFlipping();
        }
    }

    @Override
    public void getWishListData(List<WishListModel.DataBean> data) {
        // Replaced in place and followed by a full notify, so each response shows exactly the
        // latest set of items.
        wishlists.clear();
        wishlists.addAll(data);
        starZFAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showDialog(String message) {
        // showDialog and showMessages share the single SignDialog created in initViews.
        dialog.setTitle(message);
        dialog.showDialog();
    }

    @Override
    public void showRefresh() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void showMessages(String icon, String title, String msg) {
        // The msg argument becomes the dialog title and icon is passed to setImg.
        dialog.setTitle(msg).setImg(icon);
        dialog.showDialog();
    }

    @Override
    public void getNewsData(List<HomeNewsModel.DataBean> data) {
        newsList.clear();
        newsList.addAll(data);
        newsAdapter.notifyDataSetChanged();
    }

    /**
     * Inner class, so each holder can reach the fragment. setBanner's creator makes a new one for
     * every banner page, so mImageView belongs to a single page.
     */
    public class BannerViewHolder implements MZViewHolder<CarouselModel.DataBean> {
        private BannerImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.fly_banner_item, null);
            // Keeps the image view so that onBind, which runs after createView, can load the photo
            // into it.
            mImageView = view.findViewById(R.id.fly_img);

            return view;
        }

        @Override
        public void onBind(Context context, int i, CarouselModel.DataBean data) {
            // 数据绑定
            LoadImageByGlide.loadUriWithMemorys(context, data.getSlide_small_photo(), mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Replaces all banner pages with the given data and then starts auto-scrolling; it runs again
     * on every carousel response.
     */
    private void setBanner(List<CarouselModel.DataBean> data) {
        my_banner.setPages(data, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        my_banner.start();
    }

    /**
     * 监听软键盘enter
     *
     * @param v
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of Enter is handled, so one key press opens the search screen once
        // rather than on both down and up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
// 修改回车键功能
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is closed using the window token of the currently focused view before
            // the search screen opens. The typed text is not added to the intent.
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            Intent intent = new Intent(mContext, SearchActivity.class);
            startActivity(intent);
        }
        // Returning false lets the EditText still apply its own handling of the key.
        return false;
    }

    @Override
    public int getContentViewID() {
        return R.layout.recommend_layout;
    }
}
