/*
 * Forum home screen: a horizontal row of topics above a vertical list of posts. initViews creates
 * two presenters and fires their requests, then binds views and adapters. Topic results reach
 * showMessage and post results reach showMessages. Both write into lists whose instances are held
 * by the adapters, so the lists are changed in place and then the adapter is notified. Tapping a
 * topic opens ForumTopicAct. Tapping a post opens an external link for ad items, or
 * ForumDetailsAct otherwise. The post button opens ForumPostsAct.
 */
package com.java.onebuy.Project.Forum;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.Forum.ForumHeadImgAdapter;
import com.java.onebuy.Adapter.Forum.ForumHomeListAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.RecycleViewDivider;
import com.java.onebuy.CustomView.AlertDialog;
import com.java.onebuy.Http.Data.Response.Forum.ForumHomeListModel;
import com.java.onebuy.Http.Data.Response.Forum.TopicListModel;
import com.java.onebuy.Http.Project.Forum.Interface.ForumHomeListInfo;
import com.java.onebuy.Http.Project.Forum.Interface.TopicInfo;
import com.java.onebuy.Http.Project.Forum.Presenter.ForumHomeListPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.TopicCallbackPresenterImpl;
import com.java.onebuy.Project.Person.PersonForum.ForumDetailsAct;
import com.java.onebuy.Project.Person.PersonForum.ForumPostsAct;
import com.java.onebuy.Project.Person.PersonForum.ForumTopicAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class ForumMainActivity extends BaseActivity implements TopicInfo,View.OnClickListener,ForumHomeListInfo{

    private RecyclerView head_img_rv,main_txt_rv;

    private ForumHeadImgAdapter forumHeadImgAdapter;

    private ForumHomeListAdapter forumHomeListAdapter;

    private ImageView post_img;

    /**
     * Topic items backing forumHeadImgAdapter. The same instance is handed to the adapter, so it
     * must be mutated in place rather than reassigned.
     */
    private List<TopicListModel.DataBean> mList = new ArrayList<>();

    /**
     * Post items backing forumHomeListAdapter. It is shared by reference in the same way as mList.
     */
    private List<ForumHomeListModel.DataBean.ListBean> forumlists = new ArrayList<>();

    private ForumHomeListPresenterImpl listImpl;

    private TopicCallbackPresenterImpl impl;

    private String post_id;

    private int pos = -1;

    /**
     * Sent with each list request. showMessages also checks it: when it is 1, incoming posts
     * replace the current list instead of being appended.
     */
    private int page = 1;

    private int topic = 1;

    private String type = "1";

    @Override
    public int getContentViewID() {
        return R.layout.forum_main_layout;
    }

    @Override
    public void initViews() {
        hideToolbar();
        impl = new TopicCallbackPresenterImpl();
        impl.attachState(this);
        listImpl = new ForumHomeListPresenterImpl();
        listImpl.attachState(this);
        // The two requests run independently. Their answers come back through showMessage and
        // showMessages respectively.
        impl.request();
        // type, page and topic are passed as stored in the fields, at their initial values "1", 1
        // and 1.
        listImpl.request(type,page,topic);
        setView();
        initAdapter();
    }

    private void setView(){
        head_img_rv = findViewById(R.id.head_img_rv);
        post_img = findViewById(R.id.post_img);
        post_img.setOnClickListener(this);
        main_txt_rv = findViewById(R.id.main_txt_rv);
    }

    private void initAdapter(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // A horizontal layout makes the topic header a side-scrolling strip.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        head_img_rv.setLayoutManager(manager);
        forumHeadImgAdapter = new ForumHeadImgAdapter(R.layout.item_forum_head,mList);
        head_img_rv.setAdapter(forumHeadImgAdapter);
        forumHeadImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped topic, passing the constant 2 as the "topic" extra. This is
                // startAct's parameter, not the topic field.
                startAct(mList.get(position).getTopic_id(),mList.get(position).getTopic_name(),2);
            }
        });

        main_txt_rv.setHasFixedSize(true);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a divider built from the horizontal orientation constant, the value 15 and the
        // white colour between the posts.
        main_txt_rv.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL,15, ContextCompat.getColor(this,R.color.white)));
        main_txt_rv.setLayoutManager(new LinearLayoutManager(this));
        forumHomeListAdapter = new ForumHomeListAdapter(R.layout.item_forum_list,forumlists);
        main_txt_rv.setAdapter(forumHomeListAdapter);
        ((SimpleItemAnimator)main_txt_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        main_txt_rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }
        });

        forumHomeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ForumHomeListModel.DataBean.ListBean model = forumlists.get(position);
                // Only the exact string "1" marks an ad; any other value is handled as a normal
                // post.
                if(model.getIs_ad().equals("1")){
                    Intent intent1 = new Intent();
                    intent1.setAction("android.intent.action.VIEW");
                    // The ad link is opened with the generic VIEW action, so the system picks
                    // whatever app handles that URI.
                    Uri content_url = Uri.parse(model.getAd_link());
                    intent1.setData(content_url);
                    startActivity(intent1);
                }else{
                    Intent intent = new Intent(ForumMainActivity.this, ForumDetailsAct.class);
                    // Passes the tapped post's id under the key "post_id".
                    intent.putExtra("post_id",forumlists.get(position).getPost_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.post_img:
                // Uses the base class's startActivity overload, which takes a Class.
                startActivity(ForumPostsAct.class);
                break;
        }
    }

    /**
     * Packs the topic id, display title and topic flag into the ForumTopicAct intent under
     * "topic_id", "title" and "topic".
     */
    private void startAct(String id, String topic_name, int topic) {
        Intent intent = new Intent(this, ForumTopicAct.class);
        intent.putExtra("topic_id", id);
        intent.putExtra("title", topic_name);
        intent.putExtra("topic", topic);
        startActivity(intent);
    }

    @Override
    public void onError() {

    }

    @Override
    public void showMessage(List list) {
        // Appends without clearing, so each delivery adds to the topics already shown.
        mList.addAll(list);
        forumHeadImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNotice(String message) {
        showToast(message);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void showMessages(List list) {
        spProgress();
        // When isNull judges the result empty, the adapter shows the empty view and any posts
        // already listed are left as they are.
        if(isNull(list)){
            forumHomeListAdapter.setEmptyView(getEmptyView());
        }else{
            // On page 1 the list is cleared first, so a first-page reload replaces the posts. For
            // other pages the results would be appended after the existing items.
            if(page == 1){
                forumlists.clear();
            }
            forumlists.addAll(list);
            forumHomeListAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showDialogMsgs(String message) {
        // Shows a dialog with the message, a fixed image and one confirm button, but only when the
        // message is not judged empty.
        if(!isNull(message)){
            new AlertDialog(this).builder()
                    .setMsg(message)
                    .setImage(R.mipmap.get_forum_jf)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        }
    }

    @Override
    public void showTips(String msg) {

    }
}
