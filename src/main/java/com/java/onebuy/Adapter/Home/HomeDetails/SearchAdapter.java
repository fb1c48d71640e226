/*
 * Binds star search results into rows whose follow button reflects each star's follow status,
 * along with the name, fans, rank and avatar. Taps on the follow area reach the item-child click
 * listener that the host registers, so the host can follow or unfollow by position and then
 * refresh the row.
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

public class SearchAdapter extends BaseQuickAdapter<StarListModel.DataBean, BaseViewHolder> {

    public SearchAdapter(@LayoutRes int layoutResId, @Nullable List<StarListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarListModel.DataBean item) {

        // Only "1" counts as followed and gets the white text on a blue background. Any other
        // value, including an empty one, shows the unfollowed style.
        if(item.getStar_follow_status().equals("1")){
            helper.setText(R.id.follow_count,"已关注");
            helper.setTextColor(R.id.follow_count,mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.follow_count,R.drawable.blue_radius_new);
        }else{
            helper.setText(R.id.follow_count,"关注");
            helper.setTextColor(R.id.follow_count,mContext.getResources().getColor(R.color.main_color_new));
            helper.setBackgroundRes(R.id.follow_count,R.drawable.square_focus_line);
        }

        // Fans get a leading space and rank a fixed "No.> " prefix.
        helper.setText(R.id.name, item.getStar_name())
                .setText(R.id.fans, " " + item.getFans())
                .setText(R.id.rank, "No.> " + item.getRank());

        // ll_follow is registered so that its taps go to the item-child click listener with the
        // row position.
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
