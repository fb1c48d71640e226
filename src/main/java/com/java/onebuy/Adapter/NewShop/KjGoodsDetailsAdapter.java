/*
 * Binds each goods detail record into a list row: its thumbnail, name, price and count, plus a tap
 * hook on the rule button.
 */
package com.java.onebuy.Adapter.NewShop;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodsDetailModel;
import com.java.onebuy.R;

import java.util.List;

public class KjGoodsDetailsAdapter extends BaseQuickAdapter<KJGoodsDetailModel.DataBean, BaseViewHolder> {

    public KjGoodsDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<KJGoodsDetailModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KJGoodsDetailModel.DataBean item) {
        LoadImageByGlide.loadUriWithMemory(mContext, item.getGoods_thumb(), (ImageView) helper.getView(R.id.kj_img), 0);
        // Only detail_rule gets a hook; taps on it go to the adapter's item child click listener
        // along with this row's position, and the host screen handles them there.
        helper.setText(R.id.detail_title, item.getGoods_name())
                .setText(R.id.price, item.getGoods_price())
                .setText(R.id.detail_goods_person, item.getCount())
                .addOnClickListener(R.id.detail_rule);
    }
}
