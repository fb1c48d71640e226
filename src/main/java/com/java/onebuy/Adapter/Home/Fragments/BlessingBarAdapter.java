/*
 * Adapter for star list entries whose convert binds nothing, so each row shows its layout exactly
 * as inflated from the given resource id.
 */
package com.java.onebuy.Adapter.Home.Fragments;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.Star.StarListModel;

import java.util.List;

public class BlessingBarAdapter extends BaseQuickAdapter<StarListModel.DataBean,BaseViewHolder> {
    public BlessingBarAdapter(@LayoutRes int layoutResId, @Nullable List<StarListModel.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * No field of the item is read, so the row's data has no effect on what is shown.
     */
    @Override
    protected void convert(BaseViewHolder helper, StarListModel.DataBean item) {
    }
}
