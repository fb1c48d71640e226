/*
 * ListView adapter over a caller-owned list of task beans. getView recycles row views through a
 * holder stored in the view's tag, fills four text fields from the task at that position, and
 * attaches a click that opens the detail screen with the task's id and title as extras. The list
 * is not copied, so count and content follow the caller's list.
 */
package com.java.onebuy.Adapter.Old.Adapter.Business;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.java.onebuy.Http.Old.Http.Model.Business.DataCenterModel;
import com.java.onebuy.Project.Business.DataSituationAct;
import com.java.onebuy.R;

import java.util.List;

/**
 * 数据中心本月的任务列表：标题、发布时间、参与人次、消耗金额。
 * 点击一行打开该任务的明细（DataSituationAct，传 tid 和 title）
 */
public class DataCenterAdapter extends BaseAdapter {

    private Context mContext;
    private List<DataCenterModel.ResultBean.TaskBean> mData;

    /**
     * 使用传入的列表本身，页面改完列表后调用 notifyDataSetChanged
     */
    public DataCenterAdapter(Context context, List<DataCenterModel.ResultBean.TaskBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public DataCenterModel.ResultBean.TaskBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout against the parent without attaching it, since ListView
        // adds it itself, and stores the holder as its tag; recycled rows fetch the holder back
        // instead of calling findViewById again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_data_center, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The task is final so the anonymous listener can capture it; a fresh listener replaces
        // the old one on every bind, so a recycled row opens the task it currently shows.
        final DataCenterModel.ResultBean.TaskBean task = mData.get(position);
        holder.title.setText(task.getTitle());
        holder.time.setText(task.getT_time());
        // Example: count 35 and all_price "12.5" show "35人次" and "消耗12.5元".
        holder.count.setText(task.getCount() + "人次");
        holder.price.setText("消耗" + task.getAll_price() + "元");
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DataSituationAct.class);
                intent.putExtra("tid", task.getT_id());
                intent.putExtra("title", task.getTitle());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Inner holder that looks up the four TextViews of item_data_center once per row view.
     */
    class ViewHolder {
        TextView title, time, count, price;

        ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.data_center_item_title);
            time = (TextView) view.findViewById(R.id.data_center_item_time);
            count = (TextView) view.findViewById(R.id.data_center_item_count);
            price = (TextView) view.findViewById(R.id.data_center_item_price);
        }
    }
}
