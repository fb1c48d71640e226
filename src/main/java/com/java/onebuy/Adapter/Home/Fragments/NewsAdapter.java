/*
 * Binds home news entries to rows. It shows up to two labels from a comma-separated field, then
 * the title, headline, view count and a rounded image.
 */
package com.java.onebuy.Adapter.Home.Fragments;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.Fragments.HomeNewsModel;
import com.java.onebuy.R;

import java.util.Arrays;
import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<HomeNewsModel.DataBean, BaseViewHolder> {
    public NewsAdapter(int layoutId, List mlist){
        super(layoutId,mlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewsModel.DataBean item) {
        // For label "a,b,c" the tags are "a" and "b", and "c" is ignored. String.split drops
        // trailing empty strings, so "" still yields one empty tag. Only input like "," gives zero
        // tags and reaches the last branch.
        List<String> tags = Arrays.asList(item.getLabel().split(","));
        if (tags.size()>=2){
            helper.setVisible(R.id.dt_tv1,true).setVisible(R.id.dt_tv,true);
            helper.setText(R.id.dt_tv1,tags.get(0)).setText(R.id.dt_tv,tags.get(1));
        }else if (tags.size()==1){
            helper.setVisible(R.id.dt_tv1,true).setVisible(R.id.dt_tv,false);
            helper.setText(R.id.dt_tv1,tags.get(0)).setText(R.id.dt_tv,"");
        }else {
            helper.setVisible(R.id.dt_tv1,false).setVisible(R.id.dt_tv,false);
        }

         helper.setText(R.id.news_title, item.getTitle())
                 .setText(R.id.news_details, item.getHeadline())
                 .setText(R.id.rd_wh, item.getPageviews());
         LoadImageByGlide.loadRadius(mContext, item.getImg_src(), (ImageView) helper.getView(R.id.news_img));
    }

    /**
     * Returns true for a null or empty list. Nothing in this adapter calls it.
     */
    public boolean isNull(List list) {
        return (list == null || list.isEmpty()) ? true : false;
    }
}
