/*
 * Binds wish list entries to rows. It writes to_member_name and member_name joined by " FOR " into
 * the name view and loads a rounded image, the same fields BlessingListAdapter shows under
 * different view ids.
 */
package com.java.onebuy.Adapter.Home.Fragments;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishListModel;
import com.java.onebuy.R;

import java.util.List;

public class StarZFAdapter extends BaseQuickAdapter<WishListModel.DataBean, BaseViewHolder> {
    /**
     * The raw list must hold WishListModel.DataBean items, because each bound item is cast to that
     * type before convert receives it.
     */
    public StarZFAdapter(int layoutId, List mlist){
        super(layoutId,mlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishListModel.DataBean item) {
        helper.setText(R.id.star_name,item.getTo_member_name()+ " FOR "+item.getMember_name());
        LoadImageByGlide.loadRadius(mContext, item.getImg_src(),(ImageView) helper.getView(R.id.star_zf_img));
    }
}
