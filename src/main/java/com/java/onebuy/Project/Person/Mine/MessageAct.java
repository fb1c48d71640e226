/*
 * Shows the user's messages in two tabs: notifications (type "0") and forum messages (type "1").
 * Each tab has its own list and adapter, and the one RecyclerView swaps between them. initViews
 * attaches the presenters and finds the views, requests page 1 of type "0", then builds the
 * adapters, the pull-to-refresh layout and the tab bar. Refresh, load more and tab switches all
 * call impl.request with the shared message_type and page, and showList writes each reply into the
 * list of whichever type is current when the reply arrives. Forum rows can open their post or be
 * deleted through dimp, and the clear button asks for confirmation before calling cimpl.
 */
package com.java.onebuy.Project.Person.Mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.java.onebuy.Adapter.NewPerson.MessageForumListAdapter;
import com.java.onebuy.Adapter.NewPerson.MessageListAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.StatusBarUtil;
import com.java.onebuy.CustomView.AlertDialog;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Person.MessageModel;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.ClearMessageInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.MessageInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.ClearMessagePresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.DeleteMsgPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.MessagePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Person.PersonForum.ForumDetailsAct;
import com.java.onebuy.R;
import com.java.onebuy.utils.ViewFindUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageAct extends BaseTitleAct implements MessageInfo, AllInfo, ClearMessageInfo, View.OnClickListener {


    private RecyclerView rv;
    private FreshLoadLayout twinklingRefreshLayout;
    private MessageListAdapter adapter;
    private MessageForumListAdapter forumListAdapter;
    /**
     * Rows of the notification tab, shown by adapter; showList appends here only while
     * message_type is "0".
     */
    private List<MessageModel.DataBean> mData = new ArrayList<>();
    /**
     * Rows of the forum tab, shown by forumListAdapter; the item click and delete handlers index
     * into it by adapter position.
     */
    private List<MessageModel.DataBean> mDatas = new ArrayList<>();
    private MessagePresenterImpl impl;
    private ClearMessagePresenterImpl cimpl;
    /**
     * The page is 1-based and shared by both tabs. Refresh resets it to 1 and load more sets it to
     * the page after the last one that loaded.
     */
    private int page = 1;
    /**
     * Last page that showList received; load more asks for loadedPage + 1.
     */
    private int loadedPage = 1;
    private View mDecorView;
    private Handler handler;
    private LinearLayout no_content, clear;
    private String[] mTitles = {"消息通知", "论坛消息"};
    /**
     * Type sent with every request and checked by showList and showMessage to pick a list; only
     * the tab listener changes it.
     */
    private String message_type = "0";
    private static final String TAG = "MessageAct";
    private DeleteMsgPresenterImpl dimp;
    private int pos = 0;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;


    @Override
    public int getContentViewID() {
        return R.layout.act_person_message;
    }

    @Override
    public void initViews() {
        // Order matters: findView creates the presenters and finds the views that setView and
        // tabChoose use.
        findView();
        setView();
        tabChoose();
    }

    private void findView() {
        impl = new MessagePresenterImpl(this);
        cimpl = new ClearMessagePresenterImpl(this);
        dimp = new DeleteMsgPresenterImpl();
        dimp.attachState(this);
        impl.attachState(this);
        cimpl.attachState(this);
        if (handler == null) {
            handler = new Handler();
        }
        hideToolbar();
        setTitleBgColor(R.color.white);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        rv = (RecyclerView) findViewById(R.id.rv);
        twinklingRefreshLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);
        no_content = (LinearLayout) findViewById(R.id.no_content);
        clear = (LinearLayout) findViewById(R.id.clear);
        clear.setOnClickListener(this);
        // First request, for the notifications tab, page 1.
        impl.request(message_type, page);
    }

    private void tabChoose() {
        mDecorView = getWindow().getDecorView();
        SegmentTabLayout segmentTabLayout = (SegmentTabLayout) ViewFindUtils.find(mDecorView, R.id.tab);
        segmentTabLayout.setTabData(mTitles);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Debug.Hugin("position", "" + position);
                // The page goes back to 1 on a tab switch, so showList clears before adding the
                // first page of the selected type.
                page = 1;
                loadedPage = 1;
                if (position == 0) {
                    message_type = "0";
                    impl.request(message_type, page);
                    // The request is sent after message_type is set, so the reply lands in the
                    // list this adapter shows.
                    rv.setAdapter(adapter);
                } else {
                    message_type = "1";
                    impl.request(message_type, page);
                    rv.setAdapter(forumListAdapter);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    private void setView() {
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter(R.layout.item_message_list, mData);
        forumListAdapter = new MessageForumListAdapter(R.layout.item_message_forum_list, mDatas);
        // Drag and swipe handling is built on forumListAdapter and stays attached to rv whichever
        // adapter rv is showing.
        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(forumListAdapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(rv);
        rv.setAdapter(adapter);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        twinklingRefreshLayout.setVisibility(View.VISIBLE);
        CommonLoadingView view = new CommonLoadingView(this);
        twinklingRefreshLayout.setBottomView(view);
        CommonRefreshView refreshView = new CommonRefreshView(this);
        twinklingRefreshLayout.setHeaderView(refreshView);
        twinklingRefreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // Example: with pages 1 and 2 loaded, loadedPage is 2, so this asks for page 3;
                // showList then sets loadedPage to 3.
                page = loadedPage + 1;
                impl.request(message_type, page);
                // The footer closes after a fixed 2000 ms, whether or not the reply has arrived.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Both counters go back to 1, so showList clears the rows before adding the fresh
                // first page instead of appending.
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

        // Static flags in PersonalInfo are cleared each time this screen sets up its views.
        PersonalInfo.PERSON_FLAG = false;
        PersonalInfo.MESSAGE_FLAG = false;

        forumListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String post_id = mDatas.get(position).getPost_id();
                Debug.Hugin("post_id", post_id);
                // Rows whose post_id fails isNull or equals "0" do nothing, so only rows tied to a
                // post open ForumDetailsAct.
                if (!isNull(post_id) && !post_id.equals("0")) {
                    Intent in = new Intent(MessageAct.this, ForumDetailsAct.class);
                    in.putExtra("post_id", post_id);
                    startActivity(in);
                }
            }
        });

        forumListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.right:
                        // remember the row so onSuccess removes the deleted message
                        pos = position;
                        dimp.request(mDatas.get(position).getMessage_id());
                        break;
                }
            }
        });
    }


    /**
     * Closes the screen; it is public and takes a View, the form a layout's onClick attribute
     * needs.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onSuccess(Object object) {
        forumListAdapter.remove(pos);
    }

    @Override
    public void message(Object object) {

    }

    @Override
    public void netChange(boolean isNet) {

    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showMessage() {
        // Runs on the UI thread because it changes views and adapter data.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Both tabs' lists are emptied first, so mData.size() is 0 here and the else
                // branch runs: the list area is hidden and no_content is shown.
                mData.clear();
                mDatas.clear();
                if (mData.size() > 0) {
                    twinklingRefreshLayout.setVisibility(View.VISIBLE);
                    no_content.setVisibility(View.GONE);
                } else {
                    twinklingRefreshLayout.setVisibility(View.GONE);
                    no_content.setVisibility(View.VISIBLE);
                }
                // Only the current tab's adapter is notified; a tab switch calls setAdapter, which
                // rebinds the other one.
                if (message_type.equals("0")) {
                    adapter.notifyDataSetChanged();
                } else {
                    forumListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void showList(List<MessageModel.DataBean> list) {
        // Set before the size check, so an empty page still counts as loaded and the next load
        // more asks for the page after it.
        loadedPage = page;
        if (list != null && list.size() > 0) {
            no_content.setVisibility(View.GONE);
            twinklingRefreshLayout.setVisibility(View.VISIBLE);
            // Page 1 clears both lists, not just the current one, so a refresh or tab switch also
            // drops the other tab's rows.
            if (page == 1) {
                mData.clear();
                mDatas.clear();
            }
            if (message_type.equals("0")) {
                mData.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                mDatas.addAll(list);
                forumListAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty later page keeps the rows already shown; only an empty page 1 brings up
            // no_content.
            if (page == 1) {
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
    public void onClick(View view) {
        // The clear button opens a confirm dialog; only the positive button sends the clear
        // request, and the negative button's handler does nothing.
        new AlertDialog(this).builder().setMsg("清空所有消息")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cimpl.request();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).show();
    }
}
