/*
 * Backs an AdapterView list of goods for payment, one row per record, using the view holder
 * pattern: each row is inflated once and then reused, with its child views cached in the tag. Each
 * row shows a thumbnail, the name, the price in yuan and the same amount in points.
 */
package com.java.onebuy.Adapter.NewShop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodModel;
import com.java.onebuy.R;

import java.util.ArrayList;

public class PayAdapters extends BaseAdapter {
    /**
     * Replaced by the constructor's list, which is then read directly, so changes to that list
     * appear after notifyDataSetChanged.
     */
    private ArrayList<KJGoodModel.DataBean> mDatas = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public PayAdapters(Context context, ArrayList<KJGoodModel.DataBean> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        KJGoodModel.DataBean item = mDatas.get(position);
        ViewHolder holder;
        // A null convertView means no recycled row is available; the new row keeps its ViewHolder
        // as a tag, so reuse skips the findViewById calls.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.new_pay_items, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LoadImageByGlide.loadUriWithFit(mContext, item.getGoods_thumb(), holder.goods, 0);
        holder.title.setText(item.getGoods_name());
        // The parsed price as it is. Double's text form keeps a decimal, so "10" shows "￥ 10.0".
        holder.money.setText("￥ " + Double.parseDouble(item.getGoods_price()));
        // Points are the price times 100, cut to an int: "10.5" gives 1050. The price must parse
        // as a number, or parseDouble throws.
        holder.score.setText("(等同于" + (int) (Double.parseDouble(item.getGoods_price()) * 100) + "积分)");
        return convertView;
    }

    class ViewHolder {
        ImageView goods;
        TextView title;
        TextView money;
        TextView score;

        public ViewHolder(View view) {
            goods = (ImageView) view.findViewById(R.id.new_pay_kj_item_image);
            title = (TextView) view.findViewById(R.id.new_pay_kj_title);
            money = (TextView) view.findViewById(R.id.money);
            score = (TextView) view.findViewById(R.id.score);
        }
    }


}
