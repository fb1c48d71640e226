/*
 * Shows one bargain activity natively and gets its share data ready. initViews creates two
 * presenters, reads the goods and activity ids from the intent, binds three RecyclerViews and then
 * sends two requests. The detail response replaces the single-item list that the goods and price
 * adapters share. The helper records fill a third list. Two share callbacks fill string fields
 * that shareToPerson later passes to KJDetailSharePerson.
 */
package com.java.onebuy.Project.Mall.ShopsBannerAct;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.NewShop.KjDetailPersonAdapter;
import com.java.onebuy.Adapter.NewShop.KjDetailPriceAdapter;
import com.java.onebuy.Adapter.NewShop.KjGoodsDetailsAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodsDetailModel;
import com.java.onebuy.Http.Data.Response.OneShop.KJShareModel;
import com.java.onebuy.Http.Project.OneShop.Interface.KJGoodsDetailInfo;
import com.java.onebuy.Http.Project.OneShop.Interface.KJShareInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.KJGoodsDetailPresenterImpl;
import com.java.onebuy.Http.Project.OneShop.Presenter.KJSharePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Dialog.KJRuler_Dialog;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class KjShopsDetailsAct extends BaseTitleAct implements KJGoodsDetailInfo, KJShareInfo,
        View.OnClickListener, View.OnKeyListener{

    private String backAdressid="";
    private RecyclerView zldetails_shops, zldetails_person,inhelp;
    private ImageView kjdetails_yqimg;

    private KjGoodsDetailsAdapter kjdtladapter;
    private KjDetailPriceAdapter kjdtprdapter;
    private KjDetailPersonAdapter kjdtpndapter;
    /**
     * One list backs both kjdtladapter and kjdtprdapter, so any change to it must be followed by
     * notifying both adapters. showList keeps it at exactly one item.
     */
    private List<KJGoodsDetailModel.DataBean> lists = new ArrayList<>();
    /**
     * Rows for the inhelp list, replaced as a whole by showKJrecord.
     */
    private List<KJGoodsDetailModel.DataBean.KjRecordBean> kjRecordBeanList=new ArrayList<>();
    private KJGoodsDetailPresenterImpl kjdtimpl;
    private KJSharePresenterImpl mimpl;
    private KJRuler_Dialog ruler_dialog;
    private String kj_activity_id;
    private String goods_id;

    /**
     * These stay null until showShareList and showListData run. If the share button is tapped
     * earlier, the nulls are passed on as extras.
     */
    private String shareUrl;
    private String shareTitle;
    private String shareIntroduce;
    private String sharekPrice;
    private String shareLeftTime;
    private String shareImg;

    @Override
    public void initViews() {
        setToolbarTitleTv("砍价0元购");
        setToolbarTitleTvColor(R.color.white);
        kjdetails_yqimg = findViewById(R.id.kjdetails_yqimg);

        mimpl = new KJSharePresenterImpl(this);
        mimpl.attachState(this);
        kjdtimpl = new KJGoodsDetailPresenterImpl(this);
        kjdtimpl.attachState(this);
        // setView must come before initAdapter because it finds the RecyclerViews. The adapters
        // are attached before requestData, so the detail callbacks always have adapters to notify.
        setView();
        initAdapter();
        requestData();
    }

    @Override
    public int getContentViewID() {
        return R.layout.kj_shopsdetails;
    }

    public void setView() {
        Intent intent = getIntent();
        // "kj_good_id" and "kj_activity_id" are the keys that the web detail screens use when they
        // open this activity.
        backAdressid = intent.getStringExtra("backAdressid");
        goods_id = intent.getStringExtra("kj_good_id");
        kj_activity_id = intent.getStringExtra("kj_activity_id");
        kjdetails_yqimg.setOnClickListener(this);
        ruler_dialog = new KJRuler_Dialog(this);
        zldetails_shops = findViewById(R.id.zldetails_shops);//详情
        zldetails_person = findViewById(R.id.zldetails_person);
        inhelp=findViewById(R.id.inhelp);//参与帮砍的人
    }

    public void initAdapter() {
        zldetails_shops.setHasFixedSize(true);
        zldetails_shops.setLayoutManager(new GridLayoutManager(this, 1));
        kjdtladapter = new KjGoodsDetailsAdapter(R.layout.details_kjgoods, lists);
        zldetails_shops.setAdapter(kjdtladapter);
        zldetails_shops.setNestedScrollingEnabled(false);
        // Only the detail_rule child opens the rules dialog; every other child view is ignored.
        zldetails_shops.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                KJGoodsDetailModel.DataBean dataBean = lists.get(position);
                switch (view.getId()) {
                    case R.id.detail_rule:
                        ruler_dialog.showDialog();
                        break;
                    default:
                        break;
                }
            }
        });

        zldetails_person.setHasFixedSize(true);
        zldetails_person.setLayoutManager(new GridLayoutManager(this, 1));
        // This uses the same lists object as kjdtladapter, so the price section shows the same
        // single detail item through a different layout.
        kjdtprdapter = new KjDetailPriceAdapter(R.layout.details_kjgoods_time, lists);
        zldetails_person.setAdapter(kjdtprdapter);
        zldetails_person.setNestedScrollingEnabled(false);

        inhelp.setHasFixedSize(true);
        inhelp.setLayoutManager(new GridLayoutManager(this, 1));
        kjdtpndapter=new KjDetailPersonAdapter(R.layout.details_kjgoods_person, kjRecordBeanList);
        inhelp.setAdapter(kjdtpndapter);
        inhelp.setNestedScrollingEnabled(false);
    }

    public void requestData() {
        // The detail request sends the activity id, the literal "1" and the goods id. The share
        // request uses the stored login TOKEN.
        kjdtimpl.request(kj_activity_id, "1", goods_id);
        mimpl.requestKJ(PersonalInfo.TOKEN, kj_activity_id);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kjdetails_yqimg:
                shareToPerson();
                break;
            default:
                break;
        }
    }


    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {
    }

    @Override
    public void loginOut() {
        isOut();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //显示商品详情
    @Override
    public void showList(KJGoodsDetailModel.DataBean list) {
        // Replaces the contents of the shared list instead of assigning a new one, because both
        // adapters keep a reference to lists.
        List<KJGoodsDetailModel.DataBean> lists_k = new ArrayList<>();
        lists_k.add(list);
        lists.clear();
        lists.addAll(lists_k);
        kjdtladapter.notifyDataSetChanged();
        kjdtprdapter.notifyDataSetChanged();
    }

    @Override
    public void showKJrecord(List<KJGoodsDetailModel.DataBean.KjRecordBean> kjList) {
        // Clearing before adding stops a repeated callback from adding the same records twice.
        kjRecordBeanList.clear();
        kjRecordBeanList.addAll(kjList);
        kjdtpndapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Object content) {

    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void showTips(String msg) {

    }

    //分享
    @Override
    public void showShareList(KJShareModel.DataBean dataBean) {
        // Calling toString on the URL makes a null URL throw here and stops the screen from
        // continuing without it.
        shareUrl = dataBean.getUrl().toString();
        shareLeftTime = dataBean.getLeft_time();
        sharekPrice= dataBean.getK_prices();
    }

    //分享
    @Override
    public void showListData(KJShareModel.DataBean.ShareBean shareBean) {
        shareTitle = shareBean.getTitle().toString();
        shareIntroduce = shareBean.getSub_title().toString();
        shareImg = shareBean.getThumb().toString();
    }

    /**
     * getPermission is called first and the share screen starts right away, whatever the outcome
     * of the permission request.
     */
    public void shareToPerson(){
        getPermission();
        Intent intent = new Intent(this, KJDetailSharePerson.class);
        intent.putExtra("shareImg",shareImg);
        intent.putExtra("shareTitle",shareTitle);
        intent.putExtra("shareUrl",shareUrl);
        intent.putExtra("shareIntroduce",shareIntroduce);
        intent.putExtra("shareLeftTime", shareLeftTime);
        intent.putExtra("sharekPrice", sharekPrice);
        startActivity(intent);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event to the default handling.
        return false;
    }
}
