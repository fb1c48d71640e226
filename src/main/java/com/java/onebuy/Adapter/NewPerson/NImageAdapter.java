/*
 * Binds each string in the list as an image address into the cell's img view through
 * LoadImageByGlide.loadUriWithMemorys, using whatever layout the caller passes in.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.R;

import java.util.List;

public class NImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NImageAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        LoadImageByGlide.loadUriWithMemorys(mContext, s, (ImageView) holder.getView(R.id.img));

    }


}
