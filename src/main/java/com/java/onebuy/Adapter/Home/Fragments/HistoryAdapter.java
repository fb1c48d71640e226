/*
 * Binds only enrollment entries of rule "2", the one rule AnswerAdapter skips. The icon loads as a
 * circle instead of with rounded corners, and no time line is written.
 */
package com.java.onebuy.Adapter.Home.Fragments;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Game.EnrollModel;
import com.java.onebuy.R;

import java.util.List;

public class HistoryAdapter extends BaseQuickAdapter<EnrollModel.DataBean,BaseViewHolder>{
    public HistoryAdapter(@LayoutRes int layoutResId, @Nullable List<EnrollModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnrollModel.DataBean item) {
        // Rows of any other rule get nothing set and keep their current content. Rule must be
        // non-null because equals is called on it.
        if (item.getRule().equals("2")){
            helper.setText(R.id.title,item.getTitle());
            LoadImageByGlide.loadCircleByUrl(mContext,item.getIco(),(ImageView)helper.getView(R.id.support_img));
            // Empty amount or head count strings leave the matching view unchanged. Both getters
            // must return non-null values.
            if (!item.getAmount().equals("")){
                helper.setText(R.id.content_num,item.getAmount());
            }
            if (!item.getPeople_num().equals("")){
                helper.setText(R.id.people_num,item.getPeople_num());
            }
        }
    }
}
