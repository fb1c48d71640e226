/*
 * Shows a paged forum post list with pull-to-refresh and load-more, and lets the user act on each
 * post through separate presenters for the list, favourites, up/down votes, replies, reports,
 * share content and share counts. Each presenter reports back to this fragment through the
 * interface methods it implements. showMessage(List) fills homelists, the same list the adapter
 * draws from. A row click stores the row index in pos, or the post id in post_id, before sending a
 * request, and showRefresh, onSuccess and the share listener later read those fields to update the
 * right row or post. With topic 3 the host must be ForumSearchAct, whose search keys replace type.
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
import com.java.onebuy.Adapter.Forum.ForumListAdapter;
import com.java.onebuy.Base.Act.BaseFragment;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.RecycleViewDivider;
import com.java.onebuy.CustomView.AlertDialog;
import com.java.onebuy.CustomView.EditTextDialog;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.CustomView.GoodView;
import com.java.onebuy.Http.Data.Response.Forum.ForumListModel;
import com.java.onebuy.Http.Data.Response.Forum.ForumReplymModel;
import com.java.onebuy.Http.Project.Forum.Interface.ForumListInfo;
import com.java.onebuy.Http.Project.Forum.Interface.ForumReplyInfo;
import com.java.onebuy.Http.Project.Forum.Interface.ShareNumInfo;
import com.java.onebuy.Http.Project.Forum.Presenter.AlarmCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.FavCallbackPresenterImpl;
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
 * 描述：论坛列表
 */
public class ForumSearchListFragment extends BaseFragment implements ForumReplyInfo, ShareNumInfo, ForumListInfo, AllInfo,LoadShareInfo,CardDiggInfo {
    private FreshLoadLayout refreshLayout;
    private RecyclerView rv;
    private ForumListAdapter adapter;
    private List<ForumListModel.DataBean> homelists = new ArrayList<>();
    private ForumListCallbackPresenterImpl impl;
    private FavCallbackPresenterImpl fimpl;
    private CardDiggPresenterImpl dimpl;
    private ReplyCallbackPresenterImpl rimpl;
    private AlarmCallbackPresenterImpl aimpl;
    private LoadSharePresenterImpl limpl;
    private ShareNumPresenterImpl snimpl;
    private Handler handler;
    /**
     * Row index of the last favourite or vote click; showRefresh and onSuccess update
     * homelists.get(pos). It stays -1 until such a click.
     */
    private int pos = -1;
    /**
     * Post id set by the share click; mShareListener reports the share count for it after a
     * successful share.
     */
    private String post_id;//帖子id
    /**
     * page is the page being requested. loadedPage is the page of the last response, set in
     * showMessage. After pages 1 and 2 have arrived, loadedPage is 2 and load-more asks for page
     * 3.
     */
    private int page = 1;
    private int loadedPage = 1;
    /**
     * topic and type come from the fragment arguments and go with every list request; for topic 3,
     * a search key replaces type.
     */
    private int topic = 1;
    private String type = "1";
    private GoodView mGoodView;//点赞动画
    /**
     * True after an up vote and false after a down vote, so showRefresh knows which counter to
     * update.
     */
    private boolean dian = true;
    private ForumRewardDialog dialog;
    private EditTextDialog editTextDialog;
    private boolean notify = false;
    private boolean first = true;

    /**
     * 设置layout
     */
    @Override
    public int getContentViewID() {
        return R.layout.fragment_good;
    }

    @Override
    public void initViews() {
        // Each presenter is attached to this fragment before the first request below, so its
        // results come back through the interface methods here.
        impl = new ForumListCallbackPresenterImpl();
        impl.attachState(this);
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
        snimpl=new ShareNumPresenterImpl();
        snimpl.attachState(this);
        // A single handler, shared by the delayed finish calls in refresh().
        if (handler == null) handler = new Handler();
        // The arguments must hold "type" and "topic". Bundle.getInt returns 0 when "topic" is
        // absent.
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        topic = bundle.getInt("topic");
        mGoodView = new GoodView(mContext);
        rv = (RecyclerView) view.findViewById(R.id.rv);
        refreshLayout = (FreshLoadLayout) view.findViewById(R.id.swipeRefresh);
        rv.setNestedScrollingEnabled(false);
        dialog = new ForumRewardDialog(mContext);
        editTextDialog = new EditTextDialog(mContext);
        // Both calls need rv and refreshLayout, which are looked up just above.
        initAdapter();
        refresh();

        setStatusView(rv);
        swProgress();
        impl.request(type, page, topic);
        first = false;
        // The cast assumes a ForumSearchAct host whenever topic is 3. Any other host throws
        // ClassCastException.
        if (topic == 3)
            ((ForumSearchAct) getActivity()).setListener(new ForumSearchListener() {
                @Override
                public void onSend(String key, int topics) {
                    Debug.Hugin("ForumListFragment", key);
                    // The new key becomes the searched text, and the request starts again from the
                    // first page with the topic passed by the search screen.
                    type = key;
                    page = 1;
                    // Only this request uses topics. The topic field is not changed, so later
                    // refreshes, load-mores and resumes still send the topic from the arguments.
                    impl.request(type, page, topics);
                }

            });
    }

    /**
     * 刷新设置
     */
    private void refresh() {
        // Footer view for load-more and header view for pull-to-refresh.
        final CommonLoadingView loadingView = new CommonLoadingView(mContext);
        refreshLayout.setBottomView(loadingView);
        final CommonRefreshView refreshView = new CommonRefreshView(mContext);
        refreshLayout.setHeaderView(refreshView);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // page is set past the last page that loaded before the request, so showMessage
                // appends rather than clears; onRefresh resets it to 1.
                page = loadedPage + 1;
                impl.request(type, page, topic);
                // The footer is closed after a fixed 2000 ms, whether or not the response has
                // arrived.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Setting both fields to 1 makes showMessage replace the list instead of appending
                // to it.
                page = 1;
                loadedPage = 1;
                impl.request(type, page, topic);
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
     * adapter
     */
    private void initAdapter() {
        rv.setHasFixedSize(true);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        // Draws a 15-unit divider between rows in the ry_line colour.
        rv.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 15, ContextCompat.getColor(mContext, R.color.ry_line)));
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares homelists, so every change below is followed by a notify call.
        adapter = new ForumListAdapter(R.layout.item_forum_home, homelists);
        rv.setAdapter(adapter);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // These values are worked out for every child click. fabular is 1 only when both
                // vote flags are "0", meaning the user has not voted yet. statusFav is the
                // opposite of the current state: a post with is_fav "1" sends false, and the toast
                // text becomes the un-favourite message.
                final ForumListModel.DataBean dataBean = homelists.get(position);
                String str = "";
                int fabular = 0;
                boolean statusFav = true;
                if (dataBean.getIs_digg_up().equals("0") && dataBean.getIs_digg_down().equals("0"))
                    fabular = 1;
                if (dataBean.getIs_fav().equals("1")) {
                    str = "取消收藏成功";
                    statusFav = false;
                } else {
                    str = "收藏成功";
                    statusFav = true;
                }
                switch (view.getId()) {
                    case R.id.img:
                        if (homelists.get(position).getMember_id().equals(PersonalInfo.UID))
                            startForumAct(ForumMyPersonAct.class,homelists.get(position).getMember_id());
                        else
                            startForumAct(ForumOtherPersonAct.class,homelists.get(position).getMember_id());
                        break;
                    case R.id.reply_img:
                        // The avatar opens the profile of the author of the first hot reply.
                        if (homelists.get(position).getHot_reply_list().get(0).getMember_id().equals(PersonalInfo.UID))
                            startForumAct(ForumMyPersonAct.class,homelists.get(position).getHot_reply_list().get(0).getMember_id());
                        else
                            startForumAct(ForumOtherPersonAct.class,homelists.get(position).getHot_reply_list().get(0).getMember_id());
                        break;
                    case R.id.ll_fav:
                        // pos records the row so that onSuccess can update its favourite flag. The
                        // floating text shows the message chosen above.
                        fimpl.request(dataBean.getPost_id(), statusFav);
                        pos = position;
                        GoodViews(str, view);
                        break;
                    case R.id.ll_share:
                        // The share content is requested first; it comes back through
                        // showMessage(title, text, img, url).
                        post_id = dataBean.getPost_id();
                        limpl.request();
                        break;
                    case R.id.ll_good:
                        dian = true;
                        // "0" votes up and "1" votes down. The +1 animation appears only when
                        // neither vote was set before.
                        dimpl.request(dataBean.getPost_id(), "0");
                        pos = position;
                        if (fabular != 0)
                            GoodViews("+1", view);
                        break;
                    case R.id.ll_bad:
                        dian = false;
                        dimpl.request(dataBean.getPost_id(), "1");
                        pos = position;
                        if (fabular != 0)
                            GoodViews("+1", view);
                        break;
                    case R.id.ll_reply:
                        // An empty reply id is passed along with the post id.
                        replyDialog("", dataBean.getPost_id());
                        break;
                    case R.id.forum_list_ds:
                        // The reward dialog is given the post id and the author's avatar before it
                        // is shown.
                        dialog.setPost_id(dataBean.getPost_id()).setImg(dataBean.getMember_avatar());
                        dialog.showDialog();
                        break;
                    case R.id.forum_list_jb:
                        new AlertDialog(mContext).builder().setMsg("举报此贴").setImage(R.mipmap.forum_jb_icon).setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The row is read again when the user confirms, using the position
                                // captured at click time.
                                aimpl.request(homelists.get(position).getPost_id());
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).show();
                        break;
                    case R.id.forum_list_sc:
                        // The same favourite request as ll_fav, but without the floating text.
                        fimpl.request(dataBean.getPost_id(), statusFav);
                        pos = position;
                        break;
                    case R.id.forum_more:
                        Intent intent = new Intent(mContext, ForumDetailsAct.class);
                        intent.putExtra("post_id", homelists.get(position).getPost_id());
                        startActivity(intent);
                        break;
                    case R.id.r_ll:
                        JumpUtils.goToVideoPlayer(mContext,view,dataBean.getPost_video());
                        break;
                }
            }
        });
        // A row with is_ad "1" opens its ad_link through ACTION_VIEW. Any other row opens the
        // detail screen with the post id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ForumListModel.DataBean dataBean = homelists.get(position);
                if (dataBean.getIs_ad().equals("1")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri uri = Uri.parse(dataBean.getAd_link());
                    intent.setData(uri);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ForumDetailsAct.class);
                    intent.putExtra("post_id", homelists.get(position).getPost_id());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Clears the hint and shows the input dialog. On send it waits 1500 ms, closes the dialog and
     * sends the reply. A data value of "reply" then reaches onSuccess as a toast.
     */
    private void replyDialog(final String replyId, final String postId) {
        editTextDialog.setHints("");
        editTextDialog.show(mContext.getSupportFragmentManager(), "dialog");
        editTextDialog.addOnSendClickListener(new EditTextDialog.onSendClickListener() {
            @Override
            public void send(final String msg) {
                // This local handler hides the field of the same name.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        editTextDialog.dismissProgressDialog();
                        editTextDialog.dismiss();
                        rimpl.request(postId, replyId, msg);
                    }
                }, 1500);
            }
        });
    }
    /**
     * Both profile screens get the member id under the extra "other_id".
     */
    public void startForumAct(Class targetClass,String other_id){
        Intent intent = new Intent(mContext,targetClass);
        intent.putExtra("other_id",other_id);
        startActivity(intent);
    }
    /**
     * 点赞
     */
    private void GoodViews(String tips, View view) {
        // Shows the tip as floating text over the clicked view, at size 12.
        mGoodView.setTextInfo(tips, ContextCompat.getColor(mContext, R.color.btn_logout_pressed), 12);
        mGoodView.show(view);
    }

    /**
     * 后台数据处理
     */
    @Override
    public void showNotice(String msgbox) {
        showToast(msgbox);
    }

    @Override
    public void showTips(String msgbox) {
    }

    /**
     * Uses the pos and dian set by the vote click. For a down vote (dian false), only
     * post_digg_down is set, to badNum, and is_digg_down becomes "1". Then only that row is
     * redrawn.
     */
    @Override
    public void showRefresh(String goodNum, String badNum) {
        ForumListModel.DataBean dataBean = homelists.get(pos);
        if (dian) {
            dataBean.setPost_digg_up(goodNum);
            dataBean.setIs_digg_up("1");
        } else {
            dataBean.setPost_digg_down(badNum);
            dataBean.setIs_digg_down("1");
        }
        adapter.notifyItemChanged(pos);
    }

    @Override
    public void showMessage(List datas) {
        spProgress();
        // loadedPage takes the requested page even when the response is empty. If page 3 comes
        // back empty, loadedPage is 3 and the next load-more asks for page 4.
        loadedPage = page;
        if (isNull(datas)) {
            if (page == 1) {
                homelists.clear();
                adapter.notifyDataSetChanged();
            }
            adapter.setEmptyView(getEmptyView());
        } else {
            // Only the first page replaces the list; later pages are appended. A null or empty
            // first page clears the rows; on later pages it keeps them. Both show the empty view.
            if (page == 1) homelists.clear();
            homelists.addAll(datas);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMessage(String title, String text, String img, String url) {
            // The share content is received here. The arguments are passed on in a different
            // order: title, url, img, text.
            forumShare(title, url, img, text);
    }
    /**
     * Builds a web share from url, with img as the thumbnail and title and text as the
     * description. It opens a share board with five platforms, and mShareListener handles the
     * result.
     */
    public void forumShare(String title,String url,String img,String text){
        getPermission();
        UMWeb web = new UMWeb(url);
        web.setThumb(new UMImage(mContext, img));
        web.setTitle(title);
        web.setDescription(text);
        new ShareAction(mContext).withMedia(web).withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .open();
    }

    @Override
    public void showShareNum(String data) {
    }
    @Override
    public void showReplyId(String data) {
    }

    @Override
    public void onLoading() {
        spProgress();
    }


    @Override
    public void onError() {
    }

    @Override
    public void loginOut() {
    }

    /**
     * A value of "reply" only shows a toast. Any other value is a favourite result for the row at
     * pos: "1" sets is_fav to "1", and anything else sets it to "2". The click handler checks only
     * for "1", so "2" counts as not favourited.
     */
    @Override
    public void onSuccess(final Object data) {
        if (data.toString().equals("reply")) {
            showToast("回复成功");
        } else {
            ForumListModel.DataBean dataBean = homelists.get(pos);
            String result = "";
            if (data.toString().equals("1")) {
                result = "已收藏";
                dataBean.setIs_fav("1");
                new ForumFavDialog(mContext).setImage(R.mipmap.forum_fav_icon).setText(result).showDialog();
            } else {
                result = "收藏";
                new ForumFavDialog(mContext).setImage(R.mipmap.forum_fav_icon).setText(result).showDialog();
                dataBean.setIs_fav("2");
            }
            adapter.notifyItemChanged(pos);
        }

    }

    @Override
    public void showReplyMsg(ForumReplymModel.DataBean.MsgBean data) {
        // Shows at most one dialog. It uses message A when isNull reports it as present, otherwise
        // message B, and shows nothing when neither is present.
        if (!isNull(data.getA()))
            new AlertDialog(mContext).builder().setMsg(data.getA()).setImage(R.mipmap.get_forum_jf).setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        else if (!isNull(data.getB()))
            new AlertDialog(mContext).builder().setMsg(data.getB()).setImage(R.mipmap.get_forum_jf).setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
    }


    /**
     * A WEIXIN_FAVORITE result only shows a favourite toast. Every other platform also reports the
     * share count for the post_id saved by the share click.
     */
    private CustomForumShareListener mShareListener = new CustomForumShareListener(mContext) {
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
    /**
     * Runs after initViews has cleared first, so each later resume reloads page 1 with the current
     * type and the topic from the arguments.
     */
    @Override
    public void onResume() {
        super.onResume();
        // first is cleared at the end of initViews, so the initial resume does not repeat the
        // request already sent there; later resumes reload page 1.
        if (!first) {
            page = 1;
            loadedPage = 1;
            impl.request(type, page, topic);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
