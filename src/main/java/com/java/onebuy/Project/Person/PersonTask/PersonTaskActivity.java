/*
 * Shows a paged list of the user's tasks, filtered by the selected tab. A tab switch,
 * pull-to-refresh or load-more sets the page counters and calls getTask. getTask first cancels any
 * request still running, then enqueues a new one. The shared CommonCallback hands each answer to
 * getData with type 31, and getData replaces or extends mData before telling the adapter on the UI
 * thread. detach has to run again on destroy so that no request outlives the activity.
 */
package com.java.onebuy.Project.Person.PersonTask;

import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.java.onebuy.Adapter.Old.Adapter.PersonCenter.PersonTaskAdapter;
import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Base.RVBase.ListDecoration;
import com.java.onebuy.Common.Old.ConstantsAPI;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.Http.Old.Http.HttpCallback.CommonCallback;
import com.java.onebuy.Http.Old.Http.Interface.HttpCallBackListener;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonTaskModel;
import com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter.PersonTaskRetrofit;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;

import retrofit2.Call;

public class PersonTaskActivity extends BaseAct2 implements HttpCallBackListener {

    private Handler handler;
    private TextView title;
    private TabLayout tabLayout;
    private FreshLoadLayout swipeRefreshLayout;
    private RecyclerView rv;
    private PersonTaskAdapter adapter;
    /**
     * position is the selected tab index sent as a request parameter. page is the page being asked
     * for and starts at 1.
     */
    private int position = 0, page = 1;
    /**
     * loadedPage is the last page whose answer reached getData. Load-more counts on from it, not
     * from page.
     */
    private int loadedPage = 1;
    /**
     * call is the request built by retrofit and is never run itself. pending is its clone that is
     * actually enqueued. Both are kept so detach can cancel them.
     */
    Call<PersonTaskModel> call;
    Call<PersonTaskModel> pending;
    PersonTaskRetrofit retrofit;
    ArrayList<PersonTaskModel.ResultBean.InfoBean> mData = new ArrayList<>();
    /**
     * One callback instance serves every request. The tag 31 it passes on is what getData checks
     * before touching the list.
     */
    CommonCallback<PersonTaskModel> callback = new CommonCallback<PersonTaskModel>(this, 31);

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setBody() {
        return R.layout.activity_person_task;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public void init() {
        findView();
        setView();
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void findView() {
        handler = new Handler();
        title = findViewById(R.id.header_title);
        tabLayout = findViewById(R.id.tab_layout);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        // Both counters go back to 1 on a tab change so getData clears the previous tab's rows
        // instead of appending to them.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                position = tab.getPosition();
                page = 1;
                loadedPage = 1;
                getTask();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        rv = findViewById(R.id.participate_task_rv);
        title.setText("参与的任务");
        swipeRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                page = 1;
                loadedPage = 1;
                getTask();
                // The spinner stops after a fixed 2000 ms, not when the answer arrives. It can
                // close before or after the rows change.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // page is set before the request to the page after the last one that answered, so
                // getData appends rather than clears and a failed page is asked for again.
                page = loadedPage + 1;
                getTask();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    void setView() {
        adapter = new PersonTaskAdapter(this, mData);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new ListDecoration(this, 1));
        rv.setAdapter(adapter);
        // The first load runs here with tab 0 and page 1, once the adapter is attached so getData
        // has a target.
        getTask();
    }

    @Override
    public void getData(Object object, int type) {
        if (type == 31) {
            // loadedPage is recorded before the null check, so a null later page still counts as
            // answered. For example, page 3 returns null, loadedPage becomes 3, and the next
            // load-more asks for 4.
            loadedPage = page;
            // A null later page changes nothing; a null first page clears the old rows.
            if (object == null && page > 1) {
                return;
            }
            if (page == 1) {
                mData.clear();
            }
            if (object != null) {
                // This is an unchecked cast. The callback for type 31 is expected to deliver an
                // ArrayList of InfoBean.
                mData.addAll((ArrayList<PersonTaskModel.ResultBean.InfoBean>) object);
            }
            // The adapter is notified through runOnUiThread because getData is reached from the
            // network callback rather than from a view event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void showToast(String msg, int time) {

    }

    @Override
    public void netChange(boolean state) {

    }

    @Override
    public void message(Object msg) {

    }

    @Override
    public void checkCode(int code, int type, String[] data) {

    }

    /**
     * Everything a previous getTask created is cancelled and nulled, so only the newest request
     * stays live. This stops an older tab's or page's request from still running alongside it.
     */
    void detach() {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (pending != null) {
            pending.cancel();
            pending = null;
        }
        if (retrofit != null) {
            retrofit.cancel();
            retrofit = null;
        }
    }

    void getTask() {
        detach();
        // The user id, page and tab are all passed as strings.
        retrofit = new PersonTaskRetrofit(PersonalInfo.UID, page + "", position + "");
        call = retrofit.getCall(ConstantsAPI.getAPI());
        // If getCall returns null, nothing is sent and the list keeps its current rows.
        if (call != null) {
            // A clone is a fresh, unexecuted Call, so the original call object stays untouched and
            // cancellable.
            pending = call.clone();
            pending.enqueue(callback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detach();
        // The shared callback is cancelled as well, because it was built holding this activity as
        // its listener.
        callback.cancel();
        handler = null;
    }
}
