/*
 * Draws each fans title as a rounded label with white text, blue when the item is chosen and gray
 * otherwise, and registers the label for child clicks.
 */
package com.java.onebuy.Adapter.StarFocus;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.Star.FansTitleModel;
import com.java.onebuy.R;

import java.util.List;

public class FansTitleAdapter extends BaseQuickAdapter<FansTitleModel.DataBean, BaseViewHolder> {

    public FansTitleAdapter(@LayoutRes int layoutResId, @Nullable List<FansTitleModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansTitleModel.DataBean item) {
        helper.getView(R.id.fans_title_tv).setBackgroundResource(0);
        helper.addOnClickListener(R.id.fans_title_tv);

        // Only the exact string "1" counts as chosen, and getIs_choose() must be non-null. The
        // text reads "Lv" plus the level, a space and the star name; for example, level "3" gives
        // "Lv3 " followed by the name.
        if (item.getIs_choose().equals("1")) {
            helper.getView(R.id.fans_title_tv).setBackgroundResource(R.drawable.tx_blue_radius);
            helper.setTextColor(R.id.fans_title_tv, ContextCompat.getColor(mContext, R.color.white));
            helper.setText(R.id.fans_title_tv, "Lv" + item.getLv() + " " + item.getStar_name());

        } else {
            helper.getView(R.id.fans_title_tv).setBackgroundResource(R.drawable.tx_gray_radius);
            helper.setTextColor(R.id.fans_title_tv, ContextCompat.getColor(mContext, R.color.white));
            helper.setText(R.id.fans_title_tv, "Lv" + item.getLv() + " " + item.getStar_name());
        }
    }


}
