/*
 * Screen that lists goods in a two-column grid under a horizontal category bar, with
 * pull-to-refresh, load-more paging and a search box. ShopCategoryPresenterImpl fills the bar
 * through showList, and ShopMorePresenterImpl fills the grid through showLists. Each goods request
 * sends the shared fields category_id, order, search_msg, page and type. The page value then
 * decides whether showLists replaces the list or appends to it. The presenters must exist before
 * setViews runs, because setViews sends the first requests, and both adapters must exist before
 * initAdapter attaches their click listeners.
 */
package com.java.onebuy.Project.Mall.ScoreMall;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.NewShop.NewPTProAdapter;
import com.java.onebuy.Adapter.NewShop.ShopListAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.OneShop.ShopCategoryModel;
import com.java.onebuy.Http.Data.Response.OneShop.ShopMoreModel;
import com.java.onebuy.Http.Project.OneShop.Interface.ShopCategoryInfo;
import com.java.onebuy.Http.Project.OneShop.Interface.ShopMoreInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.ShopCategoryPresenterImpl;
import com.java.onebuy.Http.Project.OneShop.Presenter.ShopMorePresenterImpl;
import com.java.onebuy.Project.Mall.GoodsDetailsAct;
import com.java.onebuy.Project.Mall.ShopCartAct;
import com.java.onebuy.Project.Mall.ShopMoreAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class NewPTMallAct extends BaseActivity implements ShopCategoryInfo, ShopMoreInfo, View.OnKeyListener, View.OnClickListener {
    private ShopCategoryPresenterImpl scimpl;
    private ShopMorePresenterImpl smimpl;
    private ShopListAdapter listAdapter;
    private NewPTProAdapter productAdapter;
    /**
     * Sent with every goods request; nothing here changes it.
     */
    private String order = "0";
    /**
     * Page number of the most recent goods request; 1 means showLists replaces the list rather
     * than appending.
     */
    private int page = 1;
    /**
     * Last page whose response reached showLists; load-more asks for loadedPage + 1, e.g. after
     * pages 1 and 2 arrive the next pull asks for 3.
     */
    private int loadedPage = 1;
    /**
     * Stays empty here, because a search opens ShopMoreAct instead of filtering this grid.
     */
    private String search_msg = "";
    private List<ShopCategoryModel.DataBean> cList = new ArrayList<>();
    private List<ShopMoreModel.DataBean> lists = new ArrayList<>();
    private Handler handler;
    /**
     * Overwritten in initViews by the intent's "type" extra, which is null when the extra is
     * absent.
     */
    private String type = "0";
    private RecyclerView ptrv, pt_barlist;
    private int mSelectedPos = 0;
    /**
     * Empty until a category is tapped, so the first request and any refresh before a tap ask for
     * goods with no category.
     */
    private String category_id = "";
    private EditText pt_search;
    private TextView header_shopjf_gwc;
    private FreshLoadLayout ptrefreshLayout;

    @Override
    public void initViews() {
        // Used only to close the refresh and load-more animations after a delay.
        if (handler == null) {
            handler = new Handler();
        }
        type = getIntent().getStringExtra("type");
        ptrv = findViewById(R.id.ptrv);
        ptrefreshLayout = findViewById(R.id.ptRefresh);
        header_shopjf_gwc = findViewById(R.id.header_shopjf_gwc);
        pt_barlist = findViewById(R.id.pt_barlist);
        pt_search = findViewById(R.id.pt_search);
        hideToolbar();
        scimpl = new ShopCategoryPresenterImpl();
        scimpl.attachState(this);
        smimpl = new ShopMorePresenterImpl();
        smimpl.attachState(this);
        // setViews creates listAdapter and productAdapter, which initAdapter needs, so it must run
        // before initAdapter.
        setViews();
        reFresh();
        initAdapter();
    }

    public void setViews() {
        pt_search.clearFocus();
        //搜索键盘事件
        pt_search.setOnKeyListener(this);
        header_shopjf_gwc.setOnClickListener(this);
        //list
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pt_barlist.setHasFixedSize(true);
        pt_barlist.setLayoutManager(new LManager(this));
        // Replaces the LManager set on the line above, so the bar ends up with the horizontal
        // LinearLayoutManager.
        pt_barlist.setLayoutManager(linearLayoutManager);
        listAdapter = new ShopListAdapter(R.layout.item_shops_list, cList);
        pt_barlist.setAdapter(listAdapter);
        pt_barlist.setNestedScrollingEnabled(false);
        //rv
        ptrv.setHasFixedSize(true);
        int spanCount = 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        productAdapter = new NewPTProAdapter(R.layout.item_shop_oen_more, lists, type, null);
        ptrv.setLayoutManager(gridLayoutManager);
        ptrv.setAdapter(productAdapter);
        ptrv.setNestedScrollingEnabled(false);
        setStatusView(ptrv);
        // Starts the category and first goods requests; the swProgress calls here and in
        // requestPTGoods pair with the spProgress that opens showList and showLists.
        scimpl.request();
        requestPTGoods();
        swProgress();
    }

    public void reFresh() {
        CommonLoadingView loadingView = new CommonLoadingView(this);
        ptrefreshLayout.setBottomView(loadingView);
        CommonRefreshView refreshView = new CommonRefreshView(this);
        ptrefreshLayout.setHeaderView(refreshView);
        ptrefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Resetting both counters makes showLists clear the grid and start again from page
                // 1.
                page = 1;
                loadedPage = 1;
                smimpl.request(category_id, order, search_msg, page + "", type);
                productAdapter.notifyDataSetChanged();
                // The animation ends after a fixed 2000 ms, whether or not the response has
                // arrived by then.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // Set to the page after the last one that loaded, so showLists appends because page
                // is no longer 1.
                page = loadedPage + 1;
                smimpl.request(category_id, order, search_msg, page + "", type);
                productAdapter.notifyDataSetChanged();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Like refresh, load-more ends after a fixed 2000 ms, separate from the
                        // response.
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Sends the request for the current page; it is called only from setViews, when page is still
     * 1.
     */
    private void requestPTGoods() {
        smimpl.request(category_id, order, search_msg, page + "", type);
        swProgress();
    }

    public void initAdapter() {
        //分类标签点击事件
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A category change starts the goods list again from page 1.
                page = 1;
                loadedPage = 1;
                productAdapter.notifyDataSetChanged();
                // Uses the tapped item's id directly, because category_id is only updated at the
                // end of this handler.
                smimpl.request(cList.get(position).getCategory_id(), order, search_msg, page + "", type);
                swProgress();
                // Finds the checked item; if several are checked the last wins, and if none is
                // checked mSelectedPos keeps its old value.
                for (int i = 0; i < cList.size(); i++) {
                    if (cList.get(i).isCheck()) {
                        mSelectedPos = i;
                    }
                }
                // E.g. with item 0 checked and item 2 tapped, item 0 is unchecked, item 2 is
                // checked and both rows are redrawn; tapping the checked item skips this.
                if (mSelectedPos != position) {
                    cList.get(mSelectedPos).setCheck(false);
                    adapter.notifyItemChanged(mSelectedPos);
                    mSelectedPos = position;
                    cList.get(mSelectedPos).setCheck(true);
                    adapter.notifyItemChanged(mSelectedPos);
                }
                // Saved so later refreshes and load-more requests stay in this category.
                category_id = cList.get(mSelectedPos).getCategory_id();
            }
        });
        //商品详情
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NewPTMallAct.this, GoodsDetailsAct.class);
                // Always passes "0" as the type, whatever this screen's type field holds.
                intent.putExtra("type", "0");
                intent.putExtra("itemId", lists.get(position).getGoods_issue_id());
                intent.putExtra("detail_url", lists.get(position).getDetail_url());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showList(List data) {
        spProgress();
        // When isNull reports no data, the previous categories and selection stay as they were.
        if (isNull(data)) {
            return;
        }
        cList.clear();
        cList.addAll(data);
        // Checks only the first category, so the bar starts with index 0 highlighted; the cast
        // assumes every element is a ShopCategoryModel.DataBean.
        for (int i = 0; i < data.size(); i++) {
            ShopCategoryModel.DataBean itemBean = (ShopCategoryModel.DataBean) data.get(i);
            if (i == 0) {
                itemBean.setCheck(true);
            } else {
                itemBean.setCheck(false);
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void showLists(List data) {
        spProgress();
        // Set even when the page comes back empty, e.g. an empty page 3 makes the next load-more
        // ask for page 4.
        loadedPage = page;
        // Only page 1 clears the items and shows the empty view; an empty later page keeps them.
        if (isNull(data)) {
            if (page == 1) {
                lists.clear();
                productAdapter.setEmptyView(getEmptyView());
            }
            productAdapter.notifyDataSetChanged();
            return;
        }
        // Page 1 replaces the old items; any later page is appended after them.
        if (page == 1) {
            lists.clear();
        }
        lists.addAll(data);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only the cart header is handled; other clicks do nothing.
        switch (v.getId()) {
            case R.id.header_shopjf_gwc:
                startActivity(ShopCartAct.class);
                break;
        }
    }

    public void ptback(View v) {
        finish();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_DOWN makes a single Enter press, which sends both down and up events,
        // open ShopMoreAct once.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // 隐藏键盘
            ((InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            Intent intent = new Intent(this, ShopMoreAct.class);
            // Passes an empty id, this screen's type and the trimmed search text; search_msg here
            // is left unchanged.
            intent.putExtra("id", "");
            intent.putExtra("type", type);
            intent.putExtra("search", pt_search.getText().toString().trim());
            startActivity(intent);
        }
        // Returning false lets the EditText go on handling the key, including Enter.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These presenter callbacks do nothing; results arrive through showList, showLists and
     * showNotice.
     */
    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public int getContentViewID() {
        return R.layout.act_new_ptmall;
    }
}
