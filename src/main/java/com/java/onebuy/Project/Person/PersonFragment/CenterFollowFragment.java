/*
 * Shows a paged list of forum members in a RecyclerView and lets the user follow or unfollow each
 * one or open their profile. initViews reads member_id and topic from the arguments, attaches this
 * fragment to two presenters and asks for page 1. Load-more asks for the page after loadedPage,
 * and showFollowList replaces the list on page 1 or appends to it otherwise. A follow tap stores
 * the row index in pos before sending the request, and onSuccess reads pos to update that row, so
 * pos is the only link between a tap and its reply.
 */
package com.java.onebuy.Project.Person.PersonFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.Forum.CenterFollowAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.Http.Data.Response.Forum.ForumListModel;
import com.java.onebuy.Http.Project.Forum.Interface.CenterFollowInfo;
import com.java.onebuy.Http.Project.Forum.Presenter.CenterFollowCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.FollowerCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Interface.ForumPersonDeleteListener;
import com.java.onebuy.Interface.ForumSearchListListener;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Person.PersonForum.ForumMyPersonAct;
import com.java.onebuy.Project.Person.PersonForum.ForumOtherPersonAct;
import com.java.onebuy.Project.Person.PersonForum.ForumSearchAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class CenterFollowFragment extends BaseFragment implements CenterFollowInfo, AllInfo {

    private RecyclerView rv;
    private FreshLoadLayout refreshLayout;
    /**
     * Never reassigned: showFollowList clears and refills this same list in place, and the adapter
     * and the click handler both index into it by position.
     */
    private List<ForumListModel.DataBean> lists = new ArrayList<>();
    /**
     * Index of the row whose follow or unfollow request was sent last; onSuccess updates the row
     * at this index.
     */
    private int pos = 0;
    /**
     * page is the page last asked for; loadedPage only takes its value once a list for it arrives,
     * so the two differ while a request is pending or after one fails.
     */
    private int page = 1;
    private int loadedPage = 1;
    /**
     * Never changed in this class, so the host listener always receives 1; the search callback's
     * own type parameter hides this field.
     */
    private int type = 1;
    /**
     * Read from the arguments: 3 requires the search activity as host, and 1 together with
     * member_id "0" makes an unfollow remove the row and attaches the host listener.
     */
    private int topic = 1;
    private Handler handler;

    /**
     * True when the tapped row's is_follow is "0", false for any other value; passed to fimpl with
     * the member id.
     */
    private boolean follow;


    private CenterFollowAdapter adapter;

    private CenterFollowCallbackPresenterImpl impl;
    private FollowerCallbackPresenterImpl fimpl;


    private ForumPersonDeleteListener listener;

    /**
     * Must not be null: it is compared with "0" in initViews and onSuccess, which would throw
     * otherwise.
     */
    private String member_id;

    @Override
    public int getContentViewID() {
        return R.layout.fragment_good;
    }

    @Override
    public void initViews() {

        impl = new CenterFollowCallbackPresenterImpl();
        impl.attachState(this);

        fimpl = new FollowerCallbackPresenterImpl();
        fimpl.attachState(this);

        // Created once and reused by every load-more to close the footer after a delay.
        if (handler == null) {
            handler = new Handler();
        }

        Bundle bundle = getArguments();
        // getArguments must be non-null here; the caller has to supply member_id and topic.
        member_id = bundle.getString("member_id");
        topic = bundle.getInt("topic");

        rv = view.findViewById(R.id.rv);
        refreshLayout = view.findViewById(R.id.swipeRefresh);

        initAdapter();

        // The load-more listener is set up before the first request so the footer can work as soon
        // as page 1 shows.
        refresh();

        setStatusView(rv);

        impl.request(member_id, page, topic);

        swProgress();

        // With topic 3 the host must be ForumSearchAct or this cast throws; search requests start
        // again at page 1.
        if (topic == 3) {
            ((ForumSearchAct) getActivity()).setListListener(new ForumSearchListListener() {
                @Override
                public void onSend(String state, int type) {
                    Debug.Hugin("CenterFollowFragment", state);
                    page = 1;
                    impl.request(state, page, type);
                }
            });
        }


        // The host activity must implement ForumPersonDeleteListener in this case, or the cast
        // throws.
        if (topic == 1 && member_id.equals("0")) {
            listener = (ForumPersonDeleteListener) getActivity();
        }
    }

    /**
     * 加载更多
     */
    private void refresh() {
        CommonLoadingView view = new CommonLoadingView(mContext);
        //这里设置一个底部Footer
        refreshLayout.setBottomView(view);
        refreshLayout.setEnableLoadmore(true);
        //禁止下拉刷新
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {

            @Override
            public void onLoadMore(FreshLoadLayout refreshLayout) {
                // The page is set to the one after the last page that loaded before the request is
                // sent, so a page that failed is asked for again.
                page = loadedPage + 1;

                impl.request(member_id, page, topic);

                // The footer is closed after 2 seconds whether or not the reply has arrived.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * 配置 adapter
     */
    private void initAdapter() {
        rv.setHasFixedSize(true);
        //设置布局管理器
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new CenterFollowAdapter(R.layout.item_forum_person_follow, lists);
        rv.setAdapter(adapter);

        rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ForumListModel.DataBean bean = lists.get(position);

                switch (view.getId()) {
                    case R.id.follow://关注取消关注

                        // Any is_follow value other than "0", including an unexpected one, is
                        // treated as already followed and sends an unfollow.
                        if (bean.getIs_follow().equals("0")) {
                            follow = true;//去关注
                        } else {
                            follow = false;//取消关注
                        }

                        // Saved before the request so onSuccess, which gets no position of its
                        // own, can find this row.
                        pos = position;

                        fimpl.request(bean.getMember_id(), follow);

                        swProgress();

                        break;

                    case R.id.img:

                        // Comparing with PersonalInfo.UID picks the own-profile screen for the
                        // current user and the other-profile screen for anyone else.
                        if (bean.getMember_id().equals(PersonalInfo.UID)) {
                            startForumAct(ForumMyPersonAct.class,bean.getMember_id());
                        } else {
                            startForumAct(ForumOtherPersonAct.class,bean.getMember_id());
                        }
                        break;

                }
            }
        });
    }

    /**
     * The member id travels under the extra key "other_id" for both profile activities.
     */
    public void startForumAct(Class cls,String str){
        Intent intent = new Intent(mContext,cls);
        intent.putExtra("other_id",str);
        startActivity(intent);
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showNotice(String notice) {

        showToast(notice);
    }

    @Override
    public void showFollowList(List lists) {
        loadedPage = page;

        // Example: after pages 1 and 2 the list holds both; a search resets page to 1, so its
        // reply wipes them and shows only the new rows.
        if (page == 1) {
            this.lists.clear();
        }

        this.lists.addAll(lists);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onSuccess(Object o) {

        // Reply "4" marks the row "0". With member_id "0" and topic 1 the row is removed; with
        // member_id "0" the host is also told. Otherwise the row is redrawn. Reply "3" marks the
        // row "1" and redraws it.
        ForumListModel.DataBean bean = lists.get(pos);

        if (o.toString().equals("4")) {
            bean.setIs_follow("0");

            if (member_id.equals("0")) {

                if(topic==1){
                    adapter.remove(pos);
                } else {
                    adapter.notifyItemChanged(pos);
                }

                // listener is only attached for topic 1
                if (listener != null) {
                    listener.onSend("CenterFollowFragment", type);
                }
            } else {
                adapter.notifyItemChanged(pos);
            }
        }
        // Checked independently of reply "4"; any other reply leaves the row as it was.
        if (o.toString().equals("3")) {
            bean.setIs_follow("1");
            adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropped so onSuccess does not call back into an activity this fragment has left.
        listener = null;
    }
}
