/*
 * Binds wish wall entries to rows, writing member_name, to_member_name and the content text into
 * three text views.
 */
package com.java.onebuy.Adapter.Home.Fragments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishWallModel;
import com.java.onebuy.R;

import java.util.List;

public class WishWallAdapter extends BaseQuickAdapter<WishWallModel.DataBean, BaseViewHolder> {

    public WishWallAdapter(int layoutResId, List<WishWallModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishWallModel.DataBean item) {
        // The setters chain because each returns the holder. No image is loaded, and no field is
        // checked for empty or null before it is shown.
        helper.setText(R.id.heart_name,item.getMember_name())
                .setText(R.id.heart_name1,item.getTo_member_name())
                .setText(R.id.heart_text,item.getContent());

    }
}
