/*
 * Binds wish wall entries into rows pairing the sender and the recipient, each with an avatar and
 * a name, plus the wish text. A watch label is colored to show whether the wish has a video. Taps
 * on that label go to the item-child click listener that the host registers on the adapter.
 */
package com.java.onebuy.Adapter.Home.HomeDetails;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishWallModel;
import com.java.onebuy.R;

import java.util.List;

public class WishWallDetailsAdapter extends BaseQuickAdapter<WishWallModel.DataBean, BaseViewHolder> {
    public WishWallDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<WishWallModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishWallModel.DataBean item) {

        // The sender's avatar goes into person_head_img and the recipient's into person_head_img1.
        LoadImageByGlide.loadUriHead(mContext, item.getMember_avatar(), (ImageView) helper.getView(R.id.person_head_img));
        LoadImageByGlide.loadUriHead(mContext, item.getTo_member_avatar(), (ImageView) helper.getView(R.id.person_head_img1));

        helper.setText(R.id.person_name, item.getMember_name())
                .setText(R.id.person_name1, item.getTo_member_name())
                .setText(R.id.wish_txt, item.getContent());

        // The watch target is registered for every row, whether or not there is a video, so the
        // host gets taps in both cases.
        helper.addOnClickListener(R.id.wish_watch);

        // A non-empty video source colors the watch label in the main color; an empty one grays it
        // out.
        if(!item.getVideo_src().equals("")){
            helper.setTextColor(R.id.wish_watch,mContext.getResources().getColor(R.color.main_color_new));
        }else{
            helper.setTextColor(R.id.wish_watch,mContext.getResources().getColor(R.color.gray));

        }
    }


    /**
     * Returns true for a null list and for an empty one.
     */
    public boolean isNull(List list) {
        return list == null || list.isEmpty();
    }
}
