/*
 * Fills each row with the goods thumbnail, count and name. It registers three child click targets:
 * the name, the image and go_mdshop. The host's item child click listener tells them apart by view
 * id and gets the row position with each tap.
 */
package com.java.onebuy.Adapter.NewShop;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.MDGoodModel;
import com.java.onebuy.R;

import java.util.List;

public class myMDGoodAdapter extends BaseQuickAdapter<MDGoodModel.DataBean, BaseViewHolder> {

    public myMDGoodAdapter(@LayoutRes int layoutResId, @Nullable List<MDGoodModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MDGoodModel.DataBean item) {
        LoadImageByGlide.loadUriWithMemorys(mContext,item.getGoods_thumb(),(ImageView) holder.getView(R.id.img));
        holder.setText(R.id.wdsp_person, item.getCount())
                .setText(R.id.icon, item.getGoods_name())
                .addOnClickListener(R.id.icon)
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.go_mdshop);
    }
}
