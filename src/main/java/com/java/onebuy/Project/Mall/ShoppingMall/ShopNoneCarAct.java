/*
 * Displays an empty-cart screen with a horizontally scrolling list of suggested products and a
 * button that closes the screen. initViews wires the list to its adapter, attaches itself to the
 * suggestion presenter and then requests data. Results come back through initGuessLikeData and
 * refresh the adapter, and the presenter is released when the activity is destroyed.
 */
package com.java.onebuy.Project.Mall.ShoppingMall;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.java.onebuy.Adapter.Old.Adapter.Mall.ShopNoneAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopGuessLikeInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopGuessLikePresenterImpl;
import com.java.onebuy.R;

import java.util.List;

public class ShopNoneCarAct extends BaseTitleAct implements OneShopGuessLikeInfo {

    RecyclerView rv;
    ShopNoneAdapter adapter;
    private OneShopGuessLikePresenterImpl presenter;
    private Button btn;

    @Override
    public void initViews() {
        rv = (RecyclerView) findViewById(R.id.rv);
        btn = (Button)findViewById(R.id.shopcar_toBuy_text);
        adapter = new ShopNoneAdapter(this);
        LManager manager = new LManager(this);
        // A horizontal layout makes the suggestions scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setToolbarTitleTv("购物车");
        setToolbarTitleTvColor(R.color.white);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        presenter = new OneShopGuessLikePresenterImpl();
        // The presenter is attached before request() runs so that its callbacks have a view to
        // reach.
        presenter.attachState(this);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button only closes this activity, returning to whichever screen opened it.
                finish();
            }
        });

        presenter.request();
    }

    /**
     * Loading, error and generic callbacks are left empty, so a failed request just leaves the
     * list blank.
     */
    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void message(Object data) {

    }

    @Override
    public void netChange(boolean netWorkState) {

    }

    @Override
    public void showTips(String data) {

    }

    @Override
    public void initGuessLikeData(final List<ProductBean> data) {
        // View updates must run on the main thread; runOnUiThread runs the update at once when
        // already there, otherwise it posts it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyData(data);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter stays null if initViews never ran, so it is checked before release.
        if (presenter!=null)
            presenter.onDestroy();
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_shop_none_cart;
    }
}
