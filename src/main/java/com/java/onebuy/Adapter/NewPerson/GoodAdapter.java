/*
 * Binds one order row in a BaseQuickAdapter list: text fields from the order bean, a rounded
 * thumbnail, and a set of action buttons whose visibility is decided from string flags on the
 * bean. Every button is registered as a child click, so the hosting screen's item-child listener
 * receives the tap; this adapter reacts to none itself. Because rows are recycled, convert sets
 * every flag-driven view on each bind, including collapsing the details section back to its
 * default.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.GoodModel;
import com.java.onebuy.R;

import java.util.List;

/**
 * 我的订单的一行：订单号、数量、价格、商品名、下单时间、缩略图，
 * 以及按订单标志显示的按钮（去购买、券码、晒单、物流、展开/收起详情）。
 * 按钮的点击由页面的 OnItemChildClickListener 处理
 */
public class GoodAdapter extends BaseQuickAdapter<GoodModel.DataBean, GoodAdapter.MyViewHolder> {

    /**
     * Passes the row layout resource and the initial bean list straight to BaseQuickAdapter.
     */
    public GoodAdapter(@LayoutRes int layoutResId, @Nullable List<GoodModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, GoodModel.DataBean item) {
        // The clickable ids are registered on every bind; a hidden button keeps its listener but
        // cannot be tapped while hidden.
        helper.setText(R.id.number, "订单号：" + item.getOrders_no())
                .setText(R.id.num, "数量:" + item.getOrders_true_num())
                .setText(R.id.price, item.getGoods_price())
                .setText(R.id.icon, item.getGoods_name())
                .setText(R.id.time, item.getOrders_create_at())
                .addOnClickListener(R.id.go_shop)
                .addOnClickListener(R.id.voucherddgo_shop)
                .addOnClickListener(R.id.voucher_jm)
                .addOnClickListener(R.id.shaidan)
                .addOnClickListener(R.id.check_logic)
                .addOnClickListener(R.id.check_details)
                .addOnClickListener(R.id.check_detail);
        // The thumbnail is loaded into the row's ImageView on each bind, so a recycled row always
        // shows the current order's image.
        LoadImageByGlide.loadRadius(mContext, item.getGoods_thumb(), (ImageView) helper.getView(R.id.img));

        // 一元购显示期号状态，其他显示总价
        helper.setText(R.id.total_price, "0".equals(item.getYiyuan_flag())
                ? item.getGoods_total_price() : item.getGoods_issue_text());

        // 券类商品：券码和去购买（券）；普通商品：buy_flag 不为 "0" 时可再次购买
        boolean coupon = "1".equals(item.getIs_coupon());
        // Example: is_coupon "1" shows voucher_jm and voucherddgo_shop and hides go_shop whatever
        // buy_flag says; is_coupon "0" with buy_flag "2" shows only go_shop.
        helper.setVisible(R.id.voucher_jm, coupon)
                .setVisible(R.id.voucherddgo_shop, coupon)
                .setVisible(R.id.go_shop, !coupon && !"0".equals(item.getBuy_flag()));

        // 中奖（或已完成）的订单可以晒单
        helper.setVisible(R.id.shaidan, "1".equals(item.getWin_flag()));

        // 虚拟商品没有物流；实物在 express_flag 不为 "0" 时可查物流
        helper.setVisible(R.id.check_logic, !"1".equals(item.getGoods_is_virtual())
                && !"0".equals(item.getExpress_flag()));

        // 详情默认收起，展开由页面点击 check_details 完成
        helper.setVisible(R.id.goods_success, false)
                .setVisible(R.id.dotted_line, false)
                .setVisible(R.id.check_detail, false)
                .setVisible(R.id.check_details, true);
    }

    /**
     * 订单行的 ViewHolder，地址列表和订单列表的适配器也用它（静态类，别的适配器也能创建）
     */
    public static class MyViewHolder extends BaseViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
