/*
 * Shows each reply string in the content TextView as styled text. The whole string is colored dark
 * green and covered by a clickable span, and LinkMovementMethod is installed on the view so the
 * span can receive taps.
 */
package com.java.onebuy.Adapter.NewForum;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.R;

import java.util.List;

public class NForumReplyAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Holds the content view of the row bound most recently; each convert call overwrites it.
     */
    private TextView textView;
    public NForumReplyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder,final String item ) {
        // The builder starts as a copy of the item text, so the spans set below with the range 0
        // to item.length() cover every character of it.
        final SpannableStringBuilder builder = new SpannableStringBuilder(item);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {

            }
        };
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.txt_dark_green));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text later inserted at either
        // end of the range.
        builder.setSpan(foregroundColorSpan,0,item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);   //设置高亮样式
        builder.setSpan(clickableSpan,0, item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);        //设置部分文字点击事件
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.txt_dark_black));
        builder.setSpan(span,item.length(),builder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.content,builder);
        textView = holder.getView(R.id.content);
        // A TextView passes taps to a ClickableSpan only when a movement method like this one is
        // set. It is set on every bind because views are reused across rows.
        textView.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
    }
}
