/*
 * Renders one order row with order number, quantity, price, name, time and thumbnail, then sets
 * the visibility of the buy button, the status text, a dotted line and the logistics button from
 * string flags. Four child views report clicks through the adapter's item-child click listener.
 * Every flag is read with equals on the getter result, so each must be non-null.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.OrderFormModel;
import com.java.onebuy.R;

import java.util.List;

public class OrderFormAdapter extends BaseQuickAdapter<OrderFormModel.DataBean,BaseViewHolder> {

    public OrderFormAdapter(@LayoutRes int layoutResId, @Nullable List<OrderFormModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderFormModel.DataBean bean) {
        helper.setText(R.id.number,"订单号："+bean.getOrders_no())
                .setText(R.id.num,"数量:"+bean.getOrders_true_num())
                .setText(R.id.price,bean.getGoods_price())
                .setText(R.id.icon,bean.getGoods_name())
                .setText(R.id.time,bean.getOrders_create_at())
                .addOnClickListener(R.id.check_details)
                .addOnClickListener(R.id.check_detail)
                .addOnClickListener(R.id.check_logic)
                .addOnClickListener(R.id.go_shop);

        LoadImageByGlide.loadUriWithMemorys(mContext,bean.getGoods_thumb(),(ImageView)helper.getView(R.id.img));

        // go_shop is hidden only when buy_flag is "0"; any other value shows it.
        if (bean.getBuy_flag().equals("0")){
            helper.setVisible(R.id.go_shop,false);
        }else{
            helper.setVisible(R.id.go_shop,true);
        }

        //状態
        helper.setVisible(R.id.dotted_line,false);
        // total_price is written only when yiyuan_flag is "0"; otherwise the ing view shows the
        // issue text instead.
        if (bean.getYiyuan_flag().equals("0")){
            helper.setVisible(R.id.ing,false)
                  .setText(R.id.total_price,bean.getGoods_total_price());
        }else{
            helper.setVisible(R.id.ing,true)
                  .setText(R.id.ing,bean.getGoods_issue_text());
        if (bean.getGoods_issue_status().equals("1")){
            helper.setVisible(R.id.dotted_line,true);
        }
        }

        //物流
    if (bean.getGoods_is_virtual().equals("1")){//虚拟商品
        helper.setVisible(R.id.check_logic,false);
    }else{
        // This hides dotted_line again, so it stays visible only when yiyuan_flag is not "0",
        // goods_issue_status is "1" and goods_is_virtual is "1"; with "1", "1" and "0" it is shown
        // above and hidden here.
        helper.setVisible(R.id.dotted_line,false);
        if (bean.getExpress_flag().equals("0")){
            helper.setVisible(R.id.check_logic,false);
        }else{
            helper.setVisible(R.id.check_logic,true);
        }
    }

    }
}
