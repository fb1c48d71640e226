/*
 * Shows search-history strings inside swipeable HistorySwipeItemView wrappers that reveal a delete
 * area. A recycled wrapper is reused with its tagged ViewHolder, while a new one gets the inflated
 * content and a slide listener. The slide listeners share mSwipeItemView, the row last slid open,
 * and shrink it when a different row slides, so opening one row closes the one opened before. Taps
 * on the text and on the delete area reach one listener as OnChoose and OnDeleteClick, each with
 * the history string.
 */
package com.java.onebuy.Adapter.Old.Adapter.Mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.CustomView.HistorySwipeItemView;
import com.java.onebuy.R;

import java.util.ArrayList;

public class HistorySearchAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<String> mData;

    /**
     * Reassigned on every getView call to the holder of the row being bound; it is used only
     * within that call.
     */
    private ViewHolder holder;

    /**
     * Shared by all rows: the wrapper last reported as slid open, or null before any row opens.
     */
    private HistorySwipeItemView mSwipeItemView;

    private OnDeleteClickListener mListener;

    public HistorySearchAdapter(Context context, ArrayList<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // The cast expects every recycled view to be a wrapper that this adapter created.
        HistorySwipeItemView v = (HistorySwipeItemView) view;

        // Inflated on every call but attached only when a new wrapper is made; for a recycled
        // wrapper it goes unused.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.history_search_item, viewGroup, false);

        if (v == null) {
            v = new HistorySwipeItemView(mContext);
            v.setContentView(contentView);

            holder = new ViewHolder(v);
            v.setOnSlideListener(new HistorySwipeItemView.OnSlideListener() {
                @Override
                public void onSlide(View view, int status) {
                    // A slide on any other row shrinks the row remembered as open before the new
                    // status is handled.
                    if (mSwipeItemView != null && mSwipeItemView != view) {
                        mSwipeItemView.shrink();
                    }

                    // 2: the item has been slid open
                    if (status == 2) {
                        mSwipeItemView = (HistorySwipeItemView) view;
                    }
                }
            });

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        holder.searchName.setText(mData.get(i));


        // Both click listeners are set again on every bind, so a recycled wrapper reports the
        // string at its current position i rather than the one it first showed.
        holder.deleteHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.OnDeleteClick(mData.get(i));
                }
            }
        });

        holder.searchName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.OnChoose(mData.get(i));
                }
            }
        });

        return v;
    }

    public void setDeleteListener(OnDeleteClickListener listener) {
        this.mListener = listener;

    }

    /**
     * Both callbacks get the history text itself, not a position, so the receiver works with the
     * string value.
     */
    public interface OnDeleteClickListener {
        void OnDeleteClick(String name);

        void OnChoose(String name);
    }

    /**
     * Resolves the wrapper's child views once per new wrapper, and the wrapper then carries the
     * holder as its tag for reuse.
     */
    class ViewHolder {
        TextView searchName;
        ImageView img;
        ViewGroup deleteHolder;

        ViewHolder(View view) {
            searchName = (TextView) view.findViewById(R.id.history);
            deleteHolder = (ViewGroup) view.findViewById(R.id.holder);
            img = (ImageView) view.findViewById(R.id.time);
        }
    }
}
