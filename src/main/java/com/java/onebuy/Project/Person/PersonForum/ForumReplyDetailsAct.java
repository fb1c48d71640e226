/*
 * Shows one forum reply (a floor) with its nested replies, and lets the user add replies, like it,
 * or delete their own nested replies. initViews binds four presenters to this activity, reads pos,
 * post_id and post_reply_id from the intent, wires the list adapter and requests the details.
 * showMessage then fills the header views and replaces the list contents. A reply goes through the
 * dialog and, after a 1.5 s delay, to rimpl; when onSuccess receives "reply", the details are
 * requested again and the next showMessage scrolls to the end. Liking is gated by diggDone and the
 * loaded is_digg flag, and showSuccess updates the count locally.
 */
package com.java.onebuy.Project.Person.PersonForum;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Forum.ReplyDetailsAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Common.StatusBarUtil;
import com.java.onebuy.CustomView.EditTextDialog;
import com.java.onebuy.Http.Data.Response.Forum.ForumReplymModel;
import com.java.onebuy.Http.Data.Response.Forum.ReplysDetailsModel;
import com.java.onebuy.Http.Project.Forum.Interface.ForumReplyInfo;
import com.java.onebuy.Http.Project.Forum.Interface.ReplysDetailsInfo;
import com.java.onebuy.Http.Project.Forum.Presenter.DeleteReplyCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.ReplyCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.ReplysDetailsPresenterImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardRDiggInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.CardRDiggPresenterImpl;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼层回复详情页
 */
public class ForumReplyDetailsAct extends BaseTitleAct implements AllInfo, ForumReplyInfo, CardRDiggInfo, ReplysDetailsInfo, View.OnClickListener {

    //控件对象
    private TextView content;
    private TextView name;
    private ImageView img;
    private TextView time;
    private ImageView reply_btn;
    private ImageView good_btn;
    private TextView good_count;
    //回复弹出框
    private EditTextDialog editTextDialog;
    private ReplyDetailsAdapter replysListAdapter;
    //二级评论对象
    private RecyclerView rv_reply;
    //适配器数据
    private List<ReplysDetailsModel.DataBean.SonListBean> lists = new ArrayList<>();
    //popWindow及相关变量
    private PopupMenu scmenu;

    /**
     * Set in showMessage to the loaded reply's post_reply_id; the reply button passes it as the
     * target of a follow-up reply.
     */
    private String member_id;
    private String member_name;

    /**
     * Index of the last long-pressed nested reply, stored so the popup's delete item, which runs
     * later, knows which entry to delete.
     */
    private int pos_delete = 0;
    //存储界面传过来的位置调整
    private int pos;
    //存储界面传过来的帖子id
    private String post_reply_id;
    /**
     * Sent with every new reply as the post that the reply belongs to.
     */
    private String post_id;

    //存储点击的一级评论的数据
    private ReplysDetailsModel.DataBean dataBean;

    //控制点
    private int page = 1;
    /**
     * Set true after a successful like so a second tap sends no second request; showMessage resets
     * it because the reloaded is_digg then carries the state.
     */
    private boolean diggDone = false;
    /**
     * One-shot flag set by onSuccess after a reply and cleared by the next showMessage.
     */
    private boolean scrollToEnd = false;

    //请求对象
    private CardRDiggPresenterImpl dgimpl;
    private ReplyCallbackPresenterImpl rimpl;
    private ReplysDetailsPresenterImpl rdimpl;
    private DeleteReplyCallbackPresenterImpl drimpl;

    private Point point = new Point();

    @Override
    public int getContentViewID() {
        return R.layout.act_forum_reply_detail;
    }

    @Override
    public void initViews() {
        // Each presenter is bound to this activity through attachState, so its results come back
        // through the interface methods this class implements.
        rdimpl = new ReplysDetailsPresenterImpl();
        rdimpl.attachState(this);
        rimpl = new ReplyCallbackPresenterImpl();
        rimpl.attachState(this);
        dgimpl = new CardRDiggPresenterImpl();
        dgimpl.attachState(this);
        drimpl = new DeleteReplyCallbackPresenterImpl();
        drimpl.attachState(this);
        // Zero-based floor index, 0 if the caller omits the extra.
        pos = getIntent().getIntExtra("pos", 0);
        post_id = getIntent().getStringExtra("post_id");
        post_reply_id = getIntent().getStringExtra("post_reply_id");
        setTitleBgColor(R.color.white);
        setTitleNavigationIcon(R.drawable.icon_left_black);
        // The title is one-based; for example, pos 4 shows "5楼".
        setToolbarTitleTv(pos + 1 + "楼");
        setToolbarTitleTvColor(R.color.black);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        rv_reply = findViewById(R.id.rv_replys);
        content = findViewById(R.id.content);
        name = findViewById(R.id.name);
        img = findViewById(R.id.img);
        time = findViewById(R.id.time);
        reply_btn = findViewById(R.id.reply_btn);
        good_btn = findViewById(R.id.good_btn);
        good_count = findViewById(R.id.good_count);
        // The adapter keeps the same lists instance, so later clear/addAll calls on lists followed
        // by notifyDataSetChanged refresh the view without a new adapter.
        replysListAdapter = new ReplyDetailsAdapter(R.layout.item_forum_details_reply, lists);
        rv_reply.setLayoutManager(new LinearLayoutManager(this));
        rv_reply.setAdapter(replysListAdapter);
        // One dialog instance is reused for the top-level reply and for nested replies.
        editTextDialog = new EditTextDialog(this);

        reply_btn.setOnClickListener(this);
        good_btn.setOnClickListener(this);
        //回复二级评论
        replysListAdapter.setReplyListener(new ReplyDetailsAdapter.ReplyListener() {
            @Override
            public void reply(String name) {
                // Nested replies are posted against the top-level reply's id, with the tapped
                // author's name put in the hint. dataBean is set before any list item exists,
                // because only showMessage fills the list.
                replyDialog(dataBean.getPost_reply_id(), "回复 " + name + ": ");
            }
        });
        replysListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning true consumes the long press on replies marked "0" (not the user's
                // own), so no delete menu appears for them.
                if (lists.get(position).getIs_my_reply().equals("0")) {
                    return true;
                }

                pos_delete = position;

                showPopMenu(view);
                return false;
            }
        });

        // page is only ever assigned 1 in this class, so each reload fetches the same first page.
        page = 1;
        rdimpl.request(post_reply_id, "" + page);
        swProgress();
    }

    @Override
    public void showNotice(String text) {
        showToast(text);
    }

    // rimpl（ReplyCallbackPresenterImpl）回调用
    @Override
    public void showReplyMsg(ForumReplymModel.DataBean.MsgBean msgs) {
    }

    @Override
    public void showReplyId(String replyId) {
    }

    @Override
    public void showTips(String text) {

    }

    @Override
    public void showSuccess() {
        // Only the icon, diggDone and the count text change; dataBean's is_digg keeps its loaded
        // value until the next reload.
        good_btn.setImageResource(R.mipmap.icon_good_true);
        diggDone = true;
        // The count shown is the loaded count plus one, e.g. "12" becomes "13". A non-numeric
        // count throws NumberFormatException.
        good_count.setText((Integer.valueOf(dataBean.getPost_reply_digg_up()) + 1) + "");
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void showMessage(ReplysDetailsModel.DataBean dataBean) {
        // The whole list is replaced rather than appended, which matches the single page that is
        // requested.
        this.dataBean = dataBean;
        diggDone = false;
        lists.clear();
        lists.addAll(dataBean.getSon_list());
        replysListAdapter.notifyDataSetChanged();
        if (scrollToEnd) {
            scrollToEnd = false;
            // The target is the last index, floored at 0. For example, 5 items give position 4 and
            // 0 items give 0.
            rv_reply.smoothScrollToPosition(Math.max(replysListAdapter.getItemCount() - 1, 0));
        }
        LoadImageByGlide.loadUriHead(this, dataBean.getMember_avatar(), img);
        name.setText(dataBean.getMember_nickname());
        content.setText(dataBean.getPost_reply_content());
        time.setText(dataBean.getPost_reply_create_at());
        member_id = dataBean.getPost_reply_id();
        member_name = dataBean.getMember_nickname();
        // Shown as received; showSuccess adds one to this same string value.
        good_count.setText(dataBean.getPost_reply_digg_up());
        // "0" means not liked; any other value shows the liked icon.
        if (dataBean.getIs_digg().equals("0")) {
            good_btn.setImageResource(R.mipmap.icon_good_false);
        } else {
            good_btn.setImageResource(R.mipmap.icon_good_true);
        }
    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onSuccess(Object data) {
        // Only a result whose text is "reply" triggers a reload. The list scrolls to the last
        // item once the reload returns.
        if (data.toString().equals("reply")) {
            scrollToEnd = true;
            rdimpl.request(post_reply_id, "" + page);
        }
    }

    @Override
    public void onError() {

    }

    /**
     * 显示删除回复popWindow
     */

    public void showPopMenu(View v) {
        // A new menu is built on each long press, anchored to the pressed item's view.
        PopupMenu menu = new PopupMenu(ForumReplyDetailsAct.this, v);

        //关键代码 为PopupMenu关联菜单显示文件
        menu.getMenuInflater().inflate(R.menu.forum_sc_menu, menu.getMenu());
        //为PopupMenu点击事件设置监听器
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.delete_item:
                        // Uses the position captured at long-press time. The list is not changed
                        // here; any refresh depends on what the presenter reports back.
                        drimpl.request(lists.get(pos_delete).getPost_reply_id());
                        break;
                }
                // Returning true marks any item click as handled.
                return true;
            }
        });
        //为PopupMenu关闭事件设置监听器(view 关联的菜单对象)
        menu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });
        //展示菜单
        menu.show();
    }

    /**
     * 向一级评论和二级评论发出评论
     */
    private void replyDialog(final String reply_id, String hint) {
        // The hint is set before showing; the top-level reply button passes an empty hint.
        editTextDialog.setHints(hint);
        editTextDialog.show(getSupportFragmentManager(), "dialog");
        //获取发送的文字
        editTextDialog.addOnSendClickListener(new EditTextDialog.onSendClickListener() {
            @Override
            public void send(final String information) {
                // After 1500 ms the dialog's progress indicator is dismissed and the dialog is
                // closed before the request is sent. The outcome arrives later through onSuccess.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //界面隐藏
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

        switch (v.getId()) {
            case R.id.reply_btn:
                //实现追评论功能
                replyDialog(member_id, "");
                break;
            case R.id.good_btn:
                // A like is sent only once per load and only when the loaded is_digg is "0". The
                // isNull check runs before equals, and dataBean must already be loaded.
                if (!diggDone && !isNull(dataBean.getIs_digg()) && dataBean.getIs_digg().equals("0")) {
                    swProgress();
                    // The like targets the post_reply_id from the intent, not an id taken from
                    // dataBean.
                    dgimpl.request(post_reply_id);
                }
                break;
        }
    }

}
