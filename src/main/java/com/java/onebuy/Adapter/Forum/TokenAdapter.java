/*
 * Inflates the given layout for each token item. convert reads nothing from the item, so every row
 * looks exactly as the layout defines it.
 */
package com.java.onebuy.Adapter.Forum;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.Forum.TokenListModel;

import java.util.List;

public class TokenAdapter extends BaseQuickAdapter<TokenListModel.DataBean, BaseViewHolder> {
    private CardView cardView;

    public TokenAdapter(@LayoutRes int layoutResId, @Nullable List<TokenListModel.DataBean> data) {
        super(layoutResId, data);

    }

    /**
     * The empty body means no item data reaches the row's views.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final TokenListModel.DataBean item) {
    }
}
