/*
 * Binds each detail row to a goods thumbnail and name. It registers the zldetail_rule view as a
 * child click target, so the host's item child click listener receives taps on it together with
 * the row position.
 */
package com.java.onebuy.Adapter.NewShop;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.MDDetailModel;
import com.java.onebuy.R;

import java.util.List;

public class ZlDetailsAdapter extends BaseQuickAdapter<MDDetailModel.DataBean, BaseViewHolder> {


    public ZlDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<MDDetailModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MDDetailModel.DataBean item) {
        LoadImageByGlide.loadUriWithMemory(mContext, item.getGoods_thumb(), (ImageView) holder.getView(R.id.img), 0);
        holder.setText(R.id.icon, item.getGoods_name()).addOnClickListener(R.id.zldetail_rule);
    }
}
