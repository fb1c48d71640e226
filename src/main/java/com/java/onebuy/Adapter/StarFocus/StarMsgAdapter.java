/*
 * Shows star message rows as a round avatar loaded through the Glide helper, with the avatar view
 * itself registered for child clicks.
 */
package com.java.onebuy.Adapter.StarFocus;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Star.StarMsgModel;
import com.java.onebuy.R;

import java.util.List;

public class StarMsgAdapter extends BaseQuickAdapter<StarMsgModel.DataBean, BaseViewHolder> {


    public StarMsgAdapter(int layoutResId, @Nullable List<StarMsgModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarMsgModel.DataBean item) {
        // Registering here lets the adapter's item-child listener receive taps on the avatar.
        helper.addOnClickListener(R.id.star_head_img);
        LoadImageByGlide.loadUriHead(mContext, item.getStar_avatar(), (ImageView) helper.getView(R.id.star_head_img));
    }
}
