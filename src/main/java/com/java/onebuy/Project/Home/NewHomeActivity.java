/*
 * Home screen activity that lays out the home page, starts one request per content block, and
 * fills that block when the result arrives through one of its interface callbacks. initViews()
 * builds the presenters, passing this activity to each constructor and to attachState(). It then
 * finds the views, starts the first batch of requests, and sets up the adapters. Most requests run
 * on a new plain Thread. Result callbacks such as showList, getWishListData and getNewsData clear
 * and refill lists that the banner, adapters or click handlers also read, then redraw. Tiles, list
 * items and some banner slides open their target screen only when PersonalInfo.TOKEN is non-empty
 * and send the user to LoginAct otherwise. onDestroy() stops the banner loop and calls onDestroy()
 * on every presenter.
 */
package com.java.onebuy.Project.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Home.Fragments.FLAdapter;
import com.java.onebuy.Adapter.Home.Fragments.NewsAdapter;
import com.java.onebuy.Adapter.Home.Fragments.StarZFAdapter;
import com.java.onebuy.Adapter.MZHolder.MZHolderCreator;
import com.java.onebuy.Adapter.MZHolder.MZViewHolder;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.Common.CustomVersionDialog;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Common.SaveBitmap;
import com.java.onebuy.Common.UpService;
import com.java.onebuy.CustomView.BannerImageView;
import com.java.onebuy.CustomView.ChristmasDialog;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.CustomView.GridImageViewGroup;
import com.java.onebuy.CustomView.NewMZBannerView;
import com.java.onebuy.CustomView.SupportDialog;
import com.java.onebuy.Http.Data.Response.Home.BenefitsNoticeModel;
import com.java.onebuy.Http.Data.Response.Home.CarouselModel;
import com.java.onebuy.Http.Data.Response.Home.FloatWindowModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsListModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.HomeNewsModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishListModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishWallModel;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.Home.Interface.BannerInfo;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsListInfo;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsNoticeInfo;
import com.java.onebuy.Http.Project.Home.Interface.CarouselInfo;
import com.java.onebuy.Http.Project.Home.Interface.FloatWindowInfo;
import com.java.onebuy.Http.Project.Home.Interface.HomeNewsInfo;
import com.java.onebuy.Http.Project.Home.Interface.UserSignInfo;
import com.java.onebuy.Http.Project.Home.Interface.WishListInfo;
import com.java.onebuy.Http.Project.Home.Interface.WishWallInfo;
import com.java.onebuy.Http.Project.Home.Presenter.BannerPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.BenefitsListPresenter;
import com.java.onebuy.Http.Project.Home.Presenter.BenefitsNoticePresenter;
import com.java.onebuy.Http.Project.Home.Presenter.CarouselPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.FloatWindowPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.HomeNewsPresenter;
import com.java.onebuy.Http.Project.Home.Presenter.UserSignPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.WishListPresenter;
import com.java.onebuy.Http.Project.Home.Presenter.WishWallPresenter;
import com.java.onebuy.Http.Project.Task.Interface.VersionCodeInfo;
import com.java.onebuy.Http.Project.Task.Interface.VersionInfo;
import com.java.onebuy.Http.Project.Task.Persenter.VersionCodePresenterImpl;
import com.java.onebuy.Http.Project.Task.Persenter.VersionPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.ComChristmasActivity;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollAct;
import com.java.onebuy.Project.Home.HomeDetails.BlessingDetailsActivity;
import com.java.onebuy.Project.Home.HomeDetails.NewsDetailsActivity;
import com.java.onebuy.Project.Home.HomeDetails.StarWelfareDetailsActivity;
import com.java.onebuy.Project.Home.HomeDetails.WishWallDetailsActivity;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.MainAct;
import com.java.onebuy.Project.Person.PersonForum.ForumHomeAct;
import com.java.onebuy.Project.StarFocus.StarFocusActivity;
import com.java.onebuy.Project.WebPage.ComBannerAct;
import com.java.onebuy.R;
import com.wikikii.bannerlib.banner.IndicatorLocation;
import com.wikikii.bannerlib.banner.LoopLayout;
import com.wikikii.bannerlib.banner.LoopStyle;
import com.wikikii.bannerlib.banner.OnDefaultImageViewLoader;
import com.wikikii.bannerlib.banner.listener.OnBannerItemClickListener;
import com.wikikii.bannerlib.banner.view.BannerBgContainer;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NewHomeActivity extends BaseActivity implements View.OnClickListener, FloatWindowInfo, BannerInfo,
        AllInfo, VersionInfo, VersionCodeInfo, BenefitsNoticeInfo, CarouselInfo, WishWallInfo, WishListInfo, HomeNewsInfo, BenefitsListInfo, UserSignInfo, OnBannerItemClickListener {

    private AutoLinearLayout home_pws;
    private AutoLinearLayout home_gms;
    private AutoLinearLayout home_daily_task;
    private AutoLinearLayout home_voucher;
    private AutoLinearLayout home_lt;
    private AppCompatImageView heart_img;
    private FreshLoadLayout freshLoadLayout;
    private ImageView new_task_btn;
    private ImageView activity_btn;
    private TextView more_xys;
    private TextView more_fl;
    private SupportDialog supportDialog;
    private FloatWindowPresenterImpl pimpl;
    private ChristmasDialog christmasDialog;
    private VersionPresenterImpl vimpl;
    private VersionCodePresenterImpl vcimpl;
    private UserSignPresenterImpl simpl;
    private BannerPresenterImpl bimpl;

    /************轮播*******************/
    private LoopLayout loopLayout;
    /**
     * Carousel items from the last showList call, in the same order as the LoopLayout pages;
     * onBannerClick and BannerViewHolder.onBind index into it by page position.
     */
    private List<CarouselModel.DataBean> bannerList = new ArrayList<>();
    private CarouselPresenterImpl impl;
    private BannerBgContainer bannerBgContainer;
    private ImageView bgImageView;
    /************轮播*******************/


    /***********希愿墙***************/
    private WishWallPresenter wallPresenter;
    private ArrayList<WishWallModel.DataBean> wishWalllist = new ArrayList<>();
    private ViewFlipper flipper;
    /***********希愿墙***************/

    /************许愿墙**************/
    private RecyclerView recycler_star;
    private StarZFAdapter starZFAdapter;
    private WishListPresenter wishListPresenter;
    /**
     * Backing list handed to StarZFAdapter in initAdapter; getWishListData clears and refills this
     * same object instead of assigning a new list, so the adapter and the item click handler keep
     * seeing current data.
     */
    private ArrayList<WishListModel.DataBean> wishlists = new ArrayList<>();
    /************许愿墙**************/

    /***********福利轮播*************/
    private RecyclerView recycler_check;
    private FLAdapter flAdapter;
    private ViewFlipper fl_flipper;
    private BenefitsNoticePresenter noticePresenter;
    private BenefitsListPresenter listPresenter;
    private ArrayList<BenefitsNoticeModel.DataBean> noticeList = new ArrayList<>();
    /***********福利轮播*************/

    /**********新闻碎片***************/
    private RecyclerView recycler_news;
    private NewsAdapter newsAdapter;
    private HomeNewsPresenter newsPresenter;
    /**
     * Backing list for the horizontal welfare RecyclerView (FLAdapter), despite sitting with the
     * news fields; filled in place by getBenefitsListData.
     */
    private List<BenefitsListModel.DataBean> welfarelist = new ArrayList<>();
    private ArrayList<HomeNewsModel.DataBean> newsList = new ArrayList<>();
    /**********新闻碎片***************/

    private Handler handler;
    private NestedScrollView home_nsv;

    /**
     * Layout id that BaseActivity inflates for this screen.
     */
    @Override
    public int getContentViewID() {
        return R.layout.new_home_layout;
    }

    /**
     * The order matters here. setView() must run before setStatusView(), refresh() and
     * initAdapter(), because it assigns the RecyclerViews and freshLoadLayout that those calls
     * use. Every presenter must exist before setView(), since setView() ends by calling
     * getHomeData(), which uses them.
     */
    @Override
    public void initViews() {
        hideToolbar();
        bannerBgContainer = findViewById(R.id.banner_bg_container);
        loopLayout =  findViewById(R.id.loop_layout);
        setBannerView();
        //签到
        simpl = new UserSignPresenterImpl(this);
        // Sign-in status is requested only when the token differs from the empty string; onRestart
        // repeats the same check and request.
        simpl.attachState(this);
        if (!"".equals(PersonalInfo.TOKEN)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    simpl.request(PersonalInfo.TOKEN);
                }
            }).start();
        }
        supportDialog = new SupportDialog(this);
        bgImageView = findViewById(R.id.head_banner_bg);
        //浮窗的请求
        pimpl = new FloatWindowPresenterImpl(this);
        pimpl.attachState(this);
        vimpl = new VersionPresenterImpl(this);
        vimpl.attachState(this);
        vcimpl = new VersionCodePresenterImpl(this);
        vcimpl.attachState(this);
        bimpl = new BannerPresenterImpl(this);
        bimpl.attachState(this);

        //轮播图
        impl = new CarouselPresenterImpl(this);
        // The carousel request runs on its own thread whether or not a token is present, so
        // logged-out users still get banner data, and the result comes back through showList.
        impl.attachState(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                impl.request(PersonalInfo.TOKEN);
            }
        }).start();
        //希愿墙
        wallPresenter = new WishWallPresenter(this);
        wallPresenter.attachState(this);
        noticePresenter = new BenefitsNoticePresenter(this);
        noticePresenter.attachState(this);
        // Unlike the other requests, the benefits notice request is issued directly on the calling
        // thread and only from here, so its flipper is filled once per activity creation unless
        // the presenter calls back again.
        noticePresenter.request();
        wishListPresenter = new WishListPresenter(this);
        wishListPresenter.attachState(this);
        //福利轮播
        listPresenter = new BenefitsListPresenter(this);
        listPresenter.attachState(this);
        newsPresenter = new HomeNewsPresenter(this);
        newsPresenter.attachState(this);

        // A no-argument Handler binds to the looper of the thread that creates it, which is the
        // main thread in initViews; refresh() posts its delayed finish through it.
        if (handler == null){
            handler = new Handler();
        }
        home_nsv = findViewById(R.id.home_nsv);
        // setView() also triggers getHomeData(), so the batch of network requests starts before
        // refresh() and initAdapter() below have run.
        setView();
        setStatusView(recycler_star);
        setStatusView(recycler_check);
        setStatusView(recycler_news);
        //刷新
        refresh();
        //adapter
        initAdapter();
        // The heart animation resource is loaded through Glide with DiskCacheStrategy.RESOURCE,
        // which caches the decoded resource on disk.
        heart_img = findViewById(R.id.heart_img);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this).load(R.drawable.heart_cions).apply(options).into(heart_img);

        // The group starts with a single "add" icon; each tap on it calls addImageView() to insert
        // another image ahead of it.
        mImageViewGroup = findViewById(R.id.image_layout);
        ImageView view = new ImageView(this);
        view.setImageResource(R.mipmap.add_star_icon);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImageView();
            }
        });
        mImageViewGroup.addView(view);
    }


    /**
     * Grid container that holds the user-added images plus the trailing add icon.
     */
    private GridImageViewGroup mImageViewGroup;

    /**
     * Inserts a new image at index 0, so the add icon created in initViews always stays last. For
     * example, after three taps the group holds three images and then the add icon. Tapping an
     * inserted image removes only that image. The 49 limits are in pixels.
     */
    public void addImageView(){
        final ImageView imageView = new ImageView(this);
        imageView.setMaxWidth(49);
        imageView.setMaxHeight(49);
        imageView.setImageResource(R.mipmap.person_good_icon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageViewGroup.removeView(imageView);     //设置每个ItemView的点击事件
            }
        });
        mImageViewGroup.addView(imageView, 0);
    }


    /**
     * On coming back to this activity, only the wish wall, the news list and (when logged in) the
     * sign status are fetched again. The carousel, wish list and benefits keep their earlier data.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        wallPresenter.request();
        newsPresenter.request();
        if (!"".equals(PersonalInfo.TOKEN)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    simpl.request(PersonalInfo.TOKEN);
                }
            }).start();
        }
    }

    /**
     * Only delegates to the superclass; no presenter is paused here.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Configures the LoopLayout banner: each slide stays 3000 ms, changes over 400 ms with a scale
     * animation, and shows no loop style effect, with the indicator centred. initializeData is
     * called before the image loader and click listener are registered.
     */
    public void setBannerView(){
        loopLayout.setLoop_ms(3000);
        loopLayout.setLoop_duration(400);
        loopLayout.setScaleAnimation(true);
        loopLayout.setLoop_style(LoopStyle.Empty);//EmptyLoopStyle
        loopLayout.setIndicatorLocation(IndicatorLocation.Center); // IndicatorSite
        loopLayout.initializeData(this);

        //自定义设置加载图片方式
        loopLayout.setOnLoadImageViewListener(new OnDefaultImageViewLoader() {
            @Override
            public void onLoadImageView(ImageView view, Object url) {
                // Each slide is decoded as a bitmap, resized to 300×300 and given 18 px rounded
                // corners before display.
                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(18)).override(300, 300);
                Glide.with(view.getContext()).asBitmap().load(url).apply(options).into(view);
            }
        });

        // Slide taps are routed to onBannerClick on this activity.
        loopLayout.setOnBannerItemClickListener(this);
    }

    /**
     * The index is the LoopLayout page position, which matches bannerList because showList builds
     * the pages in bannerList order. The click is first reported through bimpl with the slide id
     * on a background thread. Then the slide type decides what opens: "2" or "3" opens
     * ComBannerAct with no login check, "4" goes through comHeadWeb, which needs a token, and any
     * other type opens nothing.
     */
    @Override
    public void onBannerClick(final int index, ArrayList<com.wikikii.bannerlib.banner.bean.BannerInfo> datas) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                bimpl.request(bannerList.get(index).getSlide_id());
            }
        }).start();
        if (bannerList.get(index).getSlide_type().equals("2") ||
                bannerList.get(index).getSlide_type().equals("3")){
            commmWeb(bannerList.get(index));
        }
        if (bannerList.get(index).getSlide_type().equals("4")){
            comHeadWeb(bannerList.get(index));
        }
    }


    /**
     * Looks up the clickable home tiles and section views and makes this activity their click
     * handler. It ends by starting the data load.
     */
    public void setView(){
        //新手任务
        new_task_btn = findViewById(R.id.new_task_btn);
        new_task_btn.setOnClickListener(this);
        activity_btn = findViewById(R.id.activity_btn);
        activity_btn.setOnClickListener(this);
        freshLoadLayout = findViewById(R.id.home_fresh);
        //轮播图
        mMZBannerView =  findViewById(R.id.my_banner);
        //排位赛
        home_pws = findViewById(R.id.home_pws);
        home_pws.setOnClickListener(this);
        //掌门排位赛
        home_gms = findViewById(R.id.home_gms);
        home_gms.setOnClickListener(this);
        //许愿
        home_daily_task = findViewById(R.id.home_daily_task);
        home_daily_task.setOnClickListener(this);
        //代金卷
        home_voucher = findViewById(R.id.home_voucher);
        home_voucher.setOnClickListener(this);
        home_lt = findViewById(R.id.home_lt);
        home_lt.setOnClickListener(this);
        //弹幕
        flipper = findViewById(R.id.flipper);
        //福利轮播
        fl_flipper = findViewById(R.id.fl_flipper);
        //许愿星更多
        more_xys = findViewById(R.id.more_xys);
        more_xys.setOnClickListener(this);
        //福利更多
        more_fl = findViewById(R.id.more_fl);
        more_fl.setOnClickListener(this);
        //星类轮播
        recycler_star = findViewById(R.id.recycler_star);
        //福利轮播
        recycler_check = findViewById(R.id.recycler_check);
        //新闻轮播
        recycler_news = findViewById(R.id.recycler_news);
        //跑马灯类点击
        flipper.setOnClickListener(new View.OnClickListener() {
            // Any tap on the scrolling wish-wall strip opens the full wish wall, whichever item is
            // currently showing.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewHomeActivity.this,WishWallDetailsActivity.class);
                startActivity(intent);
            }
        });
        // This is the only place getHomeData() runs, so the home data batch is requested once per
        // activity creation.
        getHomeData();
    }

    /**
     * Shows the progress indicator, then issues the remaining section requests one after another
     * on a single background thread. The matching spProgress() call is in getNewsData, so the
     * indicator is cleared by the news result.
     */
    public void getHomeData(){
        swProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                pimpl.request();
                vimpl.request();
                vcimpl.request();
                wallPresenter.request();
                // The wish list and benefits list requests ask with "1" arguments; the meaning of
                // those parameters lies in the presenters.
                wishListPresenter.request("1","","1");
                listPresenter.request("1","1");
                newsPresenter.request();
            }
        }).start();
    }

    /**
     * Sets up pull-to-refresh with the common header and footer and disables load-more. A pull
     * does not reload any data: the listener only ends the refresh animation 2000 ms later through
     * the main-thread handler.
     */
    public void refresh(){
        CommonRefreshView header = new CommonRefreshView(this);
        CommonLoadingView footer = new CommonLoadingView(this);
        freshLoadLayout.setBottomView(footer);
        freshLoadLayout.setHeaderView(header);
        freshLoadLayout.setEnableLoadmore(false); // 是否开启加载下一页
        freshLoadLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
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
     * 初始化适配器
     */
    public void initAdapter(){
        //福利轮播
        LinearLayoutManager fl_manager = new LinearLayoutManager(this);
        // Each of the three lists uses a LinearLayoutManager with nested scrolling disabled so it
        // scrolls with the enclosing NestedScrollView. Welfare and star lists are horizontal, news
        // is vertical.
        recycler_check.setHasFixedSize(true);
        fl_manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_check.setLayoutManager(fl_manager);
        flAdapter = new FLAdapter(R.layout.home_fl_layout,welfarelist);
        recycler_check.setAdapter(flAdapter);
        recycler_check.setNestedScrollingEnabled(false);
        setStatusView(recycler_check);
        flAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BenefitsListModel.DataBean dataBean = welfarelist.get(position);
                // Without a token the user is sent to login. Otherwise the item's url gets the uid
                // and token appended. For example, url "page?id=5" becomes
                // "page?id=5&uid=U&token=T" before StarWelfareDetailsActivity opens with the item
                // id.
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)){
                    startActivity(LoginAct.class);
                }else {
                    Intent intent = new Intent(NewHomeActivity.this, StarWelfareDetailsActivity.class);
                    intent.putExtra("id",dataBean.getId());
                    intent.putExtra("url",dataBean.getUrl()+"&uid="+PersonalInfo.UID+"&token="+PersonalInfo.TOKEN);
                    startActivity(intent);
                }
            }
        });
        //星类轮播
        LinearLayoutManager star_fl_manager = new LinearLayoutManager(this);
        recycler_star.setHasFixedSize(true);
        star_fl_manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_star.setLayoutManager(star_fl_manager);
        starZFAdapter = new StarZFAdapter(R.layout.star_zf_layout,wishlists);
        recycler_star.setAdapter(starZFAdapter);
        recycler_star.setNestedScrollingEnabled(false);
        starZFAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The intent is built before the login check but is only started when a token is
                // present.
                Intent intent = new Intent(NewHomeActivity.this, BlessingDetailsActivity.class);
                intent.putExtra("id",wishlists.get(position).getId());
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)){
                    startActivity(LoginAct.class);
                }else {
                    startActivity(intent);
                }
            }
        });
        //新闻碎片
        LinearLayoutManager news_fl_manager = new LinearLayoutManager(this);
        recycler_news.setHasFixedSize(true);
        news_fl_manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_news.setLayoutManager(news_fl_manager);
        newsAdapter = new NewsAdapter(R.layout.news_list_layout,newsList);
        recycler_news.setAdapter(newsAdapter);
        recycler_news.setNestedScrollingEnabled(false);
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeNewsModel.DataBean dataBean = newsList.get(position);
                // The details page url is built from the news id and the token, for example id 12
                // gives "share/imageshare/new.html?id=12&token=T" passed through
                // CommonsAPI.getHApi, and the title extra is fixed.
                if (!TextUtils.isEmpty(PersonalInfo.TOKEN)){
                    Intent intent = new Intent(NewHomeActivity.this, NewsDetailsActivity.class);
                    intent.putExtra("url",CommonsAPI.getHApi("share/imageshare/new.html?id="+dataBean.getId()+"&token=" + PersonalInfo.TOKEN));
                    intent.putExtra("id",dataBean.getId());
                    intent.putExtra("title","新闻详情");
                    startActivity(intent);
                } else {
                    startActivity(LoginAct.class);
                }
            }
        });
    }

    /**
     * Every tile opens its screen only for a logged-in user and sends others to LoginAct. The
     * activity button is the exception: it needs no login and shows the promotion dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.new_task_btn:
                // The non-null, non-empty and TextUtils.isEmpty checks overlap. Any one of them
                // being false sends the user to login.
                if (PersonalInfo.TOKEN!=null && !PersonalInfo.TOKEN.equals("")&&!TextUtils.isEmpty(PersonalInfo.TOKEN)){
                    startActivity(NoviceTaskAct.class);//新手任务
                }else {
                    startActivity(LoginAct.class);
                }
                break;
            case R.id.activity_btn:
                // christmasDialog exists only after showIsActivity has received activity data;
                // before that the tap does nothing.
                if (christmasDialog != null){
                    christmasDialog.showDialog();
                }
                break;
            case R.id.home_pws:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)){
                    startActivity(LoginAct.class);
                }else {
                    startActivity(StarFocusActivity.class);
                }
                break;
            case R.id.home_gms:
                if (PersonalInfo.TOKEN!=null && !PersonalInfo.TOKEN.equals("")&&!TextUtils.isEmpty(PersonalInfo.TOKEN)){
                    startActivity(ForumHomeAct.class);
                }else {
                    startActivity(LoginAct.class);
                }
                break;
            // The "more wishes" link and the daily-task tile share one target.
            case R.id.more_xys:
            case R.id.home_daily_task:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)){
                    startActivity(LoginAct.class);
                }else {
                    startActivity(StarBlessingActivity.class);
                }
                break;
            case R.id.home_voucher:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)){
                    startActivity(LoginAct.class);
                }else {
                    startActivity(EnrollAct.class);
                }
                break;
            case R.id.home_lt:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)){
                    startActivity(LoginAct.class);
                }else {
                    startActivity(SupportActivity.class);
                }
                break;
            case R.id.more_fl:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)){
                    startActivity(LoginAct.class);
                }else {
                    // Switches to MainAct with type "1" and finishes this activity, so going back
                    // does not return to this home screen.
                    Intent intent = new Intent(this,MainAct.class);
                    intent.putExtra("type","1");
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    //提示对话
    @Override
    public void showMessages(String title,String content,String message){
        // The title and content parameters are ignored; the dialog always shows the fixed heading
        // with only the message text.
        supportDialog.setHeadTv("提示").setBackImg().setTv(message).showDialog();
    }

    @Override
    public void loginOut() {
        isOut();
    }

    //版本更新信息
    @Override
    public void showVersions(String status, String userInfo,String url,String msg) {
        // Status "0" starts a forced update and "1" an optional one; any other status, or one that
        // isNull rejects, starts no update check.
        if (!isNull(status)){
            if (status.equals("0")){ //强制更新
                versionCode(true);
            }else if (status.equals("1")){ //非强制更新
                versionCode(false);
            }
        }
        // Valid user info is stored in PersonalInfo.INFO whatever the version status was.
        if (!isNull(userInfo)){
            PersonalInfo.INFO = userInfo;
        }
    }
    /**
     * Sets up the AllenChecker update flow against CommonsAPI.getApi()+"version/status", with
     * downloads saved under SaveBitmap.isExistsFilePath() and always downloaded again. UpService
     * is the download service and CustomVersionDialog is the downloading screen.
     */
    public void versionCode(boolean isForceUpdate){

        //custom版本下载的service
        VersionParams.Builder builder = new VersionParams.Builder()
                .setRequestUrl(CommonsAPI.getApi()+"version/status")
                .setDownloadAPKPath(SaveBitmap.isExistsFilePath())
                .setForceRedownload(true)
                .setService(UpService.class);
        // Any running UpService instance is stopped before a new version check is started.
        stopService(new Intent(this, UpService.class));

        //自定义下载中Activity
        CustomVersionDialog.customVersionDialogIndex = 2;
        // The static CustomVersionDialog fields are assigned before startVersionCheck, so they are
        // already set when the check begins. Both branches below register the same dialog class
        // and differ only in isForceUpdate.
        CustomVersionDialog.isCustomDownloading =true;
        builder.setCustomDownloadActivityClass(CustomVersionDialog.class);
        if (isForceUpdate){
            CustomVersionDialog.isForceUpdate = true;
            builder.setCustomDownloadActivityClass(CustomVersionDialog.class);
        }else {
            CustomVersionDialog.isForceUpdate = false;
            builder.setCustomDownloadActivityClass(CustomVersionDialog.class);
        }
        // Enables both the notification and the in-app dialog for download progress.
        builder.setShowNotification(true);
        builder.setShowDownloadingDialog(true);
        AllenChecker.startVersionCheck(this, builder.build());
    }
    //是否为新手
    @Override
    public void showIsNew(String data) {
        // The returned data is not inspected; any call hides the novice-task button.
        new_task_btn.setVisibility(View.GONE);
    }
    //活动信息
    @Override
    public void showIsActivity(String status,String url,FloatWindowModel.DataBean.ActivityBean bean) {
        // The status string is used as the image source for the activity button.
        activity_btn.setVisibility(View.VISIBLE);
        LoadImageByGlide.loadUriImg(this,status,activity_btn);
        // The dialog is rebuilt on every call with the latest url and activity bean. Tapping
        // outside does not close it, so the user must use its own controls.
        christmasDialog = new ChristmasDialog(this,url,bean);
        christmasDialog.setCanceledOnTouchOutside(false);
    }

    /********************************Banner************************************/
    @Override
    public void showTips(String str) {

    }
    /**
     * Copies the result into bannerList, then builds one page per item from its small photo,
     * tagged with its index, for example three items give tags "0", "1" and "2". It also builds a
     * parallel list of background images in the same order. An empty result returns before
     * setLoopData, so the loop keeps the pages it had even though bannerList has been cleared.
     */
    @Override
    public void showList(List<CarouselModel.DataBean> list) {
        bannerList.clear();
        bannerList.addAll(list);
        ArrayList<com.wikikii.bannerlib.banner.bean.BannerInfo> mlist = new ArrayList<>();
        List<Object> bgStrlist = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            mlist.add(new com.wikikii.bannerlib.banner.bean.BannerInfo((list.get(i).getSlide_small_photo()), i + ""));
            bgStrlist.add(list.get(i).getBgImg());
        }
        if (mlist.size() == 0) {
            return;
        }
        // The background container is linked to the loop after it gets the image list, so each
        // page can be paired with the background at the same index, and only then is the loop
        // started.
        loopLayout.setLoopData(mlist);
        bannerBgContainer.setBannerBackBg(this,bgStrlist);
        loopLayout.setBannerBgContainer(bannerBgContainer);
        loopLayout.startLoop();
    }

    private NewMZBannerView mMZBannerView;
    /**
     * Alternative banner path using NewMZBannerView with BannerViewHolder pages; it starts playing
     * as soon as the pages are set.
     */
    private void setBanner(List<CarouselModel.DataBean> list) {
        mMZBannerView.setPages(list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mMZBannerView.start();//start playing
    }

    /**
     * Passes the whole slide object to ComBannerAct under the "movie" key, with no login
     * requirement.
     */
    private void commmWeb(CarouselModel.DataBean dataBean){
        Intent intent = new Intent(this,ComBannerAct.class);
        intent.putExtra("movie",dataBean);
        startActivity(intent);
    }

    private void comHeadWeb(CarouselModel.DataBean dataBean){
        // Type "4" slides need a logged-in user; the slide object is passed under the same "movie"
        // key.
        if (isNull(PersonalInfo.TOKEN)){
            startActivity(LoginAct.class);
        }else {
            Intent intent = new Intent(this,ComChristmasActivity.class);
            intent.putExtra("movie",dataBean);
            startActivity(intent);
        }
    }
    /***************************Banner*********************************/

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void showVersion(String str) {

    }

    @Override
    public void showRefresh() {

    }

    @Override
    public void showNotice(String str) {

    }

    @Override
    public void christmas(String str,String str2) {

    }

    //许愿星数据
    @Override
    public void getWishListData(List<WishListModel.DataBean> list) {
        // Replaces the contents of the list shared with StarZFAdapter and redraws the whole list.
        wishlists.clear();
        wishlists.addAll(list);
        starZFAdapter.notifyDataSetChanged();
    }

    //悬浮墙数据
    @Override
    public void getWishWallData(List<WishWallModel.DataBean> list) {
        // Rebuilds the wish-wall flipper from scratch: old child views are removed, then one item
        // view is inflated per wish with the sender and receiver names at 12dp and the content at
        // 9dp.
        wishWalllist.clear();
        wishWalllist.addAll(list);
        flipper.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(this, R.layout.item_wish_wall, null);
            TextView wll_id = view.findViewById(R.id.list_id);
            wll_id.setText(list.get(i).getId());
            TextView wish_person = view.findViewById(R.id.heart_name);
            wish_person.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            wish_person.setText(list.get(i).getMember_name());
            TextView be_wished_persion = view.findViewById(R.id.heart_name1);
            be_wished_persion.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            be_wished_persion.setText(list.get(i).getTo_member_name());
            TextView wish_content = view.findViewById(R.id.heart_text);
            wish_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP,9);
            wish_content.setText(list.get(i).getContent());
            flipper.addView(view);
            // This runs on every pass, but the last pass decides the final state. A single wish
            // stops flipping, two or more keep it flipping. For an empty list the loop never runs,
            // so the flipper is left empty in whatever flipping state it had.
            if (list.size() == 1) {
                flipper.stopFlipping();
                flipper.setAutoStart(false);
            } else {
                flipper.setAutoStart(true);
                flipper.startFlipping();
            }

        }
    }

    @Override
    public void getBenefitsNoticeData(List<BenefitsNoticeModel.DataBean> list) {
        // Adds one 12dp notice view per message to fl_flipper without first removing the views it
        // already holds. Flipping is only switched off when exactly one notice arrives.
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(this, R.layout.item_notices_wall, null);
            TextView wish_content = (TextView) view.findViewById(R.id.notices_tv);
            wish_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            wish_content.setText(list.get(i).getMessage());
            fl_flipper.addView(view);
            if (list.size() == 1) {
                fl_flipper.stopFlipping();
                fl_flipper.setAutoStart(false);
            }
        }
    }

    @Override
    public void getBenefitsListData(List<BenefitsListModel.DataBean> list) {
        // Refills the list shared with FLAdapter in place and redraws it.
        welfarelist.clear();
        welfarelist.addAll(list);
        flAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNewsData(List<HomeNewsModel.DataBean> list) {
        // Ends the progress indicator started in getHomeData. This is the only callback that does
        // so, so it stays visible until news arrives.
        spProgress();
        newsList.clear();
        newsList.addAll(list);
        newsAdapter.notifyDataSetChanged();
    }

    /**************MZhloder  banner ****************************************************************/
    /**
     *banner的ViewHolder
     */
    public class BannerViewHolder implements MZViewHolder<CarouselModel.DataBean> {
        /**
         * Created in createView and reused by onBind; one holder per page.
         */
        private BannerImageView mImageView;
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.fly_banner_item, null);
            mImageView =  view.findViewById(R.id.fly_img);
            return view;
        }

        /**
         * Loads the rounded thumbnail from bannerList at position i rather than from the bound
         * item. The same item's background goes into the single shared bgImageView, so the header
         * background follows the most recently bound page.
         */
        @Override
        public void onBind(Context context, int i, final CarouselModel.DataBean movie) {
            // 数据绑定
            LoadImageByGlide.loadRadius(context, bannerList.get(i).getSlide_small_photo(), mImageView);
            LoadImageByGlide.loadUriWithMemorys(context, movie.getBgImg(),bgImageView);
            // The tap on a page follows the same rules as onBannerClick, except that it uses the
            // bound item directly: the click is reported, types "2"/"3" open the web banner and
            // type "4" goes through comHeadWeb.
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        bimpl.request(movie.getSlide_id());
                    }
                }).start();
                if ((movie.getSlide_type().equals("2")) ||
                        (movie.getSlide_type().equals("3"))){
                    commmWeb(movie);
                }
                if (movie.getSlide_type().equals("4")){
                    comHeadWeb(movie);
                }
                }
            });
        }
    }


    /**************MZhloder  banner ****************************************************************/
    @Override
    protected void onResume() {
        // Only delegates; no data is reloaded on resume (onRestart handles reloading).
        super.onResume();
    }

    /**
     * Stops the banner loop and releases every presenter created in initViews. Only impl is
     * null-checked; the rest are assumed to exist because initViews always creates them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放页面
        loopLayout.stopLoop();
        if (impl != null){
            impl.onDestroy();
        }
        simpl.onDestroy();
        vcimpl.onDestroy();
        vimpl.onDestroy();
        pimpl.onDestroy();
        bimpl.onDestroy();
        wallPresenter.onDestroy();
        wishListPresenter.onDestroy();
        noticePresenter.onDestroy();
        listPresenter.onDestroy();
        newsPresenter.onDestroy();
        // finish() is called after the superclass teardown as the last step.
        finish();
    }
}
