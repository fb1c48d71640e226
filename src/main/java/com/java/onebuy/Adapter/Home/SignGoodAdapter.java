/*
 * Binds one goods item of the sign-in panel: the goods name, and the thumbnail URL loaded into the
 * image view through LoadImageByGlide.loadUriWithMemory with a final argument of 0.
 */
package com.java.onebuy.Adapter.Home;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.SignPanelModel;
import com.java.onebuy.R;

import java.util.List;

public class SignGoodAdapter extends BaseQuickAdapter<SignPanelModel.DataBean.GoodsListBean, BaseViewHolder> {

    public SignGoodAdapter(@LayoutRes int layoutResId, @Nullable List<SignPanelModel.DataBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignPanelModel.DataBean.GoodsListBean item) {
        helper.setText(R.id.name, item.getGoods_name());
        LoadImageByGlide.loadUriWithMemory(mContext,item.getGoods_thumb(), (ImageView) helper.getView(R.id.image), 0);
    }
}
