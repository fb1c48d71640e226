/*
 * Shows a fixed header row followed by one row per join record, each with two time parts and the
 * buyer name. Position 0 is always the header, so the data index is position minus one in
 * getCount, getItem and getView. notifyData replaces the contents and refreshes the list. Both row
 * kinds are scaled with AutoUtils right after inflation.
 */
package com.java.onebuy.Adapter.Old.Adapter.Mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopCalculateModel;
import com.java.onebuy.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class CalculateAdapter extends BaseAdapter {


    /**
     * Owned by the adapter and empty at first, so before notifyData runs the list shows only the
     * header.
     */
    private ArrayList<OneShopCalculateModel.DataBean.JoinInfoBean> mData = new ArrayList<>();
    private Context mContext;


    public CalculateAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // One extra slot for the header: with no data the count is 1, and with 5 records it is 6.
        return mData.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The header has no data item, so position 0 returns null; callers must not cast this
        // result.
        if (position == 0) {
            return null;
        }
        return mData.get(position - 1);
    }

    /**
     * Clears first and then copies, so the caller's list is not kept; a null argument makes addAll
     * throw.
     */
    public void notifyData(List<OneShopCalculateModel.DataBean.JoinInfoBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // The header is inflated fresh on every call and gets no tag.
            View headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_header_calculate, null);
            AutoUtils.autoSize(headerView);
            return headerView;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_calculate, null);
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        Debug.showData(false,"" + getItem(position));
        // getItem shifts by one: position 3 shows record index 2, the third record.
        viewHolder.time.setText(((OneShopCalculateModel.DataBean.JoinInfoBean) getItem(position)).getBuy_time_1());
        viewHolder.micro_time.setText(((OneShopCalculateModel.DataBean.JoinInfoBean) getItem(position)).getBuy_time_2());
        viewHolder.user_name.setText(((OneShopCalculateModel.DataBean.JoinInfoBean) getItem(position)).getBuyer());
        AutoUtils.autoSize(view);
        return view;
    }

    class ViewHolder {
        public TextView time;
        public TextView user_name;
        public TextView micro_time;

        public ViewHolder(View view) {
            time = (TextView) view.findViewById(R.id.time);
            user_name = (TextView) view.findViewById(R.id.user_name);
            micro_time = (TextView) view.findViewById(R.id.micro_time);
        }
    }
}
