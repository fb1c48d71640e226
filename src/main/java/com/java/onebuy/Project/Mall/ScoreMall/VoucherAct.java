/*
 * Shows a voucher shop screen: a horizontal category bar above a one-column list of voucher goods,
 * both filled by two presenters that call back into showList and showLists. Every goods request
 * carries the current keyword, category id and page number. The search box, category taps,
 * pull-to-refresh and load-more each change these before asking again. page holds the page last
 * asked for and loadedPage the page last delivered, and tapping a good opens its detail URL in
 * VoucherDetailsAct.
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
import com.java.onebuy.Adapter.NewShop.ShopListAdapter;
import com.java.onebuy.Adapter.NewShop.VoucherGoodsAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Base.MVP.BaseInfo;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.OneShop.ShopCategoryModel;
import com.java.onebuy.Http.Data.Response.OneShop.VoucherGoodsModel;
import com.java.onebuy.Http.Project.OneShop.Interface.ShopCategoryInfo;
import com.java.onebuy.Http.Project.OneShop.Interface.VoucherGoodsInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.VoucherCategoryPresenterImpl;
import com.java.onebuy.Http.Project.OneShop.Presenter.VoucherGoodsPresenterImpl;
import com.java.onebuy.Project.Mall.ShopCartAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class VoucherAct extends BaseActivity implements ShopCategoryInfo,
        VoucherGoodsInfo, View.OnKeyListener, View.OnClickListener,BaseInfo {
    private RecyclerView voucher_barlist, voucherrv;
    /**
     * Category entries backing listAdapter; the adapter is built on this same list, so it is
     * cleared and refilled in place and then notified.
     */
    private List<ShopCategoryModel.DataBean> cList = new ArrayList<>();
    /**
     * Goods entries backing productAdapter, refilled in place the same way: page 1 replaces them
     * and later pages append to them.
     */
    private List<VoucherGoodsModel.DataBean> lists = new ArrayList<>();
    private ShopListAdapter listAdapter;
    private VoucherGoodsAdapter productAdapter;
    private VoucherCategoryPresenterImpl scimpl;
    private VoucherGoodsPresenterImpl smimpl;
    private FreshLoadLayout refreshLayout;
    private EditText voucher_search;
    private TextView voucher_gwc;
    private Handler handler;
    /**
     * page is the page number sent in the latest goods request; loadedPage is copied from page in
     * showLists, and load-more asks for loadedPage + 1.
     */
    private int page = 1;
    private int loadedPage = 1;
    /**
     * Index of the checked category, recomputed from the check flags on every tap.
     */
    private int mSelectedPos = 0;
    /**
     * Filters sent with every goods request; both start empty, so the first load has no keyword
     * and no category.
     */
    private String keyword = "", category_id = "";

    @Override
    public void initViews() {
        if (handler==null) handler = new Handler();
        voucher_barlist = (RecyclerView) findViewById(R.id.voucher_barlist);
        voucherrv = (RecyclerView) findViewById(R.id.voucherrv);
        refreshLayout = (FreshLoadLayout) findViewById(R.id.voucherRefresh);
        voucher_gwc= (TextView) findViewById(R.id.voucher_gwc);
        voucher_gwc.setOnClickListener(this);
        voucher_search = (EditText) findViewById(R.id.voucher_search);
        voucher_search.setOnKeyListener(this);
        scimpl = new VoucherCategoryPresenterImpl();
        scimpl.attachState(this);
        smimpl = new VoucherGoodsPresenterImpl();
        smimpl.attachState(this);
        hideToolbar();
        setViews();
        initAdapter();
        refresh();
    }

    @Override
    public int getContentViewID() {
        return R.layout.act_vouchermall;
    }

    /**
     * Loads the categories and page 1 of the goods with the initial empty keyword and category.
     */
    public void setViews() {
        scimpl.request();
        smimpl.request(keyword,category_id,page+"");
    }

    /**
     * The category bar ends up with the horizontal manager, which replaces the LManager set just
     * before it; the goods use a one-column grid.
     */
    public void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        voucher_barlist.setHasFixedSize(true);
        voucher_barlist.setLayoutManager(new LManager(this));
        voucher_barlist.setLayoutManager(manager);
        listAdapter = new ShopListAdapter(R.layout.item_shops_list, cList);
        voucher_barlist.setAdapter(listAdapter);
        voucher_barlist.setNestedScrollingEnabled(false);


        voucherrv.setHasFixedSize(true);
        GridLayoutManager manager1 = new GridLayoutManager(this, 1);
        productAdapter = new VoucherGoodsAdapter(R.layout.item_voucher_list, lists);
        voucherrv.setLayoutManager(manager1);
        voucherrv.setAdapter(productAdapter);
        voucherrv.setNestedScrollingEnabled(false);
        setStatusView(voucherrv);

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A new category restarts paging at 1, so showLists replaces the goods rather than
                // appending to them.
                page=1;
                loadedPage=1;
                smimpl.request(keyword,cList.get(position).getCategory_id(),page+"");
                swProgress();
                //find the currently checked category
                for (int i = 0; i < cList.size(); i++) {
                    if (cList.get(i).isCheck()) mSelectedPos = i;
                }
                // Example: with item 0 checked and item 3 tapped, item 0 is unchecked and redrawn,
                // then item 3 is checked and redrawn; tapping the item already checked changes no
                // flags.
                if (mSelectedPos != position) {
                    cList.get(mSelectedPos).setCheck(false);
                    adapter.notifyItemChanged(mSelectedPos);

                    mSelectedPos = position;

                    cList.get(mSelectedPos).setCheck(true);
                    adapter.notifyItemChanged(mSelectedPos);
                }
                // Stored only here, so later refreshes, load-mores and searches keep this
                // category.
                category_id=cList.get(mSelectedPos).getCategory_id();
            }
        });

        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(VoucherAct.this,VoucherDetailsAct.class);
                // The detail URL goes under the key "url", which VoucherDetailsAct reads.
                intent.putExtra("url",lists.get(position).getDetail_url());
                startActivity(intent);
            }
        });
    }

    /**
     * Only installs the header and footer views and the pull listener; it sends no request itself.
     */
    public void refresh() {
        CommonLoadingView loadingView = new CommonLoadingView(this);
        refreshLayout.setBottomView(loadingView);
        CommonRefreshView headerView = new CommonRefreshView(this);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                page=1;
                loadedPage=1;
                smimpl.request(keyword,category_id,page+"");
                // The spinner closes after a fixed 2000 ms whether or not the response has
                // arrived.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // Builds on the last delivered page: if page 2 was loaded, this requests 3, and
                // repeated pulls before a response keep asking for 3.
                page=loadedPage+1;
                smimpl.request(keyword,category_id,page+"");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }
    @Override
    public void showList(List data) {
        spProgress();
        if (isNull(data)) {
            return;
        }
        cList.clear();
        cList.addAll(data);
        //the first item is checked by default
        for (int i = 0; i < data.size(); i++) {
            ShopCategoryModel.DataBean bean = (ShopCategoryModel.DataBean) data.get(i);
            if (i == 0) bean.setCheck(true);
            else bean.setCheck(false);
        }
        listAdapter.notifyDataSetChanged();
     }

    @Override
    public void showNotice(String data) {
        showToast(data);
    }

    @Override
    public void showLists(List data) {
        spProgress();
        loadedPage=page;
        if (isNull(data)) {
            // An empty first page clears the list and shows the empty view; an empty later page
            // keeps the goods already shown.
            if (page==1) lists.clear();
            productAdapter.setEmptyView(getEmptyView());
            productAdapter.notifyDataSetChanged();
        }else{
            if (page==1) lists.clear();
            lists.addAll(data);
            productAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The cart label opens ShopCartAct.
        if (v.getId()==R.id.voucher_gwc){
            startActivity(ShopCartAct.class);
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError() {

    }

    /**
     * Closes the screen; it takes a View, the signature Android uses for click handlers named in a
     * layout.
     */
    public void voucherback(View v) {
        finish();
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter on key-down runs a search with the trimmed text in the current category, starting
        // again at page 1.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
            //隐藏键盘
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            keyword = voucher_search.getText().toString().trim();
            page = 1;
            loadedPage = 1;
            smimpl.request(keyword,category_id,"1");
        }
        // Returning false lets the EditText still handle the key itself.
        return false;
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
