/*
 * Lists the detail records of one merchant task for the year and month stored in
 * PersonalInfo.BUSINESS_YEAR and BUSINESS_MONTH, with pull-to-refresh and load-more. The task id
 * and title come from the launching Intent's "tid" and "title" extras. onResume and pulling down
 * call presenter.fresh, pulling up calls presenter.load, and the results come back through
 * getDetailFreshData and getDetailAddData. Those hand the list to the adapter's notifyFresh and
 * notifyAdd on the UI thread.
 */
package com.java.onebuy.Project.Business;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.java.onebuy.Adapter.Old.Adapter.Business.DataSituationAdapter;
import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Base.RVBase.ListDecoration;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantTaskDetailModel;
import com.java.onebuy.Http.Old.Http.Model.Business.BusinessTaskDetailModel;
import com.java.onebuy.Http.Project.Merchant.Interface.MerchantTaskDetailInfo;
import com.java.onebuy.Http.Project.Merchant.Presenter.MerchantTaskDetaiPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class DataSituationAct extends BaseAct2 implements MerchantTaskDetailInfo, View.OnClickListener {

    private ImageView back;
    private TextView title;
    private TextView theme;
    private RecyclerView rv_content, rv_title;
    DataSituationAdapter adapter2;

    private FreshLoadLayout swipeRefresh;

    private String tid;
    private String title1;
    /**
     * The adapter is built without this list; records reach it only through notifyFresh and
     * notifyAdd.
     */
    private ArrayList<BusinessTaskDetailModel.ResultBean.InfoBean> data = new ArrayList<>();

    private MerchantTaskDetaiPresenterImpl presenter;

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public int setBody() {
        return R.layout.activity_detialed_situation;
    }

    @Override
    public void init() {
        // findView must run first because setView uses rv_content, back and swipeRefresh; setView
        // also creates the presenter that onResume calls.
        findView();
        setView();
    }


    private void setView() {
        adapter2 = new DataSituationAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_content.setLayoutManager(manager);
        rv_content.addItemDecoration(new ListDecoration(this, 1));
        rv_content.setAdapter(adapter2);
        back.setOnClickListener(this);
        CommonRefreshView head = new CommonRefreshView(this);
        swipeRefresh.setHeaderView(head);
        CommonLoadingView footer = new CommonLoadingView(this);
        swipeRefresh.setBottomView(footer);
        swipeRefresh.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // The spinner is closed after a fixed 2000 ms, not when the response arrives, so
                // it can close before or after the new rows appear.
                presenter.fresh(PersonalInfo.BUSINESS_YEAR+"", PersonalInfo.BUSINESS_MONTH+"", tid);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // Uses the same year, month and tid as fresh; paging is left to the presenter.
                presenter.load(PersonalInfo.BUSINESS_YEAR+"", PersonalInfo.BUSINESS_MONTH+"", tid);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        // The listeners read the presenter field only when a pull happens, so creating it after
        // registering them is enough.
        presenter = new MerchantTaskDetaiPresenterImpl();
        presenter.attachState(this);
    }

    private void findView() {
        rv_content = (RecyclerView) findViewById(R.id.detialed_situation_rv_content);
        title = (TextView) findViewById(R.id.header_title);
        back = (ImageView) findViewById(R.id.header_back);
        theme = (TextView) findViewById(R.id.title1);
        swipeRefresh = (FreshLoadLayout) findViewById(R.id.swipeRefresh);
        Intent intent = getIntent();
        // getStringExtra returns null if the extra is missing; tid is then passed unchanged into
        // every request.
        tid = intent.getStringExtra("tid");
        title1=intent.getStringExtra("title");
        title.setText("数据详情");
        // Concatenating with "" shows the text "null" when no title extra was passed.
        theme.setText(""+title1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from the first page for the month in PersonalInfo. The merchant
        // check runs after the request has been sent.
        presenter.fresh(PersonalInfo.BUSINESS_YEAR+"", PersonalInfo.BUSINESS_MONTH+"", tid);
        if ("0".equals(PersonalInfo.CID)) {
            Toast.makeText(this, "您不是商家", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void showTips(String s) {
        showToast(s);
    }

    public void back(View v) {
        finish();
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void message(Object o) {

    }

    @Override
    public void netChange(boolean netWorkState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getDetailData(List<MerchantTaskDetailModel.ResultBean.InfoBean> data) {
    }

    @Override
    public void getDetailFreshData(final List<MerchantTaskDetailModel.ResultBean.InfoBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter2.notifyFresh(data);
            }
        });
    }

    @Override
    public void getDetailAddData(final List<MerchantTaskDetailModel.ResultBean.InfoBean> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter2.notifyAdd(data);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is given this listener, so any click here closes the screen.
        finish();
    }
}
