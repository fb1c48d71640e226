/*
 * Shows a pageable forum post list and connects each row's buttons to network presenters for
 * favourites, up and down votes, reports, replies, rewards and shares. initViews creates the
 * presenters with this fragment as their callback target, reads "type" and "topic" from the
 * arguments, builds the adapter and pull-to-refresh layout, and requests page 1. Results come back
 * through the interface callbacks: showMessages replaces or extends homelists, while showRefresh
 * and onSuccess patch the single row at pos. A vote or favourite tap must set pos (and dian for
 * votes) before its callback arrives, since those fields are the only link between request and
 * response. When topic is 3 the host activity must be ForumSearchAct, whose search submissions
 * trigger fresh page-1 requests.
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
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.Forum.ForumHomeListAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.RecycleViewDivider;
import com.java.onebuy.CustomView.AlertDialog;
import com.java.onebuy.CustomView.EditTextDialog;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.CustomView.GoodView;
import com.java.onebuy.Http.Data.Response.Forum.ForumHomeListModel;
import com.java.onebuy.Http.Data.Response.Forum.ForumReplymModel;
import com.java.onebuy.Http.Project.Forum.Interface.ForumHomeListInfo;
import com.java.onebuy.Http.Project.Forum.Interface.ForumReplyInfo;
import com.java.onebuy.Http.Project.Forum.Interface.ShareNumInfo;
import com.java.onebuy.Http.Project.Forum.Presenter.AlarmCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.FavCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.ForumHomeListPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.ForumListCallbackPresenterImpl;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Implements six callback interfaces so that this one instance receives the results of every
 * presenter it creates; onSuccess tells a reply result from a favourite result by the model's
 * string form.
 */
public class ForumListFragment extends BaseFragment implements ForumReplyInfo, ShareNumInfo, ForumHomeListInfo, AllInfo, LoadShareInfo, CardDiggInfo {

    private RecyclerView rv;
    private FreshLoadLayout refreshLayout;
    private ShareNumPresenterImpl snimpl;
    private ForumHomeListPresenterImpl listImpl;
    /**
     * Backing list given to the adapter at construction and afterwards changed in place, always
     * followed by a notify call so the rows match it.
     */
    private List<ForumHomeListModel.DataBean.ListBean> homelists = new ArrayList<>();
    /**
     * Index of the row whose favourite or vote request is pending; showRefresh and onSuccess read
     * it to know which row to patch. It stays -1 until the first such tap.
     */
    private int pos = -1;
    /**
     * Page number of the list request most recently sent; showMessages compares it with 1 to
     * decide between replacing and appending.
     */
    private int page = 1;
    /**
     * Page of the last response that reached showMessages. Load-more counts from this, not from
     * page, so with loadedPage 2 a pull asks for 3, and a second pull before page 3 answers asks
     * for 3 again instead of 4.
     */
    private int loadedPage = 1;
    private ForumHomeListAdapter homeadapter;
    private FavCallbackPresenterImpl fimpl;
    private CardDiggPresenterImpl dimpl;
    /**
     * Defaults are replaced by the fragment arguments in initViews; both values travel unchanged
     * with every list request.
     */
    private int topic = 1;
    private String type = "2";
    /**
     * True when the last vote tap was an up-vote, false for a down-vote; showRefresh uses it to
     * choose which count to overwrite.
     */
    private boolean dian = true;
    private ReplyCallbackPresenterImpl rimpl;
    private EditTextDialog editTextDialog;
    private LoadSharePresenterImpl limpl;
    /**
     * Id of the post being shared, set when the share button is tapped and read after a successful
     * share to report the share count.
     */
    private String post_id;
    private ForumRewardDialog dialog;
    private ForumListCallbackPresenterImpl impl;
    private AlarmCallbackPresenterImpl aimpl;
    private GoodView mGoodView;
    private Handler handler;
    private boolean notify = false;
    private boolean first = true;

    /**
     * Share result handler; a result on the WEIXIN_FAVORITE target counts as a save, so only other
     * targets send the share-count request for post_id.
     */
    private CustomForumShareListener mShareListener = new CustomForumShareListener(mContext) {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mContext, " 收藏成功啦",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, " 分享成功啦",
                        Toast.LENGTH_SHORT).show();
                snimpl.request(post_id);
            }
        }
    };

    @Override
    public void initViews() {
        // Every presenter is attached to this fragment so its responses arrive through the
        // interface methods below; only limpl also takes the context.
        snimpl = new ShareNumPresenterImpl();
        snimpl.attachState(this);
        listImpl = new ForumHomeListPresenterImpl();
        listImpl.attachState(this);
        fimpl = new FavCallbackPresenterImpl();
        fimpl.attachState(this);
        dimpl = new CardDiggPresenterImpl();
        dimpl.attachState(this);
        rimpl = new ReplyCallbackPresenterImpl();
        rimpl.attachState(this);
        limpl = new LoadSharePresenterImpl(mContext);
        limpl.attachState(this);
        aimpl = new AlarmCallbackPresenterImpl();
        aimpl.attachState(this);
        // A single Handler is kept and reused for the delayed finish calls of pull-to-refresh and
        // load-more.
        if (handler == null) {
            handler = new Handler();
        }
        // The arguments are required here; "type" and "topic" override the field defaults before
        // any request is built from them.
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        topic = bundle.getInt("topic");
        mGoodView = new GoodView(mContext);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        refreshLayout = (FreshLoadLayout) view.findViewById(R.id.swipeRefresh);
        rv.setNestedScrollingEnabled(false);
        dialog = new ForumRewardDialog(mContext);
        editTextDialog = new EditTextDialog(mContext);
        initAdapter();
        // The refresh header and footer are installed before the first request so that pulls work
        // as soon as data arrives.
        refresh();
        setStatusView(rv);
        listImpl.request(type, page, topic);
        // The progress indicator shown here is hidden again by spProgress in showMessages or
        // onLoading.
        swProgress();
        // Cleared only after the first request is sent, so onResume does not duplicate that
        // initial load.
        first = false;
        // With topic 3 the host is cast to ForumSearchAct, so any other host activity would throw
        // ClassCastException here. The listener's topic parameter shadows the field, so search
        // requests use the topic passed by the activity while type still comes from the field.
        if (topic == 3) {
            ((ForumSearchAct) getActivity()).setListener(new ForumSearchListener() {
                @Override
                public void onSend(String text, int topic) {
                    Debug.Hugin("ForumListFragment", text);
                    page = 1;
                    listImpl.request(type, page, topic);
                }
            });
        }
    }

    /**
     * Pull-down restarts at page 1 and load-more asks for the following page; both stop their
     * animation after a fixed 2000 ms delay, not when the response arrives.
     */
    private void refresh() {
        CommonLoadingView bottomView = new CommonLoadingView(mContext);
        refreshLayout.setBottomView(bottomView);
        CommonRefreshView headerView = new CommonRefreshView(mContext);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                page = 1;
                loadedPage = 1;
                listImpl.request(type, page, topic);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // The page after the last one that loaded is requested. showMessages then appends
                // instead of replacing.
                page = loadedPage + 1;
                listImpl.request(type, page, topic);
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
     * Sets up the list view, its adapter over homelists, and the handlers for taps on row children
     * and on whole rows.
     */
    private void initAdapter() {
        rv.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 15, ContextCompat.getColor(mContext, R.color.ry_line)));
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        homeadapter = new ForumHomeListAdapter(R.layout.item_forum_home, homelists);
        rv.setAdapter(homeadapter);

        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The vote and favourite flags below are worked out for every child click before
                // dispatching on the view id.
                final ForumHomeListModel.DataBean.ListBean homeitems = homelists.get(position);
                boolean plusOne = true;
                boolean favs = false;
                String text = "";
                // plusOne is true only when the user has neither up- nor down-voted this post, so
                // the floating "+1" appears on a first vote only; with is_digg_up "1" it is false.
                if (homeitems.getIs_digg_up().equals("0") && homeitems.getIs_digg_down().equals("0")) {
                    plusOne = true;
                } else {
                    plusOne = false;
                }
                // favs is the state to request: is_fav "1" means already favourited, so the
                // request asks to remove it; any other value, including the "2" that onSuccess
                // writes, asks to add it.
                if (homeitems.getIs_fav().equals("1")) {
                    favs = false;
                    text = "取消收藏成功";
                } else {
                    favs = true;
                    text = "收藏成功";
                }
                switch (view.getId()) {
                    case R.id.r_ll:
                        JumpUtils.goToVideoPlayer(mContext, view, homeitems.getPost_video());
                        break;
                    case R.id.img:
                        // Tapping the author's avatar opens the own-profile screen when the
                        // author's id equals PersonalInfo.UID, otherwise the other-user screen;
                        // both get the id as "other_id".
                        if (homelists.get(position).getMember_id().equals(PersonalInfo.UID)) {
                            startForumAct(ForumMyPersonAct.class, homelists.get(position).getMember_id());
                        } else {
                            startForumAct(ForumOtherPersonAct.class, homelists.get(position).getMember_id());
                        }
                        break;
                    case R.id.reply_img:
                        // The reply avatar belongs to the first entry of the post's hot reply
                        // list, and is routed by the same own-or-other comparison.
                        if (homelists.get(position).getHot_reply_list().get(0).getMember_id().equals(PersonalInfo.UID)) {
                            startForumAct(ForumMyPersonAct.class, homelists.get(position).getHot_reply_list().get(0).getMember_id());
                        } else {
                            startForumAct(ForumOtherPersonAct.class, homelists.get(position).getHot_reply_list().get(0).getMember_id());
                        }
                        break;
                    case R.id.forum_more:
                        Intent intent = new Intent(mContext, ForumDetailsAct.class);
                        intent.putExtra("post_id", homelists.get(position).getPost_id());
                        startActivity(intent);
                        break;
                    case R.id.forum_list_ds:
                        // The reward dialog is given this post's id and the author's avatar before
                        // it is shown.
                        dialog.setPost_id(homeitems.getPost_id()).setImg(homeitems.getMember_avatar());
                        dialog.showDialog();
                        break;
                    // Sends the same favourite request as ll_fav but without the floating text.
                    case R.id.forum_list_sc:
                        fimpl.request(homeitems.getPost_id(), favs);
                        pos = position;
                        break;
                    case R.id.forum_list_jb:
                        new AlertDialog(mContext).builder()
                                .setMsg("举报此贴")
                                .setImage(R.mipmap.forum_jb_icon)
                                .setPositiveButton("确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The report is sent through aimpl only after the user
                                        // confirms; the cancel button does nothing.
                                        aimpl.request(homelists.get(position).getPost_id());
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                        break;
                    case R.id.ll_share:
                        // post_id is stored first because the share callback reads it later; limpl
                        // then fetches the share content, and showMessage passes such content on
                        // to forumShare.
                        post_id = homeitems.getPost_id();
                        limpl.request();
                        break;
                    case R.id.ll_fav:
                        fimpl.request(homeitems.getPost_id(), favs);
                        pos = position;
                        GoodViews(text, view);
                        break;
                    case R.id.ll_good:
                        // dian is set before the vote request so showRefresh patches the right
                        // count; the second argument is "0" for an up-vote and "1" for a
                        // down-vote.
                        dian = true;
                        dimpl.request(homeitems.getPost_id(), "0");
                        pos = position;
                        if (plusOne) {
                            GoodViews("+1", view);
                        }
                        break;
                    case R.id.ll_bad:
                        dian = false;
                        dimpl.request(homeitems.getPost_id(), "1");
                        pos = position;
                        if (plusOne) {
                            GoodViews("+1", view);
                        }
                        break;
                    case R.id.ll_reply:
                        replyDialog("", homeitems.getPost_id());
                        break;
                }
            }
        });
        // A tap on the row body opens an ad's link through ACTION_VIEW when is_ad is "1",
        // otherwise the post details screen with its post_id.
        homeadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ForumHomeListModel.DataBean.ListBean bean = homelists.get(position);
                if (bean.getIs_ad().equals("1")) {
                    Intent action = new Intent();
                    action.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(bean.getAd_link());
                    action.setData(content_url);
                    startActivity(action);
                } else {
                    Intent intent = new Intent(mContext, ForumDetailsAct.class);
                    intent.putExtra("post_id", homelists.get(position).getPost_id());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Opens the text dialog for a reply; the row's reply button passes an empty reply_id.
     */
    private void replyDialog(final String reply_id, final String post_id) {
        editTextDialog.setHints("");
        editTextDialog.show(mContext.getSupportFragmentManager(), "dialog");
        editTextDialog.addOnSendClickListener(new EditTextDialog.onSendClickListener() {
            @Override
            public void send(final String mContent) {
                Handler handler = new Handler();
                // The dialog is dismissed and the reply request sent 1500 ms after the user
                // presses send.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editTextDialog.dismissProgressDialog();
                        editTextDialog.dismiss();
                        rimpl.request(post_id, reply_id, mContent);
                    }
                }, 1500);
            }
        });
    }


    /**
     * Opens the given profile activity with the user id under the "other_id" extra.
     */
    public void startForumAct(Class classes, String other_id) {
        Intent intent = new Intent(mContext, classes);
        intent.putExtra("other_id", other_id);
        startActivity(intent);
    }

    /**
     * Floats the given text at size 12 over the tapped view as instant feedback while the request
     * is pending.
     */
    private void GoodViews(String text, View view) {
        mGoodView.setTextInfo(text, ContextCompat.getColor(mContext, R.color.btn_logout_pressed), 12);
        mGoodView.show(view);
    }

    @Override
    public void showNotice(String msgs) {
        showToast(msgs);
    }

    @Override
    public void showReplyId(String replyId) {

    }

    @Override
    public void showRefresh(String money, String Vip) {
        // money is the new up-vote count and Vip the new down-vote count. The row is patched at
        // once, and then page 1 is requested again, so the list is replaced, not appended to.
        ForumHomeListModel.DataBean.ListBean homeitems = homelists.get(pos);
        // Setting the matching is_digg flag to "1" makes plusOne false for any later vote tap on
        // this row.
        if (dian) {
            homeitems.setPost_digg_up(money);
            homeitems.setIs_digg_up("1");
        } else {
            homeitems.setPost_digg_down(Vip);
            homeitems.setIs_digg_down("1");
        }
        homeadapter.notifyItemChanged(pos);
        // Reloading resets loadedPage too, so the next load-more asks for page 2 again.
        page = 1;
        loadedPage = 1;
        listImpl.request(type, page, topic);
    }

    @Override
    public void showTips(String msgs) {

    }

    @Override
    public void showShareNum(String msgs) {
    }

    @Override
    public void showMessages(List msgs) {
        spProgress();
        // Recorded even for an empty result: if load-more asked for page 4 and got nothing,
        // loadedPage becomes 4 and the next pull asks for 5.
        loadedPage = page;
        // A null or empty result shows the empty view. On page 1 it also clears the list; on later
        // pages the rows already loaded stay.
        if (isNull(msgs)) {
            if (page == 1) {
                homelists.clear();
                homeadapter.notifyDataSetChanged();
            }
            homeadapter.setEmptyView(getEmptyView());
        } else {
            if (page == 1) {
                homelists.clear();
            }
            // The raw List is added unchecked; its elements must be ListBean, because click
            // handlers read them back from homelists as that type.
            homelists.addAll(msgs);
            homeadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDialogMsgs(String msg) {
        // The message dialog is shown only when isNull is false for msg; it has just a confirm
        // button that closes it.
        if (!isNull(msg)) {
            new AlertDialog(mContext).builder()
                    .setMsg(msg)
                    .setImage(R.mipmap.get_forum_jf)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
        }
    }

    @Override
    public void showMessage(String str, String msg, String pico, String url) {
        // The arguments are reordered: str becomes the title, msg the description, pico the
        // thumbnail and url the link.
        forumShare(str, url, pico, msg);
    }

    /**
     * Builds a Umeng web share with title, description and thumbnail, opens the panel limited to
     * five targets, and routes the result to mShareListener.
     */
    public void forumShare(String title, String url, String pico, String des) {
        getPermission();
        UMWeb web = new UMWeb(url);
        UMImage image = new UMImage(mContext, pico);
        web.setThumb(image);
        web.setTitle(title);
        web.setDescription(des);
        new ShareAction(mContext)
                .withMedia(web)
                .withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .open();
    }

    @Override
    public void onLoading() {
        // Loading callbacks only hide the progress indicator started by swProgress.
        spProgress();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object model) {
        // A model whose string form is "reply" confirms a reply; anything else is a favourite
        // result for the row at pos, where "1" means the post is now favourited.
        if (model.toString().equals("reply")) {
            showToast("回复成功");
        } else {
            ForumHomeListModel.DataBean.ListBean homeitems = homelists.get(pos);
            if (model.toString().equals("1")) {
                // Writing "1" or "2" into is_fav makes the next favourite tap on this row send the
                // opposite request.
                homeitems.setIs_fav("1");
                new ForumFavDialog(mContext)
                        .setImage(R.mipmap.forum_fav_icon)
                        .setText("已收藏")
                        .showDialog();
            } else {
                homeitems.setIs_fav("2");
                new ForumFavDialog(mContext)
                        .setImage(R.mipmap.forum_fav_icon)
                        .setText("收藏")
                        .showDialog();
            }
            homeadapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void showReplyMsg(ForumReplymModel.DataBean.MsgBean msgs) {
        // At most one dialog appears: message A when present, otherwise message B, and nothing
        // when neither is set.
        if (!isNull(msgs.getA())) {
            new AlertDialog(mContext).builder()
                    .setMsg(msgs.getA())
                    .setImage(R.mipmap.get_forum_jf)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
        } else if (!isNull(msgs.getB())) {
            new AlertDialog(mContext).builder()
                    .setMsg(msgs.getB())
                    .setImage(R.mipmap.get_forum_jf)
                    .setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
        }
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment reloads page 1 and shows the progress indicator, but
        // only after initViews has run.
        if (!first) {
            page = 1;
            loadedPage = 1;
            listImpl.request(type, page, topic);
            swProgress();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The layout must contain R.id.rv and R.id.swipeRefresh, which initViews looks up.
     */
    @Override
    public int getContentViewID() {
        return R.layout.fragment_good;
    }
}
