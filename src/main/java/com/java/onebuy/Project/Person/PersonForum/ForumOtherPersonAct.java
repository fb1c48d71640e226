/*
 * Shows another member's forum profile: a header with avatar, cover, slogan, nickname, uid and
 * follow state, plus two tabs that switch one list between that member's posts and the users they
 * follow. Each request goes through a presenter that is attached to this activity in initViews,
 * and the results come back through the interface callbacks (showDataModel, showTabList,
 * showPostList, showFollowList, showRefresh, onSuccess, showMessage, showReplyMsg). Those
 * callbacks rely on shared fields set just before each request: page/loadedPage/type for paging,
 * pos for the row being changed, and dian, isMe and post_id to tell which action a result belongs
 * to. initViews must attach the presenters before findView, because findView already issues the
 * header request.
 */
package com.java.onebuy.Project.Person.PersonForum;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.Forum.CenterFollowAdapter;
import com.java.onebuy.Adapter.Forum.CenterPostAdapter;
import com.java.onebuy.Adapter.Forum.CenterTabAdapter;
import com.java.onebuy.Adapter.Forum.PCenterListAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.AlertDialog;
import com.java.onebuy.CustomView.EditTextDialog;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.CustomView.GoodView;
import com.java.onebuy.Http.Data.Response.Forum.CenterDataModel;
import com.java.onebuy.Http.Data.Response.Forum.CenterPostModel;
import com.java.onebuy.Http.Data.Response.Forum.ForumListModel;
import com.java.onebuy.Http.Data.Response.Forum.ForumReplymModel;
import com.java.onebuy.Http.Model.TabModel;
import com.java.onebuy.Http.Project.Forum.Interface.CenterDataInfo;
import com.java.onebuy.Http.Project.Forum.Interface.CenterFollowInfo;
import com.java.onebuy.Http.Project.Forum.Interface.CenterPostInfo;
import com.java.onebuy.Http.Project.Forum.Interface.ForumReplyInfo;
import com.java.onebuy.Http.Project.Forum.Interface.ShareNumInfo;
import com.java.onebuy.Http.Project.Forum.Presenter.AlarmCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.CenterDataCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.CenterFollowCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.CenterPostCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.FavCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.FollowerCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.ReplyCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.ShareNumPresenterImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardDiggInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LoadShareInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.CardDiggPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.LoadSharePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Dialog.ForumFavDialog;
import com.java.onebuy.Project.Dialog.ForumRewardDialog;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomForumShareListener;
import com.java.onebuy.utils.JumpUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ForumOtherPersonAct extends BaseActivity implements ForumReplyInfo, CardDiggInfo, LoadShareInfo, ShareNumInfo, CenterDataInfo, CenterPostInfo, CenterFollowInfo, AllInfo {

    private ImageView img;
    private String[] tabTitle = new String[]{};
    private TextView name;
    private RecyclerView rv_tab;
    private RecyclerView rv_post;
    private CenterTabAdapter tabAdapter;
    /**
     * Starts as "0" and is replaced in findView by the "other_id" intent extra; every profile,
     * post and follow-list request sends this id.
     */
    private String other_id = "0";
    //点击关注按钮时是否执行关注（false 为取消关注）
    private boolean isFollow = false;
    private ImageView start_forum;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Index of the selected tab as last found by choose; it keeps its old value if no tab is
     * marked selected.
     */
    private int mSelectedPos;
    private List<TabModel> tabList = new ArrayList<>();
    private LoadSharePresenterImpl limpl;
    private TextView member_id;
    private FreshLoadLayout refreshLayout;
    private Handler handler;
    private NestedScrollView sc;
    private TextView follow_txt;
    private AlarmCallbackPresenterImpl aimpl;
    private ShareNumPresenterImpl snimpl;
    private CardDiggPresenterImpl dimpls;
    private GoodView mGoodView;
    private ReplyCallbackPresenterImpl rimpl;
    private ForumRewardDialog dialog;
    private FavCallbackPresenterImpl fimpl;
    private EditTextDialog editTextDialog;
    private CenterDataCallbackPresenterImpl dimpl;
    private CenterPostCallbackPresenterImpl impl;
    /**
     * Post rows shared by postAdapter and pCenterListAdapter; digg and favourite results patch
     * rows in place at index pos.
     */
    private List<CenterPostModel.DataBean> lists = new ArrayList<>();
    private CenterPostAdapter postAdapter;
    private List<ForumListModel.DataBean> mList = new ArrayList<>();
    private CenterFollowCallbackPresenterImpl cfimpl;
    private PCenterListAdapter pCenterListAdapter;
    /**
     * Row index of the last digg, favourite or follow action; showRefresh and onSuccess read it to
     * know which row to update, so posts and follow list share it.
     */
    private int pos = 0;
    private int poss = 0;
    private CenterFollowAdapter followAdapter;
    /**
     * Page number of the request in flight; showPostList and showFollowList copy it into
     * loadedPage when the data arrives.
     */
    private int page = 1;
    /**
     * Last page whose data actually arrived; load-more requests loadedPage + 1, so a failed
     * request leaves it unchanged and the same page is asked for again.
     */
    private int loadedPage = 1;
    /**
     * Index of the active tab: 1 routes refresh and load-more to the follow-list presenter, any
     * other value to the post presenter.
     */
    private int type = 0;
    private FollowerCallbackPresenterImpl fcimpl;
    /**
     * Action sent with the last per-row follow or favourite toggle: true to add, false to remove.
     */
    private boolean follow;
    private String imgs;
    private String img_bg;
    private TextView sign;
    private FavCallbackPresenterImpl fvimpl;
    /**
     * Tells onSuccess whether a follow result belongs to the header member (true) or to the
     * follow-list row at pos (false).
     */
    private boolean isMe = true;
    /**
     * Set before a digg request so that showRefresh knows whether to update the up count (true) or
     * the down count (false).
     */
    private boolean dian = true;
    private RelativeLayout rl;
    private boolean notify = false;
    /**
     * Post id remembered when share is tapped; the share listener reports the share count for it
     * once sharing succeeds.
     */
    private String post_id;

    @Override
    public int getContentViewID() {
        return R.layout.act_forum_other_persons;
    }

    @Override
    public void initViews() {
        hideToolbar();
        aimpl = new AlarmCallbackPresenterImpl();
        aimpl.attachState(this);
        snimpl = new ShareNumPresenterImpl();
        snimpl.attachState(this);
        dimpls = new CardDiggPresenterImpl();
        dimpls.attachState(this);
        mGoodView = new GoodView(this);
        rimpl = new ReplyCallbackPresenterImpl();
        rimpl.attachState(this);
        dialog = new ForumRewardDialog(this);
        fimpl = new FavCallbackPresenterImpl();
        fimpl.attachState(this);

        limpl = new LoadSharePresenterImpl(this);
        limpl.attachState(this);
        dimpl = new CenterDataCallbackPresenterImpl();
        dimpl.attachState(this);
        impl = new CenterPostCallbackPresenterImpl();
        impl.attachState(this);
        cfimpl = new CenterFollowCallbackPresenterImpl();
        cfimpl.attachState(this);
        fcimpl = new FollowerCallbackPresenterImpl();
        fcimpl.attachState(this);
        fvimpl = new FavCallbackPresenterImpl();
        fvimpl.attachState(this);
        if (handler == null)
            handler = new Handler();
        findView();
        initAdapter();
        refresh();
        impl.request(other_id, page, type);
        swProgress();

    }

    /**
     * Reads other_id from the intent before it sends the header request, so dimpl.request gets the
     * real id and not the field default.
     */
    void findView() {
        img = findViewById(R.id.img);
        name = findViewById(R.id.name);
        rv_tab = findViewById(R.id.rv_tab);
        rv_post = findViewById(R.id.rv_post);
        img = findViewById(R.id.img);
        name = findViewById(R.id.name);
        member_id = findViewById(R.id.member_id);
        follow_txt = findViewById(R.id.follow_txt);
        rl = findViewById(R.id.rl);
        sign = findViewById(R.id.sign);
        sc = findViewById(R.id.sc);
        other_id = getIntent().getStringExtra("other_id");
        Debug.Hugin("ForumOtherPersonAct", other_id);
        refreshLayout = findViewById(R.id.swipeRefresh);
        // Turns off the list's own scrolling so that the NestedScrollView scrolls header and list
        // together.
        rv_post.setNestedScrollingEnabled(false);
        dimpl.request(other_id);
        // Gives the scroll view focus, so the page opens at the header rather than jumping to a
        // focused child in the list.
        sc.setFocusable(true);
        sc.setFocusableInTouchMode(true);
        sc.requestFocus();
        editTextDialog = new EditTextDialog(this);
    }

    /**
     * Adds header and footer views and sends refresh and load-more to the presenter that matches
     * the current tab.
     */
    private void refresh() {
        //set footer
        CommonLoadingView footer = new CommonLoadingView(this);
        refreshLayout.setBottomView(footer);

        //set header
        CommonRefreshView header = new CommonRefreshView(this);
        refreshLayout.setHeaderView(header);

        //set enable
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);

        //refresh logic
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {

                // Before the request page becomes the one after the last page that loaded, so the
                // matching show method appends rather than replaces.
                page = loadedPage + 1;
                if (type == 1) {
                    cfimpl.request(other_id, page, type);
                } else {
                    impl.request(other_id, page, type);
                }

                // Hides the load-more indicator after a fixed 2 seconds, whether or not a response
                // has arrived.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Both counters go back to 1, so the show method clears the old rows before it
                // adds the first page again.
                page = 1;
                loadedPage = 1;
                if (type == 1) {
                    cfimpl.request(other_id, page, type);
                } else {
                    impl.request(other_id, page, type);
                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Opens the text dialog for a reply; the caller passes an empty reply_id to reply to the post
     * itself.
     */
    private void replyDialog(final String reply_id, final String post_id) {

        editTextDialog.setHints("");
        editTextDialog.show(getSupportFragmentManager(), "dialog");
        editTextDialog.addOnSendClickListener(new EditTextDialog.onSendClickListener() {
            @Override
            public void send(final String information) {

                //发送逻辑
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editTextDialog.dismissProgressDialog();
                        editTextDialog.dismiss();
                        rimpl.request(post_id, reply_id, information);
                    }
                }, 1500);
            }
        });
    }

    /**
     * Moves the selection mark from the current tab to pos and returns true, or returns false if
     * pos is already selected. Example: tabs [posts=selected, followed]; choose(1) clears index 0,
     * marks index 1, refreshes both rows and returns true; choosing 1 again returns false.
     */
    private boolean choose(int pos) {
        //通过for循环来找到目前被选中的item
        for (int i = 0; i < tabList.size(); i++) {
            if (tabList.get(i).isTab()) {
                mSelectedPos = i;
            }
        }
        //如果要处理的选项和被选中的项不同的话
        if (mSelectedPos != pos) {
            //先将原来的勾选状态去掉
            tabList.get(mSelectedPos).setTab(false);
            //然后通知适配器更新这条item的选中状态
            tabAdapter.notifyItemChanged(mSelectedPos);
            //将当前选中的位置变为pos
            mSelectedPos = pos;
            //然后通知适配器更新这条item的选中状态
            tabList.get(pos).setTab(true);
            tabAdapter.notifyItemChanged(mSelectedPos);
        } else {
            //点击的是当前已选中的项，不做处理
            return false;
        }
        return true;
    }

    /**
     * Sets up a two-column tab grid and the shared list, creates all three list adapters, and
     * wires the click handlers that start each presenter action.
     */
    void initAdapter() {
        rv_tab.setLayoutManager(new GridLayoutManager(this, 2));
        rv_post.setHasFixedSize(true);
        rv_post.setLayoutManager(new LManager(this));
        tabAdapter = new CenterTabAdapter(R.layout.item_center_tab, tabList);
        rv_tab.setAdapter(tabAdapter);

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tab clicks only reload when the selection really changed, so tapping the active
                // tab sends no request.
                if (choose(position)) {
                    page = 1;
                    loadedPage = 1;
                    // Tab 1 shows the follow list through followAdapter; every other tab shows
                    // posts through pCenterListAdapter. Paging restarts at page 1 in both cases.
                    if (position == 1) {
                        cfimpl.request(other_id, page, position);
                        rv_post.setAdapter(followAdapter);
                    } else {
                        impl.request(other_id, page, position);
                        rv_post.setAdapter(pCenterListAdapter);
                    }
                    // Stored after the request so that later refresh and load-more go to the same
                    // presenter as this tab.
                    type = position;
                    postAdapter.notiftyType(position);
                    swProgress();

                }

            }
        });

        postAdapter = new CenterPostAdapter(R.layout.item_forum_person, lists, type, 1);
        followAdapter = new CenterFollowAdapter(R.layout.item_forum_person_follow, mList);
        pCenterListAdapter = new PCenterListAdapter(R.layout.item_forum_home, lists);
        // The posts list is shown first, which matches type 0 and the first tab that showTabList
        // marks selected.
        rv_post.setAdapter(pCenterListAdapter);
        ((SimpleItemAnimator) rv_post.getItemAnimator()).setSupportsChangeAnimations(false);

        rv_post.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // This listener is attached to the RecyclerView itself, so it returns early unless
                // the click came from the posts adapter.
                if (adapter != pCenterListAdapter) {
                    return;
                }
                final CenterPostModel.DataBean bean = lists.get(position);
                boolean isGD = true;
                boolean isFav = false;
                String fav = "";
                // A post the viewer has not voted on either way shows the floating +1 animation;
                // after a vote it is still requested, but no animation plays.
                if (bean.getIs_digg_up().equals("0") && bean.getIs_digg_down().equals("0")) {
                    isGD = true;
                } else {
                    isGD = false;
                }
                // Favourite is a toggle: an already-favourited post (is_fav "1") is sent with
                // false to remove it, and the matching toast text is chosen here.
                if (bean.getIs_fav().equals("1")) {
                    isFav = false;
                    fav = "取消收藏成功";
                } else {
                    fav = "收藏成功";
                    isFav = true;
                }

                switch (view.getId()) {
                    case R.id.ll_good:
                        dian = true;
                        // "0" is sent for an up-vote and "1" for a down-vote; showRefresh later
                        // applies the returned counts to the row at pos.
                        dimpls.request(bean.getPost_id(), "0");
                        pos = position;
                        if (isGD)
                            GoodViews("+1", view);
                        break;
                    case R.id.ll_bad:
                        dian = false;
                        dimpls.request(bean.getPost_id(), "1");
                        pos = position;
                        if (isGD)
                            GoodViews("+1", view);
                        break;
                    case R.id.ll_reply:
                        replyDialog("", bean.getPost_id());
                        break;
                    case R.id.ll_share:
                        // Sharing first loads share content through limpl; showMessage then opens
                        // the share panel, and the listener uses this id to report the share.
                        post_id = bean.getPost_id();
                        limpl.request();
                        break;
                    case R.id.ll_fav:
                        fimpl.request(bean.getPost_id(), isFav);
                        pos = position;
                        GoodViews(fav, view);
                        break;
                    // Opens the post detail screen by post id.
                    case R.id.forum_more:
                        Intent intent = new Intent(ForumOtherPersonAct.this, ForumDetailsAct.class);
                        intent.putExtra("post_id", lists.get(position).getPost_id());
                        startActivity(intent);
                        break;
                    case R.id.r_ll:
                        JumpUtils.goToVideoPlayer(ForumOtherPersonAct.this, view, bean.getPost_video());
                        break;
                    case R.id.forum_list_jb:
                        // Asks for confirmation before reporting; only the positive button sends
                        // the report for the post at position.
                        new AlertDialog(ForumOtherPersonAct.this).builder()
                                .setMsg("举报此贴")
                                .setImage(R.mipmap.forum_jb_icon)
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        aimpl.request(lists.get(position).getPost_id());
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                                .show();
                        break;
                    case R.id.forum_list_ds:
                        // Prepares the reward dialog with this post's id and the author's avatar
                        // before showing it.
                        dialog.setPost_id(bean.getPost_id())
                                .setImg(bean.getMember_avatar());
                        dialog.showDialog();

                        break;
                    case R.id.forum_list_sc:

                        fimpl.request(bean.getPost_id(), isFav);
                        pos = position;
                        break;
                    // Tapping an avatar opens the viewer's own profile screen when the id matches
                    // the logged-in uid, and otherwise opens another instance of this activity.
                    case R.id.img:

                        if (bean.getMember_id().equals(PersonalInfo.UID)) {
                            startForumAct(ForumMyPersonAct.class, bean.getMember_id());
                        } else {
                            startForumAct(ForumOtherPersonAct.class, bean.getMember_id());
                        }
                        break;
                    case R.id.reply_img:

                        // Uses the first hot reply's author, so this assumes the hot reply list is
                        // not empty whenever its avatar can be tapped.
                        if (bean.getHot_reply_list().get(0).getMember_id().equals(PersonalInfo.UID)) {
                            startForumAct(ForumMyPersonAct.class, bean.getHot_reply_list().get(0).getMember_id());
                        } else {
                            startForumAct(ForumOtherPersonAct.class, bean.getHot_reply_list().get(0).getMember_id());
                        }
                        break;
                }
            }
        });

        //普通贴
        pCenterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                CenterPostModel.DataBean bean = lists.get(position);
                // Ad rows (is_ad "1") open their ad_link with a VIEW intent, which the system
                // passes to whatever app handles the link; normal posts open the detail screen.
                if (bean.getIs_ad().equals("1")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(bean.getAd_link());
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ForumOtherPersonAct.this, ForumDetailsAct.class);
                    intent.putExtra("post_id", lists.get(position).getPost_id());
                    startActivity(intent);
                }
            }
        });

        postAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                final CenterPostModel.DataBean bean = lists.get(position);
                switch (view.getId()) {
                    case R.id.r_ll:
                        JumpUtils.goToVideoPlayer(ForumOtherPersonAct.this, view, bean.getPost_video());
                        break;
                    case R.id.rl:
                        // The favourite flag decides the action: is_fav "0" adds a favourite, any
                        // other value removes it. The row index goes into poss.
                        if (bean.getIs_fav().equals("0")) {
                            follow = true;
                        } else {
                            follow = false;
                        }
                        poss = position;
                        swProgress();
                        fvimpl.request(bean.getPost_id(), follow);
                        break;
                }
            }
        });

        followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                final ForumListModel.DataBean bean = mList.get(position);
                switch (view.getId()) {
                    case R.id.follow:
                        // Follows the user in this row if is_follow is "0", otherwise unfollows;
                        // isMe = false makes onSuccess update this row instead of the header.
                        if (bean.getIs_follow().equals("0")) {
                            follow = true;
                        } else {
                            follow = false;
                        }
                        pos = position;
                        swProgress();
                        fcimpl.request(bean.getMember_id(), follow);
                        //关注操作针对列表中的用户，而非当前页面的用户
                        isMe = false;
                        break;
                    case R.id.img:
                        if (bean.getMember_id().equals(PersonalInfo.UID)) {
                            startForumAct(ForumMyPersonAct.class, bean.getMember_id());
                        } else {
                            startForumAct(ForumOtherPersonAct.class, bean.getMember_id());
                        }
                        break;
                }
            }
        });

        postAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(ForumOtherPersonAct.this, ForumDetailsAct.class);
                intent.putExtra("post_id", lists.get(position).getPost_id());
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the given screen with the member id under the "other_id" extra, which is the key
     * findView reads.
     */
    public void startForumAct(Class act, String id) {

        Intent intent = new Intent(this, act);
        intent.putExtra("other_id", id);
        startActivity(intent);
    }

    /**
     * Floats the given text over the tapped view in dark green at size 12.
     */
    private void GoodViews(String num, View view) {
        mGoodView.setTextInfo(num, ContextCompat.getColor(this, R.color.txt_dark_green), 12);
        mGoodView.show(view);
    }

    public void back(View view) {
        finish();
    }

    /**
     * Sends the header follow toggle using isFollow, which showDataModel and onSuccess keep set to
     * the next action. It also marks the result as belonging to the header.
     */
    public void follow(View view) {

        fcimpl.request(other_id, isFollow);
        isMe = true;
        swProgress();
    }

    /**
     * A WeChat favourite only shows a toast; every other platform also reports the share count for
     * post_id.
     */
    private CustomForumShareListener mShareListener = new CustomForumShareListener(this) {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            super.onResult(platform);
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(ForumOtherPersonAct.this, " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ForumOtherPersonAct.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
                snimpl.request(post_id);
            }
        }
    };

    @Override
    public void showNotice(String message) {
        showToast(message);
    }

    /**
     * Called with the content that limpl loaded; its arguments are put in the order forumShare
     * expects.
     */
    @Override
    public void showMessage(String title, String desc, String thumb, String url) {
        forumShare(title, url, thumb, desc);
    }

    @Override
    public void showReplyId(String reply_id) {

    }

    /**
     * Builds a web link card with thumbnail, title and description and opens the share panel
     * limited to five platforms, with mShareListener getting the result.
     */
    public void forumShare(final String title, final String url, final String thumb, final String desc) {

        this.getPermission();
        UMWeb web = new UMWeb(url);
        web.setThumb(new UMImage(this, thumb));
        web.setTitle(title);//标题
        web.setDescription(desc);//描述
        new ShareAction(this).withMedia(web)
                .withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA, SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .open();
    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void showShareNum(String num) {

    }

    @Override
    public void showDataModel(CenterDataModel.DataBean dataBean) {
        if (dataBean != null) {
            LoadImageByGlide.loadUriHead(this, dataBean.getMember_avatar(), img);
            LoadImageByGlide.loadBgImg(this, dataBean.getMember_cover(), rl);
            sign.setText(dataBean.getMember_slogan());
            name.setText(dataBean.getMember_nickname());
            member_id.setText(dataBean.getMember_uid());
            if (dataBean.getMember_uid().equals(PersonalInfo.UID)) {
                follow_txt.setVisibility(View.GONE);
            } else {
                follow_txt.setVisibility(View.VISIBLE);
            }

            // is_follow "0" means not yet followed, so the button reads follow and the next tap
            // sends true.
            if (dataBean.getIs_follow().equals("0")) {
                follow_txt.setText("关注");
                isFollow = true;
            } else {
                follow_txt.setText("已关注");
                isFollow = false;
            }
        }
    }

    @Override
    public void showTabList(List list) {
        tabTitle = new String[]{"帖子", "已关注"};
        for (int i = 0; i < tabTitle.length; i++) {
            TabModel model = new TabModel();
            model.setCount((String) list.get(i));
            model.setTxt(tabTitle[i]);
            if (i == 0) {
                model.setTab(true);
            } else {
                model.setTab(false);
            }
            tabList.add(model);
        }
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFollowList(List list) {
        loadedPage = page;

        if (page == 1) {
            mList.clear();
        }
        mList.addAll(list);
        followAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRefresh(String ups, String down) {
        CenterPostModel.DataBean bean = lists.get(pos);
        if (dian) {
            bean.setPost_digg_up(ups);
            bean.setIs_digg_up("1");
        } else {
            bean.setPost_digg_down(down);
            bean.setIs_digg_down("1");
        }

        pCenterListAdapter.notifyItemChanged(pos);
    }

    @Override
    public void showPostList(List list) {
        loadedPage = page;
        if (page == 1) {
            lists.clear();
        }
        lists.addAll(list);
        pCenterListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object response) {
        if (response.toString().equals("3")) {

            if (isMe) {
                isFollow = false;
                follow_txt.setText("已关注");
            } else {
                // A follow-list row is marked followed and its fan count goes up by one. Example:
                // "12" becomes "13".
                ForumListModel.DataBean bean = mList.get(pos);
                bean.setIs_follow("1");
                bean.setFans_count(Integer.valueOf(bean.getFans_count()) + 1 + "");
                followAdapter.notifyItemChanged(pos);
            }

        } else if (response.toString().equals("4")) {

            if (isMe) {
                isFollow = true;
                follow_txt.setText("关注");
            } else {
                ForumListModel.DataBean bean = mList.get(pos);
                bean.setIs_follow("0");
                bean.setFans_count(Integer.valueOf(bean.getFans_count()) - 1 + "");
                followAdapter.notifyItemChanged(pos);
            }

        } else if (response.toString().equals("reply")) {
            showToast("回复成功");
        } else {

            // "1" marks the post favourited; any other result stores "2" and shows the
            // unfavourited dialog.
            CenterPostModel.DataBean bean = lists.get(pos);
            if (response.toString().equals("1")) {
                bean.setIs_fav("1");
                new ForumFavDialog(this).setImage(R.mipmap.forum_fav_icon).setText("已收藏").showDialog();
            } else {
                bean.setIs_fav("2");
                new ForumFavDialog(this).setImage(R.mipmap.forum_fav_icon).setText("收藏").showDialog();
            }
            pCenterListAdapter.notifyItemChanged(pos);
        }

    }

    @Override
    public void showReplyMsg(ForumReplymModel.DataBean.MsgBean msgBean) {

        if (!isNull(msgBean.getA())) {
            new AlertDialog(ForumOtherPersonAct.this).builder()
                    .setMsg(msgBean.getA())
                    .setImage(R.mipmap.get_forum_jf)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        } else if (!isNull(msgBean.getB())) {
            new AlertDialog(ForumOtherPersonAct.this).builder()
                    .setMsg(msgBean.getB())
                    .setImage(R.mipmap.get_forum_jf)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
        }
    }

    public void startTop(View view) {
        // Posted so the scroll runs after any pending layout; it resets the page to the top of the
        // header.
        sc.post(new Runnable() {
            @Override
            public void run() {
                sc.scrollTo(0, 0);
            }
        });
    }
}
