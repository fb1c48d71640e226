/*
 * Lists address entries, one row each: recipient name and phone joined with a comma, then area and
 * address text run together with no separator. Taps on the choose icon and on the details view go
 * to the adapter's item-child click listener.
 */
package com.java.onebuy.Adapter.NewShop;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.Person.LkAddressModel;
import com.java.onebuy.R;

import java.util.List;

public class KJDialogAdapter extends BaseQuickAdapter<LkAddressModel.DataBean,BaseViewHolder>{


    public KJDialogAdapter(@LayoutRes int layoutResId, @Nullable List<LkAddressModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override

    protected void convert(BaseViewHolder helper, LkAddressModel.DataBean bean) {
        helper.setText(R.id.adress_name,bean.getAddress_truename()+","+bean.getAddress_cell())
                .setText(R.id.adress_text,bean.getAddress_area()+bean.getAddress_content())
                .addOnClickListener(R.id.adress_choseico)
                .addOnClickListener(R.id.adress_details);

    }
}
