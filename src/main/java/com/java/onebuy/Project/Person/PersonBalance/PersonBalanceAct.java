/*
 * Shows the user's balance and a paged list of balance records with pull-to-refresh and load-more.
 * init creates the presenter and binds BalanceAdapter to the data list, then requests page 1 with
 * PersonalInfo.TOKEN; refresh and load-more send further requests. The presenter answers through
 * showBalance, which sets the earnings text, and through showList1, which merges rows into data
 * and notifies the adapter. page and loadedPage together track the page asked for and the page
 * that last arrived. The top-up, withdraw and rules texts open their own screens.
 */
package com.java.onebuy.Project.Person.PersonBalance;

import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.java.onebuy.Adapter.Old.Adapter.PersonCenter.BalanceAdapter;
import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Base.RVBase.ListDecoration;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Person.PBalanceModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.SBalanceInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.SBalacnePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Business.BalanceWithdrawCashActivity;
import com.java.onebuy.Project.Business.MerchantPayAct;
import com.java.onebuy.Project.CashRulerActivity;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class PersonBalanceAct extends BaseAct2 implements View.OnClickListener, SBalanceInfo {

    private TextView title;
    private TextView topUp, withdraw, introduce, earn;
    BalanceAdapter adapter;
    private RecyclerView rv;

    private FreshLoadLayout swipeRefreshLayout;
    private Handler handler;
    /**
     * The adapter was built over this list, so rows are changed in place (cleared and appended)
     * and then shown with notifyDataSetChanged.
     */
    private ArrayList<PBalanceModel.DataBean.BalanceListBean> data = new ArrayList<>();
    private SBalacnePresenterImpl imp;
    /**
     * 1-based page of the latest request. Refresh resets it to 1, load-more to the page after the
     * last one that loaded, and showList1 reads it to decide between replacing and appending.
     */
    private int page = 1;
    /**
     * Page of the last response that reached showList1. If a load-more for page 3 never gets a
     * response, this stays 2, and the next load-more asks for page 3 again.
     */
    private int loadedPage = 1;

    @Override
    public int setHeader() {
        return R.layout.login_header;
    }

    @Override
    public int setBody() {
        return R.layout.activity_balance;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public void init() {
        imp = new SBalacnePresenterImpl(this);
        imp.attachState(this);
        // One handler is kept and used to close the refresh and load-more indicators after a fixed
        // delay.
        if (handler == null) handler = new Handler();
        title = (TextView) findViewById(R.id.header_title);
        title.setText("我的余额");
        topUp = (TextView) findViewById(R.id.top_up);
        withdraw = (TextView) findViewById(R.id.withdraw_deposit);
        introduce = (TextView) findViewById(R.id.registerTxt);
        rv = (RecyclerView) findViewById(R.id.balance_rv);
        earn = (TextView) findViewById(R.id.earning);
        adapter = new BalanceAdapter(PersonBalanceAct.this, data);
        rv.setLayoutManager(new LinearLayoutManager(PersonBalanceAct.this));
        rv.addItemDecoration(new ListDecoration(PersonBalanceAct.this, DividerItemDecoration.VERTICAL));
        rv.setAdapter(adapter);


        topUp.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        introduce.setOnClickListener(this);

        introduce.setText("规则");
        swipeRefreshLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);
        CommonLoadingView view = new CommonLoadingView(this);
        swipeRefreshLayout.setBottomView(view);
        CommonRefreshView view1 = new CommonRefreshView(this);
        swipeRefreshLayout.setHeaderView(view1);
        swipeRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Both counters go back to 1 so that showList1 clears the old rows before adding
                // page 1.
                page = 1;
                loadedPage = 1;
                imp.request(PersonalInfo.TOKEN, page);
                // The indicator is closed after 2000 ms whether or not the response has arrived by
                // then.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {

                // Set before the response arrives, to the page after the last one that loaded. Once
                // page 2 has loaded, page is 3.
                page = loadedPage + 1;
                imp.request(PersonalInfo.TOKEN, page);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();

                    }
                }, 2000);
            }
        });

        // First load, using the field's initial value of 1.
        imp.request(PersonalInfo.TOKEN, page);

        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Each clickable id opens one screen; any other id does nothing.
        switch (v.getId()) {
            case R.id.top_up:
                startActivity(MerchantPayAct.class);
                break;
            case R.id.withdraw_deposit:
                startActivity(BalanceWithdrawCashActivity.class);
                break;

            case R.id.registerTxt:
                startActivity(CashRulerActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(Object response) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showNotice(String mess) {
        showToast(mess);
    }

    @Override
    public void showList1(final List<PBalanceModel.DataBean.BalanceListBean> list) {
        // This assignment runs before the null check, so a null later page still counts as loaded.
        // For example, if page 3 comes back null, loadedPage becomes 3 and the next load-more asks
        // for page 4.
        loadedPage = page;
        // A null list on a later page leaves the current rows untouched. A null or empty list on
        // page 1 clears the screen.
        if (list == null && page > 1) {
            return;
        }
        if (page == 1) {
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }

        // Only the adapter notification is posted to the UI thread; the list change above runs on
        // whichever thread called showList1.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showBalance(String msg) {
        // The text from the presenter is shown as it is, with no formatting.
        earn.setText(msg);
    }

    @Override
    public void message(Object message) {

    }

    @Override
    public void loginOut() {
        loginOuts();
    }

    @Override
    public void showTips(String str) {
        showToast(str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has run its own teardown.
        imp.onDestroy();
    }

    @Override
    public void netChange(boolean isNetworkConnected) {

    }
}
