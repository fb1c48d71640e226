/*
 * Lists bargain goods in one RecyclerView and switches between two request types, "1" for the
 * user's own bargains and "2" for bargain goods, through two tab layouts. Each load goes through
 * impl.request with a page number and the current type. The answer comes back through showList,
 * which replaces lists on page 1 and appends on later pages; page and loadedPage track the page
 * asked for and the last one that arrived. Refresh, load-more, onResume and tab clicks reset or
 * advance those counters first. Row child clicks route by view id to details, the address picker,
 * payment or logistics.
 */
package com.java.onebuy.Project.Mall.ShopsBannerAct;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.NewShop.KJGoodAdapter;
import com.java.onebuy.Adapter.NewShop.WDKJAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodModel;
import com.java.onebuy.Http.Project.Home.Interface.BannerInfo;
import com.java.onebuy.Http.Project.Home.Presenter.BannerPresenterImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.KJSendAdressInfo;
import com.java.onebuy.Http.Project.OneShop.Interface.KJShopProductInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.KJSendAdressPresenterImpl;
import com.java.onebuy.Http.Project.OneShop.Presenter.KJShopProductPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Dialog.ChoseAdress_Dialog;
import com.java.onebuy.Project.Dialog.KJRuler_Dialog;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Mall.PayAct;
import com.java.onebuy.Project.Person.PersonGoods.LogisticssAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 砍价商品列表
 */

public class KjAct extends BaseTitleAct implements KJShopProductInfo, BannerInfo, KJSendAdressInfo, View.OnClickListener, View.OnKeyListener {

    private ImageView kj_ruler_img, wdkj_ico, kjsp_ico;
    private TextView wdkj_txt, kjsp_txt;
    private LinearLayout wdkj_all, kjsp_all;
    private KJRuler_Dialog ruler_dialog;
    private KJGoodAdapter kjadapter;
    private WDKJAdapter wdkjadapter;
    private FreshLoadLayout kjbanner_Refresh;//list 刷新框架
    private RecyclerView kj_mydata;//主页数据
    private RecyclerView wdkj_mydata;//我的砍价
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * page is the number last asked for; loadedPage is the last page whose result reached
     * showList. Load-more builds the next page from loadedPage, so a page that never arrives is
     * asked for again.
     */
    private int page = 1;
    private int loadedPage = 1;
    private KJShopProductPresenterImpl impl;
    private KJSendAdressPresenterImpl simp;
    private Handler handler;
    private BannerPresenterImpl deleteimpl;
    /**
     * Set only from the address picker's result in onActivityResult.
     */
    private String backAdressid;//收货地址id
    private String type = "2";//   请求类型，1 为我的砍价 ，2为 砍价商品
    /**
     * The same list instance is handed to the adapter, so showList changes it in place and then
     * notifies the adapter instead of passing a new list.
     */
    private List<KJGoodModel.DataBean> lists = new ArrayList<>();//商品显示集合
    /**
     * Reused for every payment and goods-detail launch: it is cleared and refilled with the single
     * tapped item before going into the Intent.
     */
    private ArrayList<KJGoodModel.DataBean> pay = new ArrayList<>();

    @Override
    public int getContentViewID() {
        return R.layout.kjlyg_shopsbanner;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object client) {

    }

    @Override
    public void initViews() {
        if (handler == null) {
            handler = new Handler();
        }
        kjbanner_Refresh = (FreshLoadLayout) findViewById(R.id.kjbanner_Refresh);//主页数据刷新和加载
        wdkj_all = (LinearLayout) findViewById(R.id.wdkj_all);//我的砍价
        kjsp_all = (LinearLayout) findViewById(R.id.kjsp_all);//砍价商品
        wdkj_txt = (TextView) findViewById(R.id.wdkj_txt);//我的砍价
        kjsp_txt = (TextView) findViewById(R.id.kjsp_txt);//砍价商品
        wdkj_ico = (ImageView) findViewById(R.id.wdkj_ico);//我的砍价图片
        kjsp_ico = (ImageView) findViewById(R.id.kjsp_ico);//砍价商品图片
        kj_ruler_img = (ImageView) findViewById(R.id.kj_ruler_img);//规则
        kj_mydata = (RecyclerView) findViewById(R.id.kj_mydata);//主页数据
        wdkj_mydata = (RecyclerView) findViewById(R.id.wdkj_mydata);//我的砍价
        // Each presenter is built with this activity, which implements the matching callback
        // interface, and is attached before any request is made.
        impl = new KJShopProductPresenterImpl(KjAct.this);
        impl.attachState(KjAct.this);
        simp = new KJSendAdressPresenterImpl(KjAct.this);
        simp.attachState(KjAct.this);
        deleteimpl = new BannerPresenterImpl(KjAct.this);
        deleteimpl.attachState(KjAct.this);
        setToolbarTitleTv("砍价0元购");
        setToolbarTitleTvColor(R.color.white);
        // setView must run before initAdapter and requestJFGoods because it configures kj_mydata
        // and creates kjadapter, which requestJFGoods notifies.
        setView();
        initAdapter();
        setStatusView(kj_mydata);
        requestJFGoods();
        refresh();
    }

    public void setView() {
        ruler_dialog = new KJRuler_Dialog(KjAct.this);
        //界面点击
        kjbanner_Refresh.setOnClickListener(this);
        wdkj_all.setOnClickListener(this);//我的砍价
        kjsp_all.setOnClickListener(this);
        kj_ruler_img.setOnClickListener(this);//规则
        kj_mydata.setOnClickListener(this);

        //主页数据设置列表
        kj_mydata.setHasFixedSize(true);
        kj_mydata.setLayoutManager(new GridLayoutManager(KjAct.this, 1));
        kjadapter = new KJGoodAdapter(R.layout.item_kjgoods, lists, type);

        // Drag and swipe gestures on the list are handled by the library callback that wraps
        // kjadapter.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(kjadapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(kj_mydata);


        kj_mydata.setAdapter(kjadapter);
        kj_mydata.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) kj_mydata.getItemAnimator()).setSupportsChangeAnimations(false);
        kjadapter.setUMListener(new KJGoodAdapter.UMListener() {
            @Override
            public void OnUm(String goodsId, String state) {
                // Only state "3" sends a delete request with the user's token; any other state
                // only shows a toast refusing the delete.
                if (state.equals("3")) {
                    deleteimpl.requests(goodsId, PersonalInfo.TOKEN);
                } else {
                    showToast("非砍价失败商品不能删除！");
                }
            }
        });
    }

    /**
     * 获取商品
     **/
    private void requestJFGoods() {
        // Without a token the login screen opens and no request is sent, so the list keeps what it
        // showed before.
        if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
            startActivity(LoginAct.class);
        } else {
            // The page is sent as a string, and the adapter is given the current type at once,
            // before the response arrives.
            impl.request(page + "", type);
            kjadapter.notifys(type);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 of the current type every time the screen returns to the foreground.
        page = 1;
        loadedPage = 1;
        requestJFGoods();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    //列表子项点击
    public void initAdapter() {
        kj_mydata.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes lists directly, which lines up with the adapter because both
                // hold the same list.
                KJGoodModel.DataBean dataBean = lists.get(position);
                switch (view.getId()) {
                    case R.id.img://进入商品详情
                        intoGoodsDetails(dataBean.getDetail_url(), dataBean.getExpress_no(), dataBean);
                        break;
                    case R.id.icon://进入商品详情
                        intoGoodsDetails(dataBean.getDetail_url(), dataBean.getExpress_no(), dataBean);
                        break;
                    case R.id.go_shop: //跳转砍价商品详情
                        // is_joined picks the action. "0" opens the address picker for a result
                        // with request code 2, and "1" opens the bargain details. "2" or "3" asks
                        // the address presenter, whose answer in showAdressStr opens the details.
                        // Any other value does nothing.
                        if (dataBean.getIs_joined().equals("0")) {
                            Intent i_adressDialog = new Intent(KjAct.this, ChoseAdress_Dialog.class);
                            i_adressDialog.putExtra("goods_id", dataBean.getGoods_id());
                            startActivityForResult(i_adressDialog, 2);
                        } else if (dataBean.getIs_joined().equals("1")) {
                            intoKJDetails(dataBean.getGoods_id(), dataBean.getKj_activity_id());
                        } else if (dataBean.getIs_joined().equals("2") || dataBean.getIs_joined().equals("3")) {
                            simp.requestKJSendAdress(dataBean.getGoods_id(), "0");
                        }
                        break;
                    case R.id.kjsb_shop: //跳转砍价商品详情
                        intoKJDetails(dataBean.getGoods_id(), dataBean.getKj_activity_id());
                        break;
                    case R.id.wdkj_shop: //跳转砍价商品详情
                        intoKJDetails(dataBean.getGoods_id(), dataBean.getKj_activity_id());
                        break;
                    case R.id.wdkj_go_pay: //立即购买
                        pay.clear();
                        pay.add(dataBean);
                        if (pay.size() > 0) {
                            Intent intent = new Intent(KjAct.this, PayAct.class);
                            intent.putExtra("kj_pay", pay);
                            startActivity(intent);
                        }
                        break;
                    case R.id.kjcg_shop: //查看物流
                        Intent wl = new Intent(KjAct.this, LogisticssAct.class);
                        // The express number travels under the "logic" extra to the logistics
                        // screen.
                        wl.putExtra("logic", dataBean.getExpress_no());
                        startActivity(wl);
                        break;
                }
            }
        });
    }

    public void intoKJDetails(String goodsId, String activityId) {
        Intent i = new Intent(KjAct.this, KjShopsDetailsAct.class);
        i.putExtra("kj_good_id", goodsId);
        i.putExtra("kj_activity_id", activityId);
        startActivity(i);
    }

    /**
     * The caller reads detail_url and express_no from bean; the bean itself also goes along as a
     * one-item kj_pay list.
     */
    public void intoGoodsDetails(String detail_url, String express_no, KJGoodModel.DataBean bean) {
        pay.clear();
        pay.add(bean);
        Intent intent = new Intent(KjAct.this, KjGoodsDetailsAct.class);
        intent.putExtra("Detail_url", detail_url);//商品详情
        intent.putExtra("express_no", express_no);
        intent.putExtra("kj_pay", pay);
        startActivity(intent);
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker (request code 2) returning result code 2 is handled, and data is
        // read without a null check, so that result must carry an Intent.
        if (requestCode == 2 && resultCode == 2) {
            backAdressid = data.getStringExtra("backAdressid");
        }
    }

    /**
     * 下拉刷新上拉加载
     **/
    public void refresh() {
        final CommonLoadingView loadingView = new CommonLoadingView(KjAct.this);
        final CommonRefreshView refreshView = new CommonRefreshView(KjAct.this);
        kjbanner_Refresh.setBottomView(loadingView);
        kjbanner_Refresh.setHeaderView(refreshView);
        kjbanner_Refresh.setEnableLoadmore(true);
        kjbanner_Refresh.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // The page after the last one that loaded is asked for, so showList appends instead
                // of clearing.
                page = loadedPage + 1;
                // With pages 1 and 2 loaded, loadedPage is 2 and this asks for page 3; if page 3
                // never reaches showList, the next load-more asks for 3 again.
                impl.request(page + "", type);
                // The load-more spinner closes after a fixed 2000 ms, whether or not the response
                // has arrived.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Refresh resets both counters, so showList treats the answer as page 1 and
                // replaces the list.
                page = 1;
                loadedPage = 1;
                impl.request(page + "", type);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void showTips(String message) {
    }

    @Override
    public void showAdressStr(String adress_id, String goods_id, String activity_id, String address, String phone) {
        // Reached after requestKJSendAdress for goods whose is_joined is "2" or "3"; only the
        // goods and activity ids are used, to open the details.
        intoKJDetails(goods_id, activity_id);
    }

    @Override
    public void showNotice(String message) {
        showToast(message);
    }

    @Override
    public void showList(List<KJGoodModel.DataBean> dataInfo) {
        spProgress();
        // Recording page here lets the next load-more continue from the page that actually
        // arrived.
        loadedPage = page;
        // When isNull reports no data on page 1, lists is cleared; on later pages the rows already
        // shown remain.
        if (isNull(dataInfo)) {
            if (page == 1) {
                lists.clear();
            }
            kjadapter.notifys(type);
        } else {
            if (page == 1) {
                lists.clear();
            }
            lists.addAll(dataInfo);
            kjadapter.notifys(type);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kj_ruler_img://规则
                ruler_dialog.showDialog();
                break;
            //我的砍价
            case R.id.wdkj_all:
                // Both tabs are first drawn with the unselected look, then the tapped one gets the
                // selected background, icon and white text.
                resetTabState();
                setTabState(wdkj_all, wdkj_ico, wdkj_txt, R.drawable.btn_yj_chose,
                        R.drawable.wdmd_ico, ContextCompat.getColor(KjAct.this, R.color.white));
                page = 1;
                loadedPage = 1;
                // The counters are reset and type is set before requesting, so the answer clears
                // the list for the new tab in showList.
                type = "1";
                requestJFGoods();
                break;
            //砍价商品
            case R.id.kjsp_all:
                resetTabState();
                setTabState(kjsp_all, kjsp_ico, kjsp_txt, R.drawable.btn_yuanjiao_right_chose,
                        R.drawable.jrmd_ico, ContextCompat.getColor(KjAct.this, R.color.white));
                page = 1;
                loadedPage = 1;
                type = "2";
                requestJFGoods();
                break;
            default:
                break;
        }
    }

    private void resetTabState() {
        setTabState(wdkj_all, wdkj_ico, wdkj_txt, R.drawable.btn_yuanjiao,
                R.mipmap.wdmd_ico_chose, ContextCompat.getColor(KjAct.this, R.color.qgreen));
        setTabState(kjsp_all, kjsp_ico, kjsp_txt, R.drawable.btn_yuanjiao_right,
                R.mipmap.jrmd_ico_chose, ContextCompat.getColor(KjAct.this, R.color.qgreen));
    }

    /**
     * Applies one tab's background, icon and text colour; it is used for both the selected and the
     * unselected look.
     */
    private void setTabState(LinearLayout layout, ImageView icon, TextView txt, int bgResId, int iconResId, int chooseColor) {
        layout.setBackgroundResource(bgResId);
        icon.setImageResource(iconResId);
        txt.setTextColor(chooseColor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Any key event delivered here closes the screen and then passes the key on to the
        // activity's normal key handling.
        finish();
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public void loginOut() {
        isOut();
    }
}
