/*
 * Adapter for the star grid inside each adventure row, where only the number of integers in its
 * list decides how many star cells appear.
 */
package com.java.onebuy.Adapter.NPalaceNomination;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AdventureItemAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public AdventureItemAdapter(@LayoutRes int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    /**
     * Binds nothing, so every cell shows the item_adventure_star layout exactly as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

    }
}
