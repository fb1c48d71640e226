/*
 * Renders shop category names as a selectable list, styling the checked one with a highlight text
 * color and a red background on spfl_ds.
 */
package com.java.onebuy.Adapter.NewShop;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.OneShop.ShopCategoryModel;
import com.java.onebuy.R;

import java.util.List;

public class ShopListAdapter extends BaseQuickAdapter<ShopCategoryModel.DataBean, BaseViewHolder> {
    public ShopListAdapter(@LayoutRes int layoutResId, @Nullable List<ShopCategoryModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCategoryModel.DataBean item) {
        helper.setText(R.id.item, item.getCategory_name());

        // Both branches set the text color and the background, so a recycled row that was checked
        // loses its highlight once it is bound to an unchecked item.
        if (item.isCheck()) {
            helper.setTextColor(R.id.item, ContextCompat.getColor(mContext, R.color.new_shop_check))
                    .setBackgroundColor(R.id.spfl_ds, Color.parseColor("#FFFF5C57"));
        } else {
            helper.setBackgroundColor(R.id.spfl_ds, Color.parseColor("#ffffff"))
                    .setTextColor(R.id.item, ContextCompat.getColor(mContext, R.color.logics_text));
        }
    }
}
