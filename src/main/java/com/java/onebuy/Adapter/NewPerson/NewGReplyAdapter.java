/*
 * Fills a reply row from a reply bean: avatar through Glide into the head portrait view, then
 * nickname, time, like count and reply text. No click handlers are registered, so the row reports
 * no child clicks.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.CardGReplyModel;
import com.java.onebuy.R;

import java.util.List;

public class NewGReplyAdapter extends BaseQuickAdapter<CardGReplyModel.DataBean,BaseViewHolder>{


    public NewGReplyAdapter(int layoutResId, List<CardGReplyModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardGReplyModel.DataBean bean) {
        // The image load needs the row's head_portrait view to be an ImageView, since the result
        // is cast.
        LoadImageByGlide.loadUriHead(mContext,bean.getMember_avatar(),(ImageView) helper.getView(R.id.head_portrait));
        helper.setText(R.id.user_name,bean.getMember_nickname())
                .setText(R.id.text_time,bean.getPost_reply_create_at())
                .setText(R.id.thumb_up_count,bean.getPost_reply_digg_up())
                .setText(R.id.text_edit,bean.getPost_reply_content());


    }
}
