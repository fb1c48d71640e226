/*
 * Shows a paged list of forum posts whose row actions depend on the type argument: with type 0 the
 * delete button deletes the post, with type 3 it removes a favourite, each after a confirm dialog.
 * initViews reads type, other and member_id, attaches this fragment to three presenters and asks
 * for page 1. Load-more asks for the page after loadedPage, and showPostList replaces the list on
 * page 1 or appends otherwise. A confirmed action stores the row index in pos, and onSuccess
 * removes that row when the reply reports success and tells the host if one is attached.
 */
package com.java.onebuy.Project.Person.PersonFragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Forum.CenterPostAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.CustomView.AlertDialog;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.Http.Data.Response.Forum.CenterPostModel;
import com.java.onebuy.Http.Project.Forum.Interface.CenterPostInfo;
import com.java.onebuy.Http.Project.Forum.Presenter.CenterPostCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.DeleteCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.FavCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Interface.ForumPersonDeleteListener;
import com.java.onebuy.Project.Person.PersonForum.ForumDetailsAct;
import com.java.onebuy.R;
import com.java.onebuy.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class CenterPostFragment extends BaseFragment implements CenterPostInfo, AllInfo {

    private RecyclerView rv;
    private FreshLoadLayout refreshLayout;
    /**
     * Never reassigned: showPostList clears and refills it in place, and every click handler looks
     * rows up in it by position.
     */
    private List<CenterPostModel.DataBean> lists = new ArrayList<>();
    /**
     * Index of the row last confirmed in the dialog; onSuccess removes the row at this index.
     */
    private int pos = 0;
    private int page = 1;
    /**
     * Updated only when a list arrives, so a failed page is asked for again on the next load-more.
     */
    private int loadedPage = 1;
    /**
     * Read from the arguments and sent with every list request; 0 means delete and 3 means
     * unfavourite, and any other value makes the delete button do nothing.
     */
    private int type = 1;
    /**
     * Only handed to the adapter; nothing else here reads it.
     */
    private int other = 0;
    private Handler handler;


    private CenterPostAdapter adapter;

    private CenterPostCallbackPresenterImpl impl;
    private DeleteCallbackPresenterImpl dimpl;
    private FavCallbackPresenterImpl fimpl;

    private ForumPersonDeleteListener listener;

    private String member_id;

    @Override
    public int getContentViewID() {
        return R.layout.fragment_good;
    }

    @Override
    public void initViews() {


        impl = new CenterPostCallbackPresenterImpl();
        impl.attachState(this);

        dimpl = new DeleteCallbackPresenterImpl();
        dimpl.attachState(this);

        fimpl = new FavCallbackPresenterImpl();
        fimpl.attachState(this);

        if (handler == null) {
            handler = new Handler();
        }

        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        other = bundle.getInt("other");
        // Must not be null, since it is compared with "0" below; getArguments must also be
        // non-null.
        member_id = bundle.getString("member_id");

        rv = view.findViewById(R.id.rv);
        refreshLayout = view.findViewById(R.id.swipeRefresh);

        initAdapter();

        refresh();

        setStatusView(rv);

        impl.request(member_id, page, type);

        swProgress();

        if (member_id.equals("0")) {
            // The host activity must implement ForumPersonDeleteListener when member_id is "0", or
            // this cast throws.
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
                // The page is set to the one after the last page that loaded before the request.
                page = loadedPage + 1;

                impl.request(member_id, page, type);

                // The footer closes after 2 seconds regardless of whether the page has arrived.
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

        adapter = new CenterPostAdapter(R.layout.item_forum_person, lists, type, other);
        rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete:

                        if (type == 3) {
                            deletet("取消收藏", position);
                        }
                        if (type == 0) {
                            deletet("删除此贴", position);
                        }
                        break;

                    case R.id.r_ll:

                        // Hands the tapped view and the row's video address to JumpUtils to open
                        // the player.
                        JumpUtils.goToVideoPlayer(mContext,view,lists.get(position).getPost_video());

                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mContext, ForumDetailsAct.class);
                // The detail screen receives the post id under the extra key "post_id".
                intent.putExtra("post_id", lists.get(position).getPost_id());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Nothing is sent until the positive button is pressed; the negative button only closes the
     * dialog.
     */
    private void deletet(String str, int position) {

        new AlertDialog(mContext).builder()
                .setMsg(str)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type picks the presenter: dimpl deletes the post, fimpl is called with
                        // false for the same post id.
                        if (type == 0) {//删除
                            dimpl.request(lists.get(position).getPost_id());
                        }
                        if (type == 3) {//取消收藏
                            fimpl.request(lists.get(position).getPost_id(), false);
                        }

                        pos = position;
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showNotice(String notice) {
        showToast(notice);
    }

    @Override
    public void showPostList(List lists) {
        // Set before clearing so the next load-more asks for the page after this one, for example
        // page 3 after page 2 arrives.
        loadedPage = page;

        if (page == 1) {
            this.lists.clear();
        }

        this.lists.addAll(lists);

        adapter.notifyDataSetChanged();
    }


    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object o) {

        // Either reply string counts as success; any other reply leaves the list as it is.
        if (o.toString().equals("delete") || o.toString().equals("2")) {//删除成功

            adapter.remove(pos);

            // Only set when member_id is "0", so other hosts are not told about the removal.
            if (listener != null) {
                listener.onSend("CenterPostFragment",type);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropped so a late success reply does not call into an activity this fragment has left.
        listener = null;
    }


}
