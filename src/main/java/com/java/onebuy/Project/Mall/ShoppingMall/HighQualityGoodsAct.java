/*
 * Shows a refreshable two-column grid of products, a category popup and three tabs, plus a cart
 * icon with a count badge. init binds the views, creates a product-list presenter and a category
 * presenter, registers this activity with both, and requests the category tree and the first
 * product page before wiring listeners in setViews. Presenter callbacks push totals, product pages
 * and categories into the views and adapters through runOnUiThread. The badge count lives in the
 * static buyNum. onResume sets it from the local database through handler message 49, and
 * OnProductAdd raises it locally after a logged-in add.
 */
package com.java.onebuy.Project.Mall.ShoppingMall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Adapter.Old.Adapter.Mall.SMRVAdapter;
import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Base.NHandler;
import com.java.onebuy.CustomView.ExpandableCategoryPop;
import com.java.onebuy.CustomView.ExpandableListAdapter;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Data.Response.Category.CategoryModel;
import com.java.onebuy.Http.Old.Http.Model.ProductModel;
import com.java.onebuy.Http.Old.Http.Model.ScoreMall.ScoreMallCategoryModel;
import com.java.onebuy.Http.Project.Category.Interface.CategoryInfo;
import com.java.onebuy.Http.Project.Category.Presenter.CategoryPresenterImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopProductListInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopProductListPresenterImpl;
import com.java.onebuy.Interface.InsertProductListener;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Mall.ShopCartAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class HighQualityGoodsAct extends BaseAct2 implements View.OnClickListener, InsertProductListener, OneShopProductListInfo, CategoryInfo {

    /* common params */
    //顶部栏view
    private TextView all, pop, ing, title;
    //指示器view
    private View indicator, indicator1, indicator2;
    //返回键
    private ImageView back;
    //购物车按钮
    private ImageView shopIcon;
    //购物车数量显示
    private TextView script;
    //总列表
    private RecyclerView rv;
    //刷新控件
    FreshLoadLayout refreshLayout;
    private TextView one, ten;
    private String[] dir = {"yiyuan", "shiyuan"};
    //商品类别列表
    private ArrayList<ScoreMallCategoryModel.ResultBean.CategorylistBean> data = new ArrayList<>();
    //商品列表
    private ArrayList<ProductModel> productData = new ArrayList<>();

    private String count = "0";
    //表示all，pop，ing的状态值，默认是全部
    private int typeFlag = 0;
    //当前选中的商品类别
    private String cateId = "";
    private String state = "yiyuan";

    //购物车数量
    private static int buyNum = 0;
    //判断是否可购买
    private boolean canBuy = false;
    private static int x = 0, y = 0;

    /* adatper，pop，基础类的声明*/
    private SMRVAdapter productAdapter;
    /**
     * Popup listing categories from adapter; its choose listener changes the product filter.
     */
    private ExpandableCategoryPop popMenu;
    private ExpandableListAdapter adapter;
    private OneShopProductListPresenterImpl productListPresenter;
    private CategoryPresenterImpl presenter;

    //当前页码
    private int page = 1;

    /* 设置handler消息*/
    private NHandler handler = new NHandler(this) {
        // Runs on the handler's thread, so the worker started in onResume hands its result here
        // instead of touching views itself.
        @Override
        public void OnActivity(Message msg) {
            //49：购物车数量更新
            if(msg.what == 49 ) {
                buyNum = msg.arg1;
                // Counts of 100 or more collapse to a fixed label, so 120 shows "+99" while 42
                // shows "42".
                if(buyNum<100)
                {
                    script.setText(buyNum + "");
                }
                else
                {
                    script.setText( "+99");
                }
            }
        }
    };

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public int setBody() {
        return R.layout.activity_high_quanlity_goods;
    }

    @Override
    public void message(Object message) {

    }

    @Override
    public void init() {
        // Views are looked up before any request starts, because presenter callbacks write into
        // them, for example `all` in initYiYuanTotal.
        findViews();

        productListPresenter = new OneShopProductListPresenterImpl();
        presenter= new CategoryPresenterImpl();
        // This activity implements both listener interfaces, so each presenter reports back to it.
        productListPresenter.attachState(this);
        presenter.attachState(this);
        presenter.request();
        productListPresenter.fresh();

        setViews();
    }

    void findViews() {
        all = (TextView) findViewById(R.id.all);
        pop = (TextView) findViewById(R.id.pop);
        ing = (TextView) findViewById(R.id.ing);

        indicator = findViewById(R.id.indicator);
        indicator1 = findViewById(R.id.indicator1);
        indicator2 = findViewById(R.id.indicator2);

        shopIcon = (ImageView) findViewById(R.id.shopping_cart);
        script = (TextView) findViewById(R.id.txt);

        rv = (RecyclerView) findViewById(R.id.rv);
        refreshLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);

        title = (TextView) findViewById(R.id.header_title);
        back = (ImageView) findViewById(R.id.header_back);
    }


    void setViews() {
        //所有事件添加单击事件
        pop.setOnClickListener(this);
        ing.setOnClickListener(this);
        all.setOnClickListener(this);
        back.setOnClickListener(this);

        //设置标题
        title.setText("优质商品");

        // Grid of two columns per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(manager);
        // The second argument is this activity as the InsertProductListener, which routes
        // add-to-cart taps back to OnProductAdd.
        productAdapter = new SMRVAdapter(this, this);
        rv.setAdapter(productAdapter);

        adapter = new ExpandableListAdapter(this, "0");

        popMenu = new ExpandableCategoryPop(this, adapter, "0");

        // Parent and child choices are handled identically: remember the id, restart at page 1,
        // show the name on the first tab and ask the presenter to filter.
        popMenu.setExpandableChildItemChoose(new ExpandableCategoryPop.OnExpandableChildItemChooseListener() {

            @Override
            public void OnChildClick(String id, String name) {
                cateId = id;
                page = 1;
                all.setText(name);
                // The id must be a numeric string, otherwise Integer.valueOf throws
                // NumberFormatException.
                productListPresenter.choose(Integer.valueOf(id));
            }

            @Override
            public void OnFatherClick(String id, String name) {
                cateId = id;
                page = 1;
                all.setText(name);
                productListPresenter.choose(Integer.valueOf(id));
            }
        });

        refreshLayout.setBottomView(new CommonLoadingView(this));
        refreshLayout.setHeaderView(new CommonRefreshView(this));
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // The presenter is asked for the next page, and the footer is closed after a fixed
                // 1000 ms whether or not that load has finished.
                page++;
                productListPresenter.loadMore();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 1000);

            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // A pull to refresh goes back to page 1. As with load-more, the header is closed
                // by a timed runnable rather than by the result.
                page = 1;
                productListPresenter.fresh();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 1000);

            }
        });

        shopIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The non-short-circuit `|` evaluates both operands. The cart opens when the count
                // is positive or the database reported stored products, and the empty-cart screen
                // opens otherwise.
                if (buyNum > 0 | canBuy) {
                    Intent intent = new Intent(HighQualityGoodsAct.this, ShopCartAct.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HighQualityGoodsAct.this, ShopNoneCarAct.class);
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The database is read off the main thread. Only the count travels through the message,
        // while canBuy is assigned directly from this worker.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int count = DBV4Manger.getProductsCount();
                //判断数据库中是否存在数据
                canBuy = DBV4Manger.getProductsExist();
                Message msg = new Message();
                // Code 49 is the one the handler above treats as a cart-count update, with the
                // count carried in arg1.
                msg.what = 49;
                msg.arg1 = count;
                handler.sendMessage(msg);
            }
        }).start();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onClick(View v) {
        // Each tab turns its own label black, greys the other two and shows only its own
        // indicator. typeFlag and page are reset to match.
        switch (v.getId()) {
            case R.id.all:
                all.setTextColor(Color.rgb(0, 0, 0));
                pop.setTextColor(Color.rgb(128, 128, 128));
                ing.setTextColor(Color.rgb(128, 128, 128));

                indicator.setVisibility(View.VISIBLE);
                indicator1.setVisibility(View.GONE);
                indicator2.setVisibility(View.GONE);

                // The first tab opens the category popup anchored on the third tab's view and
                // requests nothing itself. Products change only once a category is picked.
                popMenu.showPopupWindow(ing);
                typeFlag = 0;
                page = 1;
                break;
            case R.id.pop:
                all.setTextColor(Color.rgb(128, 128, 128));
                pop.setTextColor(Color.rgb(0, 0, 0));
                ing.setTextColor(Color.rgb(128, 128, 128));

                indicator.setVisibility(View.GONE);
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.GONE);

                typeFlag = 1;
                page = 1;
                // The second and third tabs each ask the presenter for their own product list
                // directly.
                productListPresenter.popProducts();
                break;
            case R.id.ing:
                all.setTextColor(Color.rgb(128, 128, 128));
                pop.setTextColor(Color.rgb(128, 128, 128));
                ing.setTextColor(Color.rgb(0, 0, 0));

                indicator.setVisibility(View.GONE);
                indicator1.setVisibility(View.GONE);
                indicator2.setVisibility(View.VISIBLE);

                typeFlag = 2;
                page = 1;
                productListPresenter.ingProducts();
                break;

            case R.id.header_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void OnProductAdd(int id) {
        // An empty UID means no login, so the tap is ignored. Otherwise the badge is raised
        // locally without rereading the database.
        if( !TextUtils.isEmpty(PersonalInfo.UID)) {
            //如果已登录的话
            buyNum++;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //更新购物车数量
                    if (buyNum < 100)
                        script.setText(buyNum + "");
                    else
                        script.setText("+99");

                    // Any running animation is cleared first, so the pulse restarts on repeated
                    // taps.
                    shopIcon.clearAnimation();
                    AnimationSet set = new AnimationSet(true);
                    // The icon scales from 1.0 to 1.1 on both axes around its centre, at 0.5 of
                    // its own size, over 1000 ms.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1.1f, 1, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(1000);

                    set.addAnimation(scaleAnimation);
                    shopIcon.setAnimation(set);
                }
            });
        }
    }

    @Override
    public void showTips(String tips) {
        showToast(tips);
    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void initYiYuanTotal(final String total) {
        // For a total of "25" the first tab reads "全部 (25)". This text is overwritten with a
        // category name once one is chosen in the popup.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                all.setText("全部 (" + total + ")");
            }
        });
    }

    @Override
    public void initJiFenTotal(String total) {

    }

    @Override
    public void noProducts() {
        // Clears the grid by handing the adapter an empty list. Unlike the other data callbacks,
        // this one is not posted to the UI thread.
        productAdapter.notifyDataRest(new ArrayList<ProductBean>());
    }

    @Override
    public void initProductListDataAdd(final List<ProductBean> data) {
        // Forwards an appended page to the adapter's add method. runOnUiThread runs the update at
        // once on the UI thread and posts it from any other thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                productAdapter.notifyDataAdd(data);
            }
        });
    }

    @Override
    public void initProductListDataRest(final List<ProductBean> data) {
        // Forwards a page through the adapter's reset method. This is used for the same kind of
        // update as fresh and the filter calls, which start from page 1.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                productAdapter.notifyDataRest(data);
            }
        });
    }

    @Override
    public void hasNoMoreProducts() {

    }

    @Override
    public void initCategoryData(final List<CategoryModel.DataBean> data) {
        // The category tree goes into the adapter shared with popMenu, so the popup shows it the
        // next time it opens.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyData(data);
            }
        });
    }

    @Override
    public void netChange(boolean success) {

    }
}
