/*
 * Lists tickets as cards in item_person_goods_cards rows, each showing the ticket name, its
 * thumbnail and a count label. Binding reads the caller's list by position. It leaves the holder
 * untouched when the list is empty or the position is out of range.
 */
package com.java.onebuy.Adapter.Old.Adapter.PersonCenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.TicketsModel;
import com.java.onebuy.R;

import java.util.List;

public class PersonGCRVAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<TicketsModel.DataBean> mData;

    public PersonGCRVAdapter(Context mContext, List<TicketsModel.DataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the card root's own layout size attributes are not
        // applied, and the layout manager's defaults are used.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_person_goods_cards, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These guards stop mData.get from throwing IndexOutOfBoundsException. The holder then
        // keeps whatever it showed before.
        if (mData.size() > 0) {
            if (position < mData.size()) {
                TicketsModel.DataBean mo = mData.get(position);
                if (holder instanceof ViewHolder) {
                    ((ViewHolder) holder).title.setText(mo.getTicket_name());
                    // The thumbnail uses the same loadUriWithFit call, with the same last
                    // argument, as the friend avatars.
                    LoadImageByGlide.loadUriWithFit(mContext,mo.getTicket_thumb(),((ViewHolder) holder).good,0);
                    ((ViewHolder) holder).total.setText("共"+mo.getTicket_num()+"张");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * Returns true for null, "" or "null" in any letter case. Whitespace is not trimmed, so " "
     * counts as present.
     */
    public boolean isNull(String string) {
        if (string == null || string.equals("") || string
                .equalsIgnoreCase("null")) {
            return true;
        } else {
            return false;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView title, total;
        ImageView good;

        public ViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            good = (ImageView) view.findViewById(R.id.goods_img);
            total = (TextView) view.findViewById(R.id.total);
        }

    }
}
