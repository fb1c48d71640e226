/*
 * Shows the items of a pay list in a ListView, recycling each inflated pay_item row through a
 * ViewHolder stored as the view's tag. Each row is filled by one of three layouts picked from the
 * item's isScore and is_coupon strings, and the price and points lines are then computed from the
 * join point and amount. The data list is the caller's own list, not a copy, so changes made
 * through the caller's reference show on the next getView.
 */
package com.java.onebuy.Adapter.Old.Adapter.Mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.R;

import java.util.ArrayList;

public class PayAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The empty list built here is replaced in the constructor, so a null data argument makes
     * getCount and getView throw.
     */
    private ArrayList<ProductBean> mDatas = new ArrayList<>();

    public PayAdapter(Context context, ArrayList<ProductBean> data) {
        mInflater = LayoutInflater.from(context);
        this.mDatas = data;
        this.mContext = context;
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
        // The row position is the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ProductBean model = mDatas.get(position);
        ViewHolder viewHolder = null;
        // A recycled row reuses the holder saved in its tag, so findViewById runs only once per
        // inflated row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.pay_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LoadImageByGlide.loadUriWithFit(mContext, model.getGoods_thumb(), viewHolder.goods, 0);
        viewHolder.title.setText(model.getGoods_name());
        // Recycled rows keep whatever visibility the last item left, so each branch sets flag,
        // paylt and spcar itself. A null isScore does not match "0" and takes the points branch.
        if ("0".equals(model.getIsScore())) {
            // The count lines appear only for ordinary items, built from the total, remaining and
            // joined times.
            viewHolder.total.setText("总需" + model.getGoods_issue_total_times() + "人次");
            viewHolder.left.setText("" + model.getGoods_issue_last_times());
            viewHolder.get.setText("购买人数:" + model.getGoods_issue_joined_times());
            viewHolder.flag.setVisibility(View.GONE);
            viewHolder.paylt.setVisibility(View.VISIBLE);
            viewHolder.spcar.setVisibility(View.GONE);
            viewHolder.t1.setVisibility(View.VISIBLE);
            viewHolder.t2.setVisibility(View.VISIBLE);
            viewHolder.total.setVisibility(View.VISIBLE);
            viewHolder.left.setVisibility(View.VISIBLE);
            viewHolder.get.setVisibility(View.VISIBLE);

        } else {
            viewHolder.flag.setVisibility(View.VISIBLE);
            // A coupon row swaps in the spcar block and hides paylt, so the count views left
            // untouched there stay out of sight.
            if(model.getIs_coupon()!=null && model.getIs_coupon().equals("1")) {
                viewHolder.spcar.setVisibility(View.VISIBLE);
                viewHolder.paylt.setVisibility(View.GONE);
                LoadImageByGlide.loadUriWithFit(mContext, model.getGoods_thumb(), viewHolder.yhq_goods, 0);
                viewHolder.shop_name_yhq.setText(model.getGoods_name());
                viewHolder.shop_time_yhq.setText("日期："+model.getGoods_start_time()+"-"+model.getGoods_end_time());
                viewHolder.shop_price_yhq.setText("价格："+model.getGoods_issue_join_point()+"积分");
                viewHolder.number_yhq.setText(""+model.getAmount());
            }else {
                viewHolder.paylt.setVisibility(View.VISIBLE);
                viewHolder.spcar.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the space of the count views, so points rows
                // line up with ordinary rows.
                viewHolder.t1.setVisibility(View.INVISIBLE);
                viewHolder.t2.setVisibility(View.INVISIBLE);
                viewHolder.total.setVisibility(View.INVISIBLE);
                viewHolder.left.setVisibility(View.INVISIBLE);
                viewHolder.get.setVisibility(View.INVISIBLE);
            }
        }
        // Runs for every row whatever the branch, so goods_issue_join_point must parse as a number
        // for every item or parseDouble throws. Example: join point "250" and amount 3 give
        // 250*3/100 = 7.5, shown as "￥ 7.5".
        viewHolder.money.setText("￥ "+Double.parseDouble(model.getGoods_issue_join_point())*model.getAmount()/100);
        // The cast truncates toward zero: join point "12.5" and amount 3 give 37.5, shown as 37
        // points.
        viewHolder.score.setText("(等同于"+(int)(Double.parseDouble(model.getGoods_issue_join_point())*model.getAmount())+"积分)");
        return convertView;
    }

    /**
     * Holds the views of one row for both the ordinary and coupon layouts, looked up once when the
     * row is inflated.
     */
    class ViewHolder {
        ImageView goods, flag,yhq_goods;
        TextView title, total, left, money, score, get,t1,t2;
        TextView shop_name_yhq,shop_time_yhq,shop_price_yhq,number_yhq;
        LinearLayout paylt;
        RelativeLayout spcar;


        public ViewHolder(View convertView) {
            // coupon item views
            spcar = (RelativeLayout)convertView.findViewById(R.id.spcar);
            yhq_goods =(ImageView)convertView.findViewById(R.id.sp_cart_good_image) ;
            shop_name_yhq = (TextView)convertView.findViewById(R.id.shop_name_yhq);
            shop_time_yhq = (TextView)convertView.findViewById(R.id.shop_time_yhq);
            shop_price_yhq = (TextView)convertView.findViewById(R.id.shop_price_yhq);
            number_yhq = (TextView)convertView.findViewById(R.id.number_yhq);

            goods = (ImageView) convertView.findViewById(R.id.shopping_cart_item_image);
            flag = (ImageView) convertView.findViewById(R.id.score_flag);
            title = (TextView) convertView.findViewById(R.id.title);
            total = (TextView) convertView.findViewById(R.id.total_need);
            left = (TextView) convertView.findViewById(R.id.left_num);
            get = (TextView) convertView.findViewById(R.id.get_num);
            money = (TextView) convertView.findViewById(R.id.money);
            score = (TextView) convertView.findViewById(R.id.score);
            t1 = (TextView)convertView.findViewById(R.id.left);
            t2 = (TextView)convertView.findViewById(R.id.left_time);
            paylt = (LinearLayout)convertView.findViewById(R.id.paylt);

        }
    }
}
