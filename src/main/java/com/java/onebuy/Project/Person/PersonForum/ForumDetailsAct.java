/*
 * Shows one forum post, chosen by the post_id extra, and keeps the screen in step with several
 * presenters that report back into this activity. initViews binds each presenter to this activity,
 * except the donation presenter, whose own callback writes only into the donation text. It then
 * wires the views, adapters and pull layout before sending the detail, first reply page and
 * donation requests. Replies are paged through page and loadedPage. Post votes, reply votes,
 * favourites and follows change the cached bean or reply item in place and redraw only the
 * affected views, without another request.
 */
package com.java.onebuy.Project.Person.PersonForum;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Forum.DetailsImageAdapter;
import com.java.onebuy.Adapter.Forum.ReplyListAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.AlertDialog;
import com.java.onebuy.CustomView.EditTextDialog;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Forum.FDonateModel;
import com.java.onebuy.Http.Data.Response.Forum.ForumReplymModel;
import com.java.onebuy.Http.Data.Response.Forum.ReplyListModel;
import com.java.onebuy.Http.Data.Response.Person.CardDetailModel;
import com.java.onebuy.Http.Project.Forum.Interface.FDonateInfo;
import com.java.onebuy.Http.Project.Forum.Interface.ForumReplyInfo;
import com.java.onebuy.Http.Project.Forum.Interface.ReplyListInfo;
import com.java.onebuy.Http.Project.Forum.Presenter.FDonateCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.FavCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.FollowerCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.ReplyCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.ReplyListCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardDetailsInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardDiggInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardRDiggInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.CardDetailsPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.CardDiggPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.CardRDiggPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Dialog.ForumFavDialog;
import com.java.onebuy.Project.Dialog.ForumRewardDialog;
import com.java.onebuy.R;
import com.java.onebuy.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情页（extra：post_id）。帖子内容、图片或视频、打赏信息和楼层回复；
 * 可点赞/踩、收藏、关注作者、打赏、回复帖子和楼层、给楼层点赞。
 */
public class ForumDetailsAct extends BaseTitleAct implements CardDetailsInfo, ReplyListInfo, ForumReplyInfo,
        AllInfo, CardDiggInfo, CardRDiggInfo, View.OnClickListener {

    //回复列表排序
    private static final String SORT = "0";

    //控件对象
    private FreshLoadLayout refreshLayout;
    private ImageView img, icon_good, icon_bad, icon_fav, video_player;
    private TextView name, time, follow, title, content, hit, donate_txt, reply_num, good_num, bad_num, fav_txt;
    private View r_ll;
    private RecyclerView rv_img, rv_reply;
    private EditTextDialog editTextDialog;
    private ForumRewardDialog rewardDialog;

    //适配器及数据
    private DetailsImageAdapter imageAdapter;
    private ReplyListAdapter replyAdapter;
    /**
     * Both lists are the ones handed to the adapters in initAdapter, so they are cleared and
     * refilled in place and followed by a notify call; assigning a new list would leave the
     * adapters showing the old one.
     */
    private List<CardDetailModel.DataBean.PostPhotosBean> imgList = new ArrayList<>();
    private List<ReplyListModel.DataBean> replyList = new ArrayList<>();

    //请求对象
    private CardDetailsPresenterImpl cimpl;
    private ReplyListCallbackPresenterImpl rlimpl;
    private ReplyCallbackPresenterImpl rimpl;
    private CardDiggPresenterImpl dimpl;
    private CardRDiggPresenterImpl rdimpl;
    private FavCallbackPresenterImpl fimpl;
    private FollowerCallbackPresenterImpl flimpl;
    private FDonateCallbackPresenterImpl fdimpl;

    /**
     * Read once in initViews and passed unchanged to every request and to the reward dialog; if
     * the extra is absent it stays null and is sent as is.
     */
    private String post_id;
    //当前帖子数据
    private CardDetailModel.DataBean bean;
    //回复列表页码
    private int page = 1;
    /**
     * Last page that actually returned replies; load more asks for loadedPage + 1, so a page that
     * came back empty is asked for again on the next pull instead of being skipped.
     */
    private int loadedPage = 1;
    //最近一次点赞的楼层
    private int replyPos = -1;
    //最近一次是赞(true)还是踩(false)
    private boolean dian = true;
    /**
     * Created with the activity on the main thread; it runs the delayed finish of refresh and load
     * more and the delayed reply send, and onDestroy drops all of its pending callbacks.
     */
    private Handler handler = new Handler();

    @Override
    public int getContentViewID() {
        return R.layout.act_forum_details;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("帖子详情");
        post_id = getIntent().getStringExtra("post_id");

        // Each presenter gets this activity as its callback target, so their results come back
        // through the interface methods this class implements and onDestroy must release each of
        // them.
        cimpl = new CardDetailsPresenterImpl();
        cimpl.attachState(this);
        rlimpl = new ReplyListCallbackPresenterImpl();
        rlimpl.attachState(this);
        rimpl = new ReplyCallbackPresenterImpl();
        rimpl.attachState(this);
        dimpl = new CardDiggPresenterImpl();
        dimpl.attachState(this);
        rdimpl = new CardRDiggPresenterImpl();
        rdimpl.attachState(this);
        fimpl = new FavCallbackPresenterImpl();
        fimpl.attachState(this);
        flimpl = new FollowerCallbackPresenterImpl();
        flimpl.attachState(this);
        // 打赏信息单独显示在打赏栏，不走本页的 showNotice
        fdimpl = new FDonateCallbackPresenterImpl();
        // Only showNotice acts here; the other callbacks are empty, so this presenter's loading,
        // errors and tips show no progress change or toast.
        fdimpl.attachState(new FDonateInfo() {
            @Override
            public void showNotice(String msg) {
                donate_txt.setText(msg);
            }

            @Override
            public void showModel(FDonateModel.DataBean users) {
            }

            @Override
            public void onSuccess(Object obj) {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onLoading() {
            }

            @Override
            public void showTips(String str) {
            }
        });

        // findView must run before initAdapter and refresh, which use the views it looks up, and
        // before any request, whose callbacks write into those views.
        findView();
        initAdapter();
        refresh();

        editTextDialog = new EditTextDialog(this);
        rewardDialog = new ForumRewardDialog(this);
        // 打赏框关闭后刷新打赏信息
        rewardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                fdimpl.request(post_id);
            }
        });

        // The three requests run side by side with no set order of arrival; the reply request
        // always starts at page 1 with the fixed SORT value, as pull-to-refresh and a successful
        // reply also do.
        cimpl.request(post_id);
        rlimpl.request(post_id, "" + page, SORT);
        fdimpl.request(post_id);
        swProgress();
    }

    private void findView() {
        refreshLayout = (FreshLoadLayout) findViewById(R.id.swipeRefresh);
        img = (ImageView) findViewById(R.id.img);
        name = (TextView) findViewById(R.id.name);
        time = (TextView) findViewById(R.id.time);
        follow = (TextView) findViewById(R.id.follow);
        title = (TextView) findViewById(R.id.title);
        content = (TextView) findViewById(R.id.content);
        rv_img = (RecyclerView) findViewById(R.id.rv_img);
        r_ll = findViewById(R.id.r_ll);
        video_player = (ImageView) findViewById(R.id.video_player);
        hit = (TextView) findViewById(R.id.hit);
        donate_txt = (TextView) findViewById(R.id.donate_txt);
        reply_num = (TextView) findViewById(R.id.reply_num);
        rv_reply = (RecyclerView) findViewById(R.id.rv_reply);
        icon_good = (ImageView) findViewById(R.id.icon_good);
        good_num = (TextView) findViewById(R.id.good_num);
        icon_bad = (ImageView) findViewById(R.id.icon_bad);
        bad_num = (TextView) findViewById(R.id.bad_num);
        icon_fav = (ImageView) findViewById(R.id.icon_fav);
        fav_txt = (TextView) findViewById(R.id.fav_txt);

        img.setOnClickListener(this);
        follow.setOnClickListener(this);
        r_ll.setOnClickListener(this);
        findViewById(R.id.ll_reply).setOnClickListener(this);
        findViewById(R.id.ll_good).setOnClickListener(this);
        findViewById(R.id.ll_bad).setOnClickListener(this);
        findViewById(R.id.ll_fav).setOnClickListener(this);
        findViewById(R.id.ll_reward).setOnClickListener(this);
    }

    private void initAdapter() {
        // Nested scrolling is off on both lists so they scroll with the outer refresh layout
        // instead of on their own.
        rv_img.setLayoutManager(new LinearLayoutManager(this));
        rv_img.setNestedScrollingEnabled(false);
        imageAdapter = new DetailsImageAdapter(R.layout.detail_img_item, imgList);
        rv_img.setAdapter(imageAdapter);

        rv_reply.setLayoutManager(new LinearLayoutManager(this));
        rv_reply.setNestedScrollingEnabled(false);
        replyAdapter = new ReplyListAdapter(R.layout.item_forum_details_floor, replyList);
        rv_reply.setAdapter(replyAdapter);
        //回复楼层里的某条回复
        replyAdapter.setReplysListener(new ReplyListAdapter.ReplysListener() {
            @Override
            public void reply(String postReplyId, String nickname) {
                // Passing the inner reply's id makes the new reply go under that reply rather than
                // under the post.
                replyDialog(postReplyId, "回复 " + nickname + ": ");
            }
        });
        replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes replyList directly, which holds because the adapter was built
                // on this same list.
                ReplyListModel.DataBean item = replyList.get(position);
                switch (view.getId()) {
                    case R.id.img:
                        startForumAct(item.getMember_id());
                        break;
                    case R.id.reply_btn:
                        replyDialog(item.getPost_reply_id(), "回复 " + item.getMember_nickname() + ": ");
                        break;
                    case R.id.good_btn:
                    case R.id.good_count:
                        // 已赞过的楼层不再请求
                        if ("0".equals(item.getIs_digg())) {
                            // Only the latest tapped floor is remembered; showSuccess uses it to
                            // update that one row when the vote succeeds.
                            replyPos = position;
                            rdimpl.request(item.getPost_reply_id());
                        }
                        break;
                    case R.id.check_all:
                        // The detail screen gets the floor position, the post id and the floor's
                        // reply id.
                        Intent intent = new Intent(ForumDetailsAct.this, ForumReplyDetailsAct.class);
                        intent.putExtra("pos", position);
                        intent.putExtra("post_id", post_id);
                        intent.putExtra("post_reply_id", item.getPost_reply_id());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void refresh() {
        refreshLayout.setHeaderView(new CommonRefreshView(this));
        refreshLayout.setBottomView(new CommonLoadingView(this));
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // Paging resets to page 1 and detail, replies and donations are all reloaded; the
                // indicator closes after a fixed 2 seconds, not when the responses arrive.
                page = 1;
                loadedPage = 1;
                cimpl.request(post_id);
                rlimpl.request(post_id, "" + page, SORT);
                fdimpl.request(post_id);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // Asks for the page after the last one that held data: with loadedPage 2 it
                // requests page 3; if page 3 is empty, showMessage sets page back to 2, loadedPage
                // stays 2, and the next pull asks for 3 again.
                page = loadedPage + 1;
                rlimpl.request(post_id, "" + page, SORT);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    //作者或回复者的个人页
    private void startForumAct(String member_id) {
        if (isNull(member_id)) {
            return;
        }
        // An id equal to PersonalInfo.UID opens the own profile screen, any other id the
        // other-person screen; both receive the id as other_id.
        Intent intent = new Intent(this, member_id.equals(PersonalInfo.UID) ? ForumMyPersonAct.class : ForumOtherPersonAct.class);
        intent.putExtra("other_id", member_id);
        startActivity(intent);
    }

    /**
     * 回复帖子（reply_id 为空）或楼层
     */
    private void replyDialog(final String reply_id, String hint) {
        // The same dialog object serves every reply; the hint names who is being answered and is
        // empty when replying to the post itself.
        editTextDialog.setHints(hint);
        editTextDialog.show(getSupportFragmentManager(), "dialog");
        editTextDialog.addOnSendClickListener(new EditTextDialog.onSendClickListener() {
            @Override
            public void send(final String information) {
                // The send waits 1.5 s before closing the dialog and firing the request; since
                // onDestroy clears the handler, leaving the screen inside that window drops the
                // send.
                handler.postDelayed(new Runnable() {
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

    @Override
    public void onClick(View v) {
        // Until showMessage stores bean, every click here is ignored, including reply and vote,
        // which do not read bean themselves.
        if (bean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.img:
                startForumAct(bean.getMember_id());
                break;
            case R.id.follow:
                // is_follow "1" 为已关注，再点取消关注
                flimpl.request(bean.getMember_id(), !"1".equals(bean.getIs_follow()));
                break;
            case R.id.r_ll:
                JumpUtils.goToVideoPlayer(this, video_player, bean.getPost_video());
                break;
            case R.id.ll_reply:
                replyDialog("", "");
                break;
            case R.id.ll_good:
                // 第二个参数 "0" 赞，"1" 踩
                dian = true;
                dimpl.request(post_id, "0");
                break;
            case R.id.ll_bad:
                // dian is set before the request because showRefresh reads it when the new counts
                // arrive to choose between marking up and marking down.
                dian = false;
                dimpl.request(post_id, "1");
                break;
            case R.id.ll_fav:
                // Sends true to add the favourite when is_fav is not "1" and false to remove it;
                // the result comes back to onSuccess as "1" or "2".
                fimpl.request(post_id, !"1".equals(bean.getIs_fav()));
                break;
            case R.id.ll_reward:
                // The dialog gets this post's id and the author's avatar; closing it reloads the
                // donation text through the dismiss listener set in initViews.
                rewardDialog.setPost_id(post_id).setImg(bean.getMember_avatar());
                rewardDialog.showDialog();
                break;
        }
    }

    /**
     * 帖子详情
     */
    @Override
    public void showMessage(CardDetailModel.DataBean data) {
        // bean is the local copy of the post that the vote, favourite and follow handlers change
        // and redraw from, so it must be set before the show helpers below run.
        bean = data;
        LoadImageByGlide.loadUriHead(this, data.getMember_avatar(), img);
        name.setText(data.getMember_nickname());
        // Uses post_friend_time when present, otherwise post_create_at.
        time.setText(isNull(data.getPost_friend_time()) ? data.getPost_create_at() : data.getPost_friend_time());
        title.setText(data.getPost_title());
        content.setText(data.getPost_content());
        hit.setText("浏览 " + data.getPost_hit());
        reply_num.setText("全部回复 (" + data.getPost_replies() + ")");
        // 自己的帖子不显示关注
        follow.setVisibility(data.getMember_id() != null && data.getMember_id().equals(PersonalInfo.UID) ? View.GONE : View.VISIBLE);
        showFollow();
        // Without a video URL the video row is hidden; otherwise its cover goes into video_player,
        // the view the r_ll click hands to the player.
        if (isNull(data.getPost_video())) {
            r_ll.setVisibility(View.GONE);
        } else {
            r_ll.setVisibility(View.VISIBLE);
            LoadImageByGlide.loadUriImg(this, data.getPost_video_photo(), video_player);
        }
        showDigg();
        showFav();
    }

    /**
     * 帖子图片，先于 showMessage 到达
     */
    @Override
    public void showPostList(List mList) {
        // Old images are cleared even when isNull rejects the new list, so that case leaves the
        // image list empty.
        imgList.clear();
        if (!isNull(mList)) {
            imgList.addAll(mList);
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void showFollow() {
        follow.setText("1".equals(bean.getIs_follow()) ? "已关注" : "+ 关注");
    }

    private void showDigg() {
        // Counts are strings from the server and are shown as they are.
        good_num.setText(bean.getPost_digg_up());
        bad_num.setText(bean.getPost_digg_down());
        icon_good.setImageResource("1".equals(bean.getIs_digg_up()) ? R.mipmap.icon_good_true : R.mipmap.icon_good_false);
        icon_bad.setImageResource("1".equals(bean.getIs_digg_down()) ? R.mipmap.icon_bad_true : R.mipmap.icon_bad_false);
    }

    private void showFav() {
        boolean fav = "1".equals(bean.getIs_fav());
        icon_fav.setImageResource(fav ? R.mipmap.icon_fav_true : R.mipmap.icon_fav_false);
        fav_txt.setText(fav ? "已收藏" : "收藏");
    }

    /**
     * 一页楼层回复：第 1 页替换，之后追加；没有更多时页码退回
     */
    @Override
    public void showMessage(List messages) {
        // An empty page 1 empties the list, so the list is cleared when the post has no replies;
        // an empty later page only undoes the page step and keeps what is shown.
        if (isNull(messages)) {
            if (page > 1) {
                page--;
                showToast("没有更多回复了");
            } else {
                replyList.clear();
                replyAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Example: page 1 brought 10 floors, then load more gets 5 on page 2, so the list holds 15
        // and loadedPage becomes 2.
        loadedPage = page;
        if (page == 1) {
            replyList.clear();
        }
        replyList.addAll(messages);
        replyAdapter.notifyDataSetChanged();
    }

    /**
     * 赞/踩后的最新数量
     */
    @Override
    public void showRefresh(String dig_real_count, String bury_real_count) {
        // Counts are stored on bean, so results that arrive before the detail are dropped.
        if (bean == null) {
            return;
        }
        bean.setPost_digg_up(dig_real_count);
        bean.setPost_digg_down(bury_real_count);
        // Only the flag for the side just voted is set; the other side's flag keeps its value.
        if (dian) {
            bean.setIs_digg_up("1");
        } else {
            bean.setIs_digg_down("1");
        }
        showDigg();
    }

    /**
     * 楼层点赞成功
     */
    @Override
    public void showSuccess() {
        // The stored position is checked against the current list size because a refresh may have
        // replaced replyList since the vote was sent.
        if (replyPos < 0 || replyPos >= replyList.size()) {
            return;
        }
        ReplyListModel.DataBean item = replyList.get(replyPos);
        item.setIs_digg("1");
        // The count is a string, so it is parsed and raised by one, e.g. "7" becomes "8"; null or
        // non-numeric text throws NumberFormatException and the count is set to "1".
        try {
            item.setPost_reply_digg_up((Integer.parseInt(item.getPost_reply_digg_up()) + 1) + "");
        } catch (NumberFormatException e) {
            item.setPost_reply_digg_up("1");
        }
        // Redraws only the voted row rather than the whole list.
        replyAdapter.notifyItemChanged(replyPos);
    }

    /**
     * "reply" 回复成功；"1"/"2" 收藏/取消收藏；"3"/"4" 关注/取消关注
     */
    @Override
    public void onSuccess(Object data) {
        String result = data.toString();
        switch (result) {
            case "reply":
                showToast("回复成功");
                // After a reply, the list goes back to page 1 and the detail is reloaded so the
                // header's reply count updates too.
                page = 1;
                loadedPage = 1;
                rlimpl.request(post_id, "" + page, SORT);
                cimpl.request(post_id);
                break;
            case "1":
            case "2":
                if (bean != null) {
                    // The result code itself becomes is_fav, so "1" reads as favourited and "2" as
                    // not, since showFav counts only "1".
                    bean.setIs_fav(result);
                    showFav();
                }
                new ForumFavDialog(this)
                        .setImage(R.mipmap.forum_fav_icon)
                        .setText("1".equals(result) ? "已收藏" : "收藏")
                        .showDialog();
                break;
            case "3":
            case "4":
                if (bean != null) {
                    // Codes "3" and "4" become is_follow "1" and "0", the values showFollow and
                    // the follow click read.
                    bean.setIs_follow("3".equals(result) ? "1" : "0");
                    showFollow();
                }
                break;
        }
    }

    @Override
    public void showReplyMsg(ForumReplymModel.DataBean.MsgBean msgs) {
        // 有 A 显示 A，否则显示 B，都没有则不弹
        String msg = !isNull(msgs.getA()) ? msgs.getA() : msgs.getB();
        if (!isNull(msg)) {
            new AlertDialog(this).builder()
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
    public void showReplyId(String msgs) {

    }

    @Override
    public void showNotice(String notice) {
        showToast(notice);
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
        spProgress();
    }

    @Override
    public void showTips(String str) {
        showToast(str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delayed posts are removed so the refresh finish and a delayed reply send cannot
        // run after the screen is gone; then every presenter is released.
        handler.removeCallbacksAndMessages(null);
        cimpl.onDestroy();
        rlimpl.onDestroy();
        rimpl.onDestroy();
        dimpl.onDestroy();
        rdimpl.onDestroy();
        fimpl.onDestroy();
        flimpl.onDestroy();
        fdimpl.onDestroy();
    }
}
