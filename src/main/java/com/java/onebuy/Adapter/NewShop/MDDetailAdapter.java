/*
 * Shows a list of image URIs, one per row, each loaded as a head image, and adds a zlsl badge to
 * every row whenever the second list given to the constructor is non-empty.
 */
package com.java.onebuy.Adapter.NewShop;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class MDDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> imgList = new ArrayList<>();
    private ImageView imageView;

    private List<Integer> imgLists = new ArrayList<>();

    public MDDetailAdapter(@LayoutRes int layoutResId, @Nullable List<String> data,List<Integer> imgList) {
        super(layoutResId, data);
        this.imgLists = imgList;
        this.imgList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        imageView = (ImageView) helper.getView(R.id.img);

        LoadImageByGlide.loadUriHead(mContext, item, imageView);

        // The badge depends only on the size of imgLists, not on this row's item or position, so
        // either every row shows it or none does; the else branch also clears it from recycled
        // rows.
        if (imgLists.size() > 0) {
            helper.setVisible(R.id.zlsl, true)
                    .setImageResource(R.id.zlsl,R.drawable.zlsl);
        }else {
            helper.setVisible(R.id.zlsl, false);
        }
    }

}
