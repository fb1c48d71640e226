/*
 * Runs the mall home screen: a carousel banner, a horizontal strip of items from the SC presenter,
 * a horizontal product list from the product presenter, and shortcuts to the other mall screens.
 * initViews creates and attaches the three presenters, then calls findView, setView and
 * initAdapter in that order. setView issues the first requests, and the presenters answer through
 * showList, showSCList and showLists. Those callbacks refill the lists the adapters were built on
 * and notify the adapters. A scroll listener fades the header bar's background in as the page
 * scrolls. onResume re-requests the banner every time and reloads the products once setView has
 * cleared the first flag.
 */
package com.java.onebuy.Project.Mall;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.NestedScrollView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.MZHolder.MZHolderCreator;
import com.java.onebuy.Adapter.MZHolder.MZViewHolder;
import com.java.onebuy.Adapter.NewShop.SCRXAdapter;
import com.java.onebuy.Adapter.NewShop.ShopProductAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.BannerImageView;
import com.java.onebuy.CustomView.MZBannerView;
import com.java.onebuy.Http.Data.Response.Home.CarouselModel;
import com.java.onebuy.Http.Data.Response.Home.HomeSCMolde;
import com.java.onebuy.Http.Data.Response.OneShop.ShopProductModel;
import com.java.onebuy.Http.Project.Home.Interface.CarouselInfo;
import com.java.onebuy.Http.Project.Home.Interface.SCInfo;
import com.java.onebuy.Http.Project.Home.Presenter.CarouselPresenterImpl;
import com.java.onebuy.Http.Project.Home.Presenter.SCPresenterImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.ShopProductInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.ShopProductPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.MainAct;
import com.java.onebuy.Project.Mall.ScoreMall.NewPTMallAct;
import com.java.onebuy.Project.Mall.ScoreMall.NewScoreMallAct;
import com.java.onebuy.Project.Mall.ScoreMall.VoucherAct;
import com.java.onebuy.Project.Mall.ShopsBannerAct.KjAct;
import com.java.onebuy.Project.Mall.ShopsBannerAct.ZlmdAct;
import com.java.onebuy.Project.WebPage.ComPieWebAct;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopsAct extends BaseActivity implements SCInfo, ShopProductInfo, CarouselInfo, View.OnClickListener, View.OnKeyListener {
    private EditText shop_search;

    private MZBannerView shop_banner;
    private AutoRelativeLayout shop_head_bar;
    private NestedScrollView shop_nsv;
    /**
     * Scroll distance over which the header background goes from START_ALPHA to END_ALPHA; any
     * scroll past it keeps the bar at END_ALPHA.
     */
    private int fadingHeight = 500;
    private ShopProductPresenterImpl pimpl;
    private List<CarouselModel.DataBean> bannerList = new ArrayList<>();
    private RecyclerView rv_shop, rx_goods;
    private ShopProductAdapter productAdapter;
    private TextView more;
    private LinearLayout no_data, no_data1;
    private Drawable drawable;
    private TextView script;
    private int mSelectedPos = 0;

    private List<ShopProductModel.DataBean> pList = new ArrayList<>();
    /**
     * Passed as the "type" extra to the mall screens and the search screen. setView sets it to
     * "0", and the two mall shortcuts in onClick overwrite it, so a later search carries the type
     * of the last mall opened.
     */
    private String type = "1";
    private TextView header_shop_gwc;
    private TextView jfsc_click;//积分商城
    private TextView ptsc_click;//普通商城
    private TextView lq_click;//领取
    private TextView kj_click;//抽奖
    private TextView md_click;//探店
    /**
     * Cleared at the end of setView, right after the first product request; onResume reloads
     * products only while it is false.
     */
    private boolean first = true;
    /**
     * onClick only normalises this to "" and no shown code reads it.
     */
    private String category_id = "";
    private static final int START_ALPHA = 0;
    /**
     * 127 is about half of the 0–255 range Drawable.setAlpha takes, so the bar never becomes fully
     * opaque.
     */
    private static final int END_ALPHA = 127;
    private SCPresenterImpl scimpl;
    private SCRXAdapter scrxAdapter;
    private Intent shop_intent;
    private ArrayList<HomeSCMolde.DataBean> sclist = new ArrayList<>();
    private CarouselPresenterImpl impl;

    @Override
    public int getContentViewID() {
        return R.layout.act_shops;
    }

    @Override
    public void initViews() {
        pimpl = new ShopProductPresenterImpl();
        pimpl.attachState(this);
        scimpl = new SCPresenterImpl(this);
        scimpl.attachState(this);
        hideToolbar();
        impl = new CarouselPresenterImpl(this);
        impl.attachState(this);
        // findView must run first because setView configures the views it looks up. initAdapter
        // must come last because it attaches listeners to adapters that setView creates.
        findView();
        setView();
        initAdapter();
    }

    void findView() {
        shop_head_bar = findViewById(R.id.shop_head_bar);
        shop_nsv = findViewById(R.id.shop_nsv);
        shop_search = ((EditText) findViewById(R.id.shop_search));
        // The search field starts without focus; Enter presses in it reach onKey through the
        // listener set next.
        shop_search.clearFocus();
        shop_search.setOnKeyListener(this);
        shop_banner = findViewById(R.id.shop_banner);
        rv_shop = ((RecyclerView) findViewById(R.id.rv_shop));
        more = ((TextView) findViewById(R.id.more));
        no_data = ((LinearLayout) findViewById(R.id.no_data));
        no_data1 = ((LinearLayout) findViewById(R.id.no_data1));
        script = ((TextView) findViewById(R.id.txt));
        header_shop_gwc = findViewById(R.id.header_shop_gwc);
        jfsc_click = findViewById(R.id.jfsc_click);
        ptsc_click = findViewById(R.id.ptsc_click);
        lq_click = findViewById(R.id.lq_click);
        kj_click = findViewById(R.id.kj_click);
        md_click = findViewById(R.id.md_click);
        rx_goods = findViewById(R.id.rx_goods);
        setStatusView(rx_goods);
    }

    void setView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rx_goods.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rx_goods.setLayoutManager(layoutManager);
        // The adapter is built on sclist itself, so showSCList refills that list in place instead
        // of replacing it.
        scrxAdapter = new SCRXAdapter(R.layout.item_sc_rx, sclist);
        rx_goods.setAdapter(scrxAdapter);
        rx_goods.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_shop.setHasFixedSize(true);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_shop.setLayoutManager(linearLayoutManager);
        // type is set to "0" before the product adapter is built, so the adapter receives "0" and
        // the field no longer holds its initial "1".
        type = "0";
        productAdapter = new ShopProductAdapter(R.layout.item_shop_product, pList, type);
        rv_shop.setAdapter(productAdapter);
        rv_shop.setNestedScrollingEnabled(false);
        // This one drawable is both the bar background and the object the scroll listener changes,
        // so setting its alpha repaints the bar without setting a new background.
        drawable = getResources().getDrawable(R.color.new_home_bar_bg);
        drawable.setAlpha(START_ALPHA);
        shop_head_bar.setBackgroundDrawable(drawable);
        shop_nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 标题栏背景透明度随滚动距离渐变
            if (scrollY > fadingHeight) {
                scrollY = fadingHeight;
            } else if (scrollY < 0) {
                scrollY = 0;
            }
            // Example: with fadingHeight 500, scrollY 250 gives 0 + 127*250/500 = 63. Multiplying
            // before dividing matters in integer math, because dividing first would give 0 for
            // every scrollY below 500.
            drawable.setAlpha(START_ALPHA + (END_ALPHA - START_ALPHA) * scrollY / fadingHeight);
        });
        // requestType("2") fills the horizontal strip through showSCList, and requestPT("1") fills
        // the product list through showLists.
        scimpl.requestType("2");
        pimpl.requestPT("1");
        first=false;
        swProgress();
        more.setOnClickListener(this);
        jfsc_click.setOnClickListener(this);
        ptsc_click.setOnClickListener(this);
        lq_click.setOnClickListener(this);
        kj_click.setOnClickListener(this);
        md_click.setOnClickListener(this);
        header_shop_gwc.setOnClickListener(this);
        // The banner is requested with the current token, and the result arrives in showList.
        impl.requests(PersonalInfo.TOKEN, "1");
    }

    void initAdapter() {
        scrxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShopsAct.this, GoodsDetailsAct.class);
                intent.putExtra("type", "1");
                // position indexes sclist directly, which works because the adapter is backed by
                // that same list.
                intent.putExtra("itemId", sclist.get(position).getGoods_id());
                intent.putExtra("detail_url", sclist.get(position).getDetail_url());
                startActivity(intent);
            }
        });
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShopsAct.this, GoodsDetailsAct.class);
                // The "type" extra tells GoodsDetailsAct which list the tap came from. Product
                // items pass goods_issue_id as itemId, while strip items pass goods_id.
                intent.putExtra("type", "0");
                intent.putExtra("itemId", pList.get(position).getGoods_issue_id());
                intent.putExtra("detail_url", pList.get(position).getDetail_url());
                startActivity(intent);
            }
        });
    }

    /**
     * Inner rather than static so it can call the activity's startActivity and findViewById;
     * setBanner's creator makes one holder for each banner page.
     */
    public class BannerViewHolder implements MZViewHolder<CarouselModel.DataBean> {
        private BannerImageView mImageView;
        private ImageView bgImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.fly_banner_item, null);
            mImageView = view.findViewById(R.id.fly_img);
            // This uses the activity's findViewById, not the inflated page view, so the background
            // image of every page is loaded into the same view in the activity layout.
            bgImageView = findViewById(R.id.head_banner_bg);
            return view;
        }

        @Override
        public void onBind(Context context, int position, CarouselModel.DataBean data) {
            // 数据绑定
            LoadImageByGlide.loadUriWithMemorys(context, data.getSlide_small_photo(), mImageView);
            LoadImageByGlide.loadUriWithMemorys(context, data.getBgImg(), bgImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // slide_tag picks the target: "2" opens ZlmdAct, "1" opens KjAct, and "3"
                    // opens ComPieWebAct with slide_h5_link. Any other tag makes the tap do
                    // nothing.
                    if (data.getSlide_tag().equals("2")) {
                        startActivity(ZlmdAct.class);
                    }
                    if (data.getSlide_tag().equals("1")) {
                        startActivity(KjAct.class);
                    }
                    if (data.getSlide_tag().equals("3")) {
                        Intent intent5 = new Intent(ShopsAct.this, ComPieWebAct.class);
                        intent5.putExtra("url", data.getSlide_h5_link());
                        startActivity(intent5);
                    }
                }
            });
        }
    }

    private void setBanner(final List<CarouselModel.DataBean> data) {
        shop_banner.setPages(data, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        // Called on every showList, and onResume requests the banner again each time.
        shop_banner.start();
    }

    @Override
    public void showList(List<CarouselModel.DataBean> data) {
        bannerList.clear();
        // The received list goes straight to the banner.
        setBanner(data);
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onError() {
    }

    @Override
    public void showTips(String msg) {
    }

    @Override
    public void showLists(List data) {
        // A null or empty result hides the list and the "more" link and shows the no_data
        // placeholder; pList keeps its old contents in that case.
        if (isNull(data)) {
            no_data.setVisibility(View.VISIBLE);
            rv_shop.setVisibility(View.GONE);
            more.setVisibility(View.GONE);
        } else {
            // The list is refilled in place because productAdapter was constructed with pList.
            pList.clear();
            pList.addAll(data);
            productAdapter.notifyDataSetChanged();
            no_data.setVisibility(View.GONE);
            rv_shop.setVisibility(View.VISIBLE);
            more.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSCList(List data) {
        // For the strip, an empty result leaves the previous items on screen and shows no
        // placeholder.
        if (!isNull(data)) {
            sclist.clear();
            sclist.addAll(data);
            scrxAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void onClick(View view) {
        if (isNull(category_id)) {
            category_id = "";
        }
        // Only the shop-visit and draw shortcuts check for a login token; the two malls, the
        // voucher screen and the cart open directly.
        switch (view.getId()) {
            case R.id.jfsc_click://积分商城
                // Besides choosing the mall, this also changes the type a later search passes to
                // ShopMoreAct.
                type = "1";
                Intent intent = new Intent(this, NewScoreMallAct.class);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.ptsc_click://普通商城
                type = "0";
                Intent intentPt = new Intent(this, NewPTMallAct.class);
                intentPt.putExtra("type", type);
                startActivity(intentPt);
                break;
            case R.id.lq_click://领取
                startActivity(new Intent(this, VoucherAct.class));
                break;
            case R.id.md_click:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {//如果未登录 跳转到登录
                    startActivity(LoginAct.class);
                    return;
                }
                startActivity(ZlmdAct.class);
                break;
            case R.id.kj_click:
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {//如果未登录 跳转到登录
                    startActivity(LoginAct.class);
                    return;
                }
                startActivity(KjAct.class);
                break;
            case R.id.header_shop_gwc:
                startActivity(ShopCartAct.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is requested on every resume, whatever the first flag says.
        impl.requests(PersonalInfo.TOKEN, "1");
        // After setView has run, first is false, so any resume that follows reloads the product
        // list and shows progress.
        if (!first){
            pimpl.requestPT("1");
            swProgress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (impl != null) {
            impl.onDestroy();
        }
        finish();
    }

    /**
     * Takes a View so it can be bound as a click handler. It opens MainAct and closes this screen
     * instead of just popping back.
     */
    public void shopsback(View view) {
        startActivity(new Intent(ShopsAct.this, MainAct.class));
        finish();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down Enter opens the search, so the matching key-up does not start a second
        // screen. An empty "id" goes with the trimmed query text.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            Intent intent = new Intent(this, ShopMoreAct.class);
            intent.putExtra("id", "");
            intent.putExtra("type", type);
            intent.putExtra("search", shop_search.getText().toString().trim());
            startActivity(intent);

        }

        // Returning false lets the EditText still handle the key itself.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {            //点击返回键
            // After backPress, the event is still passed to the superclass.
            backPress();
        }
        return super.onKeyDown(keyCode, event);
    }
}
