/*
 * Activity that shows shipment tracking for one order, choosing what to request from its launching
 * Intent. findView reads the "id" and "logic" extras and calls the presenter's two-argument
 * request when id is present, or the one-argument request with logic otherwise. It then starts
 * progress, and setView builds the adapter. The presenter answers through showMessage, which fills
 * the header text and image, and showList, which fills the tracking rows in reverse of the order
 * received. Login loss is handed to isOut.
 */
package com.java.onebuy.Project.Person.PersonGoods;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Adapter.NewPerson.LogisticssAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.GoodsExpressModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.ExpressInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.ExpressPresenterImpl;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 物流
 * */
public class LogisticssAct extends BaseTitleAct implements ExpressInfo {
    public static final String TAG="LogisticsAct";
    private LogisticssAdapter adapter;
    private Handler handler;
    private ExpressPresenterImpl impl;
    private RecyclerView rv;
    /**
     * Set to this in initViews and used as the Context for the LManager layout manager.
     */
    private Context mContent;
    /**
     * The adapter is built over this list object, so showList refills it in place rather than
     * replacing it.
     */
    private ArrayList<GoodsExpressModel.DataBean.ExpressInfoBean> logBean = new ArrayList<GoodsExpressModel.DataBean.ExpressInfoBean>();
    private TextView name,number,text;
    private ImageView image;

    @Override
    public int getContentViewID() {
        return R.layout.act_logistics;
    }

    @Override
    public void initViews() {
        // Must be set before setView runs, because LManager is constructed from it.
        mContent=this;
        // The presenter is attached before findView, which may issue the request.
        impl = new ExpressPresenterImpl(this);
        impl.attachState(this);
        setToolbarTitleTv("物流详情");
        setToolbarTitleTvColor(R.color.white);
        if (handler == null) handler = new Handler();
        findView();
        setView();
    }

    private void findView() {
        name=(TextView)findViewById(R.id.name);
        number=(TextView)findViewById(R.id.number);
        rv=(RecyclerView)findViewById(R.id.rvcy);
        text=(TextView)findViewById(R.id.text);
        image=(ImageView)findViewById(R.id.img);

        // When id passes isNull, it takes priority and logic is ignored. With only logic, the
        // one-argument request is used. With neither, no request is made, but swProgress is still
        // called.
        String id=getIntent().getStringExtra("id");
        String logiId=getIntent().getStringExtra("logic");
        if (!isNull(id)){
            impl.request("",id);

        }else {
            if (!isNull(logiId)){
                impl.request(logiId);
            }
        }
        swProgress();

    }

    private void setView(){
        // Rows are inflated from item_logistics and bound from logBean.
        adapter=new LogisticssAdapter(R.layout.item_logistics,logBean);
        LManager ms = new LManager(mContent);
        rv.setLayoutManager(ms);
        rv.setAdapter(adapter);
        setStatusView(rv);
    }

    @Override
    public void message(Object msg) {

    }

    @Override
    public void netChange(boolean netWorkState) {

    }

    @Override
    public void loginOut() {
        // Losing the login is delegated to isOut.
        isOut();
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
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    /**
     * Arguments are used by position, whatever their names: the first is the image source loaded
     * into img, the second becomes the name text and the third the number text.
     */
    @Override
    public void showMessage(String orderOutcome, String middleSrc, String orderStatus) {
        name.setText(middleSrc);
        number.setText(orderStatus);
        // The trailing 0 is passed unchanged to LoadImageByGlide.loadUriWithFit.
        LoadImageByGlide.loadUriWithFit(this,orderOutcome,image,0);
    }

    @Override
    public void showList(List<GoodsExpressModel.DataBean.ExpressInfoBean> msg) {
        // An empty or null result only sets the empty view and returns, and any rows already in
        // logBean stay.
        if (isNull(msg)){
            adapter.setEmptyView(getEmptyView());
            return;
        }
        logBean.clear();
        //数据反转显示
        Collections.reverse(msg);
        logBean.addAll(msg);
        adapter.notifyDataSetChanged();
    }
}
