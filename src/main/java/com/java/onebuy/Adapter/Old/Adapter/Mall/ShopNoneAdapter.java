/*
 * Fills a RecyclerView of suggested products shown when there is nothing else to list, one
 * item_no_shop row each. notifyData replaces the whole list, and each bound row shows the image,
 * issue number and name, and a progress bar of joined over total times. Tapping a row opens
 * GoodsDetailsAct with the issue id, the isScore value as "type" and the detail URL.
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
import android.widget.TextView;

import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Project.Mall.GoodsDetailsAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared on the raw ViewHolder type, so binding must check and cast to MyViewHolder before
 * touching its views.
 */
public class ShopNoneAdapter extends RecyclerView.Adapter {
    private Context mContext;
    ArrayList<ProductBean> mData = new ArrayList<>();

    public ShopNoneAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Clears then copies, so only the given items are shown; a null list makes addAll throw after
     * the rows are cleared.
     */
    public void notifyData(List<ProductBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_no_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Logs on every bind, including each scroll back to a row.
        Debug.showData(true, "猜我喜欢的商品");

        if (mData.size() > 0) {
            if (holder instanceof MyViewHolder) {
                final ProductBean model = mData.get(position);
                LoadImageByGlide.loadUriWithFit(mContext, model.getGoods_thumb(), ((MyViewHolder) holder).img, 0);
                ((MyViewHolder) holder).nameTxt.setText("第" + model.getGoods_issue_no() + "期：" + model.getGoods_name());

                // Integer math truncates: 3 joined of 7 total gives 300 / 7 = 42. A total of "0"
                // throws ArithmeticException, and a joined count above 21474836 overflows the
                // product before division.
                int onrPc = Integer.parseInt(model.getGoods_issue_joined_times()) * 100 / Integer.parseInt(model.getGoods_issue_total_times());


                Debug.showData(true, "进度条： " + onrPc + " 参与人数：" + model.getGoods_issue_joined_times() + " 总人数:" + model.getGoods_issue_total_times());
                ((MyViewHolder) holder).pb.setProgress(onrPc);

                ((MyViewHolder) holder).convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent list = new Intent(mContext, GoodsDetailsAct.class);
                        // Uses the captured model, so the values passed are those of the item
                        // bound to this row.
                        list.putExtra("itemId", model.getGoods_issue_id());
                        list.putExtra("type", model.getIsScore());
                        list.putExtra("detail_url",model.getDetail_url());
                        mContext.startActivity(list);
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView nameTxt;
        View convertView;
        ProgressBar pb;

        public MyViewHolder(View convertView) {
            super(convertView);
            img = convertView.findViewById(R.id.imageIcon);
            nameTxt = convertView.findViewById(R.id.testTxt);
            pb = convertView.findViewById(R.id.progressBar);
            this.convertView = convertView;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions and so change when the list order changes.
        return position;
    }

}
