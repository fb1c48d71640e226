/*
 * Binds support list entries to rows. Six text views are set in one chained call, and the status
 * text is recoloured when in progress. Two images load through different Glide helper methods, one
 * for member_avatar and one for img_src.
 */
package com.java.onebuy.Adapter.Home.Fragments;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportListModel;
import com.java.onebuy.R;

import java.util.List;

public class SupportAdapter extends BaseQuickAdapter<SupportListModel.DataBean,BaseViewHolder>{
    public SupportAdapter(@LayoutRes int layoutResId, @Nullable List<SupportListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupportListModel.DataBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.title_name, item.getMember_name())
                .setText(R.id.support_status, item.getRun_status())
                .setText(R.id.support_num,item.getRequire_point()+" 积分")
                .setText(R.id.people_num, item.getPeople())
                .setText(R.id.time,item.getCreated_at());
        // Only the exact status "进行中" sets the main_color_new colour. Other statuses do not change
        // the status view's colour, and run status must be non-null.
        if (item.getRun_status().equals("进行中")){
            helper.setTextColor(R.id.support_status,mContext.getResources().getColor(R.color.main_color_new));
        }
        LoadImageByGlide.loadUriHead(mContext, item.getMember_avatar(), (ImageView) helper.getView(R.id.name_img));
        LoadImageByGlide.loadUriWithMemorys(mContext, item.getImg_src(),(ImageView) helper.getView(R.id.support_img));

    }
}
