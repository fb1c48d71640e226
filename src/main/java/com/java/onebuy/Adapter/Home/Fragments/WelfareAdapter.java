/*
 * Binds benefit list entries to rows with a title, a rounded image, a type tag and a status badge.
 * The binding matches FLAdapter, but this constructor takes a typed list instead of a raw one.
 */
package com.java.onebuy.Adapter.Home.Fragments;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsListModel;
import com.java.onebuy.R;

import java.util.List;

public class WelfareAdapter extends BaseQuickAdapter<BenefitsListModel.DataBean,BaseViewHolder>{
    public WelfareAdapter(@LayoutRes int layoutResId, @Nullable List<BenefitsListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BenefitsListModel.DataBean item) {
        helper.setText(R.id.fl_text,item.getTitle());
        LoadImageByGlide.loadRadius(mContext, item.getImg_src(),(ImageView) helper.getView(R.id.fl_img));
        //福利类型

        if (item.getType().equals("5")){
            helper.setText(R.id.tv_left,"商品");
            helper.setBackgroundRes(R.id.tv_left,R.mipmap.fl_tv_sp);
        }else {
            helper.setText(R.id.tv_left,"福利");
            helper.setBackgroundRes(R.id.tv_left,R.mipmap.fl_tv_fl);
        }
        //任务状态
        if (item.getRun_status().equals("已完成")){
            helper.setText(R.id.tv_bottom,"已完成");
            helper.setBackgroundRes(R.id.tv_bottom,R.mipmap.fl_js);
        }else if (item.getRun_status().equals("进行中")){
            helper.setText(R.id.tv_bottom,"进行中");
            helper.setBackgroundRes(R.id.tv_bottom,R.mipmap.fl_jx);
        }
    }
}
