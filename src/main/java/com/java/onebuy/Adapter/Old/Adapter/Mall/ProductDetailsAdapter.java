/*
 * Lists the people who joined a product, one item_product_person row each, in a RecyclerView.
 * notifyData swaps the whole list and redraws, and onBindViewHolder fills each row with a
 * nickname, join time, join count and an avatar loaded through the header image loader.
 */
package com.java.onebuy.Adapter.Old.Adapter.Mall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopProductDetailModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsAdapter extends RecyclerView.Adapter<ProductDetailsAdapter.MyViewHolder> {
    /**
     * The adapter keeps its own list and copies into it, so later changes to the caller's list do
     * not reach the rows.
     */
    private List<OneShopProductDetailModel.DataBean.JoinListBean> mData = new ArrayList<>();
    private Context mContext;

    public ProductDetailsAdapter(Context context) {
        mContext = context;
    }

    /**
     * Clears and refills rather than appending, so each call shows exactly the given list; a null
     * list makes addAll throw after the old rows are already cleared.
     */
    public void notifyData(List<OneShopProductDetailModel.DataBean.JoinListBean> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_person, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Bind is only called for positions below getItemCount, so the count is above zero
        // whenever this check runs.
        if (getItemCount() > 0) {
            OneShopProductDetailModel.DataBean.JoinListBean model = mData.get(position);
            holder.tx_action.setText(model.getMember_nickname());
            holder.tx_action_time.setText(model.getJoins_create_at());
            holder.tx_action_number.setText(model.getJoins_times());
            LoadImageByGlide.loadUriHeader(mContext, model.getMember_avatar(), holder.imageView, 0);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tx_action;
        public TextView tx_action_time;
        public TextView tx_action_number;
        public ImageView imageView;

        public MyViewHolder(View convertView) {
            super(convertView);
            tx_action = convertView.findViewById(R.id.tx_action);
            tx_action_number = convertView.findViewById(R.id.tx_action_number2);
            tx_action_time = convertView.findViewById(R.id.tx_action_time);
            imageView = convertView.findViewById(R.id.img_action);
        }
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id; it only matters if stable ids are switched on for this
        // adapter.
        return position;
    }

}
