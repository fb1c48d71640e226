/*
 * RecyclerView adapter for past draws with two row types chosen per item. Issue status "1" uses a
 * short layout that shows only the issue number. Any other status uses the full layout with image,
 * open time, issue number, winner, result and join count. getItemViewType turns the status into an
 * enum ordinal, onCreateViewHolder maps that ordinal to a layout and holder class, and
 * onBindViewHolder fills the row by holder class. notifyFresh replaces the list and notifyAdd
 * appends to it.
 */
package com.java.onebuy.Adapter.Old.Adapter.Mall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopPastModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class PastAnnounceRVAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter; the notify methods copy the lists passed to them instead of keeping
     * them.
     */
    private ArrayList<OneShopPastModel.DataBean> mData = new ArrayList<>();
    private Context mContext;

    public PastAnnounceRVAdapter(Context context) {
        this.mContext = context;
    }

    public void notifyFresh(List<OneShopPastModel.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends for further pages with no de-duplication, then refreshes the whole list.
     */
    public void notifyAdd(List<OneShopPastModel.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE2 (ordinal 1) gets item_past_announce with MyViewHolder, and TYPE1 (ordinal 0) gets
        // past_announce_item with MyViewHolder1.
        if (viewType == type.TYPE2.ordinal()) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_past_announce, parent, false));
        } else if (viewType == type.TYPE1.ordinal()) {
            return new MyViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.past_announce_item, parent, false));
        } else {
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "1" gives TYPE1 (ordinal 0); "2", other text or a null status
        // gives TYPE2 (ordinal 1).
        return "1".equals(mData.get(position).getGoods_issue_status()) ? type.TYPE1.ordinal() : type.TYPE2.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mData.size() > 0) {
            OneShopPastModel.DataBean data = null;
            if (position < mData.size()) {
                data = mData.get(position);
            }

            // Filling follows the holder class, which matches the type chosen for this position;
            // the issue number is wrapped in the "第…期" label, so issue 12 shows 第12期.
            if (holder instanceof MyViewHolder) {
                ((MyViewHolder) holder).announce_time.setText(data.getGoods_issue_open_at());
                ((MyViewHolder) holder).period.setText("第" + data.getGoods_issue_no() + "期");
                ((MyViewHolder) holder).name.setText(data.getAward_winner() + "");
                ((MyViewHolder) holder).num.setText(data.getGoods_issue_result() + "");
                ((MyViewHolder) holder).people.setText(data.getMember_joined_times() + "");
                LoadImageByGlide.loadUriWithFit(mContext, data.getGoods_thumb(), (((MyViewHolder) holder).img), 0);
            } else if (holder instanceof MyViewHolder1) {
                ((MyViewHolder1) holder).qishu.setText("第" + data.getGoods_issue_no() + "期");
            }
        }
    }

    /**
     * Only the ordinals are used as view-type ints, so reordering the constants swaps which layout
     * each status gets.
     */
    private enum type {
        TYPE1, TYPE2
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holder for the short status-"1" row; only title1 is filled.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {
        public TextView qishu;

        public MyViewHolder1(View itemView) {
            super(itemView);
            qishu = (TextView) itemView.findViewById(R.id.title1);
        }
    }

    /**
     * Holder for the full row; R.id.time holds the issue number (period) and R.id.time1 the open
     * time.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView period;
        public TextView announce_time;
        public TextView name;
        public TextView num;
        public TextView people;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.header_img);
            period = (TextView) itemView.findViewById(R.id.time);
            announce_time = (TextView) itemView.findViewById(R.id.time1);
            name = (TextView) itemView.findViewById(R.id.name);
            num = (TextView) itemView.findViewById(R.id.lucky);
            people = (TextView) itemView.findViewById(R.id.people);
        }
    }
}
