/*
 * Binds star search results into list rows that always show the same fixed "choose" label and
 * style, whatever the star's follow status. Each row shows the star's name, fan count, rank and
 * avatar. Taps on the follow area are sent to the click handler that the host registers on the
 * adapter.
 */
package com.java.onebuy.Adapter.Home.HomeDetails;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Star.StarListModel;
import com.java.onebuy.R;

import java.util.List;

public class ApplicationForSearchAdapter extends BaseQuickAdapter<StarListModel.DataBean, BaseViewHolder> {

    public ApplicationForSearchAdapter(@LayoutRes int layoutResId, @Nullable List<StarListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarListModel.DataBean item) {

        // The label, its color and its background are set the same way for every item, so a
        // recycled row never keeps another item's state.
        helper.setText(R.id.follow_count, "选择");
        helper.setTextColor(R.id.follow_count, mContext.getResources().getColor(R.color.main_color_new));
        helper.setBackgroundRes(R.id.follow_count, R.drawable.square_focus_line);

        helper.setText(R.id.name, item.getStar_name())
                .setText(R.id.fans, " " + item.getFans())
                .setText(R.id.rank, "No.> " + item.getRank());

        // Registering ll_follow as a child view makes BaseQuickAdapter pass taps on it to the
        // item-child click listener, along with the row position.
        helper.addOnClickListener(R.id.ll_follow);

        LoadImageByGlide.loadUriHead(mContext, item.getStar_avatar(), (ImageView) helper.getView(R.id.img));
    }

    /**
     * Returns true for a null list and for an empty one.
     */
    public boolean isNull(List list) {
        return list == null || list.isEmpty();
    }
}
