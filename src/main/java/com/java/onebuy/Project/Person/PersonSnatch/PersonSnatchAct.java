/*
 * Shows the signed-in user's purchase records as a paged list, fetched through a presenter that
 * calls back into showList, showTips, showNotice and loginOut. Each request sends the token, a
 * status code held in postion and a page number. Two header tabs open popups whose items set that
 * code and restart at page one. Pull-to-refresh reloads page one, and pull-up asks for the page
 * after the last one answered. showList keeps page and loadedPage in step and decides whether rows
 * are replaced or appended.
 */
package com.java.onebuy.Project.Person.PersonSnatch;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.java.onebuy.Adapter.NewPerson.NPSnatchsAdapter;
import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Base.RVBase.ListDecoration;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.CustomView.ListPopUpWindow;
import com.java.onebuy.Http.Data.Response.Person.MyShopModel;
import com.java.onebuy.Http.Data.Response.Task.TaskModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.MyShopInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.MyShopPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class PersonSnatchAct extends BaseAct2 implements MyShopInfo, View.OnClickListener {

    private static final String TAG = "PersonSnatchAct";
    /**
     * Created in init before setView registers the refresh listeners that post to it; it also runs
     * the 2-second delayed calls that close the refresh and load-more animations.
     */
    private Handler handler;


    //下拉刷新
    FreshLoadLayout swipeRefreshLayout;
    private RecyclerView rv;
    NPSnatchsAdapter adapter;
    private ImageView back;
    private TextView title;
    private LinearLayout in_indiana, has_announced;//进行中，已公布
    private TextView in_indiana_tv, has_announced_tv;
    private ImageView left, right;
    /**
     * True while the left tab's arrow shows up; onClick and the popup's dismiss listener each flip
     * it, so one open followed by one dismiss brings it back to false.
     */
    private boolean leftflag = false;
    private boolean rightflag = false;
    private ListPopUpWindow leftPop, rightPop;
    private View indicator, indicator1;

    /**
     * The rows shown: handed to the adapter in setView, then changed in place by showList, which
     * notifies the adapter afterwards.
     */
    ArrayList<MyShopModel.DataBean> mData = new ArrayList<>();
    private MyShopPresenterImpl impl;
    /**
     * Status code sent with every request; "1" matches the first left-popup item, and the popup
     * listeners replace it with the chosen item's code.
     */
    private String postion = "1";
    /**
     * Page being requested; reset to 1 on refresh and on a new status, which makes showList clear
     * the old rows.
     */
    private int page = 1;
    /**
     * Last page for which showList was called; load-more builds the next page number from it.
     */
    private int loadedPage = 1;
    private LinearLayout no_content;
    private LinearLayout data;

    @Override
    public void init() {
        // Presenter and state are wired up first. Views are then found before setView uses rv and
        // the refresh layout, and popups are built before any tab can be clicked. Only then is
        // page 1 of status "1" requested.
        impl = new MyShopPresenterImpl(this);
        impl.attachState(this);
        if (handler == null)
            handler = new Handler();
        findView();
        setView();

        initPopData();

        impl.request(PersonalInfo.TOKEN, postion, page);

    }

    @Override
    public int setBody() {
        return R.layout.activity_person_snatchs;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    /**
     * Binds the views of both layouts and routes tab and back clicks to onClick.
     */
    protected void findView() {

        swipeRefreshLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);

        rv = (RecyclerView) findViewById(R.id.rv);
        in_indiana = (LinearLayout) findViewById(R.id.in_indiana);
        has_announced = (LinearLayout) findViewById(R.id.has_announced);
        in_indiana_tv = (TextView) findViewById(R.id.in_indiana_tv);
        has_announced_tv = (TextView) findViewById(R.id.has_announced_tv);
        right = (ImageView) findViewById(R.id.right);
        left = (ImageView) findViewById(R.id.left);

        indicator = findViewById(R.id.indicator1);
        indicator1 = findViewById(R.id.indicator2);
        title = (TextView) findViewById(R.id.header_title);
        back = (ImageView) findViewById(R.id.header_back);
        no_content = (LinearLayout) findViewById(R.id.no_content);

        in_indiana.setOnClickListener(this);
        has_announced.setOnClickListener(this);
        back.setOnClickListener(this);
        title.setText("我的购物");

    }

    /**
     * Connects the list to mData and gives the refresh layout its footer, header and listener.
     */
    void setView() {
        adapter = new NPSnatchsAdapter(mData, this, this);
        rv.setLayoutManager(new LManager(this));
        rv.addItemDecoration(new ListDecoration(this, 1));
        rv.setAdapter(adapter);

        CommonLoadingView commonLoadingView = new CommonLoadingView(this);
        swipeRefreshLayout.setBottomView(commonLoadingView);
        CommonRefreshView commonRefreshView = new CommonRefreshView(this);
        swipeRefreshLayout.setHeaderView(commonRefreshView);
        swipeRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Both counters go back to 1 so the answer replaces the list instead of being
                // appended to it.
                page = 1;
                loadedPage = 1;
                handler.sendEmptyMessage(3000);
                impl.request(PersonalInfo.TOKEN, postion, page);
                // The spinner is closed on a fixed 2-second timer rather than when the response
                // arrives.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // The page is set before the request to the page after the last one that answered,
                // so a failed page is asked for again. If that page comes back empty, showList
                // keeps the current rows and the page counts as answered.
                page = loadedPage + 1;
                handler.sendEmptyMessage(3000);
                impl.request(PersonalInfo.TOKEN, postion, page);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);

            }
        });

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onLoading() {

    }


    @Override
    public void onError() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.header_back:
                finish();
                break;
            case R.id.in_indiana:
                // Opening flips the flag and shows the arrow up; the dismiss listener later
                // reverses both. Example: leftflag false, so a click sets true and up; dismiss
                // then sees true, shows down and sets false.
                if (!leftflag) {
                    leftflag = !leftflag;
                    left.setBackgroundResource(R.drawable.up);
                } else {
                    leftflag = !leftflag;
                    left.setBackgroundResource(R.drawable.down);

                }
                leftPop.showPopupWindow(has_announced);
                // The yellow underline marks the tab just clicked, and the other tab's underline
                // goes white.
                indicator.setBackgroundResource(R.color.person_yellow);
                indicator1.setBackgroundResource(R.color.white);

                break;
            case R.id.has_announced:
                // Same toggle as the left tab, using rightflag and the right arrow.
                if (!rightflag) {
                    rightflag = !rightflag;
                    right.setBackgroundResource(R.drawable.up);
                } else {
                    rightflag = !rightflag;
                    right.setBackgroundResource(R.drawable.down);

                }
                rightPop.showPopupWindow(has_announced);
                indicator1.setBackgroundResource(R.color.person_yellow);
                indicator.setBackgroundResource(R.color.white);
                break;

        }
    }

    /**
     * Items for the two popups as label and status code: categoryBeen holds codes 1 and 2 for the
     * left tab, and categoryBeen1 holds codes 3 to 5 for the right.
     */
    ArrayList<TaskModel.DataBean.CategoryBean> categoryBeen = new ArrayList<>();
    ArrayList<TaskModel.DataBean.CategoryBean> categoryBeen1 = new ArrayList<>();

    /**
     * Builds both popups once. Each item pick sets its tab's label, stores the item's code in
     * postion and reloads from page 1.
     */
    public void initPopData() {
        categoryBeen1.add(new TaskModel.DataBean.CategoryBean("已揭晓", "3"));
        categoryBeen1.add(new TaskModel.DataBean.CategoryBean("购买成功", "4"));
        categoryBeen1.add(new TaskModel.DataBean.CategoryBean("未成功", "5"));
        rightPop = new ListPopUpWindow(this, categoryBeen1);
        rightPop.setOnPopUpWindowItemClick(new ListPopUpWindow.OnPopClickListener() {
            @Override
            public void onPopItemClick(String changeText) {
                has_announced_tv.setText(changeText);
            }

            @Override
            public void onPopItemIDClick(String s) {
                postion = s;
                page = 1;
                loadedPage = 1;
                impl.request(PersonalInfo.TOKEN, postion, page);
            }
        });
        rightPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reverses the arrow and flag set in onClick, whatever closed the popup.
                if (!rightflag) {
                    right.setBackgroundResource(R.drawable.up);
                } else {
                    right.setBackgroundResource(R.drawable.down);
                }
                rightflag = !rightflag;
            }
        });
        categoryBeen.add(new TaskModel.DataBean.CategoryBean("购买中", "1"));
        categoryBeen.add(new TaskModel.DataBean.CategoryBean("揭晓中", "2"));

        leftPop = new ListPopUpWindow(this, categoryBeen);
        leftPop.setOnPopUpWindowItemClick(new ListPopUpWindow.OnPopClickListener() {
            @Override
            public void onPopItemClick(String changeText) {
                in_indiana_tv.setText(changeText);
            }

            @Override
            public void onPopItemIDClick(String s) {
                postion = s;
                page = 1;
                loadedPage = 1;
                impl.request(PersonalInfo.TOKEN, postion, page);
            }
        });
        leftPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!leftflag) {
                    left.setBackgroundResource(R.drawable.up);
                } else {
                    left.setBackgroundResource(R.drawable.down);
                }
                leftflag = !leftflag;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the presenter's own teardown after the activity's.
        impl.onDestroy();
    }


    @Override
    public void showTips(String message) {
        showToast(message);
    }

    @Override
    public void showNotice(String message) {
        showToast(message);
    }


    @Override
    public void showList(List<MyShopModel.DataBean> data) {
        loadedPage = page;
        if (data == null || data.size() == 0) {
            // Only an empty first page swaps the list for the no-content view; an empty later page
            // leaves the list as it is.
            if (page == 1) {
                no_content.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }
            return;
        }
        no_content.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // Page 1 replaces the rows, for example after a refresh or a status change; any other page
        // appends.
        if (page == 1) {
            mData.clear();
        }
        mData.addAll(data);

        adapter.notifyDataSetChanged();
        // Each row's end time is now plus its remaining seconds: 90 s at time T gives T + 90000
        // ms. Only the rows of this response are computed; earlier pages keep their end times. A
        // non-numeric value would make Long.valueOf throw NumberFormatException.
        long time = System.currentTimeMillis();
        for (MyShopModel.DataBean model : data) {
            if (!isNull(model.getGoods_issue_open_last_second())) {
                model.setEnd_time(time + Long.valueOf(model.getGoods_issue_open_last_second()) * 1000);
            }
        }
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void message(Object message) {

    }

    @Override
    public void netChange(boolean isNetConnect) {

    }
}
