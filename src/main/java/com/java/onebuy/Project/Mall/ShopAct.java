/*
 * Runs the shop landing screen, with a two-column product grid that supports pull-to-refresh and
 * load-more, navigation cards, a message icon and a cart icon with a count badge. The product
 * presenter fetches pages and reports back through the list callbacks, which hand each batch to
 * the adapter on the UI thread. The cart count comes from two sources: onResume reads it from the
 * local database on a worker thread and posts it to the handler, while OnProductAdd raises it by
 * one for each add while a user id is set. The shared buyNum value drives both the badge text and
 * where the cart icon navigates.
 */
package com.java.onebuy.Project.Mall;

import android.os.Message;
import android.support.v7.widget.CardView;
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
import com.java.onebuy.Base.Act.BaseAct6;
import com.java.onebuy.Base.NHandler;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Old.Http.Model.ProductModel;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopProductListInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopProductListPresenterImpl;
import com.java.onebuy.Http.Project.Task.Interface.VersionInfo;
import com.java.onebuy.Http.Project.Task.Persenter.VersionPresenterImpl;
import com.java.onebuy.Interface.InsertProductListener;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Mall.ScoreMall.ScoreMallAct;
import com.java.onebuy.Project.Mall.ShoppingMall.OneShopAct;
import com.java.onebuy.Project.Mall.ShoppingMall.ShopNoneCarAct;
import com.java.onebuy.Project.Person.Mine.MessageAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class ShopAct extends BaseAct6 implements OneShopProductListInfo, VersionInfo, InsertProductListener, View.OnClickListener {

    private TextView title;
    private CardView jifen, zero;
    private RecyclerView rv;
    private ImageView shopIcon, msg;
    private TextView script;
    FreshLoadLayout freshLoadLayout;
    /**
     * Cart item count shown in the badge. It is overwritten by each database read in onResume and
     * incremented locally between reads.
     */
    private int buyNum;
    /**
     * Set by the worker thread in onResume from DBV4Manger.getProductsExist(). The cart click
     * reads it so the cart can still open when the count alone is zero.
     */
    private boolean canBuy = false;

    SMRVAdapter adapter;
    OneShopProductListPresenterImpl productListPresenter;
    VersionPresenterImpl vimpl;

    /**
     * Receives the count posted from onResume. Messages with what 49 carry the database count in
     * arg1, and that count replaces buyNum before the badge is redrawn.
     */
    private NHandler handler = new NHandler(this) {

        @Override
        public void OnActivity(Message msg) {
            if (msg.what == 49) {
                buyNum = msg.arg1;
                // The badge caps its text at two digits: 42 shows "42", while 100 or more shows
                // "99+".
                if (buyNum < 100) {
                    script.setText("" + buyNum);
                } else {
                    script.setText("99+");
                }
            }
        }
    };

    private ArrayList<ProductModel> data = new ArrayList<ProductModel>();

    @Override
    public void init() {
        title = (TextView) findViewById(R.id.header_title);
        jifen = (CardView) findViewById(R.id.shop_jifen);
        zero = (CardView) findViewById(R.id.shop_0);
        rv = (RecyclerView) findViewById(R.id.act_shop_rv);
        freshLoadLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);
        shopIcon = (ImageView) findViewById(R.id.shopping_cart);
        script = (TextView) findViewById(R.id.txt);
        msg = (ImageView) findViewById(R.id.shop_msg);
        // Both presenters are attached to this activity, which receives their results through the
        // implemented callback interfaces.
        productListPresenter = new OneShopProductListPresenterImpl();
        productListPresenter.attachState(this);
        vimpl = new VersionPresenterImpl(this);
        vimpl.attachState(this);

        title.setText("购物");
        adapter = new SMRVAdapter(this, this);
        shopIcon.setOnClickListener(this);

        // Two products per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

        jifen.setOnClickListener(this);
        zero.setOnClickListener(this);
        msg.setOnClickListener(this);

        CommonLoadingView bottomView = new CommonLoadingView(this);
        freshLoadLayout.setBottomView(bottomView);
        CommonRefreshView headerView = new CommonRefreshView(this);
        freshLoadLayout.setHeaderView(headerView);
        freshLoadLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                productListPresenter.fresh();
                // The spinner stops after a fixed 2000 ms whether or not the presenter has
                // answered yet. The runnable is posted through the same handler that receives the
                // count messages.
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
    }

    /**
     * Called when a product is added. With no user id set, both the count and the badge stay
     * unchanged. The increment runs on the calling thread, and only the badge update and the
     * animation are moved to the UI thread.
     */
    @Override
    public void OnProductAdd(int count) {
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
                    //这里添加动画
                    shopIcon.clearAnimation();
                    AnimationSet animationSet = new AnimationSet(true);
                    // Scales the cart icon from 1.0 to 1.1 around its own centre for 1000 ms. The
                    // clearAnimation call above drops any animation still attached from an earlier
                    // add.
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(1000);
                    animationSet.addAnimation(scaleAnimation);
                    shopIcon.setAnimation(animationSet);
                }
            });
        }
    }

    /**
     * Reloads the first page and re-reads the cart count each time the screen returns to the
     * foreground. The database calls run on a plain thread, and their result reaches the UI only
     * through the handler.
     */
    @Override
    protected void onResume() {
        super.onResume();
        productListPresenter.fresh();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int count = DBV4Manger.getProductsCount();
                canBuy = DBV4Manger.getProductsExist();
                Message msg = new Message();
                msg.what = 49;
                msg.arg1 = count;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Supplies the header and body layout ids to the base activity, and setError supplies 0.
     */
    @Override
    public int setHeader() {
        return R.layout.shop_header;
    }

    @Override
    public int setBody() {
        return R.layout.act_shopping;
    }

    @Override
    public int setError() {
        return 0;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_0:
                startActivity(OneShopAct.class);
                break;
            case R.id.shop_jifen:
                startActivity(ScoreMallAct.class);
                break;
            case R.id.shop_msg:
                if (TextUtils.isEmpty(PersonalInfo.UID)) {
                    startActivity(LoginAct.class);
                } else {
                    startActivity(MessageAct.class);
                }
                break;
            case R.id.shopping_cart:
                // The single | evaluates both sides. Either a positive count or a product existing
                // in the database opens the cart; for example, buyNum 0 with canBuy true still
                // opens ShopCartAct, and only when both fail does ShopNoneCarAct open.
                if (buyNum > 0 | canBuy)
                    startActivity(ShopCartAct.class);
                else
                    startActivity(ShopNoneCarAct.class);
                break;
        }
    }

    /**
     * Appends a page to the grid after hiding any error view. The adapter call is moved to the UI
     * thread because this callback may arrive on another thread.
     */
    @Override
    public void initProductListDataAdd(final List<ProductBean> data) {
        setGoneError();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataAdd(data);
            }
        });
    }

    /**
     * Replaces the whole grid with the given list, as on a refresh.
     */
    @Override
    public void initProductListDataRest(final List<ProductBean> data) {
        setGoneError();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataRest(data);
            }
        });
    }

    /**
     * Clears the grid by resetting the adapter to an empty list.
     */
    @Override
    public void noProducts() {
        adapter.notifyDataRest(new ArrayList<ProductBean>());
    }

    @Override
    public void hasNoMoreProducts() {

    }

    /**
     * Shows the error view with a retry action that requests the first page again.
     */
    @Override
    public void onError() {
        setShowError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productListPresenter.fresh();
            }
        });
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object shit) {

    }

    @Override
    public void showTips(String er) {
        showToast(er);
    }

    @Override
    public void message(Object o) {

    }

    @Override
    public void netChange(boolean isConnect) {

    }


    @Override
    public void christmas(String index, String cnt) {

    }

    /**
     * A version of "0" shows the error view without a click action, and any other value hides it.
     * A null version would throw here.
     */
    @Override
    public void showVersion(String version) {
        if (version.equals("0")) {
            setShowError(false, null);
        } else {
            setGoneError();
        }
    }
}
