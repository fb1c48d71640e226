/*
 * Binds the people who sent blessings into rows of nickname, reply time, reply content and avatar,
 * with no click targets.
 */
package com.java.onebuy.Adapter.Home.HomeDetails;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportGetReplyModel;
import com.java.onebuy.R;

import java.util.List;

//送祝福的人

public class ShowBlessingAdapter extends BaseQuickAdapter<SupportGetReplyModel.DataBean, BaseViewHolder> {


    /**
     * Takes a raw List, so the element type is not checked at compile time; each element is bound
     * as SupportGetReplyModel.DataBean.
     */
    public ShowBlessingAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,SupportGetReplyModel.DataBean item) {


        helper.setText(R.id.name, item.getMember_nickname())
                .setText(R.id.time, item.getWish_wall_reply_create_at())
                .setText(R.id.content, item.getWish_wall_reply_content());
        // The avatar goes into head_img through the shared head-image loader.
        LoadImageByGlide.loadUriHead(mContext, item.getMember_avatar(), (ImageView) helper.getView(R.id.head_img));
    }
}
