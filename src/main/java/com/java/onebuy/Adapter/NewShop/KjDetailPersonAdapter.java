/*
 * Lists the people who cut a price: each row shows the nickname, the text "砍掉<amount>元" built from
 * the cut amount, and the avatar loaded through Glide into head_img.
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

public class KjDetailPersonAdapter extends BaseQuickAdapter<KJGoodsDetailModel.DataBean.KjRecordBean,BaseViewHolder>{
    public KjDetailPersonAdapter(@LayoutRes int layoutResId, @Nullable List<KJGoodsDetailModel.DataBean.KjRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KJGoodsDetailModel.DataBean.KjRecordBean bean) {

        helper.setText(R.id.name,bean.getMember_nickname())
                .setText(R.id.content,"砍掉"+bean.getK_price()+"元");
        LoadImageByGlide.loadUriHead(mContext,bean.getMember_avatar(),(ImageView)helper.getView(R.id.head_img));
    }
}
