/*
 * Binds a list of balance records into score_item rows, one row per entry. Each row shows the
 * record's title, its creation time and its amount, and the amount's colour depends on the
 * record's type. The caller owns the list. The adapter keeps the reference and reads it at bind
 * time, so the caller's later changes appear after a notify call.
 */
package com.java.onebuy.Adapter.Old.Adapter.PersonCenter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.java.onebuy.Http.Data.Response.Person.PBalanceModel;
import com.java.onebuy.R;

import java.util.ArrayList;

public class BalanceAdapter extends RecyclerView.Adapter{
    private Context mContext;

    /**
     * Held by reference, not copied. getItemCount reads its size on every call.
     */
    private ArrayList<PBalanceModel.DataBean.BalanceListBean> mData;

    public BalanceAdapter(Context mContext, ArrayList<PBalanceModel.DataBean.BalanceListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.score_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // Skips binding when the list is empty. Because getItemCount returns the same size,
            // RecyclerView asks for no rows in that case anyway.
            if (mData.size() > 0) {
                PBalanceModel.DataBean.BalanceListBean mo = mData.get(position);
                ((MyViewHolder) holder).title.setText(mo.getBalance_title());
                ((MyViewHolder) holder).time.setText(mo.getBalance_create_at());
                // Type "1" draws the amount green (45, 204, 114), and any other type draws it red.
                // The amount string is shown unchanged in both branches, so any sign comes from
                // the data itself. getBalance_type() must not be null, or equals throws.
                if (mo.getBalance_type().equals("1")){
                    ((MyViewHolder) holder).score.setTextColor(Color.rgb(45, 204, 114));
                    ((MyViewHolder) holder).score.setText(mo.getBalance_amount());
                }else {
                    ((MyViewHolder) holder).score.setTextColor(Color.rgb(255, 0, 0));
                    ((MyViewHolder) holder).score.setText(mo.getBalance_amount());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the three TextViews once per inflated row, so rebinding a recycled row does no
     * further lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title,time,score;
        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.score_item_title);
            time = (TextView) view.findViewById(R.id.score_item_time);
            score = (TextView) view.findViewById(R.id.score_item_score);
        }
    }
}
