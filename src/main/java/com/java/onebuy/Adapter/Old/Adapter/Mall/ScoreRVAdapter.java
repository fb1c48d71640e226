/*
 * Shows points-mall products in a RecyclerView, filled by notifyFresh for a new page and notifyAdd
 * for more. Each row shows the image, name and join point, with a flag shown only when isScore is
 * "1". The buy button adds the item to the local database on a new thread and notifies the
 * listener, and tapping the row opens ScoreProductDetailAct with the issue id.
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

import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Interface.InsertProductListener;
import com.java.onebuy.Project.Mall.ScoreMall.ScoreProductDetailAct;
import com.java.onebuy.R;

import java.util.ArrayList;

public class ScoreRVAdapter extends RecyclerView.Adapter<ScoreRVAdapter.MyViewHolder> {
    private ArrayList<ProductBean> mData = new ArrayList<>();
    private Context mContext;
    private InsertProductListener mListener;

    public ScoreRVAdapter(Context context, InsertProductListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Replaces all rows with the given list; a null list makes addAll throw after the old rows are
     * cleared.
     */
    public void notifyFresh(ArrayList<ProductBean> model) {
        mData.clear();
        mData.addAll(model);
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows, so the same page passed twice is listed twice.
     */
    public void notifyAdd(ArrayList<ProductBean> model) {
        mData.addAll(model);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.score_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Guards against a position at or past the list size; such a row is left as its recycled
        // state.
        if (position < mData.size()) {
            final ProductBean model = mData.get(position);
            LoadImageByGlide.loadUriWithFit(mContext, model.getGoods_thumb(), holder.img,0);
            holder.nameTxt.setText(model.getGoods_name());
            holder.score.setText("" + model.getGoods_issue_join_point());
            // Unlike the product list adapter, the buy action here adds the item without checking
            // remaining times.
            holder.buyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs off the main thread, as does the listener call, so a listener
                            // that updates views must switch back to the main thread.
                            DBV4Manger.addProduct(model, 1);
                            if (mListener != null) {
                                mListener.OnProductAdd(1);
                            }
                        }
                    }).start();
                }
            });

            // Only the exact string "1" shows the flag; null or any other value hides it.
            if ("1".equals(model.getIsScore())) {
                holder.flag.setVisibility(View.VISIBLE);
            } else {
                holder.flag.setVisibility(View.GONE);
            }

            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent list = new Intent(mContext, ScoreProductDetailAct.class);
                    // Reads the item again by the bound position at click time, then logs the jump
                    // after starting the screen.
                    list.putExtra("itemId", mData.get(position).getGoods_issue_id());
                    mContext.startActivity(list);
                    Debug.showData(true,"积分商城页面跳转");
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
