/*
 * Shows tickets, each cell with the ticket name, a count built from ticket_num and the ticket
 * thumbnail loaded through LoadImageByGlide.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.TicketsModel;
import com.java.onebuy.R;

import java.util.List;

public class NPGCAdapter extends BaseQuickAdapter<TicketsModel.DataBean, BaseViewHolder> {

    public NPGCAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TicketsModel.DataBean dataBean) {
        // ticket_num 3 gives "共3张"; the name goes into the view with id icon.
        holder.setText(R.id.icon, dataBean.getTicket_name())
                .setText(R.id.num, "共" + dataBean.getTicket_num() + "张");
        LoadImageByGlide.loadUriWithMemorys(mContext, dataBean.getTicket_thumb(), (ImageView) holder.getView(R.id.img));
    }
}
