/*
 * Binds each string in the data list to a row's img view by loading it through
 * LoadImageByGlide.loadUriHead.
 */
package com.java.onebuy.Adapter.Forum;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.R;

import java.util.List;

public class HeaderImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds only the most recently bound row's view; each convert call overwrites it.
     */
    private ImageView imageView;

    public HeaderImageAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        imageView = helper.getView(R.id.img);

        LoadImageByGlide.loadUriHead(mContext, item, imageView);

    }
}
