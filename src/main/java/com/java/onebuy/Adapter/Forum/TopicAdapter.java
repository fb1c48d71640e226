/*
 * Shows one topic per row. convert loads the topic photos value into forum_fl_img through
 * LoadImageByGlide.loadUriWithMemorys and writes the topic name into txt.
 */
package com.java.onebuy.Adapter.Forum;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Forum.TopicListModel;
import com.java.onebuy.R;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<TopicListModel.DataBean, BaseViewHolder> {
    /**
     * Reassigned on every bind, so it refers to the card of the row bound last.
     */
    private CardView cardView;

    public TopicAdapter(@LayoutRes int layoutResId, @Nullable List<TopicListModel.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final TopicListModel.DataBean item) {

        cardView = (CardView) helper.getView(R.id.card);

        LoadImageByGlide.loadUriWithMemorys(mContext, item.getTopic_photos(), (ImageView) helper.getView(R.id.forum_fl_img));
        helper.setText(R.id.txt, item.getTopic_name());
    }


}
