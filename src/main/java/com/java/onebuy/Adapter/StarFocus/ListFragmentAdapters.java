/*
 * Shows fan ranking rows with member avatar, rank, nickname and flower count; unlike the star
 * ranking adapter, it registers no child clicks.
 */
package com.java.onebuy.Adapter.StarFocus;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Star.FansRankModel;
import com.java.onebuy.R;

import java.util.List;

public class ListFragmentAdapters extends BaseQuickAdapter<FansRankModel.DataBean, BaseViewHolder> {
    public ListFragmentAdapters(@LayoutRes int layoutResId, @Nullable List<FansRankModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansRankModel.DataBean item) {

        // Empty avatar strings use the bundled head image instead of a Glide load, which also
        // replaces any avatar left on a recycled holder. getMember_avatar() must be non-null.
        if(!item.getMember_avatar().equals("")){
            LoadImageByGlide.loadUriHead(mContext, item.getMember_avatar(), (AppCompatImageView) helper.getView(R.id.img_head));
        }else{
            helper.setImageDrawable(R.id.img_head,mContext.getResources().getDrawable(R.drawable.head_image));
        }
        // Flowers are shown with the 朵花 suffix, so "5" becomes "5朵花".
        helper.setText(R.id.bang_id, item.getRank())
                .setText(R.id.bang_name,item.getMember_nickname())
                .setText(R.id.bang_hua, item.getFlowers() + "朵花");


    }

    /**
     * True when the list is null or has no elements.
     */
    public boolean isNull(List objects) {
        if (objects == null || objects.isEmpty()) return true;
        return false;
    }
}
