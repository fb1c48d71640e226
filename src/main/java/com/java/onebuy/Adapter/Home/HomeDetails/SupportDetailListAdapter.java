/*
 * Binds support replies into rows showing time, floor number, like count, avatar and a like icon.
 * The nickname and the reply text are joined into one label, with only the nickname colored. Taps
 * on the like area reach the item-child click listener that the host registers on the adapter.
 */
package com.java.onebuy.Adapter.Home.HomeDetails;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportGetReplyModel;
import com.java.onebuy.R;

import java.util.List;

public class SupportDetailListAdapter extends BaseQuickAdapter<SupportGetReplyModel.DataBean, BaseViewHolder> {
    public SupportDetailListAdapter(@LayoutRes int layoutResId, @Nullable List<SupportGetReplyModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupportGetReplyModel.DataBean item) {

        // The floor value is wrapped in fixed text, and the like count is shown as the server sent
        // it.
        helper.setText(R.id.time, item.getSupport_reply_create_at())
                .setText(R.id.floor, "第" + item.getFloor() + "楼")
                .setText(R.id.good_count, item.getSupport_reply_digg_up());
        // Taps on good_ll carry the row position to the host's item-child click listener, so the
        // host can update that reply's like.
        helper.addOnClickListener(R.id.good_ll);

        LoadImageByGlide.loadUriHead(mContext,item.getMember_avatar(),(ImageView)helper.getView(R.id.img));

        // With nickname "Bo" and content "ok" the label is "Bo :ok". The span from 0 to 2 colors
        // only "Bo".
        String name = item.getMember_nickname() + " :" + item.getSupport_reply_content();
        SpannableString msp = new SpannableString(name);
        msp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_color_new)),
                0, item.getMember_nickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色

        helper.setText(R.id.name, msp);

        // Only "0" shows the unliked icon; any other value shows the liked one.
        if (item.getIs_digg().equals("0")) {
            helper.setImageResource(R.id.good_btn, R.mipmap.icon_good_false);
        } else {
            helper.setImageResource(R.id.good_btn, R.mipmap.icon_good_true);
        }
    }

    /**
     * Returns true for a null list and for an empty one.
     */
    public boolean isNull(List list) {
        return list == null || list.isEmpty();
    }
}
