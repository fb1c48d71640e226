/*
 * Draws sign-in calendar days. Days with is_sign "2" use the view's default text color and no
 * background; all other days get a blue round background with white text.
 */
package com.java.onebuy.Adapter.StarFocus;

import android.content.res.ColorStateList;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.Star.FlowerCalendarModel;
import com.java.onebuy.R;

import java.util.List;

public class FlowerCalendarAdapter extends BaseQuickAdapter<FlowerCalendarModel.DataBean.CalendarBean, BaseViewHolder> {

    public FlowerCalendarAdapter(@LayoutRes int layoutResId, @Nullable List<FlowerCalendarModel.DataBean.CalendarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowerCalendarModel.DataBean.CalendarBean item) {
        // Clearing the background lets "2" days show none after the view is reused, since only the
        // other branch sets one.
        helper.getView(R.id.item_sign_txt).setBackgroundResource(0);
        TextView signTxt = helper.getView(R.id.item_sign_txt);
        // The view's original color list is cached in a tag on first bind, so a "2" day can
        // restore the default color after a recycled view was turned white.
        if (signTxt.getTag(R.id.item_sign_txt) == null) {
            signTxt.setTag(R.id.item_sign_txt, signTxt.getTextColors());
        }

        if (item.getIs_sign().equals("2")) {
            signTxt.setTextColor((ColorStateList) signTxt.getTag(R.id.item_sign_txt));
            helper.setText(R.id.item_sign_txt, item.getDay());
        } else {
            helper.getView(R.id.item_sign_txt).setBackgroundResource(R.drawable.round_blue);
            helper.setTextColor(R.id.item_sign_txt, ContextCompat.getColor(mContext, R.color.white));
            helper.setText(R.id.item_sign_txt, item.getDay());
        }
    }
}
