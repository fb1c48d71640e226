/*
 * Lists the goods of one group in a two-column grid: the presenter fetches pages by itemId, sort
 * order, search text, page number and type, and hands them back through showLists. A sort tap, the
 * search box's Enter key and pull-to-refresh all go back to page 1 and request again, which makes
 * showLists replace the list. Pull-up asks for the page after loadedPage and appends it. The
 * "type" extra picks the item layout and which id a tapped item passes to GoodsDetailsAct. On
 * resume a worker thread reads cart data from DBV4Manger and posts the count to nHandler.
 */
package com.java.onebuy.Project.Mall;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.NewShop.ShopMoreAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Base.NHandler;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Data.Response.OneShop.ShopMoreModel;
import com.java.onebuy.Http.Project.OneShop.Interface.ShopMoreInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.ShopMorePresenterImpl;
import com.java.onebuy.Interface.InsertProductListener;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class ShopMoreAct extends BaseActivity implements ShopMoreInfo, View.OnClickListener, InsertProductListener,View.OnKeyListener {
    private String itemId;
    private String type;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be swapped for a new list.
     */
    private List<ShopMoreModel.DataBean> lists = new ArrayList<>();
    private ShopMoreAdapter adapter;
    private RecyclerView rv;
    private LinearLayout price;
    private LinearLayout last;
    private ImageView price_img;
    private ImageView last_img;
    /**
     * Sort code sent with every request; it starts at "0", the same value the first tap on "last"
     * sets.
     */
    private String order = "0";
    /**
     * page is the page being requested; loadedPage is the page of the latest response, and
     * onLoadMore uses it to pick the next page.
     */
    private int page = 1;
    private int loadedPage = 1;
    private FreshLoadLayout refreshLayout;
    private Handler handler;
    private ImageView back;
    private EditText et_search;
    private ShopMorePresenterImpl impl;
    private boolean price_up = false;
    private boolean last_up = false;
    private String search_msg = "";
    private ImageView shopIcon;
    private TextView script;
    private boolean canBuy=false;
    private int buyNum;
    private NHandler nHandler = new NHandler(this) {
        @Override
        public void OnActivity(Message msg) {
        }
    };

    @Override
    public int getContentViewID() {
        return R.layout.act_more_product;
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void initViews() {
        itemId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // getStringExtra returns null when the caller passes no "search" extra, which replaces the
        // "" initial value; that value goes into every request until the search box sets one.
        search_msg = getIntent().getStringExtra("search");
        hideToolbar();
        impl = new ShopMorePresenterImpl();
        impl.attachState(this);
        if (handler == null) {
            handler = new Handler();
        }
        hideToolbar();
        // Order matters: findView looks up the views, setView creates the adapter that initAdapter
        // attaches its click listener to, and refresh configures refreshLayout.
        findView();
        setView();
        initAdapter();
        refresh();
    }

    @Override
    public void OnProductAdd(int count) {
    }
    void findView() {
        rv = findViewById(R.id.rv);
        price = findViewById(R.id.price);
        last = findViewById(R.id.last);
        price_img = findViewById(R.id.price_img);
        last_img = findViewById(R.id.last_img);
        refreshLayout = findViewById(R.id.swipeRefresh);
        back = findViewById(R.id.back);
        et_search = findViewById(R.id.et_search);
        script = findViewById(R.id.txt);
        shopIcon = findViewById(R.id.shopping_cart);
    }

    void setView() {
        rv.setHasFixedSize(true);
        // equals is called on type, so the "type" extra must be present; "1" uses item_jf_sc with
        // no insert listener, and any other value uses item_shop_oen_more with this activity as
        // the InsertProductListener.
        if (type.equals("1")){
            rv.setLayoutManager(new GridLayoutManager(ShopMoreAct.this, 2));
            adapter = new ShopMoreAdapter(R.layout.item_jf_sc, lists, type,null);
        }else {
            rv.setLayoutManager(new GridLayoutManager(ShopMoreAct.this, 2));
            adapter = new ShopMoreAdapter(R.layout.item_shop_oen_more, lists, type,this);
        }

        rv.setAdapter(adapter);
        price.setOnClickListener(this);
        last.setOnClickListener(this);
        back.setOnClickListener(this);
        et_search.setOnKeyListener(this);
        setStatusView(rv);
        // The first load happens here with page 1, before initAdapter and refresh have run.
        request();
    }

    private void refresh() {

        CommonLoadingView bottomView = new CommonLoadingView(this);
        refreshLayout.setBottomView(bottomView);
        CommonRefreshView topView = new CommonRefreshView(this);
        refreshLayout.setHeaderView(topView);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // The page after the last one that loaded is asked for, so the response is appended
                // as the next page.
                page = loadedPage + 1;
                impl.request(itemId, order, search_msg, page + "",type);
                // The footer closes after a fixed 2 seconds, however long the response takes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Both counters go back to 1, so the response clears the list in showLists.
                page = 1;
                loadedPage = 1;
                impl.request(itemId, order, search_msg, page + "",type);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });

    }

    private void request() {
        impl.request(itemId, order, search_msg, page + "",type);
        swProgress();
    }

    private void initAdapter() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "1" items are identified by goods_id and others by goods_issue_id; the type
                // string is forwarded so the detail screen can read the matching id.
                if (type.equals("1")){
                    Intent intent = new Intent(ShopMoreAct.this, GoodsDetailsAct.class);
                    intent.putExtra("type","1");
                    intent.putExtra("itemId",lists.get(position).getGoods_id());
                    intent.putExtra("detail_url", lists.get(position).getDetail_url());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(ShopMoreAct.this, GoodsDetailsAct.class);
                    intent.putExtra("type","0");
                    intent.putExtra("itemId",lists.get(position).getGoods_issue_id());
                    intent.putExtra("detail_url", lists.get(position).getDetail_url());
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void showLists(List list) {
        // Recorded for every response, so a later page that brings no items still advances
        // loadedPage; e.g. after page 2, a pull-up that returns nothing for page 3 sets it to 3,
        // and the next pull-up asks for page 4.
        loadedPage = page;

        // When isNull holds for the response, the empty view is set; the current items are
        // cleared on page 1 and stay in place on later pages.
        if (isNull(list)) {
            if (page == 1) {
                lists.clear();
            }
            adapter.setEmptyView(getEmptyView());
            adapter.notifyDataSetChanged();
        } else {
            if (page == 1) {
                lists.clear();
            }
            lists.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The database is read off the main thread; the count reaches nHandler as arg1 of a
        // message whose what is 49, while canBuy is written directly from the worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int total = DBV4Manger.getProductsCount();
                canBuy=DBV4Manger.getProductsExist();// 查询是否存在
                Message msg = new Message();
                msg.what = 49;
                msg.arg1 = total;
                nHandler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.price:
                // Price alternates between "1" with down_flag and "2" with up_flag, starting with
                // "1"; price_up and last_up are kept separately, so tapping one header does not
                // reset the other's toggle.
                if (price_up == false) {
                    price_up = true;
                    order = "1";
                    price_img.setImageResource(R.drawable.down_flag);
                } else {
                    price_up = false;
                    order = "2";
                    price_img.setImageResource(R.drawable.up_flag);
                }
                // Only page is reset here; showLists sets loadedPage back to 1 when the response
                // arrives.
                page = 1;
                request();
                break;
            case R.id.last:
                // "last" alternates between "0" with down_flag and "3" with up_flag, starting with
                // "0".
                if (last_up == false) {
                    last_up = true;
                    order = "0";
                    last_img.setImageResource(R.drawable.down_flag);
                } else {
                    last_up = false;
                    order = "3";
                    last_img.setImageResource(R.drawable.up_flag);
                }
                page = 1;
                request();
                break;
            case R.id.back:
                finish();
                break;
        }
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only the key-down half of Enter starts a search, so one press sends one request.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //隐藏键盘
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            // Blank input leaves search_msg as it was, so an earlier search term stays in effect
            // instead of being cleared.
            if (!isNull(et_search.getText().toString())) {
                search_msg = et_search.getText().toString().trim();
            }
            page = 1;
            request();
        }
        // Returning false lets the EditText handle the key as well.
        return false;
    }
}
