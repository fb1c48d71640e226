/*
 * Activity for the signed-in member's own forum profile: a header with avatar, cover, nickname,
 * slogan and fan count, a four-entry tab row with counts, and a paged list below it that shows
 * either posts or followed members. initViews creates one presenter per server action and attaches
 * this activity to each, so results return through the interface callbacks (showPostList,
 * showFollowList, showTabList, showDataModel, showRefresh, onSuccess and others). Several fields
 * are shared between a click and the callback that answers it: type picks the tab and presenter,
 * page and loadedPage drive paging, pos names the row being acted on, and dian and first steer how
 * results are applied.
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
import com.java.onebuy.Common.ImageToBase64;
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
import com.java.onebuy.Http.Project.Forum.Presenter.CoverCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.DeleteCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.FavCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.FollowerCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.ReplyCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.ShareNumPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.SloganCallbackPresenterImpl;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class ForumMyPersonAct extends BaseActivity implements ForumReplyInfo, CardDiggInfo,
        CenterDataInfo, LoadShareInfo, ShareNumInfo, CenterPostInfo, CenterFollowInfo, AllInfo, View.OnClickListener {
    public ForumMyPersonAct mContext;
    private static final String TAG = "ForumMyPersonAct";
    private RecyclerView rv_tab, rv_post;
    private TextView name, fans, sign;
    private ImageView img, change_bg;
    private NestedScrollView sc;
    private RelativeLayout rl, ll_sign;
    /**
     * Starts empty and is rebuilt with the four tab titles each time showTabList runs.
     */
    private String[] tabTitle = new String[0];

    private CenterTabAdapter tabAdapter;
    private CenterPostAdapter postAdapter;
    private ForumRewardDialog dialog;
    private FreshLoadLayout refreshLayout;

    private Handler handler;
    /**
     * mSelectedPos is the highlighted tab index as last found by choose; mSelectedPos_old is the
     * flagged index found in showTabList before the flag is moved to type.
     */
    private int mSelectedPos = 0, mSelectedPos_old = 0;
    /**
     * Sent with every header, post and follow request; it is not reassigned anywhere here, so
     * those requests always carry "0".
     */
    private String other_id = "0";
    /**
     * Holds the slogan text when it is submitted, so that onSuccess with tag "slogan" can show it
     * without reloading the header.
     */
    private String informations = "";
    /**
     * Passed back to the picker as its preselection and replaced by the picker's result in
     * onActivityResult.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<TabModel> tabList = new ArrayList<>();
    /**
     * Shared backing list of pCenterListAdapter and postAdapter; showPostList replaces or extends
     * it, and row clicks index into it by adapter position.
     */
    private List<CenterPostModel.DataBean> lists = new ArrayList<>();
    /**
     * Backing list of followAdapter, filled by showFollowList.
     */
    private List<ForumListModel.DataBean> mList = new ArrayList<>();
    private PCenterListAdapter pCenterListAdapter;
    private CenterFollowAdapter followAdapter;
    private EditTextDialog editTextDialog;
    /**
     * Row index recorded just before a favourite, vote, delete or follow request; showRefresh and
     * onSuccess read it to know which row to update or remove, so it must be set before the answer
     * arrives.
     */
    private int pos = 0;
    /**
     * The page currently being requested; reset to 1 on refresh, tab switch and resume.
     */
    private int page = 1;
    /**
     * The last page whose result actually arrived (set in showPostList and showFollowList), so
     * load-more asks for loadedPage + 1; if a load-more gets no result, the next attempt asks for
     * the same page again.
     */
    private int loadedPage = 1;
    /**
     * Also equals the selected tab index: 1 is served by cfimpl and followAdapter, every other
     * value by impl and pCenterListAdapter.
     */
    private int type = 0;//0我的帖子，1关注，2参与的帖子,3收藏
    /**
     * While first is true, showDataModel fills the whole header and showTabList flags tab 0; it is
     * cleared by refresh, pause and delete. dian is true for an up-vote and false for a down-vote,
     * and showRefresh reads it.
     */
    private boolean first = true, dian = true, notify = false;

    private GoodView mGoodView;
    private CenterPostCallbackPresenterImpl impl;

    private FollowerCallbackPresenterImpl fcimpl;

    private CenterFollowCallbackPresenterImpl cfimpl;
    private FavCallbackPresenterImpl fimpl;

    private SloganCallbackPresenterImpl slimpl;

    private CenterDataCallbackPresenterImpl dimpls;
    private DeleteCallbackPresenterImpl deimpl;

    private LoadSharePresenterImpl limpl;
    private CoverCallbackPresenterImpl coimpl;

    private AlarmCallbackPresenterImpl aimpl;
    private ShareNumPresenterImpl snimpl;
    private CardDiggPresenterImpl dimpl;
    private ReplyCallbackPresenterImpl rimpl;

    /**
     * Direction of the last follow-button request: true to follow, false to unfollow.
     */
    private boolean follow;
    /**
     * post_id is set when a share button is clicked and reported after the share succeeds; img_bg
     * is the local compressed cover path shown after a "cover" success; imgs is that image as
     * Base64 for the upload.
     */
    private String post_id, img_bg, imgs;

    @Override
    public int getContentViewID() {
        return R.layout.act_forum_my_persons;
    }

    @Override
    public void initViews() {
        hideToolbar();
        // When isNull reports the extra as absent, the first tab (own posts) is used.
        if (isNull(getIntent().getStringExtra("forum_type"))) {
            type = 0;
        } else {
            type = Integer.parseInt(getIntent().getStringExtra("forum_type"));
        }

        limpl = new LoadSharePresenterImpl(this);
        limpl.attachState(this);

        snimpl = new ShareNumPresenterImpl();
        snimpl.attachState(this);

        dimpl = new CardDiggPresenterImpl();
        dimpl.attachState(this);

        aimpl = new AlarmCallbackPresenterImpl();
        aimpl.attachState(this);

        dimpls = new CenterDataCallbackPresenterImpl();
        dimpls.attachState(this);

        coimpl = new CoverCallbackPresenterImpl();
        coimpl.attachState(this);

        slimpl = new SloganCallbackPresenterImpl();
        slimpl.attachState(this);

        impl = new CenterPostCallbackPresenterImpl();
        impl.attachState(this);


        deimpl = new DeleteCallbackPresenterImpl();
        deimpl.attachState(this);

        fimpl = new FavCallbackPresenterImpl();
        fimpl.attachState(this);

        cfimpl = new CenterFollowCallbackPresenterImpl();
        cfimpl.attachState(this);

        fcimpl = new FollowerCallbackPresenterImpl();
        fcimpl.attachState(this);

        // The pull-to-refresh listeners post their finish calls to this handler, so it must exist
        // before refresh() installs them.
        if (handler == null) {
            handler = new Handler();
        }

        mGoodView = new GoodView(this);
        rimpl = new ReplyCallbackPresenterImpl();
        rimpl.attachState(this);

        dialog = new ForumRewardDialog(this);

        // Order matters: initAdapter uses the RecyclerViews found by findView, and refresh uses
        // refreshLayout.
        findView();
        initAdapter();
        refresh();

        // First page request for the starting tab; its answer arrives through showPostList or
        // showFollowList.
        impl.request(other_id, page, type);
        swProgress();
    }

    void findView() {
        img = findViewById(R.id.img);
        name = findViewById(R.id.name);
        fans = findViewById(R.id.fans);
        rv_tab = findViewById(R.id.rv_tab);
        rv_post = findViewById(R.id.rv_post);
        rl = findViewById(R.id.rl);
        sign = findViewById(R.id.sign);
        change_bg = findViewById(R.id.change_bg);
        ll_sign = findViewById(R.id.ll_sign);
        refreshLayout = findViewById(R.id.swipeRefresh);
        sc = findViewById(R.id.sc);
        // The scroll view takes focus itself, so focus starts on it rather than on one of the
        // lists inside it.
        sc.setFocusable(true);
        sc.setFocusableInTouchMode(true);
        sc.requestFocus();

        ll_sign.setOnClickListener(this);
        change_bg.setOnClickListener(this);
        editTextDialog = new EditTextDialog(this);
        // The post list does not scroll on its own; it is laid out at full height and moves with
        // the outer NestedScrollView.
        rv_post.setNestedScrollingEnabled(false);
    }

    private void refresh() {
        // Installs footer and header views and both gestures; each listener re-requests data for
        // the current tab and closes its indicator after a fixed two seconds, whether or not the
        // response has arrived.
        CommonLoadingView loadView = new CommonLoadingView(this);
        refreshLayout.setBottomView(loadView);
        CommonRefreshView refreshView = new CommonRefreshView(this);
        refreshLayout.setHeaderView(refreshView);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // Example: after pages 1 and 2 have arrived, loadedPage is 2, so this requests
                // page 3.
                page = loadedPage + 1;
                switch (type) {
                    case 1:
                        cfimpl.request(other_id, page, type);
                        break;
                    default:
                        impl.request(other_id, page, type);
                        break;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Pull-to-refresh restarts paging at page 1, so the result replaces the list
                // instead of appending.
                page = 1;
                loadedPage = 1;
                switch (type) {
                    case 1:
                        cfimpl.request(other_id, page, type);
                        break;
                    default:
                        impl.request(other_id, page, type);
                        break;
                }
                // Reloads the header; with first cleared just after, showDataModel will only
                // update the fan count.
                dimpls.request(other_id);
                first = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }

    private void replyDialog(String reply_id, String post_id) {
        // Opens the shared text dialog with no hint for a reply to post_id; reply_id is passed as
        // given (empty from the list's reply button).
        editTextDialog.setHints("");
        editTextDialog.show(getSupportFragmentManager(), "dialog");
        editTextDialog.addOnSendClickListener(new EditTextDialog.onSendClickListener() {
            @Override
            public void send(String information) {
                // After a 1.5 second pause the dialog's progress indicator and the dialog are
                // closed and the reply is submitted; onSuccess handles a "reply" tag with a toast.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        editTextDialog.dismissProgressDialog();
                        editTextDialog.dismiss();
                        rimpl.request(post_id, reply_id, information);
                    }
                }, 1500);
            }
        });
    }

    private void replyDialog() {
        // Opens the shared text dialog to edit the profile slogan.
        editTextDialog.setHints("个性签名");
        editTextDialog.show(getSupportFragmentManager(), "dialog");
        editTextDialog.addOnSendClickListener(new EditTextDialog.onSendClickListener() {
            @Override
            public void send(final String information) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Texts longer than 15 characters are rejected and the dialog stays open;
                        // for example a 16-character slogan only shows the toast and is never
                        // sent.
                        if (information.length() > 15) {
                            showToast("输入内容15字以内");
                            editTextDialog.dismissProgressDialog();
                            return;
                        }
                        editTextDialog.dismissProgressDialog();
                        editTextDialog.dismiss();
                        slimpl.request(information);
                        // Remembered so the "slogan" success can display it.
                        informations = information;
                    }
                }, 2000);
            }
        });
    }

    private boolean choose(int position) {
        // Finds the last tab whose flag is set; if none is flagged, mSelectedPos keeps its
        // previous value. position must be a valid index into tabList.
        for (int i = 0; i < tabList.size(); i++) {
            if (tabList.get(i).isTab()) {
                mSelectedPos = i;
            }
        }
        // Moves the flag from the old tab to position and redraws both rows; returns false when
        // position is already selected, so callers skip the reload.
        if (mSelectedPos != position) {
            tabList.get(mSelectedPos).setTab(false);
            tabAdapter.notifyItemChanged(mSelectedPos);
            mSelectedPos = position;
            tabList.get(mSelectedPos).setTab(true);
            tabAdapter.notifyItemChanged(mSelectedPos);
            return true;
        }
        return false;
    }

    void initAdapter() {
        // Tabs sit in a four-column grid; the post list uses the project's LManager layout
        // manager.
        rv_tab.setLayoutManager(new GridLayoutManager(this, 4));
        rv_post.setHasFixedSize(true);
        rv_post.setLayoutManager(new LManager(this));
        tabAdapter = new CenterTabAdapter(R.layout.item_center_tab, tabList);
        rv_tab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on an unselected tab restarts paging, requests page 1 from the presenter
                // that fits the tab and swaps in the matching adapter: tab 1 lists followed
                // members, other tabs list posts.
                if (choose(position)) {
                    page = 1;
                    loadedPage = 1;
                    if (position == 1) {
                        cfimpl.request(other_id, page, position);
                        rv_post.setAdapter(followAdapter);
                    } else {
                        impl.request(other_id, page, position);
                        rv_post.setAdapter(pCenterListAdapter);
                    }
                    type = position;
                    postAdapter.notiftyType(type);
                    swProgress();
                }
            }
        });
        // Both post adapters are built over the same lists object, so filling it once serves
        // either.
        postAdapter = new CenterPostAdapter(R.layout.item_forum_person, lists, type, 0);
        pCenterListAdapter = new PCenterListAdapter(R.layout.item_forum_home, lists);
        rv_post.setAdapter(pCenterListAdapter);
        ((SimpleItemAnimator) rv_post.getItemAnimator()).setSupportsChangeAnimations(false); //防止刷新闪烁
        // This touch listener sees child clicks for whichever adapter is attached; the guard keeps
        // it to the post list, while follow rows are handled by followAdapter's own listener.
        rv_post.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter != pCenterListAdapter) {
                    return;
                }
                CenterPostModel.DataBean bean = lists.get(position);
                // True only when the member has voted neither up nor down on this post; the
                // floating "+1" appears only for such a first vote.
                boolean Digg = bean.getIs_digg_up().equals("0") && bean.getIs_digg_down().equals("0");
                boolean isFav = bean.getIs_fav().equals("1");
                String title;
                boolean favs;
                // The favourite action is the opposite of the current state: is_fav "1" yields
                // favs false and the removal message, any other value yields favs true and the
                // added message.
                if (isFav) {
                    title = "取消收藏成功";
                    favs = false;
                } else {
                    title = "收藏成功";
                    favs = true;
                }
                switch (view.getId()) {
                    case R.id.forum_list_ds:
                        // Opens the reward dialog for this post with the author's avatar.
                        dialog.setPost_id(bean.getPost_id()).setImg(bean.getMember_avatar());
                        dialog.showDialog();
                        break;
                    case R.id.forum_list_jb:
                        // A confirmation dialog; only the positive button sends the report for
                        // this post.
                        new AlertDialog(ForumMyPersonAct.this).builder()
                                .setMsg("举报此贴")
                                .setImage(R.mipmap.forum_jb_icon)
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        aimpl.request(lists.get(position).getPost_id());
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                        break;
                    // Toggles the favourite; pos lets onSuccess update this row when the answer
                    // arrives.
                    case R.id.forum_list_sc:
                        fimpl.request(bean.getPost_id(), favs);
                        pos = position;
                        break;
                    // Same toggle as above, also floating the result text over the button.
                    case R.id.ll_fav:
                        fimpl.request(bean.getPost_id(), favs);
                        pos = position;
                        GoodViews(title, view);
                        break;
                    case R.id.ll_reply:
                        // Replies to the post itself, so the reply id is empty.
                        replyDialog("", bean.getPost_id());
                        break;
                    case R.id.reply_img:
                        // Opens the author of the first hot reply; their own profile page if that
                        // is the signed-in member, otherwise the other-member page. The hot reply
                        // list must have at least one entry.
                        if(bean.getHot_reply_list().get(0).getMember_id().equals(PersonalInfo.UID)){
                            startForumAct(ForumMyPersonAct.class,bean.getHot_reply_list().get(0).getMember_id());
                        }else{
                            startForumAct(ForumOtherPersonAct.class,bean.getHot_reply_list().get(0).getMember_id());
                        }
                        break;
                    case R.id.r_ll:
                        JumpUtils.goToVideoPlayer(ForumMyPersonAct.this, view, bean.getPost_video());
                        break;
                    // Up-vote is sent as "0" and down-vote as "1"; dian and pos tell showRefresh
                    // which counter and row to update.
                    case R.id.ll_good:
                        dian = true;
                        dimpl.request(bean.getPost_id(), "0");
                        pos = position;
                        if (Digg) {
                            GoodViews("+1", view);
                        }
                        break;
                    case R.id.ll_bad:
                        dian = false;
                        dimpl.request(bean.getPost_id(), "1");
                        pos = position;
                        if (Digg) {
                            GoodViews("+1", view);
                        }
                        break;
                    case R.id.ll_share:
                        // Kept so the share listener can report the share for this post; limpl
                        // fetches the share content, which arrives in showMessage.
                        post_id = bean.getPost_id();
                        limpl.request();
                        break;
                    case R.id.img:
                        // Same own-versus-other profile choice as above, for the post's author.
                        if(bean.getMember_id().equals(PersonalInfo.UID)){
                            startForumAct(ForumMyPersonAct.class,bean.getMember_id());
                        }else{
                            startForumAct(ForumOtherPersonAct.class,bean.getMember_id());
                        }
                        break;
                    case R.id.forum_more://查看更多
                        Intent intent = new Intent(ForumMyPersonAct.this, ForumDetailsAct.class);
                        intent.putExtra("post_id", lists.get(position).getPost_id());
                        startActivity(intent);
                        break;
                }
            }
        });
        pCenterListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ad rows (is_ad "1") open their ad_link through a VIEW intent, so another app
                // handles the URL; normal rows open the post details.
                CenterPostModel.DataBean model = lists.get(position);
                if (model.getIs_ad().equals("1")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(model.getAd_link());
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ForumMyPersonAct.this, ForumDetailsAct.class);
                    intent.putExtra("post_id", lists.get(position).getPost_id());
                    startActivity(intent);
                }
            }
        });
        // Only tabs 0 and 3 offer the delete button's action: own posts ask to delete, favourites
        // ask to unfavourite, and deletet sends the request after confirmation.
        postAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.delete://删除、取消收藏
                        if (type == 3) {
                            deletet("取消收藏", position);
                        }
                        if (type == 0) {
                            deletet("删除此贴", position);
                        }
                        break;
                    case R.id.r_ll:
                        JumpUtils.goToVideoPlayer(ForumMyPersonAct.this, view, lists.get(position).getPost_video());
                        break;
                }
            }
        });
        postAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ForumMyPersonAct.this, ForumDetailsAct.class);
                intent.putExtra("post_id", lists.get(position).getPost_id());
                startActivity(intent);
            }
        });
        followAdapter = new CenterFollowAdapter(R.layout.item_forum_person_follow, mList);
        // The follow button flips the current state: is_follow "0" sends a follow, anything else
        // an unfollow; the answer is applied to row pos in onSuccess.
        followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ForumListModel.DataBean bean = mList.get(position);
                switch (view.getId()) {
                    case R.id.follow:
                        if (bean.getIs_follow().equals("0")) {
                            follow = true;
                        } else {
                            follow = false;
                        }
                        pos = position;
                        fcimpl.request(bean.getMember_id(), follow);
                        swProgress();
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
    }

    /**
     * Opens the given profile activity with member_id under the "other_id" extra.
     */
    public void startForumAct(Class nameForumAct, String member_id) {
        Intent intent = new Intent(this, nameForumAct);
        intent.putExtra("other_id", member_id);
        startActivity(intent);
    }

    private void GoodViews(String good, View view) {
        // Floats the given text over the view in dark green at size 12.
        mGoodView.setTextInfo(good, ContextCompat.getColor(this, R.color.txt_dark_green), 12);
        mGoodView.show(view);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void showNotice(String notice) {
        showToast(notice);
    }

    @Override
    public void showMessage(String s, String s1, String s2, String s3) {
        // The four strings are passed on in a different order: s as title, s3 as link URL, s2 as
        // thumbnail and s1 as description.
        forumShare(s, s3, s2, s1);
    }

    public void forumShare(String title, String url, String icon, String content) {
        //分享
        getPermission();
        UMWeb web = new UMWeb(url);
        web.setThumb(new UMImage(this, icon));  //缩略图
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        ShareAction shareAction = new ShareAction(this).withMedia(web)
                .withText("斗斗虫")
                .setDisplayList(
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE
                )
                .setCallback(mShareListener);
        shareAction.open();
    }

    /**
     * 分享结果
     */
    private CustomForumShareListener mShareListener = new CustomForumShareListener(this) {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            super.onResult(platform);
            // Saving to WeChat favourites only shows a toast; a share on any other platform also
            // reports the share count for the post stored in post_id.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(ForumMyPersonAct.this, " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ForumMyPersonAct.this, " 分享成功啦", Toast.LENGTH_SHORT).show();
                snimpl.request(post_id);
            }
        }
    };

    @Override
    public void showDataModel(CenterDataModel.DataBean data) {
        // While first is true the whole header is filled from the result; after that only the fan
        // count is updated, so later reloads leave avatar, cover, slogan and name as they are.
        if (data != null) {
            if (first) {
                LoadImageByGlide.loadUriHead(this, data.getMember_avatar(), img);
                LoadImageByGlide.loadBgImg(this, data.getMember_cover(), rl);
                sign.setText(data.getMember_slogan());
                name.setText(data.getMember_nickname());
                Debug.Hugin("cover:", data.getMember_cover());
            }
            fans.setText(data.getFans_count() + "个粉丝");
        }
    }

    @Override
    public void showShareNum(String share_id) {

    }

    @Override
    public void showTips(String tips) {
    }

    @Override
    public void showTabList(List list) {
        tabList.clear();
        tabTitle = new String[]{"我的帖子", "已关注", "已参与", "已收藏"};
        for (int i = 0; i < tabTitle.length; i++) {
            TabModel model = new TabModel();
            model.setTxt(tabTitle[i]);
            Debug.Hugin(TAG, "count1:" + list.get(i));
            model.setCount((String) list.get(i));
            if (first) {
                if (i == 0) {
                    model.setTab(true);
                } else {
                    model.setTab(false);
                }
            }
            tabList.add(model);
            tabAdapter.notifyDataSetChanged();
        }
        // Moves the highlight to tab type: the last flagged tab is unflagged and type is flagged.
        for (int i = 0; i < tabList.size(); i++) {
            if (tabList.get(i).isTab()) {
                mSelectedPos_old = i;
            }
        }
        tabList.get(mSelectedPos_old).setTab(false);
        tabAdapter.notifyItemChanged(mSelectedPos_old);
        tabList.get(type).setTab(true);
        tabAdapter.notifyItemChanged(type);
        // choose finds the last flagged tab, which after the step above is type unless another tab
        // kept its flag, so this reload runs only in that case.
        if (choose(type)) {
            page = 1;
            loadedPage = 1;
            if (type == 1) {
                cfimpl.request(other_id, page, type);
                rv_post.setAdapter(followAdapter);
            } else {
                impl.request(other_id, page, type);
                rv_post.setAdapter(pCenterListAdapter);
            }
            postAdapter.notiftyType(type);
            swProgress();
        }
    }

    @Override
    public void showFollowList(List list) {
        // Marks this page as received; page 1 replaces the list and later pages are appended.
        // Example: page 2 adds its rows after page 1's and sets loadedPage to 2.
        loadedPage = page;
        if (page == 1) {
            mList.clear();
        }
        mList.addAll(list);
        followAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPostList(List list) {
        // Same paging rule as showFollowList, applied to the post list.
        loadedPage = page;
        if (page == 1) {
            lists.clear();
        }
        lists.addAll(list);
        pCenterListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showReplyId(String reply_id) {

    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void showRefresh(String up, String down) {
        // Applies the vote result to row pos: dian true sets the up count and marks the up-vote,
        // otherwise the down side.
        CenterPostModel.DataBean bean = lists.get(pos);
        if (dian) {
            bean.setPost_digg_up(up);
            bean.setIs_digg_up("1");
        } else {
            bean.setPost_digg_down(down);
            bean.setIs_digg_down("1");
        }
        pCenterListAdapter.notifyItemChanged(pos);
    }

    @Override
    public void showReplyMsg(ForumReplymModel.DataBean.MsgBean bean) {
        // Shows message A if it is present, otherwise message B; if neither is present, nothing is
        // shown.
        if (!isNull(bean.getA())) {
            new AlertDialog(this).builder()
                    .setMsg(bean.getA())
                    .setImage(R.mipmap.get_forum_jf)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();

        } else if (!isNull(bean.getB())) {
            new AlertDialog(this).builder()
                    .setMsg(bean.getB())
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
    public void onClick(View view) {
        // The cover button opens the image picker; the slogan row opens the slogan dialog.
        switch (view.getId()) {
            case R.id.change_bg:
                onPic();
                break;
            case R.id.ll_sign:
                replyDialog();
                break;
        }
    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onSuccess(Object tag) {
        // Dispatches on the tag string. "cover", "slogan" and "reply" update the header or show a
        // toast; the remaining tags update rows at pos.
        if (tag.toString().equals("cover")) {
            LoadImageByGlide.loadBgImg(this, img_bg, rl);
        } else if (tag.toString().equals("slogan")) {
            sign.setText(informations);
        } else if (tag.toString().equals("reply")) {
            showToast("回复成功");
        } else {
            // Favourite results: "1" marks row pos as favourited and "2" sets is_fav to "2", each
            // with a short confirmation dialog.
            if (tag.toString().equals("1") || tag.toString().equals("2")) {
                CenterPostModel.DataBean bean = lists.get(pos);
                if (tag.toString().equals("1")) {
                    bean.setIs_fav("1");
                    new ForumFavDialog(this).setImage(R.mipmap.forum_fav_icon).setText("已收藏").showDialog();
                } else {
                    bean.setIs_fav("2");
                    new ForumFavDialog(this).setImage(R.mipmap.forum_fav_icon).setText("收藏").showDialog();
                }
                pCenterListAdapter.notifyItemChanged(pos);
            }

            // "delete" removes the row and reloads the header for the new counts; first is cleared
            // so only the fan count changes.
            if (tag.toString().equals("delete")) {
                pCenterListAdapter.remove(pos);
                dimpls.request(other_id);
                first = false;
            } else if (tag.toString().equals("2")) {
                pCenterListAdapter.remove(pos);
                tabCount();
            } else if (tag.toString().equals("4")) {
                if (type == 1) {
                    followAdapter.remove(pos);
                    tabCount();
                }
            } else {
                followAdapter.notifyItemChanged(pos);
            }

            // "3" marks follow row pos as followed.
            if (tag.toString().equals("3")) {
                mList.get(pos).setIs_follow("1");
                followAdapter.notifyItemChanged(pos);
            }
        }
    }

    private void tabCount() {
        // Decrements the current tab's count, which must parse as an integer; for example "5"
        // becomes "4".
        TabModel model = tabList.get(type);
        model.setCount((Integer.parseInt(model.getCount()) - 1) + "");
        tabAdapter.notifyItemChanged(type);
    }

    @Override
    public void onError() {
    }

    /**
     * Asks for confirmation; on yes, tab 0 deletes post p and tab 3 removes it from favourites,
     * and pos is set to p so onSuccess removes that row.
     */
    private void deletet(String msg, final int p) {
        new AlertDialog(this).builder()
                .setMsg(msg)
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 0) {
                            deimpl.request(lists.get(p).getPost_id());
                        }
                        if (type == 3) {
                            fimpl.request(lists.get(p).getPost_id(), false);
                        }
                        pos = p;
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    private void onPic() {
        // Opens the gallery, with camera, for one image cropped at 3:2 and compressed; the result
        // returns to onActivityResult under request code 188.
        PictureSelector.create(ForumMyPersonAct.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.pictures_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1) // 单选
                .previewImage(false)
                .isCamera(true)
                .imageFormat(".JPEG")
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(3, 2)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(false)
                .scaleEnabled(true)
                .isDragFrame(false)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == 188) {
                // The loop keeps the last picked item, which with a one-image limit is the only
                // one; the compressed file is sent as Base64 and its path kept for showing after
                // the "cover" success.
                selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia media : selectList) {
                    imgs = ImageToBase64.imgToBase64(media.getCompressPath(), null, null);
                    img_bg = media.getCompressPath();
                }
                coimpl.request(imgs);
                swProgress();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picker's cache directory of cropped and compressed files.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Debug.Hugin(TAG, "onResume");
        // Each return to the foreground reloads the header and page 1 of the current tab, so
        // changes made on other screens appear here.
        dimpls.request(other_id);
        page = 1;
        loadedPage = 1;
        if (type == 1) {
            cfimpl.request(other_id, page, type);
        } else {
            impl.request(other_id, page, type);
        }
        swProgress();
    }

    @Override
    protected void onPause() {
        Debug.Hugin(TAG, "onPause");
        super.onPause();
        // After the first pause, header results only update the fan count and showTabList no
        // longer flags tab 0.
        first = false;
    }

    public void startTop(View view) {
        // Posting the scroll runs it after pending layout, so the outer scroll view returns to the
        // top.
        sc.post(new Runnable() {
            @Override
            public void run() {
                sc.scrollTo(0, 0);
            }
        });
    }
}
