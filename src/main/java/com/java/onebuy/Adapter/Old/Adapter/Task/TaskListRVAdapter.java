/*
 * Fills item_task rows of a RecyclerView from a list of task records. Each bind sets the title,
 * price and progress circle, and picks the completed cover or the in-progress label from the
 * progress count. It also loads two images through LoadImageByGlide and makes a tap pass the
 * record's fields to DistributePage.JumpToPage. The caller's list is kept without copying, so the
 * caller must notify the adapter after changing it.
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
import com.java.onebuy.CustomView.CircleView;
import com.java.onebuy.Http.Old.Http.Model.Home.TaskListModel;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class TaskListRVAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<TaskListModel.ResultBean.TasksBean> mData;

    public TaskListRVAdapter(Context context, ArrayList<TaskListModel.ResultBean.TasksBean> data) {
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
        // getItemCount is zero for an empty list, so this guard leaves the row untouched if a bind
        // arrives anyway.
        if(mData.size()==0)return;
        if(holder instanceof MyViewHolder){
            MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.title.setText(mData.get(position).getTitle());
            // Appending an empty string turns the price into text.
            myHolder.moneyNum.setText(mData.get(position).getOut_price()+"");
            myHolder.cv.setProgress(mData.get(position).getOut_count());
            // Only exactly 100 counts as done: 100 shows the cover and completed label and hides
            // the in-progress label, while 99 does the reverse. Both branches set all three views
            // because a recycled row may still carry its previous task's state.
            if (mData.get(position).getOut_count() == 100){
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
            // The record's type_id serves as the image source for the download icon.
            LoadImageByGlide.loadUriImg(mContext,type_id,myHolder.download);
            // Rebinding replaces the listener left on this recycled row; the record is read from
            // the list at the bound position when tapped.
            myHolder.v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Arguments go in a fixed order: url, title, t_id, image, then out_count as
                    // text.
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
        CircleView cv;
        TextView progressIn;
        TextView complete;
        AutoRelativeLayout rl;
        View v;
        public MyViewHolder(View itemView) {
            super(itemView);
            goods1 = (ImageView) itemView.findViewById(R.id.task_item_image);
            title = (TextView) itemView.findViewById(R.id.description);
            moneyNum= (TextView) itemView.findViewById(R.id.money);
            download = (ImageView) itemView.findViewById(R.id.xia);
            focus = (ImageView) itemView.findViewById(R.id.guan);
            cv = (CircleView) itemView.findViewById(R.id.custom_cv);
            register = (ImageView) itemView.findViewById(R.id.zhu);
            share = (ImageView) itemView.findViewById(R.id.yue);
            progressIn = (TextView) itemView.findViewById(R.id.task_ing);
            complete = (TextView) itemView.findViewById(R.id.task_complete);
            rl = (AutoRelativeLayout) itemView.findViewById(R.id.cover);
            // Keeping the whole row lets the tap listener cover the entire item.
            v =itemView;
        }
    }
}
