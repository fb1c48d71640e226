/*
 * Adapts a list of strings to RecyclerView rows inflated from item_person_voucher, one row per
 * string. The holder looks up an image view and two text views in each row.
 */
package com.java.onebuy.Adapter.Old.Adapter.PersonCenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.R;

import java.util.List;

public class PersonVoucherRVAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<String>mData;

    public PersonVoucherRVAdapter(Context context, List<String> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_person_voucher,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The guard skips binding when the list is empty or when the position lies past the end of
        // the list.
        if (mData.size()>0&&i<mData.size()){
            if (viewHolder instanceof ViewHolder){

            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is the live size of the list the constructor received; later changes show only
        // after the caller notifies the adapter.
        return mData.size();
    }


    /**
     * Caches the row's image and two text views once, when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView good;
        TextView score;
        TextView total;

        public ViewHolder(View itemView) {
            super(itemView);
            good=itemView.findViewById(R.id.goods_img);
            score=itemView.findViewById(R.id.total2);
            total=itemView.findViewById(R.id.total);
        }
    }
}
