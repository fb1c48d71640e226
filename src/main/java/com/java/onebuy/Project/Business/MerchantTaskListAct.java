/*
 * Lists the tasks a merchant has started, with pull-to-refresh and load-more. Every resume and
 * every pull-down calls presenter.fresh, and every pull-up calls presenter.load. The presenter
 * answers through two callbacks, both posted to the UI thread: one replaces the adapter's items
 * and the other appends to them. Like the home screen, it closes with a toast when the global
 * merchant id is "0".
 */
package com.java.onebuy.Project.Business;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.java.onebuy.Adapter.Old.Adapter.Business.MyStartedTaskAdapter;
import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Base.RVBase.ListDecoration;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantPlanListModel;
import com.java.onebuy.Http.Old.Http.Model.Business.BusinessTaskModel;
import com.java.onebuy.Http.Project.Merchant.Interface.MerchantPlanListInfo;
import com.java.onebuy.Http.Project.Merchant.Presenter.MerchantPlanTaskPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class MerchantTaskListAct extends BaseAct2 implements MerchantPlanListInfo,View.OnClickListener{

    FreshLoadLayout refreshLayout;
    private TextView titile;
    private ImageView back;
    private RecyclerView content;
    MyStartedTaskAdapter adapter;
    private ArrayList<BusinessTaskModel.MyStartedTaskModel> data = new ArrayList<>();
    private MerchantPlanTaskPresenterImpl presenter;

    /**
     * The order matters: findView creates the views and the presenter, intialData needs the
     * RecyclerView, and setView needs both the refresh layout and the presenter.
     */
    @Override
    public void init() {
        findView();
        intialData();
        setView();
    }

    /**
     * Reloads from the first page on every return. The merchant check runs after the request, so a
     * non-merchant still sends one request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.fresh();
        if ("0".equals(PersonalInfo.CID)){
            Toast.makeText(this,"您不是商家",Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public int setBody() {
        return R.layout.activity_my_start_task;
    }

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setError() {
        return 0;
    }
    /**
     * Besides the lookups, this creates the presenter and attaches it with this activity as the
     * callback.
     */
    void findView(){
        titile=(TextView)findViewById(R.id.header_title);
        content=(RecyclerView)findViewById(R.id.my_start_task_rv);
        refreshLayout=(FreshLoadLayout)findViewById(R.id.swipeRefresh);
        back=(ImageView)findViewById(R.id.header_back);

        presenter=new MerchantPlanTaskPresenterImpl();
        presenter.attachState(this);
    }

    /**
     * Sets the title and the back handler, then installs the header and footer views and the pull
     * listeners.
     */
    private void setView(){
        titile.setText("我发起的任务");
        back.setOnClickListener(this);
        CommonRefreshView header = new CommonRefreshView(this);
        refreshLayout.setHeaderView(header);
        CommonLoadingView bottom = new CommonLoadingView(this);
        refreshLayout.setBottomView(bottom);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                presenter.fresh();
                // The indicator closes after 2000 ms whether or not the reply has arrived, and a
                // later reply still updates the list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                },2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                presenter.load();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                },2000);
            }
        });
    }

    /**
     * Attaches the adapter with a linear layout manager and a vertical divider between items.
     */
    private void intialData(){
        adapter = new MyStartedTaskAdapter(this);
        content.setLayoutManager(new LManager(this));
        content.addItemDecoration(new ListDecoration(this, LinearLayoutManager.VERTICAL));
        content.setAdapter(adapter);
    }


    /**
     * Only the back image is registered with this listener, so any click here finishes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void message(Object object) {

    }

    @Override
    public void netChange(boolean state) {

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

    @Override
    public void showTips(String toast) {
        showToast(toast);
    }

    @Override
    public void loginOut() {
        isOut();
    }

    /**
     * A refresh result replaces the adapter's items on the UI thread.
     */
    @Override
    public void getFreshMerchantPlanListData(final List<MerchantPlanListModel.MyStartedTaskModel> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyFresh(data);
            }
        });
    }

    /**
     * A load-more result is appended after the existing items on the UI thread.
     */
    @Override
    public void getAddMerchantPlanListData(final List<MerchantPlanListModel.MyStartedTaskModel> data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyAdd(data);
            }
        });
    }
}
