/*
 * Binds goods records to RecyclerView rows. Each row shows a name, a thumbnail loaded through
 * LoadImageByGlide, a point total, a purchase count in fixed text, and a view that appears only
 * when the record's express flag is "1". The adapter keeps the list reference the caller passes
 * in, so the row count and bound values follow that list's contents whenever RecyclerView next
 * asks. The caller must notify the adapter after changing the list.
 */
package com.java.onebuy.Adapter.Old.Adapter.PersonCenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.GoodsModel;
import com.java.onebuy.R;

import java.util.List;

public class PersonGoodsRVAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<GoodsModel.DataBean>mData;

    public PersonGoodsRVAdapter(Context context, List<GoodsModel.DataBean> mData) {
        this.mContext = context;
        this.mData = mData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_person_goods,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The guard makes an out-of-range position bind nothing rather than throw. With an empty
        // list, getItemCount returns 0, so nothing is bound at all.
        if (mData.size()>0&&i<mData.size()){
            if (viewHolder instanceof ViewHolder){
                ((ViewHolder)viewHolder).title.setText(mData.get(i).getGoods_name());
                LoadImageByGlide.loadUriWithFit(mContext,mData.get(i).getGoods_thumb(),((ViewHolder)viewHolder).good,0);
                ((ViewHolder)viewHolder).score.setText(mData.get(i).getTotal_point()+"");
                ((ViewHolder)viewHolder).total.setText("共"+mData.get(i).getBuy_num()+"件");
                // Because equals is called on the stored flag, a null flag throws here. Any other
                // value, e.g. "0", hides the view. Both branches set visibility, so a recycled row
                // never keeps the previous item's state.
                if (mData.get(i).getIs_express().equals("1")){
                    ((ViewHolder)viewHolder).logis.setVisibility(View.VISIBLE);
                }else {
                    ((ViewHolder)viewHolder).logis.setVisibility(View.GONE);

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Looks up the row's child views once, when the row is inflated, so binding only sets values
     * and does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView good;
        TextView score;
        TextView total;
        TextView title;
        TextView logis;
        ImageView flag;

        public ViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            good=itemView.findViewById(R.id.goods_img);
            score=itemView.findViewById(R.id.total2);
            total=itemView.findViewById(R.id.total);
            logis=itemView.findViewById(R.id.logis);
        }
    }
}
