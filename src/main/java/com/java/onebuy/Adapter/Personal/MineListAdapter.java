/*
 * Fills list rows from goods items, choosing between a populated row and a blanked row by whether
 * the item's res_type is present.
 */
package com.java.onebuy.Adapter.Personal;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.NewPerson.GoodAdapter;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.GoodModel;
import com.java.onebuy.R;

import java.util.List;

public class MineListAdapter extends BaseQuickAdapter<GoodModel.DataBean, GoodAdapter.MyViewHolder> {


    public MineListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(GoodAdapter.MyViewHolder helper, GoodModel.DataBean item) {
        // Rows whose res_type is null clear the name, status and image, so a recycled holder
        // does not show what the previous row set.
        if (item.getRes_type() != null) {
            // Both the status label and the name label take the goods id.
            helper.setText(R.id.list_status_tv, item.getGoods_id());
            helper.setText(R.id.list_name_tv, item.getGoods_id());
            // Populated rows show the detail image and hide the detail text; the blank branch
            // leaves both visibilities as they were.
            helper.setVisible(R.id.list_details_img, true);
            helper.setVisible(R.id.list_details_tv, false);
            // The thumbnail goes through the shared Glide helper as a rounded-corner load, using
            // the adapter's context.
            LoadImageByGlide.loadRadius(mContext, item.getGoods_thumb(), (ImageView) helper.getView(R.id.mine_list_iv));
        } else {
            helper.setText(R.id.list_status_tv, "");
            helper.setText(R.id.list_name_tv, "");
            ((ImageView) helper.getView(R.id.mine_list_iv)).setImageDrawable(null);
        }


    }

}
