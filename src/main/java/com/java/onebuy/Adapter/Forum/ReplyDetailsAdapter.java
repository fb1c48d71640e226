/*
 * Binds child replies on a reply-detail screen. Each row shows an avatar, a time and one text of
 * the form "nickname :content", where the nickname is an underline-free dark green link and the
 * content is tinted. Tapping the nickname passes it to the ReplyListener set through
 * setReplyListener. Tapping the avatar opens the own-profile screen when the member id equals
 * PersonalInfo.UID, and the other-profile screen otherwise.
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
import com.java.onebuy.Http.Data.Response.Forum.ReplysDetailsModel;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Person.PersonForum.ForumMyPersonAct;
import com.java.onebuy.Project.Person.PersonForum.ForumOtherPersonAct;
import com.java.onebuy.R;

import java.util.List;

public class ReplyDetailsAdapter extends BaseQuickAdapter<ReplysDetailsModel.DataBean.SonListBean, BaseViewHolder> {

    /**
     * Holds only the content view of the row bound last; convert uses it just to set the movement
     * method.
     */
    private TextView textView;
    /**
     * Null until setReplyListener runs; nickname taps do nothing before then.
     */
    ReplyListener listener;

    public ReplyDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<ReplysDetailsModel.DataBean.SonListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReplysDetailsModel.DataBean.SonListBean item) {
        LoadImageByGlide.loadUriHead(mContext, item.getMember_avatar(), (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.time, item.getSon_create_at());
        String replyStr = item.getMember_nickname() + " :" + item.getSon_content();
        SpannableString stringBuilder = new SpannableString(replyStr);
        // Overriding updateDrawState removes the default link underline and colour, so the name
        // reads as plain dark green text.
        ClickableSpan touch = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.reply(item.getMember_nickname());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(mContext, R.color.txt_dark_green));
            }
        };

        // The link runs from 0 to the nickname length. For example, nickname "Ann" and content
        // "hi" give "Ann :hi", with the link on "Ann".
        stringBuilder.setSpan(touch, 0, item.getMember_nickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.unline));
        // Starting at the nickname length plus 2 skips " :", so the tint covers only the content:
        // indexes 5 to 7, "hi", in the example above.
        stringBuilder.setSpan(colorSpan, item.getMember_nickname().length() + 2, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.content, stringBuilder);
        textView = (TextView) helper.getView(R.id.content);
        // LinkMovementMethod is what lets the ClickableSpan respond to taps inside the TextView.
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

    //定义回调的接口
    public interface ReplyListener {
        void reply(String nickname);
    }
}
