/*
 * Shows the products matching the keyword passed in the "name" extra as a two-column grid, with
 * pull-to-refresh and load-more paging handed to OneShopSearchPresenterImpl. Presenter results
 * arrive through initSearchDataReset and initSearchDataAdd and are applied to the adapter on the
 * UI thread. A cart badge tracks buyNum: onResume counts stored products on a worker thread and
 * sends the count to the handler, while OnProductAdd raises it locally and pulses the cart icon.
 * The cart icon then opens either the cart or the empty-cart screen.
 */
package com.java.onebuy.Project.Mall;

import android.content.Intent;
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
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Old.Http.Model.ProductModel;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopSearchInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopSearchPresenterImpl;
import com.java.onebuy.Interface.InsertProductListener;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Mall.ShoppingMall.ShopNoneCarAct;
import com.java.onebuy.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果
 */
public class SearchResultAct extends BaseAct2 implements
        OneShopSearchInfo,
        InsertProductListener{
    private TextView title;
    private SMRVAdapter adapter;
    private ImageView shopIcon;
    private TextView script;
    /**
     * Count shown on the cart badge; set from the database count in onResume and raised by one for
     * each added product.
     */
    int buyNum = 0;
    private String goodsName = "";
    private RecyclerView rv;
    private OneShopSearchPresenterImpl presenter;
    FreshLoadLayout freshLoadLayout;
    private ArrayList<ProductModel> productData = new ArrayList<>();
    /**
     * Set from DBV4Manger on the onResume worker thread; lets the cart icon open the cart even
     * when buyNum is 0.
     */
    private boolean canBuy = false;

    @Override
    public int setBody() {
        return R.layout.activity_search_result;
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
        rv = (RecyclerView) findViewById(R.id.lv);
        title = findViewById(R.id.header_title);
        shopIcon = findViewById(R.id.shopping_cart);
        script = findViewById(R.id.txt);
        title.setText("搜索结果");
        String keyWord = getIntent().getStringExtra("name");
        buyNum = 0;
        freshLoadLayout = findViewById(R.id.swipeRefresh);
        // Two products per row.
        rv.setLayoutManager(new GridLayoutManager(this, 2));

        // The activity is passed as the product-add listener, so the adapter reports additions
        // through OnProductAdd.
        adapter = new SMRVAdapter(this, this);
        rv.setAdapter(adapter);

        CommonLoadingView loading = new CommonLoadingView(this);
        freshLoadLayout.setBottomView(loading);
        CommonRefreshView refreshView = new CommonRefreshView(this);
        freshLoadLayout.setHeaderView(refreshView);
        freshLoadLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                presenter.fresh();
                // The spinner is closed after a fixed 2000 ms, not when the presenter returns;
                // results are applied separately through the callbacks.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                presenter.loadMore();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        shopIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cart if the badge count is positive or stored products exist,
                // otherwise the empty-cart screen.
                if (buyNum > 0 | canBuy) {
                    Intent intent = new Intent(SearchResultAct.this, ShopCartAct.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SearchResultAct.this, ShopNoneCarAct.class);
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
        goodsName = keyWord;
        // The presenter keeps the keyword and fresh loads the first page; the refresh listener
        // above uses presenter only when a gesture occurs, after this assignment.
        presenter = new OneShopSearchPresenterImpl(goodsName);
        presenter.attachState(this);
        presenter.fresh();
    }

    /**
     * Created as a field initializer, so it exists before init posts the delayed refresh
     * callbacks.
     */
    private NHandler handler = new NHandler(this) {
        @Override
        public void OnActivity(Message msg) {
            // 49 marks the count message from onResume, with the count in arg1; counts below 100
            // show as they are, for example 7 as "7", while 100 and above show "99+".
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
    @Override
    protected void onResume() {
        super.onResume();
        // Database reads happen off the UI thread; the count goes back through handler instead of
        // being written to the views here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int size = DBV4Manger.getProductsCount();
                canBuy = DBV4Manger.getProductsExist();
                Message message = new Message();
                message.what = 49;
                message.arg1 = size;
                handler.sendMessage(message);
            }
        }).start();
        // Reports the screen session to the analytics agent; paired with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    @Override
    public void message(Object msg) {
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object entity) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void netChange(boolean network) {

    }

    @Override
    public void initSearchDataReset(final List<ProductBean> beans) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reset replaces the grid contents for a first page or a refresh, while add
                // appends a further page.
                adapter.notifyDataRest(beans);
            }
        });

    }

    @Override
    public void initSearchDataAdd(final List<ProductBean> beans) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataAdd(beans);
            }
        });
    }

    @Override
    public void noData() {
        // An empty reset clears any previous results.
        adapter.notifyDataRest(new ArrayList<ProductBean>());
    }

    @Override
    public void hasNoMoreData()
    {

    }

    @Override
    public void showTips(String message)
    {
        showToast(message);
    }

    @Override
    public void OnProductAdd(int goodsId) {

        // Additions are counted only for logged-in users, those with a non-empty UID.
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
                    // Clearing first lets a new add restart the pulse; the icon scales up by 10%
                    // around its centre over 1000 ms.
                    shopIcon.clearAnimation();
                    AnimationSet anim = new AnimationSet(true);
                    ScaleAnimation mScaleAnimation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    mScaleAnimation.setDuration(1000);
                    anim.addAnimation(mScaleAnimation);
                    shopIcon.setAnimation(anim);
                }
            });
        }
    }
}
