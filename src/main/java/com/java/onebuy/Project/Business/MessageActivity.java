/*
 * Shows the user's messages with paging, pull-to-refresh and a toolbar action that clears them.
 * MessagePresenterImpl fetches a page of type "0" and answers through showList.
 * ClearMessagePresenterImpl clears the messages and answers through showMessage. The page and
 * loadedPage fields let load-more ask for the next page and let showList decide between replacing
 * and appending. Opening the screen fetches page 1 and resets the global person and message flags,
 * which the merchant home screen reads to choose its message icon.
 */
package com.java.onebuy.Project.Business;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.java.onebuy.Adapter.NewPerson.MessageListAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Person.MessageModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.ClearMessageInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.MessageInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.ClearMessagePresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.MessagePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseTitleAct implements MessageInfo,ClearMessageInfo{


    private RecyclerView rv;
    private List<MessageModel.DataBean> mData = new ArrayList<>();
    private MessageListAdapter adapter;
    private MessagePresenterImpl impl;
    private ClearMessagePresenterImpl cimpl;
    /**
     * Refresh resets this to 1 and load-more sets it to the page after the last one that loaded;
     * showList treats page 1 as "replace" and any later page as "append".
     */
    private int page = 1;
    /**
     * The last page whose reply reached showList, counting empty replies as well. Load-more builds
     * on this value.
     */
    private int loadedPage = 1;
    private FreshLoadLayout twinklingRefreshLayout;
    /**
     * Shared by the timers that close the refresh and load-more indicators after 2000 ms.
     */
    private Handler handler;
    /**
     * This message type is sent with every list request.
     */
    private String message_type = "0";
    private LinearLayout no_content;


    @Override
    public int getContentViewID() {
        return R.layout.activity_message;
    }

    @Override
    public void initViews() {
        findView();
        setView();

    }

    /**
     * Both presenters are created and attached here, before setView sends the first request.
     */
    private void findView() {
        setToolbarRightTv("清空");
        setToolbarTitleTv("消息中心");
        impl = new MessagePresenterImpl(this);
        cimpl=new ClearMessagePresenterImpl(this);

        impl.attachState(this);
        cimpl.attachState(this);
        if(handler==null){
            handler = new Handler();
        }
        rv = (RecyclerView) findViewById(R.id.rv);
        twinklingRefreshLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);
        no_content = (LinearLayout) findViewById(R.id.no_content);

    }

    /**
     * The adapter is built on mData itself, so changing mData and then notifying the adapter
     * updates the screen.
     */
    private void setView() {
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter(R.layout.message_list, mData);
        rv.setAdapter(adapter);
        twinklingRefreshLayout.setVisibility(View.VISIBLE);

        CommonLoadingView loadingView = new CommonLoadingView(this);
        twinklingRefreshLayout.setBottomView(loadingView);
        CommonRefreshView refreshHeader = new CommonRefreshView(this);
        twinklingRefreshLayout.setHeaderView(refreshHeader);
        twinklingRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // Set before the response arrives. An empty later page leaves the counter
                // advanced and the list unchanged; after three loads page is 4.
                page = loadedPage + 1;
                impl.request(message_type, page);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);

            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {

                // Resetting both fields makes showList treat the reply as page 1, so it replaces
                // the list instead of appending.
                page = 1;
                loadedPage = 1;

                impl.request(message_type, page);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });

        // The first load asks for page 1.
        impl.request(message_type, page);
        // The flags are cleared as soon as the screen opens, before any list has arrived.
        PersonalInfo.PERSON_FLAG = false;
        PersonalInfo.MESSAGE_FLAG = false;

    }

    /**
     * Tapping the right toolbar text sends the clear request; the list changes only when
     * showMessage is called back.
     */
    @Override
    protected void callbackOnClickRight(View view) {
        super.callbackOnClickRight(view);
        cimpl.request();
    }

    @Override
    public void showTips(String toast) {
        showToast(toast);
    }

    @Override
    public void showNotice(String toast) {
        showToast(toast);

    }

    /**
     * Empties the local list, so the check that follows always takes the branch that shows the
     * empty placeholder.
     */
    @Override
    public void showMessage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mData.clear();
                if(mData.size()>0){
                    no_content.setVisibility(View.GONE);
                }else {
                    no_content.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Records the current page as loaded even when the list is null or empty. For example, page 3
     * with five items appends them. Page 1 with no items hides the list area and shows the
     * placeholder, while an empty later page changes nothing on screen.
     */
    @Override
    public void showList(List<MessageModel.DataBean> list) {
        loadedPage = page;
        if(list!=null && list.size()>0){
            no_content.setVisibility(View.GONE);
            twinklingRefreshLayout.setVisibility(View.VISIBLE);
            if(page==1){
                mData.clear();
            }
            mData.addAll(list);
            adapter.notifyDataSetChanged();
        }else {
            if(page==1){
                no_content.setVisibility(View.VISIBLE);
                twinklingRefreshLayout.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void loginOut() {
        isOut();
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
}
