/*
 * Renders tab items as a count and a label. Both are coloured with the main colour when the item
 * reports itself as the selected tab, and dark black otherwise.
 */
package com.java.onebuy.Adapter.Forum;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Model.TabModel;
import com.java.onebuy.R;

import java.util.List;

public class CenterTabAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {
    public CenterTabAdapter(@LayoutRes int layoutResId, @Nullable List<TabModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabModel item) {
        helper.setText(R.id.count, item.getCount())
                .setText(R.id.txt, item.getTxt());
        Debug.Hugin("CenterTabAdapter", item.getCount());
        // Both views are recoloured in each branch because rows are reused. Setting only the
        // selected colour would leave a stale highlight on a reused row.
        if (item.isTab()) {
            helper.setTextColor(R.id.count, ContextCompat.getColor(mContext, R.color.main_color_new))
                    .setTextColor(R.id.txt, ContextCompat.getColor(mContext, R.color.main_color_new));
        } else {
            helper.setTextColor(R.id.count, ContextCompat.getColor(mContext, R.color.txt_dark_black))
                    .setTextColor(R.id.txt, ContextCompat.getColor(mContext, R.color.txt_dark_black));
        }
    }
}
