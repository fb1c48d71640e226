/*
 * Binds shop list rows, choosing one of two row layouts from the type string given at
 * construction. When type is "1" a row gets a name, a points value and a yuan price. Any other
 * type gets an issue-numbered title, a fixed price of ￥1, joined and total times, and a progress
 * bar built from those two counts.
 */
package com.java.onebuy.Adapter.NewShop;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.ShopMoreModel;
import com.java.onebuy.Interface.InsertProductListener;
import com.java.onebuy.R;

import java.util.List;

public class ShopMoreAdapter extends BaseQuickAdapter<ShopMoreModel.DataBean, BaseViewHolder> {
    private String type;
    private InsertProductListener mListener;

    public ShopMoreAdapter(int layoutResId, List data , String type , InsertProductListener mListener) {
        super(layoutResId, data);
        this.type=type;
        this.mListener=mListener;
    }

    @Override
    protected void convert(BaseViewHolder holder,ShopMoreModel.DataBean item) {
        // Type must be non-null here; every value other than "1", including an empty string, takes
        // the issue branch.
        if (type.equals("1")) {
            holder.setText(R.id.sc_name, item.getGoods_name())
                    .setText(R.id.jf, item.getGoods_point())
                    .setText(R.id.price, "￥"+item.getGoods_price());
            LoadImageByGlide.loadUriWithMemorys(mContext, item.getGoods_thumb(),(ImageView)holder.getView(R.id.img));
        }else {
            // Progress is the joined share as a truncated percent: joined "30" of total "120"
            // gives 0.25 × 100 = 25. Both strings must parse as numbers or parseDouble throws.
            int progress=(int)((Double.parseDouble(item.getGoods_issue_joined_times())/Double.parseDouble(item.getGoods_issue_total_times()))*100);
            holder.setText(R.id.ptgoods_name,"第"+item.getGoods_issue_no()+"期："+item.getGoods_name())
            .setText(R.id.ptgoods_price,"￥1")
            .setText(R.id.score_time,item.getGoods_issue_joined_times())
            .setText(R.id.total_times, item.getGoods_issue_total_times())
            .setProgress(R.id.progressBar,progress);
            LoadImageByGlide.loadUriWithMemorys(mContext, item.getGoods_thumb(),(ImageView)holder.getView(R.id.imageIcon));
        }
    }



}
