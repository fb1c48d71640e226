/*
 * Binds each product row to its name, its join cost followed by "积分" (points), and a thumbnail
 * loaded through LoadImageByGlide.
 */
package com.java.onebuy.Adapter.NewShop;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.ShopProductModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class ShopProductAdapter extends BaseQuickAdapter<ShopProductModel.DataBean, BaseViewHolder> {
    private List<ShopProductModel.DataBean.AvatarsBean> pList = new ArrayList<>();
    private String type;

    public ShopProductAdapter(@LayoutRes int layoutResId, @Nullable List<ShopProductModel.DataBean> data, String type) {

        super(layoutResId, data);
        this.type = type;
    }

    /**
     * Redraws every row from the current data. The argument is not stored, so the type field keeps
     * its constructor value.
     */
    public void notifys(String type) {
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder holder, ShopProductModel.DataBean item) {
        holder.setText(R.id.txt, item.getGoods_name()).setText(R.id.shop_pt_price, item.getGoods_issue_join_point() + "积分");
        LoadImageByGlide.loadUriWithMemory(mContext, item.getGoods_thumb(), (ImageView) holder.getView(R.id.img), 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, 2, whatever its data.
        return 2;
    }


}
