/*
 * Shows a fixed array of strings as grey text rows and forwards a tap on any row to an optional
 * listener as its array index.
 */
package com.java.onebuy.Adapter.Old.Adapter.Home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.java.onebuy.R;

public class SearchLocationSAdapter extends BaseAdapter {
    private Context context;//上下文对象
    private String[] mData;
    OnItemClickListener mListener;

    /**
     * The array is kept by reference, so edits to its elements show after notifyDataSetChanged.
     * Its length, and with it the row count, cannot change.
     */
    public SearchLocationSAdapter(String []mData,Context context) {
        this.mData = mData;
        this.context = context;
    }

    //获取列表总数
    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public Object getItem(int position) {
        return mData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Each call inflates a new row, so the recycled convertView is never reused.
        View convertView1 = mInflater.inflate(R.layout.textview_item, null);
        TextView item = (TextView) convertView1.findViewById(R.id.txt);
        item.setText(mData[position]);
        // Every row is greyed the same way, with no per-item state.
        item.setBackgroundColor(Color.rgb(229, 229, 229));
        // Position is captured as final for the click. If no listener is set, the tap is dropped.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.OnClick(position);
                }
            }
        });
        return convertView1;
    }

    public void setOnItemClick(OnItemClickListener listener){
        this.mListener = listener;
    }

    public interface OnItemClickListener{
        void OnClick(int position);
    }
}
