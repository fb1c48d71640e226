/*
 * Lists recent draws with a goods image and name. An item whose issue status text contains "2"
 * shows a result panel (winner, lucky number, total times, open time); any other item shows the
 * all_time panel instead. notifyDataRest replaces the list and notifyDataAdd appends to it, and
 * both refresh the view. Rows are recycled through a tagged ViewHolder, and every bind sets the
 * visibility of both panels. Tapping a row starts ShopOneDetailsAct with the item's issue id under
 * "itemId". Each adapter callback also writes a debug log line.
 */
package com.java.onebuy.Adapter.Old.Adapter.Mall;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopLatestModel;
import com.java.onebuy.Interface.LatestAnnounceListener;
import com.java.onebuy.Project.Mall.ShopOneDetailsAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class LatestAnnounceAdapter extends BaseAdapter {

    public interface getURLConnectionListener {
        void OnReGet();
    }

    private getURLConnectionListener mReGetListener;

    private Context mContext;

    private LatestAnnounceListener mListener;

    public LatestAnnounceAdapter(Context context, LatestAnnounceListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /**
     * Owned by the adapter and empty at first; lists passed to the notify methods are copied in,
     * not kept.
     */
    List<OneShopLatestModel.DataBean> mData = new ArrayList<>();

    /**
     * For a first load or a refresh: it clears before copying, so earlier items drop out.
     */
    public void notifyDataRest(List<OneShopLatestModel.DataBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items, as for a further page; nothing is de-duplicated, so adding
     * the same page twice shows its items twice.
     */
    public void notifyDataAdd(List<OneShopLatestModel.DataBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        Debug.showData(true, "适配器： getCount");
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        Debug.showData(true, "适配器： getItem");
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        Debug.showData(true, "适配器： getItemId");
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Debug.showData(true, "适配器： getView" + position);
        ViewHolder holder;
        // Inflates only when there is no view to recycle; otherwise the holder comes from the tag
        // set here on an earlier call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.latest_announce_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (mData.size() > 0) {
            final OneShopLatestModel.DataBean data = mData.get(position);
            LoadImageByGlide.loadUriWithFit(mContext, data.getGoods_thumb(), holder.goodsImage, 0);
            holder.description.setText(data.getGoods_name());
            // The status is made into a string and tested with contains, so a status of 2, or any
            // text holding the digit 2 such as "12", selects the result panel.
            if (("" + data.getGoods_issue_status()).contains("2")) {
                holder.ll1.setVisibility(View.GONE);
                holder.ll2.setVisibility(View.VISIBLE);
                holder.personName.setText(data.getAward_winner());
                holder.luckyNum.setText(data.getGoods_issue_result());
                holder.personNum.setText(data.getGoods_issue_total_times());
                holder.time.setText(data.getGoods_issue_open_at());
            } else {
                // Both branches set both panels, so a recycled row never keeps the panel of the
                // item it showed before.
                holder.ll2.setVisibility(View.GONE);
                holder.ll1.setVisibility(View.VISIBLE);
            }

            // Set again on every bind so the click uses this row's data; the issue id travels in
            // the Intent under the key "itemId".
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShopOneDetailsAct.class);
                    intent.putExtra("itemId", data.getGoods_issue_id());
                    mContext.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    public void setReGetListener(getURLConnectionListener listener) {
        this.mReGetListener = listener;
    }

    /**
     * Holds each inflated row's child views, found once and reused through the tag; ll2 is the
     * result data panel and ll1 the all_time panel that getView switches between.
     */
    public class ViewHolder {
        ImageView goodsImage;
        TextView description;
        TextView luckyNum;
        TextView personName;
        TextView personNum;
        TextView time;
        LinearLayout ll1;
        TextView hourFirst;
        TextView hourSecond;
        TextView minuteFirst;
        TextView minuteSecond;
        TextView secondFirst;
        TextView secondSecond;
        LinearLayout ll2;

        public ViewHolder(View view) {
            goodsImage = (ImageView) view.findViewById(R.id.latest_announce_item_goods);
            description = (TextView) view.findViewById(R.id.latest_announce_description);
            luckyNum = (TextView) view.findViewById(R.id.latest_announce_lucky_num);
            personName = (TextView) view.findViewById(R.id.latest_announce_winner);
            personNum = (TextView) view.findViewById(R.id.latest_announce_person_num);
            time = (TextView) view.findViewById(R.id.latest_announce_announce_time);
            ll2 = (LinearLayout) view.findViewById(R.id.latest_announce_data);
            ll1 = (LinearLayout) view.findViewById(R.id.all_time);
            hourFirst = (TextView) view.findViewById(R.id.latest_announce_hour_first);
            hourSecond = (TextView) view.findViewById(R.id.latest_announce_hour_second);
            minuteFirst = (TextView) view.findViewById(R.id.latest_announce_minute_first);
            minuteSecond = (TextView) view.findViewById(R.id.latest_announce_minute_second);
            secondFirst = (TextView) view.findViewById(R.id.latest_announce_second_first);
            secondSecond = (TextView) view.findViewById(R.id.latest_announce_second_second);
        }
    }
}
