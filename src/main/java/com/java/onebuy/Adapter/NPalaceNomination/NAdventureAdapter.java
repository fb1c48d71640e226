/*
 * Binds selectable adventure tiles: title text, an image loaded with memory caching, and a choose
 * marker. The marker shows only for checked items and plays a shrink-in scale animation each time
 * a checked row is bound.
 */
package com.java.onebuy.Adapter.NPalaceNomination;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnCommonModel;
import com.java.onebuy.R;

import java.util.List;

public class NAdventureAdapter extends BaseQuickAdapter<PnCommonModel.DataBean, BaseViewHolder> {
    private String status;

    public NAdventureAdapter(@LayoutRes int layoutResId, @Nullable List<PnCommonModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PnCommonModel.DataBean item) {
        // Taps on the image go to the adapter's child click listener, where the checked state can
        // be changed before the list is refreshed.
        helper.setText(R.id.name, item.getTitle())
                .addOnClickListener(R.id.img);

        LoadImageByGlide.loadUriWithMemory(mContext, item.getLink(), (ImageView) helper.getView(R.id.img),0);
        // The animation runs on every bind of a checked item, so scrolling a checked row back into
        // view or refreshing the list replays it.
        if (item.isCheck()) {
            helper.setVisible(R.id.choose,true);
            propertyChoose(helper.getView(R.id.choose));
        } else {
            helper.setVisible(R.id.choose,false);
        }


    }

    /**
     * Animates the view's scaleX and scaleY together from 1.2 down to 1.0 over 400 ms, so it
     * appears to settle into place; it can also be called directly on any view.
     */
    public void propertyChoose(View v) {
        PropertyValuesHolder ofScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f, 1.0f);
        PropertyValuesHolder ofScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f, 1.0f);
        ObjectAnimator.ofPropertyValuesHolder(v, ofScaleX, ofScaleY).setDuration(400).start();

    }
}
