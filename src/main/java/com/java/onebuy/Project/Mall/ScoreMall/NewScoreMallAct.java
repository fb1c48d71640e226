/*
 * Shows a points mall screen: a horizontal bar of categories above a two-column grid of goods,
 * with pull-to-refresh, load-more paging and a search box. Two presenters feed it. The category
 * presenter answers through showList, which picks the starting category from the hot_type extra
 * and then asks the goods presenter for that category. The goods pages come back through
 * showLists. The fields page, loadedPage and category_id are shared by the refresh listener, the
 * category click handler and showLists: each request sets page first, and showLists reads page to
 * decide whether to replace or append. Tapping a good opens a voucher or a normal detail screen,
 * and Enter in the search box opens a separate result screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.NewShop.ShopListAdapter;
import com.java.onebuy.Adapter.NewShop.ShopMoreAdapter;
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
import com.java.onebuy.Interface.InsertProductListener;
import com.java.onebuy.Project.Mall.GoodsDetailsAct;
import com.java.onebuy.Project.Mall.ShopCartAct;
import com.java.onebuy.Project.Mall.ShopMoreAct;
import com.java.onebuy.Project.Mall.VoucherGoodsDetailsAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both presenters and handles the search box's keys and the cart button's
 * clicks.
 */
public class NewScoreMallAct extends BaseActivity implements ShopCategoryInfo, ShopMoreInfo,InsertProductListener ,View.OnKeyListener,View.OnClickListener{
    private RecyclerView jf_barlist;
    private RecyclerView jf_splist;
    private EditText jf_search;
    private RelativeLayout shop_cart_btn;
    private TextView shop_jfsc_gwc;
    private TextView script;
    private ShopListAdapter listAdapter;
    private ShopCategoryPresenterImpl scimpl;
    private ShopMorePresenterImpl mimpl;
    private ShopMoreAdapter productAdapter;
    private FreshLoadLayout refreshLayout;
    /**
     * Backing list for the category bar; listAdapter holds it, so it is changed in place with
     * clear and addAll rather than replaced.
     */
    private List<ShopCategoryModel.DataBean> cList=new ArrayList<>();
    /**
     * Backing list for the goods grid, held by productAdapter the same way; page 1 replaces its
     * content, later pages append.
     */
    private List<ShopMoreModel.DataBean> lists=new ArrayList<>();
    /**
     * Sent unchanged with every goods request.
     */
    private String order="0";
    /**
     * Page number sent with the latest goods request; 1 means the grid is replaced when the answer
     * arrives.
     */
    private int page = 1;
    /**
     * Page of the latest answer showLists handled; load-more builds on it, so a page that never
     * answered is asked for again.
     */
    private int loadedPage = 1;
    private String search_msg = "";
    private boolean canBuy = false;
    private Handler handler;
    /**
     * Sent with every goods request and also passed to the goods adapter, the detail screen and
     * the search screen.
     */
    private String type = "1";
    private int buyNum;
    /**
     * Index of the checked category in cList, kept in step by the category click handler.
     */
    private int mSelectedPos=0;
    /**
     * Index of the category matching hot_type; when none matches it keeps its earlier value, 0 at
     * first.
     */
    private int mSelectedPos_old=0;
    /**
     * Category of the goods shown; it is empty until showList picks one, so the first goods
     * request from setView goes out without a category.
     */
    private String category_id = "";
    private String hot_type;

    @Override
    public int getContentViewID() {
        return R.layout.act_new_scoremall;
    }

    @Override
    public void initViews()
    {
        // Created once; load-more and refresh post their delayed finish calls on it.
        if (handler==null)
        {
            handler=new Handler();
        }
        // Category id to preselect once categories arrive; null when the extra is absent.
        hot_type = getIntent().getStringExtra("hot_type");
        refreshLayout =(FreshLoadLayout)findViewById(R.id.new_jfsc_Refresh);
        script=findViewById(R.id.txt);
        shop_jfsc_gwc=findViewById(R.id.shop_jfsc_gwc);
        jf_barlist=findViewById(R.id.jf_barlist);
        jf_splist=findViewById(R.id.jf_splist);
        jf_search=findViewById(R.id.jf_search);
        mimpl=new ShopMorePresenterImpl();
        mimpl.attachState(this);
        scimpl=new ShopCategoryPresenterImpl();
        scimpl.attachState(this);
        hideToolbar();
        // setView needs the presenters attached, and initAdapter needs the adapters that setView
        // creates, so this order matters.
        setView();
        initAdapter();

        refresh();
    }

    public void setView(){
        jf_search.setOnKeyListener(this);
        shop_jfsc_gwc.setOnClickListener(this);
        jf_barlist.setHasFixedSize(true);
        // This LManager is replaced three lines later by a horizontal LinearLayoutManager, which
        // is the one the bar uses.
        jf_barlist.setLayoutManager(new LManager(this));
        LinearLayoutManager layoutManager= new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        jf_barlist.setLayoutManager(layoutManager);
        listAdapter=new ShopListAdapter(R.layout.item_shops_list,cList);
        jf_barlist.setAdapter(listAdapter);
        jf_barlist.setNestedScrollingEnabled(false);
        jf_splist.setHasFixedSize(true);
        jf_splist.setLayoutManager(new GridLayoutManager(this, 2));
        productAdapter=new ShopMoreAdapter(R.layout.item_jf_sc,lists,type,null);
        jf_splist.setAdapter(productAdapter);
        jf_splist.setNestedScrollingEnabled(false);
        setStatusView(jf_splist);
        // Both requests go out together: one for categories, and one for goods with the still
        // empty category_id; showList later asks again for the chosen category.
        scimpl.request();
        requestJFGoods();
        swProgress();
    }

    private void requestJFGoods(){
        // Uses the shared page field, so callers set page before calling.
        mimpl.request(category_id,order,search_msg,""+page,type);
        swProgress();
    }
    private void refresh(){
        CommonLoadingView commonLoadingView = new CommonLoadingView(this);
        refreshLayout.setBottomView(commonLoadingView);
        CommonRefreshView commonRefreshView = new CommonRefreshView(this);
        refreshLayout.setHeaderView(commonRefreshView);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // The page after the last one that loaded is asked for, so showLists sees page > 1
                // and appends.
                page = loadedPage + 1;
                mimpl.request(category_id,order,search_msg,""+page,type);
                // The footer is closed after two seconds whatever the answer, not when showLists
                // runs.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);

            }


            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Resetting both counters makes showLists replace the grid and lets the next
                // load-more ask for page 2.
                page=1;
                loadedPage=1;
                mimpl.request(category_id,order,search_msg,""+page,type);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }
    public void initAdapter(){
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // page goes back to 1 so the new category's goods replace the old ones.
                page=1;
                loadedPage=1;
                mimpl.request(cList.get(i).getCategory_id(),order,search_msg,""+page,type);
                swProgress();
                // find the currently checked category
                for (int j = 0 ; j < cList.size(); j++)
                {
                    // If several items are checked the last one wins; if none is, mSelectedPos
                    // keeps its previous value.
                    if (cList.get(j).isCheck())
                    {
                        mSelectedPos = j;
                    }
                }
                // Example: item 0 is checked and item 2 is tapped, so item 0 is unchecked, item 2
                // is checked, and both rows are redrawn; tapping the already checked item skips
                // this.
                if (mSelectedPos != i)
                {
                    cList.get(mSelectedPos).setCheck(false);
                    adapter.notifyItemChanged(mSelectedPos);
                    mSelectedPos = i;
                    cList.get(mSelectedPos).setCheck(true);
                    adapter.notifyItemChanged(mSelectedPos);
                }
                // Later refresh and load-more requests use this category.
                category_id = cList.get(mSelectedPos).getCategory_id();

            }
        });
        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                // An is_coupon of "1" opens the voucher screen with the coupon's fields; any other
                // value, null included, opens the normal goods page.
                if("1".equals(lists.get(i).getIs_coupon())){
                    Intent intent=new Intent(NewScoreMallAct.this, VoucherGoodsDetailsAct.class);
                    intent.putExtra("url",lists.get(i).getCoupon_url());
                    intent.putExtra("itemId",lists.get(i).getGoods_id());
                    intent.putExtra("name",lists.get(i).getGoods_name());
                    intent.putExtra("img",lists.get(i).getGoods_thumb());
                    intent.putExtra("point",lists.get(i).getGoods_point());
                    intent.putExtra("isoupon",lists.get(i).getIs_coupon());

                    startActivity(intent);
                }
                else {
                    Intent intent=new Intent(NewScoreMallAct.this, GoodsDetailsAct.class);
                    intent.putExtra("type", type);
                    intent.putExtra("itemId",lists.get(i).getGoods_id());
                    intent.putExtra("detail_url",lists.get(i).getDetail_url());
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void OnProductAdd(int num) {

    }

    @Override
    public void showLists(List list) {
        // Recorded before the checks, so an empty load-more page still counts as loaded and the
        // next load-more asks for the page after it.
        loadedPage = page;
        // When isNull reports no items on page 1, every loaded item is cleared and the empty view
        // shown; an empty load-more page keeps the loaded items.
        if (isNull(list))
        {
            if (page > 1)
            {
                return;
            }
            lists.clear();
            productAdapter.setEmptyView(getEmptyView());
            productAdapter.notifyDataSetChanged();
        }
        else {
            if (page == 1)
            {
                // Example: page 1 with 10 items replaces the grid; then page 2 with 10 items makes
                // 20.
                lists.clear();
            }
            lists.addAll(list);
            productAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showList(List list)
    {
        // An empty category answer leaves the bar and the goods as they are, and no goods request
        // is made for a category.
        if (isNull(list))
        {
            return;
        }
        cList.clear();
        cList.addAll(list);

        // The first item is checked and all others are cleared, so checks left from an earlier
        // load go away.
        for (int k = 0; k <list.size() ; k++)
        {
            ShopCategoryModel.DataBean t=(ShopCategoryModel.DataBean)list.get(k);
            if (k == 0)
            {
                t.setCheck(true);
            }
            else {
                t.setCheck(false);
            }
        }
        // preselect the category passed in as hot_type
        for (int l = 0 ; l < cList.size();l++)
        {
            // With no hot_type extra no id matches, so the first category stays selected.
            if(cList.get(l).getCategory_id().equals(hot_type))
            {
                cList.get(l).setCheck(true);
                mSelectedPos_old = l;
            }
        }
        // Example: hot_type matches item 3 while mSelectedPos is 0; items 0 and 3 are both checked
        // after the loop, so item 0 is unchecked and item 3 stays checked.
        if(mSelectedPos_old!=mSelectedPos)
        {
            cList.get(mSelectedPos).setCheck(false);
            listAdapter.notifyItemChanged(mSelectedPos);
            cList.get(mSelectedPos_old).setCheck(true);
            listAdapter.notifyItemChanged(mSelectedPos_old);
        }
        // Goods are then requested for that category, using whatever page currently holds.
        category_id = cList.get(mSelectedPos_old).getCategory_id();
        requestJFGoods();
        // Redraws the whole bar, since the content of cList was replaced.
        listAdapter.notifyDataSetChanged();


    }

    @Override
    public void showTips(String str) {

    }

    @Override
    public void showNotice(String str) {
        // Messages from the presenters are shown as toasts.
        showToast(str);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.shop_jfsc_gwc:
                startActivity(ShopCartAct.class);
                break;
        }
    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Closes the screen; it is public with a single View parameter, the form a layout onClick
     * attribute calls.
     */
    public void jfback(View v) {
        this.finish();
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (i)
        {
            case KeyEvent.KEYCODE_ENTER:// 按下的如果是enter
                // Acting only on the down event opens the search screen once per press.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {// 0是down，1是up
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    Intent intent=new Intent(NewScoreMallAct.this,ShopMoreAct.class);
                    intent.putExtra("id","");
                    intent.putExtra("type",type);
                    intent.putExtra("search",jf_search.getText().toString().trim());
                    startActivity(intent);
                }
                break;
            default:
                break;
            }
        // Returning false lets the EditText still handle the key, Enter included.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity, then the default handling still runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
