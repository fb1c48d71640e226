/*
 * Renders a four-column table of merchant task statistics. Row 0 is a fixed header: date, task
 * type, participant count and amount spent in yuan. Each later row shows one InfoBean. Callers
 * replace the rows with notifyFresh or append with notifyAdd, and both redraw the whole table.
 * getItemCount and onBindViewHolder share a one-row offset, so the header never uses up a data
 * item.
 */
package com.java.onebuy.Adapter.Old.Adapter.Business;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.java.onebuy.Http.Data.Response.Merchant.MerchantTaskDetailModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class DataSituationAdapter extends RecyclerView.Adapter{

      /**
       * Owned by the adapter. Callers' lists are copied in with addAll, so later changes to a
       * passed list do not change the rows.
       */
      private ArrayList<MerchantTaskDetailModel.ResultBean.InfoBean> mData;

      private Context mContext;

      public DataSituationAdapter(Context context){
          mContext = context;
          mData = new ArrayList<>();
      }

      /**
       * An empty list leaves only the header row. A null list throws from addAll.
       */
      public void notifyFresh(List<MerchantTaskDetailModel.ResultBean.InfoBean> infoList){
          mData.clear();
          mData.addAll(infoList);
          notifyDataSetChanged();
      }
      /**
       * Appends after the existing rows, so a duplicate entry shows twice.
       */
      public void notifyAdd(List<MerchantTaskDetailModel.ResultBean.InfoBean> infoList){
          mData.addAll(infoList);
          notifyDataSetChanged();
      }

      class MyViewHolder extends RecyclerView.ViewHolder{

          TextView txt1;
          TextView txt2;
          TextView txt3;
          TextView txt4;


          public MyViewHolder(View itemView) {
              super(itemView);
              txt1 = itemView.findViewById(R.id.detialed_situation_content_item_tv1);
              txt2 = itemView.findViewById(R.id.detialed_situation_content_item_tv2);
              txt3 = itemView.findViewById(R.id.detialed_situation_content_item_tv3);
              txt4 = itemView.findViewById(R.id.detialed_situation_content_item_tv4);

          }
      }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header and the data rows share one layout and one holder type.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.detialed_situation_content_item1,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder){
            // first row is the table header
            if (position == 0){
                ((MyViewHolder) holder).txt1.setText("日期");
                ((MyViewHolder) holder).txt2.setText("任务类型");
                ((MyViewHolder) holder).txt3.setText("参与人数");
                ((MyViewHolder) holder).txt4.setText("消耗金额（元）");
            }else {
                // Row positions are shifted by one for the header: position 3 shows mData.get(2),
                // the third data item.
                MerchantTaskDetailModel.ResultBean.InfoBean infoBean = mData.get(position - 1);
                ((MyViewHolder) holder).txt1.setText(infoBean.getDay());
                ((MyViewHolder) holder).txt2.setText(infoBean.getType()+"");
                ((MyViewHolder) holder).txt3.setText(infoBean.getCount()+"人次");
                ((MyViewHolder) holder).txt4.setText(infoBean.getNum()+"");
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so empty data still shows a count of 1.
        return mData.size()+1;
    }
}
