/*
 * Activity that lists EnrollModel rows fetched by EnrollPresenterImpl for
 * PersonalInfo.PalaceNominationUID, one page at a time, in a RecyclerView inside a
 * FreshLoadLayout. Pull-to-refresh asks for page 1 and load-more for the page after loadedPage.
 * showList replaces the rows when page is 1 and appends them otherwise. The refresh and load-more
 * spinners stop after a fixed 2000 ms delay, whether or not a response has arrived.
 */
package com.java.onebuy.Project.Home.HomeDetails;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.java.onebuy.Adapter.Home.Fragments.AnswerAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Game.EnrollModel;
import com.java.onebuy.Http.Project.Game.Interface.EnrollInfo;
import com.java.onebuy.Http.Project.Game.Presenter.EnrollPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity implements EnrollInfo {

    private RecyclerView rv;
    private AnswerAdapter adapter;
    private FreshLoadLayout refreshLayout;
    private Handler handler;
    private ArrayList<EnrollModel.DataBean> guanBean = new ArrayList<>();
    private EnrollPresenterImpl eimpl;
    /**
     * page is the page last requested and loadedPage the last one showList answered; a refresh
     * resets both to 1.
     */
    private int page = 1;
    private int loadedPage = 1;
    private int type;

    @Override
    public void initViews() {
        refreshLayout = findViewById(R.id.swipeRefresh);
        // The handler is used only to delay stopping the spinners.
        if (handler == null) {
            handler = new Handler();
        }
        rv = findViewById(R.id.rv);
        eimpl = new EnrollPresenterImpl(this);
        eimpl.attachState(this);
        rv.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares guanBean, so showList edits that list in place and then calls
        // notifyDataSetChanged.
        adapter = new AnswerAdapter(R.layout.item_answer, guanBean);
        rv.setAdapter(adapter);

        /**
         * 下拉刷新控件  设置
         */
        CommonLoadingView footerView = new CommonLoadingView(this);
        refreshLayout.setBottomView(footerView);
        CommonRefreshView headerView = new CommonRefreshView(this);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setEnableLoadmore(true);

        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(FreshLoadLayout refreshLayout) {
                page = 1;
                eimpl.request(PersonalInfo.PalaceNominationUID, "1", page + "", "1");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(FreshLoadLayout refreshLayout) {
                page=1;
                // Resetting loadedPage as well makes the next load-more ask for page 2.
                loadedPage=1;
                eimpl.request(PersonalInfo.PalaceNominationUID, "1", page + "", "1");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(FreshLoadLayout refreshLayout) {
                // page is set before the request to the page after the last one that answered, so a
                // failed page is asked for again; a page with no rows counts as answered.
                page = loadedPage + 1;
                // Example: after pages 1 to 3 have answered, load-more requests page 4; if page 4
                // never reaches showList, the next load-more asks for page 4 again.
                eimpl.request(PersonalInfo.PalaceNominationUID, "1", page + "", "1");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        // The first request asks for page 1 when the screen opens.
        eimpl.request(PersonalInfo.PalaceNominationUID, "1", page + "", "1");
    }

    @Override
    public int getContentViewID() {
        return R.layout.history_layout;
    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void showTips(String msg) {
        // Tips from the presenter are shown as a toast.
        showToast(msg);
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showList(List<EnrollModel.DataBean> data) {
        // Besides the refresh reset, this is the only place loadedPage changes.
        loadedPage = page;
        // An empty or null first page clears the old rows; an empty or null later page is
        // ignored, and page stays advanced after an empty load-more.
        if (data == null || data.size() == 0) {
            if (page == 1) {
                guanBean.clear();
                adapter.notifyDataSetChanged();
            }
            return;
        }
        if (page == 1) {
            // Clearing on page 1 keeps a refresh from duplicating rows; later pages append, so the
            // 10 rows of page 2 follow those of page 1.
            guanBean.clear();
        }
        guanBean.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
    }
}
