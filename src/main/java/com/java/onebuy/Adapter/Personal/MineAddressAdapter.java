/*
 * Binds goods items from the shared goods model into address rows using the goods view holder. The
 * goods name fills both the title and the detail text, and the edit icon is registered for child
 * clicks.
 */
package com.java.onebuy.Adapter.Personal;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.NewPerson.GoodAdapter;
import com.java.onebuy.Http.Data.Response.Person.GoodModel;
import com.java.onebuy.R;

import java.util.List;

public class MineAddressAdapter extends BaseQuickAdapter<GoodModel.DataBean, GoodAdapter.MyViewHolder> {


    public MineAddressAdapter(int layoutResId, List data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(GoodAdapter.MyViewHolder helper, GoodModel.DataBean item) {
        helper.setText(R.id.address_name_tv, item.getGoods_name());
        helper.setText(R.id.list_details_tv, item.getGoods_name());
        ((TextView) helper.getView(R.id.address_name_tv)).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sh_tv_icon, 0, 0, 0);
        helper.addOnClickListener(R.id.edit_address_iv);
    }

}
