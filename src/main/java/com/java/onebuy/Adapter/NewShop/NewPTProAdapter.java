/*
 * Binds issue-based goods records to rows showing the name with its issue number, a fixed ￥1
 * price, joined and total times, a progress bar and a thumbnail.
 */
package com.java.onebuy.Adapter.NewShop;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.ShopMoreModel;
import com.java.onebuy.Interface.InsertProductListener;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class NewPTProAdapter extends BaseQuickAdapter<ShopMoreModel.DataBean,BaseViewHolder> {
    private InsertProductListener mListener;
    private List<String> avatarsList = new ArrayList<>();
    private String type;

    public NewPTProAdapter(int layoutResId, List data, String type,InsertProductListener insertProductListener) {
        super(layoutResId, data);
        this.type = type;
        this.mListener = insertProductListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMoreModel.DataBean item) {
        // Progress is joined over total as a percentage, with the fraction cut off: 30 of 120
        // gives 25, and 119 of 120 gives 99. Both strings must parse as numbers, or parseDouble
        // throws. A total of 0 yields Infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        double goods_issue_joined_times1 = Double.parseDouble(item.getGoods_issue_joined_times());
        double goods_issue_total_times1 = Double.parseDouble(item.getGoods_issue_total_times());
        int pre = (int) (goods_issue_joined_times1 / goods_issue_total_times1 * 100);
        helper.setText(R.id.ptgoods_name, "第" + item.getGoods_issue_no() + "期：" + item.getGoods_name())
                .setText(R.id.ptgoods_price,"￥1")
                .setText(R.id.score_time,item.getGoods_issue_joined_times())
                .setText(R.id.total_times,item.getGoods_issue_total_times())
                .setProgress(R.id.progressBar,pre);
        LoadImageByGlide.loadUriWithMemorys(mContext,item.getGoods_thumb(), (ImageView) helper.getView(R.id.imageIcon));

    }
}
