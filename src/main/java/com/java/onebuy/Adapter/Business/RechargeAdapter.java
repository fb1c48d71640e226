/*
 * Binds merchant recharge records to list rows through the quick-adapter base class, writing each
 * record's sign, number and time into three text views. The fresh method replaces the whole list,
 * while load appends to it, and both redraw every row afterwards.
 */
package com.java.onebuy.Adapter.Business;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantConsumeModel;
import com.java.onebuy.R;

import java.util.List;

/**
 * 商家充值记录
 */
public class RechargeAdapter extends BaseQuickAdapter<MerchantConsumeModel.ResultBean, BaseViewHolder> {
    public RechargeAdapter(@LayoutRes int layoutResId, @Nullable List<MerchantConsumeModel.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantConsumeModel.ResultBean item) {
        helper.setText(R.id.score_item_title, item.getSign())
                .setText(R.id.score_item_score, item.getNum())
                .setText(R.id.score_item_time, item.getTime());
    }

    /**
     * Clears the backing list before adding, so a refresh result replaces the old rows instead of
     * stacking on top of them.
     */
    public void fresh(List<MerchantConsumeModel.ResultBean> list) {
        getData().clear();
        getData().addAll(list);
        notifyDataSetChanged();
    }

    public void load(List<MerchantConsumeModel.ResultBean> list) {
        getData().addAll(list);
        notifyDataSetChanged();
    }
}
