/*
 * Binds the top-level replies of a post and nests up to two of each reply's child replies in an
 * inner RecyclerView driven by ReplysListAdapter. Taps on the avatar, reply button, like button,
 * like count and check-all link go to the owner's child-click listener. Taps on a child reply's
 * nickname come up from the inner adapter and are forwarded to the ReplysListener set through
 * setReplysListener, carrying the child's post reply id and nickname.
 */
package com.java.onebuy.Adapter.Forum;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Forum.ReplyListModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class ReplyListAdapter extends BaseQuickAdapter<ReplyListModel.DataBean, BaseViewHolder> {
    /**
     * Replaced with a new list on each bind that has child replies, so it refers to the children
     * of the item bound last.
     */
    private List<ReplyListModel.DataBean.SonListBean> listBeen = new ArrayList<>();
    /**
     * Null until setReplysListener runs; forwarded child taps are dropped before then.
     */
    ReplysListener listener;

    public ReplyListAdapter(@LayoutRes int layoutResId, @Nullable List<ReplyListModel.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReplyListModel.DataBean item) {
        helper.setText(R.id.time, item.getPost_reply_create_at())
                .setText(R.id.floor, "第" + item.getFloor() + "楼")
                .setText(R.id.good_count, item.getPost_reply_digg_up())
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.reply_btn)
                .addOnClickListener(R.id.good_btn)
                .addOnClickListener(R.id.good_count)
                .addOnClickListener(R.id.check_all);
        LoadImageByGlide.loadUriHead(mContext, item.getMember_avatar(), (ImageView) helper.getView(R.id.img));
        String str = item.getMember_nickname() + " :" + item.getPost_reply_content();
        SpannableString spannableString = new SpannableString(str);
        ForegroundColorSpan clickableSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.txt_dark_green));
        // Only the nickname is coloured. Unlike the child rows, this text has no clickable part.
        spannableString.setSpan(clickableSpan, 0, item.getMember_nickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.name, spannableString);

        // is_digg "0" shows the unset like icon; any other value shows the set one.
        if (item.getIs_digg().equals("0")) {
            helper.setImageResource(R.id.good_btn, R.drawable.icon_good_false);
        } else {
            helper.setImageResource(R.id.good_btn, R.mipmap.icon_good_true);
        }

        if (item.getIs_hot().equals("1")) {
            helper.setVisible(R.id.first_image, true);
        } else {
            helper.setVisible(R.id.first_image, false);
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_replys);
        // check_all appears only when there are more than two child replies. For example, five
        // children show two rows plus the link.
        if (!isNull(item.getSon_list()) && item.getSon_list().size() > 2) {
            helper.setVisible(R.id.check_all, true);
        } else {
            helper.setVisible(R.id.check_all, false);
        }
        if (!isNull(item.getSon_list())) {
            // each row's nested adapter needs its own list
            listBeen = new ArrayList<>();
            // Capping size at 2 means the inner list holds the first one or two children.
            int size = item.getSon_list().size();
            if (item.getSon_list().size() > 2) {
                size = 2;
            }
            for (int i = 0; i < size; i++) {
                listBeen.add(item.getSon_list().get(i));
            }
            // A new layout manager and adapter are attached on every bind, so the inner list
            // always matches the current item.
            recyclerView.setLayoutManager(new LManager(mContext));
            ReplysListAdapter adapter = new ReplysListAdapter(R.layout.item_forum_details_reply, listBeen);
            recyclerView.setAdapter(adapter);

            // The forwarder reads the listener field at tap time, so a listener set after binding
            // still receives taps.
            adapter.setReplyListener(new ReplysListAdapter.ReplyListener() {
                @Override
                public void reply(String postReplyId, String nickname) {
                    if (listener != null) {
                        listener.reply(postReplyId, nickname);
                    }
                }
            });

        } else {
            // Clearing the adapter stops a reused row from showing an earlier item's children.
            recyclerView.setAdapter(null);
        }
    }

    public boolean isNull(List list) {
        return list == null || list.isEmpty();
    }

    //设置listener监听
    public void setReplysListener(ReplysListener listener) {
        this.listener = listener;
    }

    //定义回调的接口
    public interface ReplysListener {
        void reply(String postReplyId, String nickname);
    }
}
