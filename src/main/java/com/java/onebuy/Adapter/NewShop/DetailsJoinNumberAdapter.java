/*
 * Shows each string of the list, unchanged, in the number view of one row; no formatting or click
 * handling is added.
 */
package com.java.onebuy.Adapter.NewShop;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.R;

import java.util.List;

public class DetailsJoinNumberAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public DetailsJoinNumberAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {

        helper.setText(R.id.number,s);

    }
}
