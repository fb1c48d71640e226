/*
 * Shows the points-mall product grid with a cart badge, sort tabs and a category popup. init binds
 * the views, attaches two presenters to this activity, then requests the category tree and a first
 * page of products. The presenters answer through the ScoreProductListInfo and CategoryInfo
 * callbacks, which mostly post adapter updates to the UI thread. The cart badge is recounted from
 * the database in onResume and delivered through the handler as message 49, and OnProductAdd bumps
 * it locally. categoryId is shared by the category popup and the sort tabs, so each sort request
 * uses the last chosen category.
 */
package com.java.onebuy.Project.Mall.ScoreMall;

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

import com.java.onebuy.Adapter.Old.Adapter.Mall.ScoreRVAdapter;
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
import com.java.onebuy.Http.Old.Http.Model.ScoreMall.ScoreMallCategoryModel;
import com.java.onebuy.Http.Project.Category.Interface.CategoryInfo;
import com.java.onebuy.Http.Project.Category.Presenter.CategoryPresenterImpl;
import com.java.onebuy.Http.Project.ScoreMall.Interface.ScoreProductListInfo;
import com.java.onebuy.Http.Project.ScoreMall.Presenter.ScoreProductListPresenterImpl;
import com.java.onebuy.Interface.InsertProductListener;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Mall.ShopCartAct;
import com.java.onebuy.Project.Mall.ShoppingMall.ShopNoneCarAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城
 */
public class ScoreMallAct extends BaseAct2 implements ScoreProductListInfo, View.OnClickListener, InsertProductListener, CategoryInfo {

    private TextView title;
    private ImageView back;
    private TextView all;
    private TextView pop;
    private TextView ing;
    FreshLoadLayout refreshLayout;
    private View indicator;
    private View indicator1;
    private View indicator2;
    private RecyclerView rv;
    private ScoreRVAdapter scoreAdapter;
    private ExpandableCategoryPop popMenu;
    private ExpandableListAdapter adapter;

    //购物车图标和脚标
    private ImageView shopIcon;
    TextView script;
    /**
     * Badge count shown in script; it is overwritten by the database count on each resume and
     * incremented by OnProductAdd in between.
     */
    int buyNum = 0;

    private int[] type = {0, 1};

    // 商品种类
    private int categoryId = 0;

    private ScoreProductListPresenterImpl productListPresenter;
    private CategoryPresenterImpl presenter;
    // 购物车是否有商品
    private boolean canBuy = false;

    // 列表数据
    private ArrayList<ScoreMallCategoryModel.ResultBean.CategorylistBean> data = new ArrayList<>();

    /**
     * Bound to this activity, so OnActivity runs on the main thread and can touch views; worker
     * threads reach the badge only through this handler.
     */
    private NHandler handler = new NHandler(this) {
        @Override
        public void OnActivity(Message msg) {
            // 49: 购物车商品数量
            if (msg.what == 49) {
                buyNum = msg.arg1;
                // Counts of 100 or more collapse to a fixed label, so 150 shows "99+" while 99
                // shows "99".
                if (buyNum < 100) {
                    script.setText(buyNum + "");
                } else {
                    script.setText("99+");
                }
            }

        }
    };

    @Override
    public int setBody() {
        return R.layout.activity_score_mall;
    }

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public void init() {
        findViews();

        shopIcon = (ImageView) findViewById(R.id.shopping_cart);
        script = (TextView) findViewById(R.id.txt);

        shopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full cart opens when the badge count is positive or the database reported
                // that products exist; otherwise the empty-cart screen is shown.
                if (buyNum > 0 | canBuy) {
                    Intent intent = new Intent(ScoreMallAct.this, ShopCartAct.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ScoreMallAct.this, ShopNoneCarAct.class);
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        productListPresenter = new ScoreProductListPresenterImpl();
        presenter = new CategoryPresenterImpl();
        productListPresenter.attachState(this);
        presenter.attachState(this);
        // setViews must run before the two requests, because their callbacks use scoreAdapter and
        // adapter, which are only created there.
        setViews();
        presenter.request();
        productListPresenter.fresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both database queries run off the main thread; the count travels back in arg1 of a
        // what=49 message so the badge is updated on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int temp = DBV4Manger.getProductsCount();
                canBuy = DBV4Manger.getProductsExist();
                Message msg = new Message();
                msg.what = 49;
                msg.arg1 = temp;
                handler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void OnProductAdd(int num) {
        // Nothing changes without a logged-in user ID; buyNum is incremented on the calling thread
        // and only the badge redraw is posted to the UI thread.
        if (!TextUtils.isEmpty(PersonalInfo.UID)) {
            buyNum++;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (buyNum < 100) {
                        script.setText(buyNum + "");
                    } else {
                        script.setText("99+");
                    }
                    // Clearing first stops a pulse that is still running, so rapid adds restart
                    // the animation instead of stacking.
                    shopIcon.clearAnimation();
                    AnimationSet set = new AnimationSet(true);
                    // Grows the icon from 100% to 110% about its own centre (pivot 0.5, 0.5
                    // relative to itself) over one second.
                    ScaleAnimation s = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    s.setDuration(1000);
                    set.addAnimation(s);
                    shopIcon.setAnimation(set);
                }
            });
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // This tab only recolours the labels and opens the category popup anchored under ing;
            // the indicators and the product list are left unchanged until a category is picked.
            case R.id.all:
                all.setTextColor(Color.rgb(0, 0, 0));
                pop.setTextColor(Color.rgb(128, 128, 128));
                ing.setTextColor(Color.rgb(128, 128, 128));
                popMenu.showPopupWindow(ing);
                break;
            case R.id.pop:
                all.setTextColor(Color.rgb(128, 128, 128));
                pop.setTextColor(Color.rgb(0, 0, 0));
                ing.setTextColor(Color.rgb(128, 128, 128));
                indicator.setVisibility(View.GONE);
                indicator1.setVisibility(View.VISIBLE);
                indicator2.setVisibility(View.GONE);
                // Re-sorts through the presenter's pop request, keeping the currently selected
                // categoryId.
                productListPresenter.pop(categoryId);
                break;
            case R.id.ing:
                all.setTextColor(Color.rgb(128, 128, 128));
                pop.setTextColor(Color.rgb(128, 128, 128));
                ing.setTextColor(Color.rgb(0, 0, 0));
                indicator.setVisibility(View.GONE);
                indicator1.setVisibility(View.GONE);
                indicator2.setVisibility(View.VISIBLE);
                // Same pattern as the pop tab, but requests the presenter's last ordering.
                productListPresenter.last(categoryId);
                break;
        }
    }

    public void back(View view) {
        finish();
    }

    /**
     * 控件绑定
     */
    void findViews() {
        title = (TextView) findViewById(R.id.header_title);
        all = (TextView) findViewById(R.id.all);
        pop = (TextView) findViewById(R.id.pop);
        ing = (TextView) findViewById(R.id.ing);
        indicator = findViewById(R.id.indicator);
        indicator1 = findViewById(R.id.indicator1);
        indicator2 = findViewById(R.id.indicator2);
        rv = (RecyclerView) findViewById(R.id.rv);
        refreshLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);
    }

    /**
     * 初始化控件
     */
    void setViews() {
        CommonLoadingView loadingView = new CommonLoadingView(this);
        refreshLayout.setBottomView(loadingView);
        CommonRefreshView headerView = new CommonRefreshView(this);
        refreshLayout.setHeaderView(headerView);
        // Both pull gestures close their spinner after a fixed 2000 ms delay on the handler,
        // whether or not the presenter has answered by then.
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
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
                productListPresenter.loadMore();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        pop.setOnClickListener(this);
        ing.setOnClickListener(this);
        all.setOnClickListener(this);
        title.setText("积分商城");
        // 设置网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(gridLayoutManager);
        scoreAdapter = new ScoreRVAdapter(this, this);
        rv.setAdapter(scoreAdapter);
        adapter = new ExpandableListAdapter(this, "1");
        popMenu = new ExpandableCategoryPop(this, adapter, "1");
        // Parent and child clicks are handled the same way: the label shows the chosen description
        // and the list is reloaded for that id.
        popMenu.setExpandableChildItemChoose(new ExpandableCategoryPop.OnExpandableChildItemChooseListener() {
            @Override
            public void OnChildClick(String id, String describe) {
                all.setText(describe);
                // Integer.valueOf throws NumberFormatException if the popup supplies a non-numeric
                // id.
                categoryId = Integer.valueOf(id);
                productListPresenter.choose(categoryId);
            }

            @Override
            public void OnFatherClick(String id, String describe) {
                all.setText(describe);
                categoryId = Integer.valueOf(id);
                productListPresenter.choose(categoryId);
            }
        });
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void netChange(boolean on) {

    }

    @Override
    public void initProductListDataAdd(final List<ProductBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scoreAdapter.notifyAdd((ArrayList<ProductBean>) data);
            }
        });
    }

    @Override
    public void initProductListDataRest(final List<ProductBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scoreAdapter.notifyFresh((ArrayList<ProductBean>) data);
            }
        });
    }

    @Override
    public void noProducts() {
        // Clears the grid by refreshing with an empty list; unlike the other callbacks this runs
        // directly, so it must be called on the UI thread.
        scoreAdapter.notifyFresh(new ArrayList<ProductBean>());
    }

    @Override
    public void hasNoMoreProducts() {

    }

    @Override
    public void message(Object type) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object model) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void initCategoryData(final List<CategoryModel.DataBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The category tree feeds the popup's list adapter, which is what
                // ExpandableCategoryPop displays.
                adapter.notifyData(data);
            }
        });
    }


    @Override
    public void initJiFenTotal(final String num) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The total replaces the first tab's label, for example num "12" gives "全部 (12)".
                all.setText("全部 (" + num + ")");
            }
        });

    }

    @Override
    public void initYiYuanTotal(String num) {

    }
}
