/*
 * Lets the user pick one fan title from a two-column grid and submit it. initViews makes this
 * activity the callback target of two presenters, one that loads the titles and one that sends the
 * change, then requests the titles and shows progress. Tapping a title stores its star_follow_id
 * and marks it as the only chosen row: Is_choose is set to "1" on it and to "2" on any row that
 * had "1". Tapping the send view passes the stored id to the change presenter. Loaded titles
 * arrive in getFansTitleData, which refills the list the adapter draws from.
 */
package com.java.onebuy.Project.StarFocus;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.StarFocus.FansTitleAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Http.Data.Response.Star.FansTitleModel;
import com.java.onebuy.Http.Project.Star.Interface.ChangeFansTitleInfo;
import com.java.onebuy.Http.Project.Star.Interface.FansTitleInfo;
import com.java.onebuy.Http.Project.Star.Presenter.ChangeFansTitlePresenter;
import com.java.onebuy.Http.Project.Star.Presenter.FansTitlePresenter;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝头衔
 */

public class HeadTitleActivity extends BaseTitleAct implements FansTitleInfo, ChangeFansTitleInfo, View.OnClickListener {

    private RecyclerView fans_title_rv;
    private FansTitleAdapter fansTitleAdapter;
    /**
     * Shared with fansTitleAdapter: getFansTitleData refills it in place, and title taps edit the
     * Is_choose values of its rows.
     */
    private List<FansTitleModel.DataBean> list = new ArrayList<>();
    private FansTitlePresenter fansTitlePresenter;
    private TextView send;
    private ChangeFansTitlePresenter cftPresenter;
    /**
     * Set by the last title tap and read by onClick; it is null until a title has been tapped.
     */
    private String star_follow_id;
    private int pos = -1;

    @Override
    public void initViews() {
        setToolbarTitleTv("粉丝头衔");

        fans_title_rv = (RecyclerView) findViewById(R.id.fans_title_rv);
        send = (TextView) findViewById(R.id.send);
        send.setOnClickListener(this);

        // Each presenter gets this activity as its state receiver, as FansTitleInfo for the list
        // and as ChangeFansTitleInfo for the change.
        fansTitlePresenter = new FansTitlePresenter(this);
        fansTitlePresenter.attachState(this);
        cftPresenter = new ChangeFansTitlePresenter(this);
        cftPresenter.attachState(this);

        initAdapter();
        fansTitlePresenter.request();
        swProgress();

    }

    public void initAdapter() {
        /*GridLayoutManager*/
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        fans_title_rv.setLayoutManager(gridLayoutManager);
        fansTitleAdapter = new FansTitleAdapter(R.layout.item_fans_title, list);
        fans_title_rv.setAdapter(fansTitleAdapter);

        fansTitleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                TextView textView = (TextView) view.findViewById(R.id.fans_title_tv);
                switch (view.getId()) {
                    case R.id.fans_title_tv:
                        star_follow_id = list.get(position).getStar_follow_id();
                        // Clearing every "1" before marking the tapped row leaves exactly one
                        // chosen row; e.g. with rows 0 and 2 at "1", a tap on row 1 sets rows 0
                        // and 2 to "2" and row 1 to "1".
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getIs_choose().equals("1")) {
                                list.get(i).setIs_choose("2");
                            }
                        }
                        list.get(position).setIs_choose("1");
                        // A full notify redraws both the old and the new selection.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fansTitleAdapter.notifyDataSetChanged();
                            }
                        });

                        break;
                }
            }
        });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                // Sends the star_follow_id stored by the last title tap.
                cftPresenter.request(star_follow_id);
                break;
        }
    }

    @Override
    public void getFansTitleData(List<FansTitleModel.DataBean> fansTitle) {
        // Hides the progress shown in initViews, then replaces every row with the new titles.
        spProgress();
        list.clear();
        list.addAll(fansTitle);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fansTitleAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showTips(String message) {
        // Messages from the presenters appear as toasts.
        showToast(message);
    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void onSuccess(Object t) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public int getContentViewID() {
        return R.layout.head_title_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the list presenter if it was created, then clears the field.
        if (fansTitlePresenter != null) {
            fansTitlePresenter.onDestroy();
        }
        fansTitlePresenter = null;

    }
}
