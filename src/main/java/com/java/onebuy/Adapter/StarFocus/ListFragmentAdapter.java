/*
 * Shows star ranking rows with avatar, rank, name and flower count, and registers the follow view
 * for child clicks.
 */
package com.java.onebuy.Adapter.StarFocus;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Star.StarRankModel;
import com.java.onebuy.R;

import java.util.List;

public class ListFragmentAdapter extends BaseQuickAdapter<StarRankModel.DataBean, BaseViewHolder> {
    public ListFragmentAdapter(@LayoutRes int layoutResId, @Nullable List<StarRankModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarRankModel.DataBean item) {

        // An empty avatar string falls back to the bundled head image, while a null one throws on
        // equals. The view must be an AppCompatImageView for the Glide helper's cast.
        if(!item.getStar_avatar().equals("")){
            LoadImageByGlide.loadUriHead(mContext, item.getStar_avatar(), (AppCompatImageView) helper.getView(R.id.img_head));
        }else{
            helper.setImageDrawable(R.id.img_head,mContext.getResources().getDrawable(R.drawable.head_image));
        }
        // The flower count gets the 朵花 suffix, so "12" becomes "12朵花".
        helper.setText(R.id.bang_id, item.getRank())
                .setText(R.id.bang_name, item.getStar_name())
                .setText(R.id.bang_hua, item.getFlowers() + "朵花");

        helper.addOnClickListener(R.id.ar_fouce_fans);

    }

    /**
     * Returns true for a null or empty list and false otherwise.
     */
    public boolean isNull(List objects) {
        if (objects == null || objects.isEmpty()) return true;
        return false;
    }
}
