/*
 * Shows a paged pull-to-refresh list of support entries loaded through SuppoetListPresenter. A
 * tapped row opens its detail screen, and the sq_img button opens the application screen.
 * initViews sends the page 1 request before the refresh listeners and the adapter are set up.
 * Replies arrive in getSupportData, which uses page and loadedPage, shared with the listeners, to
 * replace or append.
 */
package com.java.onebuy.Project.Home;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Home.Fragments.SupportAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportListModel;
import com.java.onebuy.Http.Project.Home.Interface.SupportListInfo;
import com.java.onebuy.Http.Project.Home.Presenter.SuppoetListPresenter;
import com.java.onebuy.Project.Home.HomeDetails.ApplicationForSupportActivity;
import com.java.onebuy.Project.Home.HomeDetails.SupportDetailsActivity;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportActivity extends BaseActivity implements View.OnClickListener , SupportListInfo{

    private ImageView sq_img;
    private FreshLoadLayout refreshLayout;
    private RecyclerView support_rv;
    private SupportAdapter supportAdapter;
    private AutoRelativeLayout sq_arll;
    /**
     * page is the number last requested and loadedPage the number last answered. A refresh resets
     * both to 1.
     */
    private int page=1;
    private int loadedPage=1;
    private List<SupportListModel.DataBean> supporlists=new ArrayList<>();
    private SuppoetListPresenter listPresenter;
    private Handler handler;

    @Override
    public int getContentViewID() {
        return R.layout.support_layout;
    }


    @Override
    public void initViews() {
        // The handler only posts the delayed calls that close the header and footer animations.
        if(handler==null) handler=new Handler();
        refreshLayout=findViewById(R.id.support_refresh);
        support_rv=findViewById(R.id.support_rv);
        sq_img=findViewById(R.id.sq_img);
        sq_img.setOnClickListener(this);
        sq_arll=findViewById(R.id.sq_arll);
        sq_arll.setOnClickListener(this);
        listPresenter=new SuppoetListPresenter(this);
        listPresenter.attachState(this);
        // Asks for page 1, matching the initial value of page.
        listPresenter.request("1");
        refresh();
        initAdapter();
    }


    private void refresh(){
        CommonLoadingView loadingView=new CommonLoadingView(this);
        refreshLayout.setBottomView(loadingView);

        CommonRefreshView headerView=new CommonRefreshView(this);
        refreshLayout.setHeaderView(headerView);

        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Setting both counters back to 1 makes getSupportData clear the list before
                // adding the fresh rows.
                page=1;
                loadedPage=1;
                listPresenter.request(page+"");
                // finishRefreshing runs after 2000 ms, whatever the state of the request.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                },2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page after the last one that loaded is asked for, so a failed page is asked
                // for again.
                page=loadedPage+1;
                listPresenter.request(page+"");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                },2000);
            }
        });
    }

    private void initAdapter() {
        support_rv.setHasFixedSize(true);
        LinearLayoutManager manager=new LinearLayoutManager(SupportActivity.this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        support_rv.setLayoutManager(new LinearLayoutManager(this));
        supportAdapter=new SupportAdapter(R.layout.item_support,supporlists);
        support_rv.setAdapter(supportAdapter);
        // Stops the RecyclerView from passing nested scroll events to its parents.
        support_rv.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) support_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        supportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(SupportActivity.this, SupportDetailsActivity.class);
                // The detail screen receives the tapped row's id as the "id" extra.
                intent.putExtra("id",supporlists.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sq_img:
                startActivity(new Intent(SupportActivity.this,ApplicationForSupportActivity.class));
                break;
        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void getSupportData(List<SupportListModel.DataBean> list) {
        // Any reply counts as loaded, so the next load-more asks for the page after this one.
        loadedPage=page;
        // Page 1 replaces the list, even with no rows, and later pages append to it.
        if(page==1) supporlists.clear();
        if(!isNull(list)){
            supporlists.addAll(list);
            // New rows are appended and the adapter is told on the UI thread. When page 1 comes
            // back with nothing, the list cleared above is still redrawn, so old rows disappear.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                   supportAdapter.notifyDataSetChanged();
                }
            });
        }else if(page==1){
            supportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onError() {

    }

    @Override
    public void showTips(String message) {

    }

    @Override
    public void onSuccess(Object data) {

    }

}
