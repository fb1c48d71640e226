/*
 * Shows location entries as single text rows, greys the background of any entry whose state flag
 * is true, and reports taps to an optional listener with the tapped position. The list is read by
 * reference, so the caller changes it in place and then calls notifyDataSetChanged to redraw.
 */
package com.java.onebuy.Adapter.Old.Adapter.Home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.java.onebuy.Http.Old.Http.Model.Home.LocationModel;
import com.java.onebuy.R;

import java.util.ArrayList;

public class SearchLocationAdapter extends BaseAdapter {
    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    private Context mContext;
    private ArrayList<LocationModel> mData;
    private OnItemClickListener mListener;

    public SearchLocationAdapter(Context context, ArrayList<LocationModel> data) {
        this.mContext = context;
        this.mData = data;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflated anew for every position, so a row whose state is false keeps the layout's
        // default background rather than grey left over from another entry.
        View view = LayoutInflater.from(mContext).inflate(R.layout.textview_item, null);
        TextView item = (TextView) view.findViewById(R.id.txt);
        item.setText(mData.get(position).getLocation());
        if (mData.get(position).isState()) {
            item.setBackgroundColor(Color.rgb(229, 229, 229));
        }
        // The handler captures the final position. With no listener set, taps do nothing.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.OnItemClick(position);
                }
            }
        });
        return view;

    }

    /**
     * The listener is read at click time, so rows already on screen use the newest one.
     */
    public void setOnItemClcik(OnItemClickListener listener){
        this.mListener = listener;
    }
}
