/*
 * Draws a shipment tracking timeline from the express entries, one row per entry showing its
 * remark and time. Row 0 is styled as the current status, with the logistic colour and the
 * logistics_two icon. Every other row is gray with logistics_one. The last row hides its timeline
 * and divider lines so the line stops at the final entry. Styling depends only on position, so the
 * caller's list order decides which entry is highlighted.
 */
package com.java.onebuy.Adapter.Old.Adapter.PersonCenter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.Http.Data.Response.Person.GoodsExpressModel;
import com.java.onebuy.R;

import java.util.ArrayList;

public class LogisticsAdapter extends RecyclerView.Adapter {
    private Context mContext;

    private ArrayList<GoodsExpressModel.DataBean.ExpressInfoBean> mData;

    public LogisticsAdapter(ArrayList<GoodsExpressModel.DataBean.ExpressInfoBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's layout_width and layout_height are not
        // applied. The layout manager supplies its default params instead.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.activity_logistics_ry, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            GoodsExpressModel.DataBean.ExpressInfoBean model = mData.get(position);
            ((MyViewHolder) holder).text.setText(model.getRemark());
            ((MyViewHolder) holder).time.setText(model.getDatetime());
            // Both branches set the colours and the icon because holders are recycled. A holder
            // that showed row 0 must be reset to gray when it is rebound to another position.
            if (position == 0) {
                ((MyViewHolder) holder).text.setTextColor(ContextCompat.getColor(mContext, R.color.logistic));
                ((MyViewHolder) holder).time.setTextColor(ContextCompat.getColor(mContext, R.color.logistic));
                ((MyViewHolder) holder).image.setImageResource(R.drawable.logistics_two);
            } else {
                ((MyViewHolder) holder).text.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                ((MyViewHolder) holder).time.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                ((MyViewHolder) holder).image.setImageResource(R.drawable.logistics_one);
            }
            // For example, with 3 entries, rows 0 and 1 show their lines and row 2 hides them.
            // With a single entry, row 0 is both highlighted and lineless. INVISIBLE, rather than
            // GONE, keeps the lines' space, so the row layout does not shift.
            if (position == mData.size() - 1) {
                ((MyViewHolder) holder).timeLineView.setVisibility(View.INVISIBLE);
                ((MyViewHolder) holder).dividerLineView.setVisibility(View.INVISIBLE);
            } else {
                ((MyViewHolder) holder).timeLineView.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).dividerLineView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView text, time;
        private LinearLayout ly;
        private ImageView image;
        private View timeLineView;
        private View dividerLineView;

        public MyViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.text);
            time = (TextView) view.findViewById(R.id.time);
            image = (ImageView) view.findViewById(R.id.image);
            // itemView is the same view that super(view) stored, so these lookups match the ones
            // above.
            dividerLineView = itemView.findViewById(R.id.divider_line_view);
            timeLineView = itemView.findViewById(R.id.time_line_view);
        }
    }
}
