/*
 * Fills item_task rows of a RecyclerView from task records whose price and progress count arrive
 * as strings. Each bind sets the title and price, parses the count for the progress circle and a
 * percentage label, and chooses the completed cover or the in-progress label. It also loads two
 * images through LoadImageByGlide and makes a tap pass the record's fields to
 * DistributePage.JumpToPage. The caller's list is kept without copying.
 */
package com.java.onebuy.Adapter.Old.Adapter.Task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Common.DistributePage;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.MHCView;
import com.java.onebuy.Http.Data.Response.Task.TaskModel;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class TaskRVAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<TaskModel.DataBean.TasksBean> mData;


    public TaskRVAdapter(Context context, ArrayList<TaskModel.DataBean.TasksBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mContext)
                .inflate(R.layout.item_task, null);

        return new MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // An empty list gives a zero count, so this guard leaves the row untouched if a bind
        // arrives anyway.
        if(mData.size()==0)return;
        TaskModel.DataBean.TasksBean bean = mData.get(position);
        if(holder instanceof MyViewHolder){
            MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.title.setText(mData.get(position).getTitle());
            myHolder.moneyNum.setText(mData.get(position).getOut_price());
            // out_count must be numeric: "75" gives 75.0f, while non-numeric text makes parseFloat
            // throw NumberFormatException.
            myHolder.cv.setProgress(Float.parseFloat(bean.getOut_count()));
            // The label goes through Integer, so "075" shows "75%". A decimal such as "75.5",
            // though accepted by parseFloat above, throws here, so the count must be a whole
            // number.
            myHolder.tv.setText(Integer.valueOf(bean.getOut_count())+"%");
            // Completion is a string match, so only the exact text "100" shows the cover and
            // completed label, and "100.0" stays in progress. Both branches reset all three views
            // for recycled rows.
            if (mData.get(position).getOut_count().equals("100")){
                myHolder.rl.setVisibility(View.VISIBLE);
                myHolder.complete.setVisibility(View.VISIBLE);
                myHolder.progressIn.setVisibility(View.GONE);
            }else{
                myHolder.rl.setVisibility(View.GONE);
                myHolder.complete.setVisibility(View.GONE);
                myHolder.progressIn.setVisibility(View.VISIBLE);
            }
            LoadImageByGlide.loadUriWithFit(mContext, mData.get(position).getImage(),myHolder.goods1,R.drawable.logo);
            String type_id=mData.get(position).getType_id();
            // type_id serves as the image source for the download icon.
            LoadImageByGlide.loadUriImg(mContext,type_id,myHolder.download);
            // Rebinding replaces the listener on this recycled row; the record is read at the
            // bound position when tapped.
            myHolder.v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Arguments go in a fixed order: url, title, t_id, image, out_count.
                    DistributePage.JumpToPage(mContext,mData.get(position).getType(),new String[]{mData.get(position).getUrl(),mData.get(position).getTitle(),mData.get(position).getT_id(),mData.get(position).getImage(),mData.get(position).getOut_count()+""});
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView goods1;
        TextView title;
        TextView moneyNum;
        ImageView download, focus, register, share;
        MHCView cv;
        TextView progressIn;
        TextView complete;
        TextView tv;
        AutoRelativeLayout rl;
        View v;
        public MyViewHolder(View itemView) {
            super(itemView);
            goods1 = (ImageView) itemView.findViewById(R.id.task_item_image);
            title = (TextView) itemView.findViewById(R.id.description);
            moneyNum= (TextView) itemView.findViewById(R.id.money);
            download = (ImageView) itemView.findViewById(R.id.xia);
            focus = (ImageView) itemView.findViewById(R.id.guan);
            cv = (MHCView) itemView.findViewById(R.id.custom_cv);
            tv = (TextView) itemView.findViewById(R.id.custom_tv);
            register = (ImageView) itemView.findViewById(R.id.zhu);
            share = (ImageView) itemView.findViewById(R.id.yue);
            progressIn = (TextView) itemView.findViewById(R.id.task_ing);
            complete = (TextView) itemView.findViewById(R.id.task_complete);
            rl = (AutoRelativeLayout) itemView.findViewById(R.id.cover);
            v =itemView;
        }
    }
}
