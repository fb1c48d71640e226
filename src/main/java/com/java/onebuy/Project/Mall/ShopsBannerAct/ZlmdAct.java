/*
 * Shows the user's assist-for-free-order goods as a paged list with two tabs, type "1" and type
 * "2", and sends row buttons to the detail, logistics, share and address screens.
 * MDGoodPresenterImpl fetches pages into lists, which backs MDGoodAdapter. showList is where the
 * list is cleared or appended to: page holds the page last requested and loadedPage the last page
 * that answered. Tab clicks, onResume and pull-to-refresh reset both counters to 1 and request
 * again, while load-more asks for loadedPage + 1. A second presenter deletes records and a third
 * looks up a send address; the address chosen in ChoseAdress_Dialog is kept in backAdressid and
 * passed on to the detail screen.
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
import com.java.onebuy.Adapter.NewShop.MDGoodAdapter;
import com.java.onebuy.Adapter.NewShop.myMDGoodAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.OneShop.MDGoodModel;
import com.java.onebuy.Http.Project.Home.Interface.BannerInfo;
import com.java.onebuy.Http.Project.Home.Presenter.BannerPresenterImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.MDGoodsInfo;
import com.java.onebuy.Http.Project.OneShop.Interface.ZLSendAdressInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.MDGoodPresenterImpl;
import com.java.onebuy.Http.Project.OneShop.Presenter.ZLSendAdressPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Dialog.ChoseAdress_Dialog;
import com.java.onebuy.Project.Dialog.Ruler_Dialog;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Person.PersonGoods.LogisticssAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class ZlmdAct extends BaseTitleAct implements MDGoodsInfo, ZLSendAdressInfo, BannerInfo, View.OnClickListener, View.OnKeyListener {
    private FreshLoadLayout zlbanner_Refresh;
    private LinearLayout wdmd_all, jrmd_all;
    private TextView wdmd_txt, jrmd_txt;
    private ImageView wdmd_ico, jrmd_ico, zl_ruler_img;
    private RecyclerView zlmd_mydata;
    private MDGoodPresenterImpl impl;
    private BannerPresenterImpl deleteimpl;
    private MDGoodAdapter adapter;
    private myMDGoodAdapter myadapter;
    /**
     * Type sent with every list request and to adapter.notifys; the wdmd tab sets "1" and the jrmd
     * tab sets "2", so the list starts on the jrmd tab's type.
     */
    private String type = "2";
    private Handler handler;
    /**
     * page is the page last requested; showList copies it into loadedPage, so load-more builds on
     * the last page that answered rather than on one still pending.
     */
    private int page = 1;
    private int loadedPage = 1;
    /**
     * Backs MDGoodAdapter and is read by row position in the child-click handler, so it must match
     * what the adapter shows.
     */
    private List<MDGoodModel.DataBean> lists = new ArrayList<>();
    private Ruler_Dialog ruler_dialog;
    /**
     * Address id returned from ChoseAdress_Dialog in onActivityResult; null until one is chosen,
     * and passed unchanged to every detail screen opened afterwards.
     */
    private String backAdressid;
    private ZLSendAdressPresenterImpl simp;

    @Override
    public void initViews() {
        // Each presenter gets attachState(this) right after it is built, before setView makes the
        // first request.
        impl = new MDGoodPresenterImpl(this);
        impl.attachState(this);
        deleteimpl = new BannerPresenterImpl(this);
        deleteimpl.attachState(this);
        simp = new ZLSendAdressPresenterImpl(this);
        simp.attachState(this);
        // The load-more and refresh callbacks use this handler to close their indicators after a
        // delay.
        if (handler == null) {
            handler = new Handler();
        }
        zlbanner_Refresh = (FreshLoadLayout) findViewById(R.id.zlbanner_Refresh);
        wdmd_all = (LinearLayout) findViewById(R.id.wdmd_all);
        jrmd_all = (LinearLayout) findViewById(R.id.jrmd_all);
        wdmd_txt = (TextView) findViewById(R.id.wdmd_txt);
        jrmd_txt = (TextView) findViewById(R.id.jrmd_txt);
        wdmd_ico = (ImageView) findViewById(R.id.wdmd_ico);
        jrmd_ico = (ImageView) findViewById(R.id.jrmd_ico);
        zl_ruler_img = (ImageView) findViewById(R.id.zl_ruler_img);
        zlmd_mydata = (RecyclerView) findViewById(R.id.zlmd_mydata);
        setToolbarTitleTv("助力享免单");
        setToolbarTitleTvColor(R.color.white);
        setView();
        initAdapter();//点击事件
        setStatusView(zlmd_mydata);
        swProgress();
        refresh();//刷新
    }

    public void setView() {
        ruler_dialog = new Ruler_Dialog(this);
        zlbanner_Refresh.setOnClickListener(this);
        wdmd_all.setOnClickListener(this);
        jrmd_all.setOnClickListener(this);
        zl_ruler_img.setOnClickListener(this);
        zlmd_mydata.setHasFixedSize(true);
        zlmd_mydata.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new MDGoodAdapter(R.layout.item_mdgoods, lists, type);
        // Wraps the adapter in the library's drag-and-swipe callback and attaches it, so touch
        // gestures on rows go through ItemTouchHelper.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(zlmd_mydata);
        zlmd_mydata.setAdapter(adapter);
        zlmd_mydata.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) zlmd_mydata.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setUMListener(new MDGoodAdapter.UMListener() {
            @Override
            public void OnUm(String record_id, String is_free) {
                // Only records whose is_free is "2" may be deleted, through deleteimpl with the
                // current token; any other value shows a refusal toast and sends no request.
                if (is_free.equals("2")) {
                    deleteimpl.requestmds(record_id, PersonalInfo.TOKEN, "");
                } else {
                    showToast("非免单失败商品不能删除！");
                }
            }
        });
        // onResume calls this too, so page 1 of the current type is requested each time the screen
        // comes back into view.
        requestJFGoods();
    }

    private void requestJFGoods() {
        // With no token, no list is requested and the login screen opens instead; with a token,
        // the current page and type are requested and the adapter is given the type before the
        // response arrives.
        if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
            startActivity(LoginAct.class);
        } else {
            impl.request(page + "", type);
            adapter.notifys(type);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting both counters makes showList treat the answer as page 1, so it replaces the
        // shown rows instead of adding to them.
        page = 1;
        loadedPage = 1;
        requestJFGoods();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;

    //适配器的点击事件数据处理
    public void initAdapter() {
        zlmd_mydata.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                // The row's model is read from lists at the clicked position, and each case below
                // uses only that model's fields.
                final MDGoodModel.DataBean model = lists.get(position);
                switch (view.getId()) {
                    case R.id.img:
                    case R.id.icon:
                        intoGoodsDetails(model.getDetail_url());
                        break;
                    case R.id.zlxq:
                        intoDetaiZLls(model.getGoods_id(), model.getRecord_id());
                        break;
                    case R.id.go_mdsee:
                        Intent intent = new Intent(ZlmdAct.this, LogisticssAct.class);
                        intent.putExtra("logic", model.getExpress_no());
                        startActivity(intent);
                        break;
                    case R.id.go_mdshare:
                        Intent intent1 = new Intent(ZlmdAct.this, ZLDetailSharePerson.class);
                        intent1.putExtra("record_id", model.getRecord_id());
                        startActivity(intent1);
                        break;
                    case R.id.go_mdshop:
                        // is_joined picks the action: "0" opens the address chooser with request
                        // code 3, "1" opens the detail screen with the row's ids, and "2" asks
                        // simp for the send address; any other value does nothing.
                        if (model.getIs_joined().equals("0")) {
                            Intent intent2 = new Intent(ZlmdAct.this, ChoseAdress_Dialog.class);
                            intent2.putExtra("zlid", "zl");
                            intent2.putExtra("goods_id", model.getGoods_id());
                            ZlmdAct.this.startActivityForResult(intent2, 3);
                        } else if (model.getIs_joined().equals("1")) {
                            intoDetaiZLls(model.getGoods_id(), model.getRecord_id());
                        } else if (model.getIs_joined().equals("2")) {
                            simp.requestZLSendAdress(model.getGoods_id(), "0", "1");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //跳转到免单的详情页
    public void intoDetaiZLls(String goods_id, String recordid) {
        Intent intent = new Intent(this, ZlmdShopsDetailsAct.class);
        // Holds whatever onActivityResult last stored, which is null if no address has been chosen
        // on this screen.
        intent.putExtra("backAdressid", backAdressid);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("record_id", recordid);
        startActivity(intent);
    }


    public void intoGoodsDetails(String Detail_url) {
        Intent intent = new Intent(this, ZLGoodsDetailsAct.class);
        intent.putExtra("Detail_url", Detail_url);
        startActivity(intent);
    }

    @Override
    public void showAdressStr(String province, String city, String area) {
        // Passes area as the goods id and city as the record id to the detail screen; province is
        // not used.
        intoDetaiZLls(area, city);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                // Only request 3 with result code 2 updates backAdressid; any other result keeps
                // the previous value.
                if (resultCode == 2) {
                    backAdressid = data.getStringExtra("backAdressid");
                }
                break;
        }
    }

    public void refresh() {
        CommonLoadingView commonLoadingView = new CommonLoadingView(this);
        zlbanner_Refresh.setBottomView(commonLoadingView);//Footer视图
        CommonRefreshView commonRefreshView = new CommonRefreshView(this);
        zlbanner_Refresh.setHeaderView(commonRefreshView);//Header视图
        zlbanner_Refresh.setEnableLoadmore(true);//开启或关闭上拉加载功能
        zlbanner_Refresh.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // page is set to the one after the last that loaded, so the response is appended
                // after the items already shown.
                page = loadedPage + 1;
                impl.request(page + "", type);
                // The load indicator closes after a fixed 2000 ms, whether or not the response has
                // arrived.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Refresh requests page 1 again, and showList then replaces the list with the
                // answer.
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
    public void showNotice(String notice) {
        showToast(notice);
    }

    @Override
    public void showList(List<MDGoodModel.DataBean> result) {
        spProgress();
        // loadedPage moves forward even when a page comes back empty. Example: with pages 1 and 2
        // shown, load-more sets page to 3; showList then sets loadedPage to 3 and appends, and the
        // next load-more asks for page 4.
        loadedPage = page;
        if (!isNull(result)) {
            // Page 1 replaces the list; later pages are appended.
            if (page == 1) {
                lists.clear();
            }
            lists.addAll(result);
            adapter.notifys(type);
        } else {
            // An empty page 1 clears the list and shows the empty view; an empty later page keeps
            // the shown rows but still sets the empty view.
            if (page == 1) {
                lists.clear();
            }
            adapter.notifys(type);
            adapter.setEmptyView(getEmptyView());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wdmd_all:
                // resetTabState first paints both tabs as unselected, then setTabState highlights
                // the clicked one, so only one tab looks selected at a time.
                resetTabState();
                setTabState(wdmd_all, wdmd_ico, wdmd_txt, R.drawable.btn_yj_chose, R.drawable.wdmd_ico, ContextCompat.getColor(this, R.color.white));
                page = 1;
                loadedPage = 1;
                type = "1";
                requestJFGoods();
                break;
            case R.id.jrmd_all:
                resetTabState();
                setTabState(jrmd_all, jrmd_ico, jrmd_txt, R.drawable.btn_yuanjiao_right_chose, R.drawable.jrmd_ico, ContextCompat.getColor(this, R.color.white));
                page = 1;
                loadedPage = 1;
                type = "2";
                requestJFGoods();
                break;
            case R.id.zl_ruler_img:
                ruler_dialog.showDialog();
                break;
            default:
                break;
        }
    }

    private void resetTabState() {
        setTabState(wdmd_all, wdmd_ico, wdmd_txt, R.drawable.btn_yuanjiao, R.mipmap.wdmd_ico_chose, ContextCompat.getColor(this, R.color.qgreen));
        setTabState(jrmd_all, jrmd_ico, jrmd_txt, R.drawable.btn_yuanjiao_right, R.mipmap.jrmd_ico_chose, ContextCompat.getColor(this, R.color.qgreen));
    }

    /**
     * Applies the background, icon and text colour to a single tab; resetTabState and the click
     * handler both use it.
     */
    private void setTabState(LinearLayout linearLayout, ImageView icon, TextView txt, int bgId,
                             int iconId, int textColor) {
        linearLayout.setBackgroundResource(bgId);
        icon.setImageResource(iconId);
        txt.setTextColor(textColor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Finishes the activity on any key event that reaches this listener, then passes the event
        // to onKeyDown and returns its result.
        finish();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public int getContentViewID() {
        return R.layout.zlmd_shopsbanner;
    }

    /**
     * These callbacks do nothing; the progress shown by swProgress is hidden only in showList.
     */
    @Override
    public void onError() {
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void showTips(String tips) {
    }
}
