/*
 * Hosts the home screen. It builds one presenter per home data source and lets each call back into
 * this activity's interface methods, which fill lists and banners. getHomeData and onResume fire
 * the first requests, and pull-to-refresh repeats some of them. Taps on shortcuts, banners and ads
 * open other screens, and most of them send the user to login first when PersonalInfo.TOKEN is
 * empty. Pushed "hongbao" messages are queued in a map and shown through a red packet dialog with
 * a sound. The top bar's background fades in as the page scrolls.
 */
package com.java.onebuy.Project.Home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.java.onebuy.Adapter.Home.NSCAdapter;
import com.java.onebuy.Adapter.MZHolder.MZHolderCreator;
import com.java.onebuy.Adapter.MZHolder.MZViewHolder;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Base.NHandler;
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
import com.java.onebuy.CustomView.MZBannerView;
import com.java.onebuy.CustomView.NewMZBannerView;
import com.java.onebuy.CustomView.RedPackageDialog;
import com.java.onebuy.Http.Data.Response.Home.CarouselModel;
import com.java.onebuy.Http.Data.Response.Home.FloatWindowModel;
import com.java.onebuy.Http.Data.Response.Home.HomeAdvModel;
import com.java.onebuy.Http.Data.Response.Home.HomeHotGoodsModel;
import com.java.onebuy.Http.Old.Http.Interface.HttpCallBackListener;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.Home.Interface.BannerInfo;
import com.java.onebuy.Http.Project.Home.Interface.CarouselInfo;
import com.java.onebuy.Http.Project.Home.Interface.FloatWindowInfo;
import com.java.onebuy.Http.Project.Home.Interface.HomeAdvInfo;
import com.java.onebuy.Http.Project.Home.Interface.HomeHotGoodsInfo;
import com.java.onebuy.Http.Project.Home.Presenter.BannerPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.CarouselPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.FloatWindowPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.HomeAdvPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.HomeHotGoodsPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.UpdataLocationCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Task.Interface.VersionCodeInfo;
import com.java.onebuy.Http.Project.Task.Interface.VersionInfo;
import com.java.onebuy.Http.Project.Task.Persenter.VersionCodePresenterImpl;
import com.java.onebuy.Http.Project.Task.Persenter.VersionPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.ComChristmasActivity;
import com.java.onebuy.Project.Game.PalaceNomination.Common.CommonMatchAct;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollAct;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Mall.ScoreMall.NewScoreMallAct;
import com.java.onebuy.Project.Mall.ScoreMall.VoucherAct;
import com.java.onebuy.Project.Mall.ShopMoreAct;
import com.java.onebuy.Project.Mall.ShopsBannerAct.KjAct;
import com.java.onebuy.Project.Mall.ShopsBannerAct.ZlmdAct;
import com.java.onebuy.Project.Person.PersonForum.ForumHomeAct;
import com.java.onebuy.Project.WebPage.ComBannerAct;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements one presenter callback interface per data source, plus key, click and red packet
 * dialog listeners, so every presenter reports straight back to this activity.
 */
public class HomesAct extends BaseActivity implements View.OnKeyListener, View.OnClickListener,
        FloatWindowInfo, BannerInfo, HomeHotGoodsInfo, AllInfo, VersionInfo, VersionCodeInfo, CarouselInfo, HomeAdvInfo, HttpCallBackListener, RedPackageDialog.Sure {
    /**
     * Sent as the "type" extra to ShopMoreAct when a search is submitted from home_search.
     */
    private String type = "1";
    private NSCAdapter nscAdapter;
    private EditText home_search;
    RedPackageDialog redPackageDialog;
    private RecyclerView sc_rv;
    private NestedScrollView home_nsv;
    private MZBannerView advMZBannerView;
    private Intent home_intent;
    private Handler handler;
    private ChristmasDialog christmasDialog;
    private NewMZBannerView mMZBannerView;
    private AutoLinearLayout home_gms;
    private AutoRelativeLayout home_md_click, home_kj_click;
    private FreshLoadLayout freshLoadLayout;
    private AutoLinearLayout home_daily_task, home_voucher, home_lt, home_pws;
    private ImageView new_task_btn, activity_btn;
    private LinearLayout location;
    private TextView txt, sign;
    private Drawable drawable;
    private AutoRelativeLayout mainnavigationbarrl;
    /**
     * START_ALPHA and END_ALPHA bound the bar background alpha, and fadingHeight is the scroll
     * offset at which END_ALPHA is reached.
     */
    private static final int START_ALPHA = 0;
    private int fadingHeight = 500;
    private static final int END_ALPHA = 127;
    private FloatWindowPresenterImpl pimpl;
    private BannerPresenterImpl bimpl;
    private CarouselPresenterImpl impl;
    private HomeAdvPresenterImpl advimpl;
    private VersionPresenterImpl vimpl;
    private VersionCodePresenterImpl vcimpl;
    private HomeHotGoodsPresenterImpl hhgimpl;
    private UpdataLocationCallbackPresenterImpl uimpl;
    private MediaPlayer mp;
    /**
     * Backing list handed to nscAdapter, so it is refilled in place rather than replaced.
     */
    private List<HomeHotGoodsModel.DataBean> homehotdata = new ArrayList<>();
    /**
     * Flattened goods of every hot section, rebuilt on each showHomeHotData.
     */
    private List<HomeHotGoodsModel.DataBean.GoodsBean> goodslist = new ArrayList<>();
    private List<CarouselModel.DataBean> bannerList = new ArrayList<>();
    private List<HomeAdvModel.DataBean> advList = new ArrayList<>();
    /**
     * Queue of pending red packet messages, keyed by the arrival time in milliseconds as a string;
     * each value holds "content" and "title". A ConcurrentHashMap lets OnClick remove an entry
     * while iterating its key set.
     */
    private ConcurrentHashMap<String, ConcurrentHashMap<String, String>> JGData = new ConcurrentHashMap<>();
    /**
     * Its OnActivity does nothing; it is used only to delay showRDialog by 100 ms.
     */
    private NHandler hadler = new NHandler(this) {
        @Override
        public void OnActivity(Message msg) {

        }
    };
    @Override
    public int getContentViewID() {
        return R.layout.act_home;
    }

    /**
     * Presenters are built and attached before setView, because setView ends in getHomeData, which
     * calls request on four of them. setView also needs the views found above: sc_rv,
     * mainnavigationbarrl and home_nsv.
     */
    @Override
    public void initViews() {
        hideToolbar();
        // Each presenter gets this as its callback, and attachState(this) runs before its first
        // request.
        pimpl = new FloatWindowPresenterImpl(this);
        pimpl.attachState(this);
        bimpl = new BannerPresenterImpl(this);
        bimpl.attachState(this);
        impl = new CarouselPresenterImpl(this);
        impl.attachState(this);
        advimpl = new HomeAdvPresenterImpl(this);
        advimpl.attachState(this);
        vimpl = new VersionPresenterImpl(this);
        vimpl.attachState(this);
        vcimpl = new VersionCodePresenterImpl(this);
        vcimpl.attachState(this);
        hhgimpl = new HomeHotGoodsPresenterImpl(this);
        hhgimpl.attachState(this);
        uimpl = new UpdataLocationCallbackPresenterImpl(this);
        uimpl.attachState(this);
        // Created only once; refresh uses it to end the pull-to-refresh animation after a delay.
        if (handler == null) {
            handler = new Handler();
        }
        home_nsv = findViewById(R.id.home_nsv);
        mainnavigationbarrl = findViewById(R.id.mainnavigationbarrl);
        new_task_btn = findViewById(R.id.new_task_btn);
        new_task_btn.setOnClickListener(this);
        activity_btn = findViewById(R.id.activity_btn);
        activity_btn.setOnClickListener(this);
        sign = findViewById(R.id.header_icon);
        sign.setOnClickListener(this);
        home_search = findViewById(R.id.home_search);
        // Keeps the search field from taking focus when the screen opens.
        home_search.clearFocus();
        home_search.setOnKeyListener(this);
        location = findViewById(R.id.location);
        location.setOnClickListener(this);
        mMZBannerView = findViewById(R.id.my_banner);
        home_kj_click = findViewById(R.id.home_kj_click);
        home_kj_click.setOnClickListener(this);
        home_md_click = findViewById(R.id.home_md_click);
        home_md_click.setOnClickListener(this);
        advMZBannerView = findViewById(R.id.home_adv_banner);
        sc_rv = findViewById(R.id.sc_rv);
        txt = findViewById(R.id.header_location);
        freshLoadLayout = findViewById(R.id.home_fresh);
        // Registers this activity as the dialog's Sure listener, so confirming a red packet calls
        // OnClick.
        redPackageDialog = new RedPackageDialog(this).setListener(this);

        home_pws = findViewById(R.id.home_pws);
        home_pws.setOnClickListener(this);
        home_gms = findViewById(R.id.home_gms);
        home_gms.setOnClickListener(this);
        home_daily_task = findViewById(R.id.home_daily_task);
        home_daily_task.setOnClickListener(this);
        home_voucher = findViewById(R.id.home_voucher);
        home_voucher.setOnClickListener(this);
        home_lt = findViewById(R.id.home_lt);
        home_lt.setOnClickListener(this);
        // setView wires the list and the scroll fade and starts the first data requests; refresh
        // then sets up pull-to-refresh.
        setView();
        setStatusView(sc_rv);
        refresh();
        initAdapter();
    }

    /**
     * Empty; the list adapter is already created in setView.
     */
    public void initAdapter() {

    }

    /**
     * Sets up the hot goods list and the scroll-driven fade of the top bar, then requests the home
     * data.
     */
    public void setView() {
        sc_rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        sc_rv.setLayoutManager(manager);
        // The adapter is bound to homehotdata, so showHomeHotData only has to clear and refill
        // that list and notify.
        nscAdapter = new NSCAdapter(R.layout.item_home_sc, homehotdata);
        sc_rv.setAdapter(nscAdapter);
        // Lets the outer NestedScrollView scroll the list along with the rest of the page.
        sc_rv.setNestedScrollingEnabled(false);
        // The same drawable instance is kept in a field so the scroll listener can change its
        // alpha in place.
        drawable = getResources().getDrawable(R.color.new_home_bar_bg);
        drawable.setAlpha(START_ALPHA);
        mainnavigationbarrl.setBackgroundDrawable(drawable);
        home_nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Clamps scrollY to 0..fadingHeight so alpha stays within START_ALPHA..END_ALPHA.
                if (scrollY > fadingHeight) {
                    scrollY = fadingHeight;
                } else if (scrollY < 0) {
                    scrollY = 0;
                }
                // Linear mapping with float math. For example, scrollY 250 gives 250 * 127 / 500 =
                // 63.5, which becomes 63. Any scroll of 500 or more gives 127, and a negative
                // scroll gives 0.
                float alpha = (float) scrollY * (END_ALPHA - START_ALPHA) / fadingHeight + START_ALPHA;
                drawable.setAlpha((int) alpha);
            }
        });
        getHomeData();
    }

    /**
     * Requests the floating window info, version status, version code and hot goods. swProgress
     * here pairs with spProgress in showHomeHotData.
     */
    public void getHomeData() {
        swProgress();
        pimpl.request();
        vimpl.request();
        vcimpl.request();
        hhgimpl.request();
    }


    /**
     * Empty callback.
     */
    @Override
    public void getData(Object data, int requestCode) {

    }

    @Override
    public void showTips(String success) {
        showToast(success);
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    /**
     * Passes the whole slide object as the "movie" extra; no login check is made.
     */
    private void commmWeb(CarouselModel.DataBean movie) {
        Intent intent = new Intent(this, ComBannerAct.class);
        intent.putExtra("movie", movie);
        startActivity(intent);
    }

    /**
     * Only logged-in users reach ComChristmasActivity; otherwise LoginAct opens.
     */
    private void comHeadWeb(CarouselModel.DataBean movie) {
        if (isNull(PersonalInfo.TOKEN)) {
            startActivity(LoginAct.class);
        } else {
            Intent intent = new Intent(this, ComChristmasActivity.class);
            intent.putExtra("movie", movie);
            startActivity(intent);
        }
    }

    /**
     * Opens HomeAdvWebAct with only the ad's link as "detail_url".
     */
    private void comAdvWeb(HomeAdvModel.DataBean movie) {
        Intent intent = new Intent(this, HomeAdvWebAct.class);
        intent.putExtra("detail_url", movie.getLink());
        startActivity(intent);
    }

    /**
     * Needs a token and appends it as the ddch5_token query parameter. For example, link L becomes
     * L + "?ddch5_token=" + token.
     */
    private void comAdvH5Web(HomeAdvModel.DataBean movie) {
        if (isNull(PersonalInfo.TOKEN)) {
            startActivity(LoginAct.class);
        } else {
            Intent intent = new Intent(this, HomeAdvWebAct.class);
            intent.putExtra("detail_url", movie.getLink() + "?ddch5_token=" + PersonalInfo.TOKEN);
            startActivity(intent);
        }
    }

    /**
     * Runs on every return to the screen, so the carousel, ads, floating window and city reflect
     * the current login and location. The carousel request carries the current token, and the city
     * is both shown and sent through uimpl.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pimpl.request();
        impl.request(PersonalInfo.TOKEN);
        advimpl.request();
        txt.setText(PersonalInfo.CITY);
        uimpl.request(PersonalInfo.CITY);
    }

    /**
     * Sets up pull-to-refresh only, because load-more is disabled.
     */
    public void refresh() {
        CommonRefreshView commonRefreshView = new CommonRefreshView(this);
        CommonLoadingView commonLoadingView = new CommonLoadingView(this);
        freshLoadLayout.setBottomView(commonLoadingView);
        freshLoadLayout.setHeaderView(commonRefreshView);
        freshLoadLayout.setEnableLoadmore(false);
        freshLoadLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(FreshLoadLayout refreshLayout) {
                // A refresh re-requests the carousel, ads and hot goods, but not the version or
                // floating window data.
                impl.request(PersonalInfo.TOKEN);
                advimpl.request();
                hhgimpl.request();
                // The refresh animation ends after a fixed 2000 ms, whether or not the responses
                // have arrived.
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
     * Starts an AllenChecker version check against CommonsAPI.getApi() + "version/status", with
     * UpService as the download service and CustomVersionDialog as the download activity. isForce
     * is true when showVersions receives status "0".
     */
    public void versionCode(boolean isForce) {
        VersionParams.Builder builder = new VersionParams.Builder()
                .setRequestUrl(CommonsAPI.getApi() + "version/status")
                .setDownloadAPKPath(SaveBitmap.isExistsFilePath()).setForceRedownload(true)
                .setService(UpService.class);
        // A running UpService is stopped before a new check starts.
        Intent i = new Intent(this, UpService.class);
        stopService(i);
        // These static fields on CustomVersionDialog are set before startVersionCheck, together
        // with isForceUpdate below.
        CustomVersionDialog.customVersionDialogIndex = 2;
        CustomVersionDialog.isCustomDownloading = true;
        builder.setCustomDownloadActivityClass(CustomVersionDialog.class);
        if (isForce) {
            CustomVersionDialog.isForceUpdate = true;
            builder.setCustomDownloadActivityClass(CustomVersionDialog.class);
        } else {
            CustomVersionDialog.isForceUpdate = false;
            builder.setCustomDownloadActivityClass(CustomVersionDialog.class);
        }
        builder.setShowNotification(true);
        builder.setShowDownloadingDialog(true);
        AllenChecker.startVersionCheck(this, builder.build());
    }

    /**
     * The HttpCallBackListener methods are left empty here.
     */
    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }


    /**
     * Routes taps by view id. Every branch except location, sc and home_voucher opens LoginAct
     * instead of its target when PersonalInfo.TOKEN is null or empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_task_btn:
                // A null or empty token both go to login.
                if (PersonalInfo.TOKEN == null || PersonalInfo.TOKEN.equals("") || TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                } else {
                    startActivity(NoviceTaskAct.class);
                }
                break;
            case R.id.sc:
                home_intent = new Intent(this, NewScoreMallAct.class);
                home_intent.putExtra("type", "1");
                startActivity(home_intent);
                break;
            case R.id.home_kj_click:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                } else {
                    startActivity(KjAct.class);
                }
                break;
            case R.id.header_icon:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                } else {
                    startActivity(SignAct.class);
                }
                break;
            case R.id.home_md_click:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                } else {
                    startActivity(ZlmdAct.class);
                }
                break;
            case R.id.location:
                startActivity(SearchLocationActivity.class);
                break;
            case R.id.home_pws:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                } else {
                    startActivity(CommonMatchAct.class);
                }
                break;
            case R.id.home_gms:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                } else {
                    startActivity(EnrollAct.class);
                }
                break;
            case R.id.home_daily_task:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                } else {
                    startActivity(DayTaskAct.class);
                }
                break;
            case R.id.home_voucher:
                startActivity(VoucherAct.class);
                break;
            case R.id.home_lt:
                if (PersonalInfo.TOKEN == null || PersonalInfo.TOKEN.equals("") || TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                } else {
                    startActivity(ForumHomeAct.class);
                }
                break;
            // christmasDialog exists only after showIsActivity has run, so until then this tap
            // does nothing.
            case R.id.activity_btn:
                if (christmasDialog != null) {
                    christmasDialog.showDialog();
                }
                break;
        }
    }

    //获取首页数据
    @Override
    public void showHomeHotData(List<HomeHotGoodsModel.DataBean> list) {
        // Called before the null check, so the swProgress from getHomeData is paired even when the
        // list is null.
        spProgress();
        if (!isNull(list)) {
            homehotdata.clear();
            homehotdata.addAll(list);
            goodslist.clear();
            // Merges the goods of each section into goodslist. For example, sections with 3 and 2
            // goods give 5 entries.
            for (int i = 0; i < list.size(); i++) {
                goodslist.addAll(list.get(i).getGoods());
            }
            // The adapter reads homehotdata, which was just refilled in place.
            nscAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHomeAdvList(List<HomeAdvModel.DataBean> list) {
        // The banner pages come from the list argument; advList is only cleared.
        advList.clear();
        setAdvBanner(list);
    }

    /**
     * Shows the activity button, loads its image and builds the dialog that activity_btn opens.
     * Taps outside the dialog do not close it.
     */
    @Override
    public void showIsActivity(String img, String msg, FloatWindowModel.DataBean.ActivityBean movie) {
        activity_btn.setVisibility(View.VISIBLE);
        LoadImageByGlide.loadUriImg(this, img, activity_btn);
        christmasDialog = new ChristmasDialog(this, msg, movie);
        christmasDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showIsNew(String isnew) {
        // Only the string "1" shows the novice task button; any other value hides it.
        if (isnew.equals("1")) {
            new_task_btn.setVisibility(View.VISIBLE);
        } else {
            new_task_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void showList(List<CarouselModel.DataBean> list) {
        bannerList.clear();
        setBanner(list);
    }

    /**
     * The parameter shadows the bannerList field; the pages come from the argument. A new holder
     * is created per page, and autoplay starts every time.
     */
    private void setBanner(List<CarouselModel.DataBean> bannerList) {
        mMZBannerView.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mMZBannerView.start();
    }

    /**
     * Holds one carousel page: a foreground image and a background image, each loaded from the
     * slide's URLs.
     */
    public class BannerViewHolder implements MZViewHolder<CarouselModel.DataBean> {
        private BannerImageView mImageView;
        private ImageView bgImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.fly_banner_item, null);
            mImageView = view.findViewById(R.id.fly_img);
            bgImageView = findViewById(R.id.head_banner_bg);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final CarouselModel.DataBean movie) {
            // 数据绑定
            LoadImageByGlide.loadUriWithMemorys(context, movie.getSlide_small_photo(), mImageView);
            LoadImageByGlide.loadUriWithMemorys(context, movie.getBgImg(), bgImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every tap reports the slide id through bimpl before any navigation. Types
                    // "2" and "3" open ComBannerAct, and "4" opens the login-gated
                    // ComChristmasActivity. Any other type only reports the tap.
                    bimpl.request(movie.getSlide_id());
                    if (movie.getSlide_type().equals("2")||movie.getSlide_type().equals("3")) {
                        commmWeb(movie);
                    }
                    if (movie.getSlide_type().equals("4")) {
                        comHeadWeb(movie);
                    }
                }
            });
        }
    }

    /**
     * Autoplay starts for any page count other than one. For example, a single ad stays still,
     * while two ads rotate.
     */
    private void setAdvBanner(List<HomeAdvModel.DataBean> bannerList) {
        advMZBannerView.setPages(bannerList, new MZHolderCreator<advBannerViewHolder>() {
            @Override
            public advBannerViewHolder createViewHolder() {
                return new advBannerViewHolder();
            }
        });
        if (bannerList.size() != 1) {
            advMZBannerView.start();
        }
    }

    /**
     * Holds one ad page, a single image loaded from the ad's photo URL.
     */
    public class advBannerViewHolder implements MZViewHolder<HomeAdvModel.DataBean> {
        private AppCompatImageView advImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.home_adv, null);
            advImageView = view.findViewById(R.id.adv_img);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final HomeAdvModel.DataBean advmovie) {
            // 数据绑定
            LoadImageByGlide.loadUriWithMemorys(context, advmovie.getAdv_photo(), advImageView);
            advImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ad type is compared as an int, unlike the carousel's string slide type.
                    // Types 2 and 3 open the plain link, and type 4 opens the link with the token.
                    if (advmovie.getType() == 2||advmovie.getType() == 3) {
                        comAdvWeb(advmovie);
                    }
                    if (advmovie.getType() == 4) {
                        comAdvH5Web(advmovie);
                    }
                }
            });
        }
    }

    /**
     * Calls onDestroy on the carousel and ad presenters and releases the red packet sound player,
     * setting it to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (impl != null)
            impl.onDestroy();
        if (advimpl != null) {
            advimpl.onDestroy();
        }
        if (mp != null) {
            mp.release();
            mp = null;
        }
        finish();
    }

    /**
     * A player that is still playing is stopped, reset, released and recreated from
     * R.raw.red_package. A finished player is simply started again. The null check covers
     * MediaPlayer.create returning null, and an IllegalStateException is swallowed.
     */
    public void play() {
        try {
            if (mp != null && mp.isPlaying())
            {
                mp.stop();
                mp.reset();
                mp.release();
                mp = null;
            }
            if (mp == null) {
                mp = MediaPlayer.create(this, R.raw.red_package);
            }
            if (mp != null) {
                mp.start();
            }
        }catch (IllegalStateException e){

        }
    }

    @Override
    public void showVersions(String v_status, String v_betsrc, String v_path, String v_code) {
        // Status "0" starts a forced update check and "1" an optional one. A null status or any
        // other value starts no check.
        if (!isNull(v_status)) {
            if (v_status.equals("0")) {
                versionCode(true);
            } else if (v_status.equals("1")) {
                versionCode(false);
            }
        }
        // A non-null v_betsrc is stored in PersonalInfo.INFO.
        if (!isNull(v_betsrc)) {
            PersonalInfo.INFO = v_betsrc;
        }
    }

    /**
     * Empty callback, as is checkCode below.
     */
    @Override
    public void showVersion(String v_code) {
    }

    @Override
    public void checkCode(int v_code, int anInt, String[] headreferer) {

    }

    /**
     * Expects obj to be a String[] of at least three items: a tag, the content and the title. Only
     * the "hongbao" tag is queued. The local array shadows the field, hence this.JGData. Two
     * messages in the same millisecond share a key, so the later one replaces the earlier.
     */
    @Override
    public void message(Object obj) {
        String[] JGData = (String[]) obj;
        if ("hongbao".equals(JGData[0])) {
            ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
            map.put("content", JGData[1]);
            map.put("title", JGData[2]);
            this.JGData.put(System.currentTimeMillis() + "", map);
        }
    }

    /**
     * Empty callback.
     */
    @Override
    public void christmas(String url, String packages) {

    }

    /**
     * Sure callback of the red packet dialog. It drops one queued message, the first in the map's
     * iteration order, which need not be arrival order. If any remain, the next is shown. For
     * example, with three queued, one is removed and showRDialog shows one of the remaining two.
     */
    @Override
    public void OnClick() {
        int size = JGData.size();
        if (JGData.size() > 0) {
            for (String key : JGData.keySet()) {
                JGData.remove(key);
                break;
            }
            size = JGData.size();
            if (size > 0) {
                showRDialog();
            }
        }
    }

    /**
     * After 100 ms on hadler, fills the dialog from the first entry in iteration order, shows it
     * and plays the sound. The entry stays queued until OnClick removes it.
     */
    public void showRDialog() {
        hadler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (Map.Entry<String, ConcurrentHashMap<String, String>> info : JGData.entrySet()) {
                    Map<String,String> map = info.getValue();
                    redPackageDialog.setTitle(map.get("content")).setContent(map.get("title")).showDialog();
                    play();
                    break;
                }
            }
        }, 100);
    }

    /**
     * Acts only on the Enter key's ACTION_DOWN, so one press opens one search. It hides the soft
     * keyboard through the current focus's window token, then opens ShopMoreAct with an empty id,
     * the type field and the trimmed query. Returning false leaves the event to other handlers.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            Intent intent = new Intent(this, ShopMoreAct.class);
            intent.putExtra("id", "");
            intent.putExtra("type", type);
            intent.putExtra("search", home_search.getText().toString().trim());
            startActivity(intent);
        }
        return false;
    }

    /**
     * Empty override.
     */
    @Override
    public void showToast(String msg, int msgShowId) {

    }

    /**
     * The back key is handled by backPress and consumed; every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
