/*
 * Supplies GridView cells from a list of GridViewItem, and each item_lucky_num cell shows only the
 * item's text. Each created cell view carries its ViewHolder as a tag, so findViewById runs once
 * per new view rather than on every scroll.
 */
package com.java.onebuy.Adapter.Old.Adapter.PersonCenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.GridViewItem;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    /**
     * The constructor replaces this initial empty list with the caller's list, kept by reference.
     */
    private List<GridViewItem> mData = new ArrayList<>();

    private Context mContext;

    public GridViewAdapter(Context mContext, List<GridViewItem> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled cell is available. A new one is inflated without a
        // parent, so its root layout params are not resolved against the grid, and it is tagged
        // with its holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lucky_num, null);
            holder.text = (TextView) convertView.findViewById(R.id.ItemText);
            convertView.setTag(holder);
        } else {
            // A recycled cell reuses the holder stored by the branch above, and only its text is
            // rebound.
            holder = (ViewHolder) convertView.getTag();
        }
        GridViewItem model = mData.get(position);
        holder.text.setText(model.getText());
        return convertView;
    }

    static class ViewHolder {
        TextView text;
    }
}
