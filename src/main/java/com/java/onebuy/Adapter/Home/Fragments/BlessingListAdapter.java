/*
 * Binds wish list entries to rows. The title joins to_member_name and member_name, and the image
 * loads through the shared Glide helper with rounded corners.
 */
package com.java.onebuy.Adapter.Home.Fragments;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishListModel;
import com.java.onebuy.R;

import java.util.List;

public class BlessingListAdapter extends BaseQuickAdapter<WishListModel.DataBean, BaseViewHolder> {
    public BlessingListAdapter(@LayoutRes int layoutResId, @Nullable List<WishListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishListModel.DataBean item) {
        // For to_member_name "A" and member_name "B" the title reads "A FOR B". A null name
        // appears as the text "null" because of string concatenation.
        helper.setText(R.id.title, item.getTo_member_name()+ " FOR "+item.getMember_name());
        LoadImageByGlide.loadRadius(mContext, item.getImg_src(), (ImageView) helper.getView(R.id.support_img));
    }
}
