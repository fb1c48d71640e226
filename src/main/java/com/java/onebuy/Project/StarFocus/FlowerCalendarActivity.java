/*
 * Shows a seven-column grid of calendar cells fetched for the "star_id" intent extra, with a day
 * count and an image that depends on is_send. initViews builds the grid. If PersonalInfo.TOKEN is
 * non-empty, it asks the presenter for data and shows progress; otherwise it starts LoginAct
 * instead. The presenter answers through showList, which refills the list the adapter draws from,
 * and showMessage, which sets the text and image.
 */
package com.java.onebuy.Project.StarFocus;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Adapter.StarFocus.FlowerCalendarAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.CustomView.DividerGridItemDecoration;
import com.java.onebuy.Http.Data.Response.Star.FlowerCalendarModel;
import com.java.onebuy.Http.Project.Star.Interface.FlowerCalendarInfo;
import com.java.onebuy.Http.Project.Star.Presenter.FlowerCalendarPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 送花日历
 */

public class FlowerCalendarActivity extends BaseActivity implements FlowerCalendarInfo {

    private RecyclerView sh_g_rv;
    /**
     * Shared with signAdapter; showList refills it in place instead of replacing it.
     */
    private List<FlowerCalendarModel.DataBean.CalendarBean> list = new ArrayList<>();
    private FlowerCalendarAdapter signAdapter;
    private FlowerCalendarPresenterImpl fcImpl;
    private TextView sh_day;

    private ImageView sh_image;

    @Override
    public void initViews() {
        setToolbarTitleTv("送花日历");
        setToolbarTitleTvColor(R.color.white);
        setTitleNavigationIcon(R.drawable.icon_left);
        sh_image = (ImageView) findViewById(R.id.sh_image);
        sh_g_rv = (RecyclerView) findViewById(R.id.sh_g_rv);
        sh_day = (TextView) findViewById(R.id.sh_day);
        // attachState makes this activity the FlowerCalendarInfo that receives showList and
        // showMessage.
        fcImpl = new FlowerCalendarPresenterImpl(this);
        fcImpl.attachState(this);

        initAdapter();

        // With an empty token no request is sent, so the grid keeps its empty list.
        if (!"".equals(PersonalInfo.TOKEN)) {
            fcImpl.request(getIntent().getStringExtra("star_id"));
            swProgress();
        } else {
            startActivity(LoginAct.class);
        }
    }

    public void initAdapter() {
        /*GridLayoutManager*/
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        sh_g_rv.setLayoutManager(gridLayoutManager);
        // The same column count, 7, goes to the divider decoration so its dividers follow the
        // grid.
        sh_g_rv.addItemDecoration(new DividerGridItemDecoration(this, 7));
        signAdapter = new FlowerCalendarAdapter(R.layout.item_sh_rect, list);
        sh_g_rv.setAdapter(signAdapter);


    }

    @Override
    public void showList(final List<FlowerCalendarModel.DataBean.CalendarBean> dataBeanList) {
        // Hides the progress shown in initViews once the cells arrive.
        spProgress();
        list.clear();
        list.addAll(dataBeanList);

        // runOnUiThread runs the notify on the UI thread even if the presenter calls back from
        // another thread; on the UI thread it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                signAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showMessage(String flowers, String has_received, String is_send) {
        sh_day.setText("连续送花" + " " + flowers + " 天");
        // An is_send of "2" shows wsh_icon; any other value shows ysh_icon.
        if (is_send.equals("2")) {
            sh_image.setBackgroundResource(R.mipmap.wsh_icon);
        } else {
            sh_image.setBackgroundResource(R.mipmap.ysh_icon);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter if it was created, then clears the field.
        if (fcImpl != null) {
            fcImpl.onDestroy();
        }
        fcImpl = null;
    }

    @Override
    public void showNotice(String msg) {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onSuccess(Object t) {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public int getContentViewID() {
        return R.layout.flower_calendar_layout;
    }
}
