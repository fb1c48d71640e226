/*
 * Lists the merchant's started tasks. Each row shows an image, a title, prices, a participant
 * count, the remaining amount, a progress bar and a status badge. The host fills the list with
 * notifyFresh (replace) or notifyAdd (append), each of which redraws all rows. onBindViewHolder
 * then reads the row's model by position.
 */
package com.java.onebuy.Adapter.Old.Adapter.Business;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantPlanListModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class MyStartedTaskAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter and filled only through notifyFresh and notifyAdd, which copy
     * references out of the caller's list.
     */
    private ArrayList<MerchantPlanListModel.MyStartedTaskModel> mData;

    /**
     * An Activity is used both to inflate rows and as the context for image loading.
     */
    private Activity mContext;

    public MyStartedTaskAdapter(Activity context) {
        mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Clears the rows before copying, so an empty list leaves the list blank. A null list throws
     * from addAll.
     */
    public void notifyFresh(List<MerchantPlanListModel.MyStartedTaskModel> models) {
        mData.clear();
        mData.addAll(models);
        notifyDataSetChanged();
    }
    public void notifyAdd(List<MerchantPlanListModel.MyStartedTaskModel> models){
        mData.addAll(models);
        notifyDataSetChanged();
    }


    /**
     * Looks up every row view once, so binding only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title,price,person,ing,complete;
        TextView total,left;
        ImageView taskImg;
        ProgressBar pb;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.my_start_task_item_title);
            price = itemView.findViewById(R.id.my_start_task_item_price);
            person = itemView.findViewById(R.id.my_start_task_item_person_num);
            ing = itemView.findViewById(R.id.task_ing);
            complete = itemView.findViewById(R.id.task_complete);
            taskImg = itemView.findViewById(R.id.my_start_task_item_img);

            total = itemView.findViewById(R.id.my_start_task_item_total_num);
            left = itemView.findViewById(R.id.my_start_task_item_left_num);

            pb = itemView.findViewById(R.id.my_start_task_item_pb);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read, so every type inflates the same task row layout.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.my_start_task_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only positions inside mData are bound. getItemCount equals mData.size(), so every
        // displayed position passes this check.
        if (position < mData.size()) {
            if (holder instanceof MyViewHolder) {
                // The progress bar shows the remaining share as a truncated percent: shengyu "25"
                // of all "100" gives 25. Both strings must parse as numbers or parseDouble throws.
                LoadImageByGlide.loadUriWithFit(mContext,mData.get(position).getImage(),((MyViewHolder)holder).taskImg,R.drawable.logo);

                ((MyViewHolder)holder).title.setText(mData.get(position).getTitle());
                ((MyViewHolder)holder).price.setText(mData.get(position).getOut_price());
                ((MyViewHolder)holder).total.setText(mData.get(position).getAll_price());
                ((MyViewHolder)holder).person.setText(mData.get(position).getCount());
                ((MyViewHolder)holder).left.setText(mData.get(position).getShengyu_price());
                ((MyViewHolder)holder).pb.setProgress((int) ((Double.parseDouble(mData.get(position).getShengyu_price())/Double.parseDouble(mData.get(position).getAll_price()))*100));

                // A status containing "0" shows the complete badge and one containing "1" shows in
                // progress. For "10" both checks match, and the later one wins, so it shows in
                // progress. A status with neither shows no badge.
                ((MyViewHolder)holder).ing.setVisibility(View.GONE);
                ((MyViewHolder)holder).complete.setVisibility(View.GONE);
                if (mData.get(position).getStatus().contains("0")){
                    ((MyViewHolder)holder).ing.setVisibility(View.GONE);
                    ((MyViewHolder)holder).complete.setVisibility(View.VISIBLE);
                }
                if (mData.get(position).getStatus().contains("1")){
                    ((MyViewHolder)holder).ing.setVisibility(View.VISIBLE);
                    ((MyViewHolder)holder).complete.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size() ;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions at or beyond mData.size() would get type 1. Since getItemCount is exactly the
        // size, displayed rows get type 0.
        if (position < mData.size()) {
            return 0;
        } else {
            return 1;
        }
    }
}
