/*
 * Binds point records to rows that show a title, a creation time and an amount, each taken as a
 * string straight from a PointListBean. The adapter keeps the caller's list reference, so
 * getItemCount and binding both read the current list. Any change to it shows only after the
 * caller notifies the adapter.
 */
package com.java.onebuy.Adapter.Old.Adapter.PersonCenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.java.onebuy.Http.Data.Response.Person.PScoreModel;
import com.java.onebuy.R;

import java.util.ArrayList;

public class PersonScoreRVAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private ArrayList<PScoreModel.DataBean.PointListBean> mData;
    private TextView load;

    public PersonScoreRVAdapter(Context context, ArrayList<PScoreModel.DataBean.PointListBean> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with false gives the row layout params from the RecyclerView without
        // attaching it; RecyclerView attaches the row itself.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.score_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof MyViewHolder){
            // No bounds check is needed here, because RecyclerView only asks for positions from 0
            // to getItemCount() minus 1.
            PScoreModel.DataBean.PointListBean model=mData.get(i);
            ((MyViewHolder)holder).title.setText(model.getPoint_title());
            ((MyViewHolder)holder).time.setText(model.getPoint_create_at());
            if (model.getPoint_type().contains("2")){
                ((MyViewHolder)holder).score.setText(model.getPoint_amount());
            }else {
                ((MyViewHolder)holder).score.setText(model.getPoint_amount());
            }

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Caches the three text views once per inflated row so that each bind only sets text.
     */
    class  MyViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView time;
        TextView score;
        public MyViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.score_item_title);
            time=itemView.findViewById(R.id.score_item_time);
            score=itemView.findViewById(R.id.score_item_score);
        }
    }
}
