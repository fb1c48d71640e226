/*
 * Shop home screen with a banner carousel, a notice strip, a two-column product grid switched by
 * tabs, and a cart icon with a count badge. init builds the views and attaches three presenters,
 * which report back through the callback interfaces this class implements. Banner and notice load
 * once at start, while the product list reloads on every onResume, tab change, pull-down or
 * pull-up. The badge count buyNum is shared by the database read in onResume, the handler and
 * OnProductAdd. Together with canBuy, it decides which cart screen the cart icon opens.
 */
package com.java.onebuy.Project.Mall.ShoppingMall;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Adapter.MZHolder.MZHolderCreator;
import com.java.onebuy.Adapter.MZHolder.MZViewHolder;
import com.java.onebuy.Adapter.Old.Adapter.Mall.SMRVAdapter;
import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Base.NHandler;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.CustomView.MZBannerView;
import com.java.onebuy.CustomView.PublicNoticeView;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopBannerModel;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopNoticeModel;
import com.java.onebuy.Http.Old.Http.Model.Mall.SMNoticeModel;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopBannerInfo;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopNoticeInfo;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopProductListInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopBannerPresenterImpl;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopNoticePresenterImpl;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopProductListPresenterImpl;
import com.java.onebuy.Interface.InsertProductListener;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.ComWebActivity;
import com.java.onebuy.Project.Mall.ScoreMall.ScoreMallAct;
import com.java.onebuy.Project.Mall.SearchAct;
import com.java.onebuy.Project.Mall.ShopCartAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class OneShopAct extends BaseAct2 implements View.OnClickListener, InsertProductListener, OneShopBannerInfo, OneShopProductListInfo, OneShopNoticeInfo {
    ArrayList<SMNoticeModel.ResultBean> noticeDatas = new ArrayList<>();
    private RecyclerView recyclerView;
    private SMRVAdapter adapter;
    private FreshLoadLayout twinklingRefreshLayout;
    private TabLayout toolbar_tab;
    private LinearLayout notice;
    private ImageView shopIcon;
    private MZBannerView mBannerNet;
    private RelativeLayout fresh, announce, integray;
    private TextView script;
    /**
     * canBuy is filled by the database read in onResume; if it is true, or buyNum is positive, the
     * cart icon opens the full cart instead of the empty-cart screen.
     */
    private boolean canBuy = false;
    private int page = 1;
    /**
     * position holds the selected tab index, which is handed to the list presenter's chooseType.
     */
    private int position = 0;
    private static final String[] type = {"new", "hot", "now"};
    private int buyNum;
    /**
     * Receives the cart count that onResume sends from its worker thread; the check for 49 matches
     * the 0x31 set there, since 0x31 is 49 in decimal. Counts below 100 show as the number, so 7
     * shows "7", while 100 or more shows "99+".
     */
    private NHandler handler = new NHandler(this) {
        @Override
        public void OnActivity(Message msg) {
            if (msg.what == 49) {
                buyNum = msg.arg1;
                if (buyNum < 100) {
                    script.setText("" + buyNum);
                } else {
                    script.setText("99+");
                }
            }
        }
    };

    OneShopBannerPresenterImpl bannerPresenter;
    OneShopProductListPresenterImpl productListPresenter;
    OneShopNoticePresenterImpl noticePresenter;

    /**
     * Each presenter is given this activity through attachState before its first request. The
     * product list is not requested here; the fresh call in onResume fetches it.
     */
    @Override
    public void init() {
        init1();
        bannerPresenter = new OneShopBannerPresenterImpl();
        productListPresenter = new OneShopProductListPresenterImpl();
        noticePresenter = new OneShopNoticePresenterImpl();
        bannerPresenter.attachState(this);
        productListPresenter.attachState(this);
        noticePresenter.attachState(this);

        bannerPresenter.request();
        noticePresenter.request();
    }

    /**
     * Puts the paging, tab and cart state back to their defaults, then wires the views. findView
     * must run before setView, because setView uses every view that findView stores.
     */
    void init1() {
        //初始化所有变量

        position = 0;
        buyNum = 0;
        canBuy = false;
        page = 1;
        findView();
        setView();
        // With nested scrolling off, the grid does not take part in nested scrolling with its
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int setBody() {
        return R.layout.activity_shopping_mall;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public int setHeader() {
        return R.layout.shoppingmall_header;
    }

    public void back(View view) {
        finish();
    }

    private void findView() {
        mBannerNet = (MZBannerView) this.findViewById(R.id.banner_2);
        notice = (LinearLayout) this.findViewById(R.id.broadcast_title);
        toolbar_tab = (TabLayout) this.findViewById(R.id.toolbar_tab);

        fresh = (RelativeLayout) this.findViewById(R.id.rl3);
        announce = (RelativeLayout) this.findViewById(R.id.rl1);
        integray = (RelativeLayout) this.findViewById(R.id.rl2);


        // MODE_FIXED gives the tabs equal shares of the width instead of letting the strip scroll.
        toolbar_tab.setTabMode(TabLayout.MODE_FIXED);

        recyclerView = (RecyclerView) this.findViewById(R.id.id_recyclerview);
        twinklingRefreshLayout = (FreshLoadLayout) this.findViewById(R.id.swipeRefresh);

        shopIcon = (ImageView) this.findViewById(R.id.shopping_cart);
        script = (TextView) this.findViewById(R.id.txt);
    }

    private void setView() {
        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        adapter = new SMRVAdapter(this, this);
        recyclerView.setAdapter(adapter);

        toolbar_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Debug.showData(true, "点击:" + tab.getPosition());
                // Switching tabs goes back to the first page and hands the new index to
                // chooseType; for example, selecting the third tab passes 2.
                page = 1;
                position = tab.getPosition();
                productListPresenter.chooseType(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        CommonLoadingView footer = new CommonLoadingView(this);
        twinklingRefreshLayout.setBottomView(footer);
        CommonRefreshView header = new CommonRefreshView(this);
        twinklingRefreshLayout.setHeaderView(header);
        // Pull-down and pull-up each close their indicator after a fixed 2000 ms, whether or not
        // the presenter has answered by then.
        twinklingRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                productListPresenter.fresh();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                /**
                 * 设置上拉加载
                 */
                productListPresenter.loadMore();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        shopIcon.setOnClickListener(this);
        fresh.setOnClickListener(this);
        announce.setOnClickListener(this);
        integray.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again each time the screen comes back to the front, so it reflects
        // changes made on other screens.
        productListPresenter.fresh();


        // The database is read on a new thread. canBuy is assigned directly from that thread,
        // while the count reaches the badge only through the message sent to handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int count = DBV4Manger.getProductsCount();
                canBuy = DBV4Manger.getProductsExist();
                Message msg = new Message();
                msg.what = 0x31;
                msg.arg1 = count;
                handler.sendMessage(msg);
            }
        }).start();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl1:
                //最新揭晓
                startActivity(OneShopLatestAct.class);
                break;
            case R.id.rl2:
                //积分商城
                startActivity(ScoreMallAct.class);
                break;
            case R.id.rl3:
                //精品清货
                startActivity(HighQualityGoodsAct.class);
                break;
            case R.id.shopping_cart:
                // Opens the full cart when the badge count is positive or the database reported
                // products; for example, buyNum 0 with canBuy true still opens ShopCartAct. Only
                // when both are empty does ShopNoneCarAct open.
                if ((buyNum > 0) | canBuy) {
                    startActivity(ShopCartAct.class);

                } else {
                    startActivity(ShopNoneCarAct.class);

                }
                break;
        }

    }

    /**
     * Each call adds exactly one to buyNum, and only when PersonalInfo.UID is non-empty; with no
     * UID the badge stays unchanged. The badge text follows the same under-100 / "99+" rule as the
     * handler.
     */
    @Override
    public void OnProductAdd(int num) {
        if (!TextUtils.isEmpty(PersonalInfo.UID)) {

            buyNum++;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (buyNum < 100) {
                        script.setText("" + buyNum);
                    } else {
                        script.setText("99+");
                    }
                    // Clearing first stops a pulse that is still running, so quick repeated adds
                    // restart it instead of stacking animations.
                    shopIcon.clearAnimation();
                    AnimationSet animationSet = new AnimationSet(true);

                    // Scales the icon from 100% to 110% around its centre (pivot 0.5, 0.5 relative
                    // to itself) over 1000 ms.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(1000);

                    animationSet.addAnimation(scaleAnimation);
                    shopIcon.setAnimation(animationSet);
                }
            });

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void search(View view) {
        startActivity(new Intent(OneShopAct.this, SearchAct.class));
    }

    public void setting(View view) {
        startActivity(new Intent(OneShopAct.this, ShoppingRuleActivity.class));
    }

    /**
     * Pairs with init: each of the three presenters attached there gets its onDestroy call here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        productListPresenter.onDestroy();
        bannerPresenter.onDestroy();
        noticePresenter.onDestroy();
    }

    @Override
    public void noBanner() {

    }

    /**
     * Hands the slides to the banner with a creator that builds one BannerViewHolder per page,
     * then starts the carousel.
     */
    @Override
    public void initBannerData(List<OneShopBannerModel.DataBean> data) {
        mBannerNet.setPages(data, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mBannerNet.start();
    }

    @Override
    public void bannerChoose(final OneShopBannerModel.DataBean bean) {
        Intent intent = new Intent(OneShopAct.this, ComWebActivity.class);
        intent.putExtra("title", bean.getSlide_title());
        intent.putExtra("url", bean.getSlide_url());
        startActivity(intent);
    }

    @Override
    public void hasNoMoreProducts() {

    }

    @Override
    public void initProductListDataAdd(final List<ProductBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataAdd(data);
            }
        });
    }

    @Override
    public void initProductListDataRest(final List<ProductBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataRest(data);
            }
        });
    }

    /**
     * Sends an empty list through the same notifyDataRest path that initProductListDataRest uses.
     */
    @Override
    public void noProducts() {
        adapter.notifyDataRest(new ArrayList<ProductBean>());
    }

    @Override
    public void initNotice(final ArrayList<OneShopNoticeModel.DataBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notice.removeAllViews();
                PublicNoticeView view = new PublicNoticeView(OneShopAct.this, data);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                notice.addView(view, params);
            }
        });
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void message(Object o) {

    }

    @Override
    public void netChange(boolean isAvaliable) {

    }

    @Override
    public void showTips(String s) {

    }

    /**
     * Builds and binds one banner page. createView must run before onBind, because onBind uses the
     * ImageView that createView stores. A tap on the image opens the same web page that
     * bannerChoose does.
     */
    public class BannerViewHolder implements MZViewHolder<OneShopBannerModel.DataBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.fly_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.fly_img);
            return view;
        }

        @Override
        public void onBind(Context context, final int position, final OneShopBannerModel.DataBean bean) {
            // 数据绑定
            LoadImageByGlide.loadUriWithMemorys(context, bean.getSlide_thumb(), mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(OneShopAct.this, ComWebActivity.class);
                    intent.putExtra("title", bean.getSlide_title());
                    intent.putExtra("url", bean.getSlide_url());
                    startActivity(intent);
                }
            });
        }
    }
}
