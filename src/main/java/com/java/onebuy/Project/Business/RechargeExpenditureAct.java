/*
 * Shows a merchant's recharge or expenditure records in a pull-to-refresh list backed by a
 * presenter. init builds the views, the adapter and the presenter in findView. onResume asks the
 * presenter for a fresh page and closes the screen when PersonalInfo.CID is "0". The two tab views
 * call choose1 or choose2 on the presenter. The presenter reports pages back through freshData and
 * addData, which hand them to the adapter on the UI thread. Refresh and load-more gestures call
 * presenter.fresh and presenter.load, then close their spinners after a fixed 2000 ms, whether or
 * not data has arrived.
 */
package com.java.onebuy.Project.Business;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.java.onebuy.Adapter.Business.RechargeAdapter;
import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Base.RVBase.ListDecoration;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantConsumeModel;
import com.java.onebuy.Http.Project.Merchant.Interface.MerchantPayConsumeInfo;
import com.java.onebuy.Http.Project.Merchant.Presenter.MerchantPayConsumePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class RechargeExpenditureAct extends BaseAct2 implements MerchantPayConsumeInfo, View.OnClickListener {
    private RecyclerView ry;
    private ImageView back;
    private RechargeAdapter rechargeAdapter;
    FreshLoadLayout swipeRefreshLayout;
    /**
     * rData is the list handed to the adapter's constructor. freshData appends each fresh page to
     * it, while addData leaves it untouched.
     */
    private List<MerchantConsumeModel.ResultBean> rData = new ArrayList<>();
    private TextView recharge, expenditure;
    private MerchantPayConsumePresenterImpl presenter;

    @Override
    public int setHeader() {
        return R.layout.recharge_header;
    }


    @Override
    public int setBody() {
        return R.layout.activity_recharge_expenditure;
    }

    @Override
    public int setError() {
        return 0;
    }


    @Override
    public void init() {
        findView();
    }


    /**
     * presenter is created in findView, so init must have run before this method is reached. The
     * fresh request is issued before the CID check runs.
     */
    protected void onResume() {
        super.onResume();
        presenter.fresh();
        // Putting the literal first keeps this comparison false, without throwing, when CID is
        // null.
        if ("0".equals(PersonalInfo.CID)) {
            Toast.makeText(this, "您不是商家", Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backimage:
                this.finish();
                break;
            // The selected tab gets the filled background and the colour rgb(0xff, 0xde, 0x01),
            // while the other tab gets black text. choose1 then tells the presenter that the first
            // tab is active.
            case R.id.recharge:
                recharge.setBackgroundResource(R.drawable.square_one_two);
                expenditure.setBackgroundResource(R.drawable.square_ten_two);
                recharge.setTextColor(Color.rgb(0xff, 0xde, 0x01));
                expenditure.setTextColor(Color.rgb(0x00, 0x00, 0x00));
                presenter.choose1();
                break;
            // Mirror of the recharge case with backgrounds and colours swapped; choose2 marks the
            // second tab as active.
            case R.id.expenditure:
                recharge.setBackgroundResource(R.drawable.square_one);
                expenditure.setBackgroundResource(R.drawable.square_ten);
                recharge.setTextColor(Color.rgb(0x00, 0x00, 0x00));
                expenditure.setTextColor(Color.rgb(0xff, 0xde, 0x01));
                presenter.choose2();
                break;
        }
    }

    /**
     * Finishes the screen, exactly as the back image's click does in onClick.
     */
    public void back(View v) {
        this.finish();
    }

    void findView() {
        back = (ImageView) findViewById(R.id.backimage);
        ry = (RecyclerView) findViewById(R.id.ry);
        recharge = (TextView) findViewById(R.id.recharge);
        expenditure = (TextView) findViewById(R.id.expenditure);
        swipeRefreshLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);

        // These footer and header views are the load-more and pull-down indicators that
        // FreshLoadLayout shows while a gesture is pending.
        CommonLoadingView commonLoadingView = new CommonLoadingView(this);
        CommonRefreshView commonRefreshView = new CommonRefreshView(this);
        swipeRefreshLayout.setBottomView(commonLoadingView);//这里可以自己写上拉加载得布局比如写加载中的三个点的动画
        swipeRefreshLayout.setHeaderView(commonRefreshView);//这里可以自己写下拉刷新的头部布局刷新
        rechargeAdapter = new RechargeAdapter(R.layout.score_item, rData);
        recharge.setOnClickListener(this);
        expenditure.setOnClickListener(this);
        back.setOnClickListener(this);
        ry.setHasFixedSize(false);
        ry.setLayoutManager(new LinearLayoutManager(this));
        ry.addItemDecoration(new ListDecoration(this, LinearLayoutManager.VERTICAL));
        ry.setAdapter(rechargeAdapter);
        // The listener reads the presenter field only when a gesture fires, so assigning presenter
        // at the end of this method is enough.
        swipeRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                presenter.fresh();
                // The runnable is posted with a 2000 ms delay on this Handler's looper thread, so
                // that thread stays free until finishRefreshing runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();//刷新结束，不调用的话，loading将一直不能消失
                    }
                }, 2000);
            }

            // Load-more asks the presenter for the next page. As with refresh, the footer spinner
            // is hidden by a 2000 ms timer, not when addData runs.
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                presenter.load();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();//加载结束，不调用的话，loading将一直不能消失
                    }
                }, 2000);
            }
        });
        // attachState passes this activity to the presenter, so that it can call the
        // MerchantPayConsumeInfo methods below.
        presenter = new MerchantPayConsumePresenterImpl();
        presenter.attachState(this);
    }

    @Override
    public void addData(List<MerchantConsumeModel.ResultBean> data) {
        // The presenter callbacks may arrive off the main thread, so the adapter update is posted
        // to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rechargeAdapter.load(data);
            }
        });
    }

    @Override
    public void freshData(List<MerchantConsumeModel.ResultBean> data) {
        // rData is changed on the calling thread, before the adapter update is posted to the UI
        // thread.
        rData.addAll(data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rechargeAdapter.fresh(data);
            }
        });
    }

    @Override
    public void netChange(boolean net) {

    }

    @Override
    public void message(Object data) {

    }

    @Override
    public void showTips(String message) {
        this.showToast(message);
    }

    @Override
    public void loginOut() {
        // isOut is inherited from BaseAct2 and is what runs when the presenter signals a logout.
        isOut();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object data) {

    }
}
