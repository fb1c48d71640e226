/*
 * Shows one forum topic's posts as a paged list with pull-to-refresh and load-more, and handles
 * each row's actions: report, reward, favourite, share, up/down vote, reply, profile and video.
 * The fragment arguments "type", "topic" and "head_txt" set the request and the header title.
 * ForumTopicPresenterImpl fetches each page into topiclist, the one list the adapter displays. Row
 * clicks send requests through the other presenters and store the row index (pos), vote direction
 * (dian) or shared post (post_id) in fields. The callbacks read those fields later, so each click
 * must set them before its result arrives.
 */
package com.java.onebuy.Project.Person.PersonFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.Forum.ForumTopicAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Common.RecycleViewDivider;
import com.java.onebuy.CustomView.AlertDialog;
import com.java.onebuy.CustomView.EditTextDialog;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.CustomView.GoodView;
import com.java.onebuy.Http.Data.Response.Forum.ForumReplymModel;
import com.java.onebuy.Http.Data.Response.Forum.ForumTopicModel;
import com.java.onebuy.Http.Project.Forum.Interface.ForumReplyInfo;
import com.java.onebuy.Http.Project.Forum.Interface.ForumTopicInfo;
import com.java.onebuy.Http.Project.Forum.Interface.ShareNumInfo;
import com.java.onebuy.Http.Project.Forum.Presenter.AlarmCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.FavCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.ForumTopicPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.ReplyCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.ShareNumPresenterImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardDiggInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LoadShareInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.CardDiggPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.LoadSharePresenterImpl;
import com.java.onebuy.Interface.ForumSearchListener;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Dialog.ForumFavDialog;
import com.java.onebuy.Project.Dialog.ForumRewardDialog;
import com.java.onebuy.Project.Person.PersonForum.ForumDetailsAct;
import com.java.onebuy.Project.Person.PersonForum.ForumMyPersonAct;
import com.java.onebuy.Project.Person.PersonForum.ForumOtherPersonAct;
import com.java.onebuy.Project.Person.PersonForum.ForumSearchAct;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomForumShareListener;
import com.java.onebuy.utils.JumpUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Every presenter created in initViews is attached to this instance, so each request's result
 * comes back through one of the interface methods overridden below.
 */
public class ForumTopicFragment extends BaseFragment implements ForumReplyInfo,ShareNumInfo, AllInfo,ForumTopicInfo,LoadShareInfo,CardDiggInfo {
    private RecyclerView rv;
    private FreshLoadLayout refreshLayout;
    private ForumTopicAdapter adapter;
    private ForumRewardDialog dialog;
    private EditTextDialog editTextDialog;
    private Handler handler;
    private ShareNumPresenterImpl snimpl;
    private LoadSharePresenterImpl limpl;
    private ForumTopicPresenterImpl ftimpl;
    private AlarmCallbackPresenterImpl aimpl;
    private FavCallbackPresenterImpl fimpl;
    private CardDiggPresenterImpl dimpl;
    private ReplyCallbackPresenterImpl rimpl;

    /**
     * Index of the row whose favourite or vote request was sent last; showRefresh and onSuccess
     * update the row at this index.
     */
    private int pos = -1;
    /**
     * page is the page being requested and loadedPage is the last page whose result arrived;
     * load-more requests loadedPage + 1.
     */
    private int page = 1;
    private int loadedPage = 1;
    /**
     * Read from the arguments; 3 means the host activity is ForumSearchAct and a search listener
     * is installed.
     */
    private int topic = 1;
    private String type = "1";
    private String head_txt;
    /**
     * Post most recently chosen for sharing; reported through snimpl once the share succeeds.
     */
    private String post_id;
    private GoodView mGoodView;
    private AutoRelativeLayout topic_header;
    private TextView head_txt_topic;
    private TextView topic_header_title;
    /**
     * True when the last vote was up ("0"), false when down ("1"); showRefresh uses it to pick
     * which count to write.
     */
    private boolean dian = true;
    private boolean notify = false;
    /**
     * Cleared at the end of initViews; onResume reloads the list only once it is false.
     */
    private boolean first = true;
    /**
     * The adapter is given this same instance, so clearing or adding here followed by a notify
     * call updates the rows; the field is never reassigned.
     */
    private List<ForumTopicModel.DataBean.PostListBean> topiclist = new ArrayList<>();

    @Override
    public void initViews() {
        // Every presenter is attached before any request is sent, so no result arrives without a
        // receiver.
        snimpl = new ShareNumPresenterImpl();
        snimpl.attachState(this);
        ftimpl = new ForumTopicPresenterImpl();
        ftimpl.attachState(this);
        limpl = new LoadSharePresenterImpl(mContext);
        limpl.attachState(this);
        aimpl = new AlarmCallbackPresenterImpl();
        aimpl.attachState(this);
        fimpl = new FavCallbackPresenterImpl();
        fimpl.attachState(this);
        dimpl = new CardDiggPresenterImpl();
        dimpl.attachState(this);
        rimpl = new ReplyCallbackPresenterImpl();
        rimpl.attachState(this);
        // Shared handler for the delayed finishLoadmore and finishRefreshing calls.
        if (handler == null)
            handler = new Handler();

        topic_header_title = view.findViewById(R.id.topic_header_title);
        // Expects the arguments to carry "type", "topic" and "head_txt".
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        topic = bundle.getInt("topic");
        head_txt =bundle.getString("head_txt");
        topic_header_title.setText(head_txt);
        mGoodView = new GoodView(mContext);
        topic_header = view.findViewById(R.id.topic_header);
        head_txt_topic = view.findViewById(R.id.head_txt_topic);
        rv = view.findViewById(R.id.rv);
        refreshLayout = view.findViewById(R.id.swipeRefresh);
        rv.setNestedScrollingEnabled(false);
        dialog = new ForumRewardDialog(mContext);
        editTextDialog = new EditTextDialog(mContext);
        // The adapter is bound before the first request, so showTopicMessages always has an
        // adapter to notify.
        initAdapter();
        refresh();
        setStatusView(rv);
        // First load of page 1; the result arrives in showTopicMessages.
        ftimpl.request(type, page, topic);
        swProgress();
        first = false;

        // For the search topic the host activity is cast to ForumSearchAct. The keyword is only
        // logged, and each search re-requests page 1 with the listener's topic argument, which
        // shadows the field.
        if (topic == 3) {
            ((ForumSearchAct) getActivity()).setListener(new ForumSearchListener() {
                @Override
                public void onSend(String keyword, int topic) {
                    Debug.Hugin("ForumListFragment", keyword);
                    page = 1;
                    ftimpl.request(type, page, topic);
                }
            });
        }

    }

    /**
     * Installs the footer and header views and the listener that drives paging.
     */
    private void refresh() {
        //添加上拉加载更多
        CommonLoadingView bottomView = new CommonLoadingView(mContext);
        refreshLayout.setBottomView(bottomView);
        //添加下拉刷新的头
        CommonRefreshView headerView = new CommonRefreshView(mContext);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setEnableLoadmore(true);
        //刷新监听
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // page is set before the request to the page after the last one that answered, so a
                // failed page is asked for again; a page that returns empty counts as answered.
                page = loadedPage + 1;
                ftimpl.request(type, page, topic);
                // The spinner is closed after a fixed 2000 ms whether or not the page has arrived.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Both counters go back to 1, so the next result replaces the list instead of
                // appending to it.
                page = 1;
                loadedPage = 1;
                ftimpl.request(type, page, topic);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });

    }

    private void initAdapter() {
        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a 15-unit divider in the ry_line colour between rows.
        rv.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 15, ContextCompat
                .getColor(mContext, R.color.ry_line)));
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ForumTopicAdapter(R.layout.item_forum_home, topiclist);
        rv.setAdapter(adapter);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);

        // Dispatches clicks on a row's child views by view id. The favourite flag and the +1
        // decision are worked out before the switch because several cases share them.
        rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                ForumTopicModel.DataBean.PostListBean dataBean = topiclist.get(position);
                boolean favs = false;
                boolean plusOne;
                //toast文字
                String text;
                // plusOne is true only when both vote flags are "0", so the +1 animation shows
                // only on a first vote in either direction.
                if (dataBean.getIs_digg_up().equals("0") && dataBean.getIs_digg_down().equals("0")) {
                    plusOne = true;
                } else {
                    plusOne = false;
                }

                // Only "1" counts as favourited; any other value sends an add request (favs = true).
                // Example: is_fav "2" gives favs = true and the "收藏成功" toast text.
                if (dataBean.getIs_fav().equals("1")) {
                    favs = false;
                    text = "取消收藏成功";
                } else {
                    favs = true;
                    text = "收藏成功";
                }

                switch (view.getId()) {
                    case R.id.reply_img:
                        // The first hot reply's author opens ForumMyPersonAct when it equals
                        // PersonalInfo.UID, otherwise ForumOtherPersonAct.
                        if (topiclist.get(position).getHot_reply_list().get(0).getMember_id().equals(PersonalInfo.UID)){
                            startForumAct(ForumMyPersonAct.class, topiclist.get(position).getHot_reply_list().get(0).getMember_id());
                        }else {
                            startForumAct(ForumOtherPersonAct.class, topiclist.get(position).getHot_reply_list().get(0).getMember_id());
                        }
                        break;
                    case R.id.forum_more:
                        Intent intent = new Intent(mContext, ForumDetailsAct.class);
                        intent.putExtra("post_id", topiclist.get(position).getPost_id());
                        startActivity(intent);
                        break;
                    case R.id.forum_list_jb:
                        new AlertDialog(mContext).builder()
                                .setMsg("举报此贴")
                                .setImage(R.mipmap.forum_jb_icon)
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Sends the report only after the user confirms; cancel
                                        // does nothing.
                                        aimpl.request(topiclist.get(position).getPost_id()); // 帖子举报回调
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).show();
                        break;
                    case R.id.forum_list_ds:
                        // The reward dialog takes the post id and the author's avatar before it is
                        // shown.
                        dialog.setPost_id(dataBean.getPost_id()).setImg(dataBean.getMember_avatar());
                        dialog.showDialog();
                        break;
                    case R.id.forum_list_sc:
                        // pos is stored so that onSuccess updates this row's is_fav when the
                        // favourite result arrives.
                        fimpl.request(dataBean.getPost_id(), favs);
                        pos = position;
                        break;
                    case R.id.ll_share:
                        // Sharing is chained: limpl fetches the share content, showMessage opens
                        // the share panel, and the share listener reports the share for this
                        // post_id.
                        post_id = dataBean.getPost_id();
                        limpl.request();
                        break;
                    case R.id.ll_good:
                        dian = true;
                        // "0" requests an up vote; dian = true tells showRefresh to write the up
                        // count.
                        dimpl.request(dataBean.getPost_id(), "0");
                        pos = position;
                        //GoodView
                        if (plusOne) {
                            GoodViews("+1", view);
                        }
                        break;
                    case R.id.ll_bad:
                        dian = false;
                        // "1" requests a down vote; dian = false tells showRefresh to write the
                        // down count.
                        dimpl.request(dataBean.getPost_id(), "1");
                        pos = position;
                        //GoodView
                        if (plusOne) {
                            GoodViews("+1", view);
                        }
                        break;
                    case R.id.r_ll:
                        JumpUtils.goToVideoPlayer(mContext, view, dataBean.getPost_video());
                        break;
                    case R.id.ll_fav:
                        fimpl.request(dataBean.getPost_id(), favs);
                        pos = position;
                        //GoodView
                        GoodViews(text, view);
                        break;
                    case R.id.img:
                        if (topiclist.get(position).getMember_id().equals(PersonalInfo.UID)){
                            startForumAct(ForumMyPersonAct.class, topiclist.get(position).getMember_id());
                        }else {
                            startForumAct(ForumOtherPersonAct.class, topiclist.get(position).getMember_id());
                        }
                        break;
                    case R.id.ll_reply:
                        // An empty reply_id replies to the post itself.
                        replyDialog("",dataBean.getPost_id());
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ForumTopicModel.DataBean.PostListBean dataBean = topiclist.get(position);
                // Ad rows (is_ad "1") open ad_link with ACTION_VIEW; all other rows open
                // ForumDetailsAct with the post id.
                if (dataBean.getIs_ad().equals("1")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(dataBean.getAd_link());
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ForumDetailsAct.class);
                    intent.putExtra("post_id", topiclist.get(position).getPost_id());
                    startActivity(intent);

                }
            }
        });
    }

    /**
     * Opens the text dialog and registers a send listener. On send it waits 1500 ms, closes the
     * dialog and sends the reply; the result arrives in showReplyMsg.
     */
    private void replyDialog(String reply_id, final String post_id) {
        //打开软键盘，出现dialog
        editTextDialog.setHints("");
        editTextDialog.show(mContext.getSupportFragmentManager(), "dialog");
        editTextDialog.addOnSendClickListener(new EditTextDialog.onSendClickListener() {
            @Override
            public void send(final String content) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //关闭dialog并请求回复接口
                        editTextDialog.dismissProgressDialog();
                        editTextDialog.dismiss();
                        rimpl.request(post_id, reply_id, content);
                    }
                }, 1500);

            }

        });
    }
    /**
     * Opens a profile activity; the member id is passed as "other_id" for either target class.
     */
    public void startForumAct(Class mClass, String Id){
        Intent intent = new Intent(mContext, mClass);
        intent.putExtra("other_id", Id);
        startActivity(intent);
    }

    /**
     * Floats the given text over the clicked view in the btn_logout_pressed colour at size 12.
     */
    private void GoodViews(String text, View view) {
        mGoodView.setTextInfo(text, ContextCompat.getColor(mContext, R.color.btn_logout_pressed), 12);
        mGoodView.show(view);
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void showRefresh(String up, String down) {
        // Vote result: only the row at pos is changed. Example: dian false and down "5" set
        // post_digg_down to "5" and is_digg_down to "1", so a later click gives plusOne = false.
        ForumTopicModel.DataBean.PostListBean postlistBean = topiclist.get(pos);
        if (dian) {
            postlistBean.setPost_digg_up(up);
            postlistBean.setIs_digg_up("1");
        } else {
            postlistBean.setPost_digg_down(down);
            postlistBean.setIs_digg_down("1");
        }
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void showTopicMessages(List list) {
        // Runs before the empty check, so an empty page still counts as answered.
        loadedPage = page;
        spProgress();
        // A null or empty result sets the empty view. On page 1 it also clears topiclist; after an
        // empty load more the earlier rows stay visible.
        if (isNull(list)) {
            if (page == 1) {
                topiclist.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.setEmptyView(getEmptyView());
        } else {
            // Page 1 replaces the list; any later page is appended after the rows already shown.
            if (page == 1) topiclist.clear();
            topiclist.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTopicMsg(ForumTopicModel.DataBean.TopicBean topicBean) {
        // Fills the header with the topic's image, loaded through Glide, and its description.
        LoadImageByGlide.loadUriImg(mContext, topicBean.getPhotos(), view.findViewById(R.id.topic_header_bg));
        head_txt_topic.setText(topicBean.getDesc());
    }

    /**
     * Built when the fragment is created, so it holds the value mContext has at that moment. A
     * WEIXIN_FAVORITE result only shows a toast; every other platform also reports the share count
     * for post_id.
     */
    private CustomForumShareListener mShareListener =
            new CustomForumShareListener(mContext) {
                @Override
                public void onResult(SHARE_MEDIA platform) {
                    super.onResult(platform);
                    if (platform.name().equals("WEIXIN_FAVORITE")) {
                        Toast.makeText(mContext, " 收藏成功啦", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, " 分享成功啦", Toast.LENGTH_SHORT).show();
                        snimpl.request(post_id);
                    }
                }
            };

    @Override
    public void showMessage(String title, String text, String imgUrl, String sharUrl) {
        // Reorders the presenter's arguments to match forumShare's order: title, url, image, text.
        forumShare(title, sharUrl, imgUrl, text);
    }

    @Override
    public void showShareNum(String fav) {}

    /**
     * Builds a web share with thumbnail, title and description, and offers five platforms; the
     * result goes to mShareListener.
     */
    public void forumShare(String title, String shareUrl, String imgUrl, String text) {
        getPermission();
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(new UMImage(mContext, imgUrl));
        web.setTitle(title);
        web.setDescription(text);
        new ShareAction(mContext)
                .withMedia(web)
                .withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .open();
    }

    // 帖子-回调-收藏
    @Override
    public void onLoading() {
        // The favourite callback's loading state reuses spProgress, which also ends the list's
        // progress indicator.
        spProgress();
    }

    @Override
    public void onSuccess(Object object) {
        // A "1" result marks the row at pos as favourited. Any other result writes "2", which the
        // click handler treats as not favourited, so the next click sends an add request again.
        ForumTopicModel.DataBean.PostListBean postlistBean = topiclist.get(pos);

        if (object.toString().equals("1")) {
            postlistBean.setIs_fav("1");

            new ForumFavDialog(mContext).setImage(R.mipmap.forum_fav_icon).setText("已收藏").showDialog();
        } else {
            new ForumFavDialog(mContext).setImage(R.mipmap.forum_fav_icon).setText("收藏").showDialog();
            postlistBean.setIs_fav("2");
        }

        //刷新数据
        adapter.notifyItemChanged(pos);
    }

    /**
     * Errors, logout and tips from the presenters are ignored; no row state changes.
     */
    @Override
    public void onError() {
    }

    @Override
    public void loginOut() {
    }

    @Override
    public void showTips(String msg) {
    }

    // 帖子-回调-回复
    @Override
    public void showReplyId(String reply_id) {
    }

    @Override
    public void showReplyMsg(ForumReplymModel.DataBean.MsgBean msg) {
        // Shows msg.getA() when isNull does not flag it, otherwise msg.getB() under the same test,
        // so at most one dialog appears and none if both are flagged.
        if (!isNull(msg.getA())) {
            new AlertDialog(mContext).builder()
                    .setMsg(msg.getA())
                    .setImage(R.mipmap.get_forum_jf)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show();
        } else if (!isNull(msg.getB())) {
            new AlertDialog(mContext).builder()
                    .setMsg(msg.getB())
                    .setImage(R.mipmap.get_forum_jf)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .show();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Skipped on the first resume, because initViews has already sent the first request.
        if (!first) {
            // Reloads page 1, so the result replaces topiclist rather than being appended.
            page = 1;
            loadedPage = 1;
            ftimpl.request(type, page, topic);
            swProgress();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int getContentViewID() {
        // Layout inflated by BaseFragment; it must contain every view id looked up in initViews.
        return R.layout.topic_fragment_layout;
    }
}
