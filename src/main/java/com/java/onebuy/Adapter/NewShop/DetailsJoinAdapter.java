/*
 * Binds one participant entry of a product detail: nickname, join time, join count and avatar. A
 * divider line is shown between entries but not under the last one.
 */
package com.java.onebuy.Adapter.NewShop;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopProductDetailModel;
import com.java.onebuy.R;

import java.util.List;

public class DetailsJoinAdapter extends BaseQuickAdapter<OneShopProductDetailModel.DataBean.JoinListBean,BaseViewHolder>{

    public DetailsJoinAdapter(@LayoutRes int layoutResId, @Nullable List<OneShopProductDetailModel.DataBean.JoinListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,OneShopProductDetailModel.DataBean.JoinListBean bean) {
        helper.setText(R.id.tx_action,bean.getMember_nickname())
              .setText(R.id.tx_action_time,bean.getJoins_create_at())
              .setText(R.id.tx_action_number2,bean.getJoins_times());

        LoadImageByGlide.loadUriHead(mContext,bean.getMember_avatar(),(ImageView) helper.getView(R.id.img_action));
        // Compares the row's layout position with the last index of mData; with three items,
        // positions 0 and 1 show the line and position 2 hides it.
        helper.setVisible(R.id.line,helper.getLayoutPosition()!=mData.size()-1);
    }
}
