/*
 * Shows product items in a RecyclerView, with a reset call for a fresh page and an append call for
 * further pages. Each bound row shows the issue number and name, join point, remaining times and a
 * progress bar of joined over total times. The buy button writes the item to the local database on
 * a new thread and then tells the listener; tapping the row opens one of two detail screens chosen
 * by isScore.
 */
package com.java.onebuy.Adapter.Old.Adapter.Mall;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Interface.InsertProductListener;
import com.java.onebuy.Project.Mall.ShopOneDetailsAct;
import com.java.onebuy.Project.Mall.ShopSocreDetailsAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class SMRVAdapter extends RecyclerView.Adapter<SMRVAdapter.MyViewHolder> {
    private ArrayList<ProductBean> mData = new ArrayList<>();
    private Context mContext;
    /**
     * May be null; the buy handler checks before calling it.
     */
    private InsertProductListener mListener;

    public SMRVAdapter(Context context, InsertProductListener listener) {
        mContext = context;
        mListener = listener;
    }


    public void notifyDataRest(List<ProductBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so calling it twice with the same page shows those items twice.
     */
    public void notifyDataAdd(List<ProductBean> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (mData.size() > 0) {
            final ProductBean model = mData.get(position);
            LoadImageByGlide.loadUriWithFit(mContext, model.getGoods_thumb(), holder.img,0);
            // Anything but "0", including null, shows the points flag.
            if ("0".equals(mData.get(position).getIsScore())) {
                holder.flag.setVisibility(View.GONE);
            } else {
                holder.flag.setVisibility(View.VISIBLE);
            }
            holder.nameTxt.setText("第" + model.getGoods_issue_no()+ "期：" + model.getGoods_name());
            holder.score.setText("" + model.getGoods_issue_join_point());
            holder.people.setText(model.getGoods_issue_last_times());
            // Double division then a truncating cast: 3 joined of 7 gives 42.86, shown as 42. A
            // total of zero gives NaN or infinity, which the cast turns into 0 or
            // Integer.MAX_VALUE.
            int onrPc = (int) ((Double.parseDouble(model.getGoods_issue_joined_times())/Double.parseDouble(model.getGoods_issue_total_times()))*100);
            holder.pb.setProgress(onrPc);
            holder.buyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items with no remaining times are not added; a non-numeric remaining count
                    // makes parseInt throw on the click.
                    if (Integer.parseInt(model.getGoods_issue_last_times()) > 0) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The database write and the listener call both run on this new
                                // thread, so the listener must not touch views directly.
                                DBV4Manger.addProduct(model, 1);
                                if (mListener != null) {
                                    mListener.OnProductAdd(1);
                                }
                            }
                        }).start();
                    }
                }
            });
            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items with isScore "0" open ShopOneDetailsAct and all others
                    // ShopSocreDetailsAct, both getting the issue id as "itemId".
                    if ("0".equals(model.getIsScore())) {
                        Intent intent = new Intent(mContext, ShopOneDetailsAct.class);
                        // The item is looked up again by the bound position when the click
                        // happens, not taken from the captured model.
                        intent.putExtra("itemId", mData.get(position).getGoods_issue_id());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ShopSocreDetailsAct.class);
                        intent.putExtra("itemId", mData.get(position).getGoods_issue_id());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameTxt;
        RelativeLayout buyBtn;
        ImageView img,flag;
        View  convertView;
        TextView score,people;
        ProgressBar pb;

        public MyViewHolder(View convertView) {
            super(convertView);
            nameTxt = convertView.findViewById(R.id.testTxt);
            buyBtn = convertView.findViewById(R.id.product_buy_btn);
            img = convertView.findViewById(R.id.imageIcon);
            score = convertView.findViewById(R.id.score);
            people = convertView.findViewById(R.id.score_time);
            pb = convertView.findViewById(R.id.progressBar);
            flag = convertView.findViewById(R.id.score_flag);
            this.convertView = convertView;
        }
    }

}
