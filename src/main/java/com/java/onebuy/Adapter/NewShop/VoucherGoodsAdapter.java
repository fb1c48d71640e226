/*
 * Fills each coupon goods row with a title and coupon info, an original price after "原价", sales
 * after "销量", the price after the coupon as "券后价￥" plus its value, and a thumbnail.
 */
package com.java.onebuy.Adapter.NewShop;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.VoucherGoodsModel;
import com.java.onebuy.R;

import java.util.List;

public class VoucherGoodsAdapter  extends BaseQuickAdapter<VoucherGoodsModel.DataBean, BaseViewHolder> {
    /**
     * The list is raw, but convert casts each item to VoucherGoodsModel.DataBean. Any other
     * element type fails with a ClassCastException when its row is bound.
     */
    public VoucherGoodsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VoucherGoodsModel.DataBean item) {
        holder.setText(R.id.vouchertitile, item.getName())
                .setText(R.id.receive_vouchertxt, item.getCoupon_info())
                .setText(R.id.yprice, "原价 "+item.getPrice())
                .setText(R.id.lqcount, "销量 "+item.getSale());
        holder.setText(R.id.voucher, "券后价￥"+item.getFinal_price());

        LoadImageByGlide.loadUriWithMemorys(mContext, item.getThumb(), (ImageView) holder.getView(R.id.voucherimg));

    }

}
