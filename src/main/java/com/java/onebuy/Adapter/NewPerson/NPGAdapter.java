/*
 * Shows goods entries, each cell with the name, total points, a "共N件" count from buy_num and a
 * thumbnail. Taps on the logis view are registered as child clicks for the caller's listener. That
 * view only shows for entries whose is_express is exactly "1".
 */
package com.java.onebuy.Adapter.NewPerson;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.GoodsModel;
import com.java.onebuy.R;

import java.util.List;

public class NPGAdapter extends BaseQuickAdapter<GoodsModel.DataBean, BaseViewHolder> {

    public NPGAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsModel.DataBean dataBean) {
        holder.setText(R.id.title, dataBean.getGoods_name())
                .setText(R.id.total2, dataBean.getTotal_point())
                .setText(R.id.total, "共" + dataBean.getBuy_num() + "件")
                .addOnClickListener(R.id.logis);

        LoadImageByGlide.loadUriWithMemorys(mContext, dataBean.getGoods_thumb(), (ImageView) holder.getView(R.id.goods_img));
        // Both branches set visibility, so a recycled cell never keeps the previous entry's state.
        if (dataBean.getIs_express().equals("1")) {
            holder.setVisible(R.id.logis, true);
        } else {
            holder.setVisible(R.id.logis, false);
        }
    }
}
