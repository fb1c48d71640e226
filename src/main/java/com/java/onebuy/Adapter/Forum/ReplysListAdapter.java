/*
 * Binds the child replies nested inside each top-level reply row: an avatar, a time and a
 * "nickname :content" text whose nickname is an underline-free dark green link and whose content
 * is tinted. Tapping the nickname reports the child's post reply id and nickname to the
 * ReplyListener. Tapping the avatar opens the own-profile screen when member_id equals
 * PersonalInfo.UID, and the other-profile screen otherwise, passing the id as "other_id".
 */
package com.java.onebuy.Adapter.Forum;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Forum.ReplyListModel;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Person.PersonForum.ForumMyPersonAct;
import com.java.onebuy.Project.Person.PersonForum.ForumOtherPersonAct;
import com.java.onebuy.R;

import java.util.List;

public class ReplysListAdapter extends BaseQuickAdapter<ReplyListModel.DataBean.SonListBean, BaseViewHolder> {
    /**
     * Holds the content view of the row bound last; it is used only inside convert.
     */
    private TextView textView;
    /**
     * Null until setReplyListener runs; nickname taps are ignored before then.
     */
    ReplyListener listener;

    public ReplysListAdapter(@LayoutRes int layoutResId, @Nullable List<ReplyListModel.DataBean.SonListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReplyListModel.DataBean.SonListBean item) {
        LoadImageByGlide.loadUriHead(mContext, item.getMember_avatar(), (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.time, item.getSon_create_at());
        String replyStr = item.getMember_nickname() + " :" + item.getSon_content();
        SpannableString stringBuilder = new SpannableString(replyStr);
        // The updateDrawState override drops the link underline and default colour, so the name
        // shows as dark green text.
        ClickableSpan touch = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.reply(item.getPost_reply_id(), item.getMember_nickname());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(mContext, R.color.txt_dark_green));
            }
        };

        stringBuilder.setSpan(touch, 0, item.getMember_nickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.unline));

        // The tint starts at the length of the nickname plus " :". For example, "Bo :ok" is tinted
        // from index 4, covering only "ok".
        stringBuilder.setSpan(colorSpan, (item.getMember_nickname() + " :").length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.content, stringBuilder);
        textView = helper.getView(R.id.content);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        helper.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getMember_id().equals(PersonalInfo.UID)) {
                    startForumAct(ForumMyPersonAct.class, item.getMember_id());

                } else {
                    startForumAct(ForumOtherPersonAct.class, item.getMember_id());
                }
            }
        });
    }

    /**
     * Starts target from mContext, with the member id under the "other_id" extra.
     */
    public void startForumAct(Class target, String idStr) {
        Intent intent = new Intent(mContext, target);
        intent.putExtra("other_id", idStr);
        mContext.startActivity(intent);
    }

    //设置listener监听
    public void setReplyListener(ReplyListener listener) {
        this.listener = listener;
    }

    //定义回调的接口 object包括评论id  和 评论者昵称
    public interface ReplyListener {
        void reply(String postReplyId, String nickname);
    }
}
