/*
 * Binds each adventure entry to a list row: a rounded icon loaded with Glide, the title, a hidden
 * marker driven by is_show, and a nested grid of stars. The star count comes from level_max, and a
 * fresh inner AdventureItemAdapter and GridLayoutManager are built for the row's own RecyclerView
 * on every bind.
 */
package com.java.onebuy.Adapter.NPalaceNomination;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.CustomView.GlideRoundTransform;
import com.java.onebuy.Http.Data.Response.PalaceNomination.AdventuresModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class AdventureAdapter extends BaseQuickAdapter<AdventuresModel.DataBean,BaseViewHolder> {

    public AdventureAdapter(@LayoutRes int layoutResId, @Nullable List<AdventuresModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdventuresModel.DataBean item) {

        // The rounded-corner transform is attached before apply, so the loaded icon is drawn with
        // corners of radius 10 as GlideRoundTransform interprets that value.
        RequestOptions options = new RequestOptions();
        options.transform(new GlideRoundTransform(mContext, 10));

        Glide.with(mContext).load(item.getIco()).apply(options).into((ImageView) helper.getView(R.id.icon));

        helper.setText(R.id.name, item.getTitle());

        // Only the exact string "0" shows the hide view; any other value hides it, and a null
        // is_show throws NullPointerException on equals.
        if (item.getIs_show().equals("0")) {
            helper.setVisible(R.id.hide, true);
        } else {
            helper.setVisible(R.id.hide, false);
        }

        // Integer.valueOf throws NumberFormatException for a non-numeric level_max, and
        // GridLayoutManager rejects a span count below 1, so a value of "0" fails when the layout
        // manager is built.
        int size = Integer.valueOf(item.getLevel_max());

        // one star per level of this item
        List<Integer> list = new ArrayList<>();
        // For example, level_max "3" gives the list [0, 1, 2]; the grid then has 3 columns, so all
        // three stars sit in one row.
        for (int i = 0; i < size; i++) {
            list.add(i);
        }

        RecyclerView rv = helper.getView(R.id.rv);
        // A new inner adapter is created on every bind, so a recycled row never keeps the previous
        // item's star list.
        AdventureItemAdapter adapter = new AdventureItemAdapter(R.layout.item_adventure_star,list);
        rv.setLayoutManager(new GridLayoutManager(mContext, size));
        rv.setAdapter(adapter);
        rv.setHasFixedSize(true);
        rv.setVisibility(View.VISIBLE);
    }


}
