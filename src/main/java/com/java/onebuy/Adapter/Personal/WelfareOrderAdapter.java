/*
 * Renders welfare orders in one of three layouts chosen per row. An empty virtual code selects the
 * plain layout (ll1) and a non-empty one the redeem-code layout (ll2), while status "10" overrides
 * both with the sold-out layout (ll3). Within each branch the status string picks a label, the
 * type string picks how the price is written, and the title and image fill the chosen layout.
 * Child clicks registered on the logistics, copy, redeem-method and sold-out detail views reach
 * the adapter's item-child click listener.
 */
package com.java.onebuy.Adapter.Personal;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsOrderModel;
import com.java.onebuy.R;

import java.util.List;

public class WelfareOrderAdapter extends BaseQuickAdapter<BenefitsOrderModel.DataBean, BaseViewHolder> {


    public WelfareOrderAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BenefitsOrderModel.DataBean item) {
        // getVirtual_code() must be non-null because equals is called on it; an empty string means
        // the order has no redeem code.
        if (item.getVirtual_code().equals("")) {
            // Exactly one of the three containers is left visible, so a recycled holder never
            // shows two layouts at once.
            if (item.getStatus().equals("10")) {
                helper.setVisible(R.id.ll3, true);
                helper.setVisible(R.id.ll1, false);
                helper.setVisible(R.id.ll2, false);
            } else {
                helper.setVisible(R.id.ll1, true);
                helper.setVisible(R.id.ll2, false);
                helper.setVisible(R.id.ll3, false);
            }
            // Hidden up front so that only status "5" rows, which show it again below, display the
            // logistics button.
            helper.setVisible(R.id.check_logic, false);
            if (item.getStatus().equals("1")) {
                // Statuses 1, 2 and 7 all read as awaiting the draw; 3 is not won, 4 is awaiting
                // shipment, 6 is signed for and 8 is awaiting payment.
                helper.setText(R.id.list_status_tv, "待抽奖");
            } else if (item.getStatus().equals("2")) {

                helper.setText(R.id.list_status_tv, "待抽奖");
            } else if (item.getStatus().equals("3")) {

                helper.setText(R.id.list_status_tv, "未中奖");
            } else if (item.getStatus().equals("4")) {
                helper.setText(R.id.list_status_tv, "待发货");
            } else if (item.getStatus().equals("5")) {
                // Shipped orders show the logistics check button and register it for child clicks.
                helper.setText(R.id.list_status_tv, "已发货")
                        .setVisible(R.id.check_logic, true).addOnClickListener(R.id.check_logic);
            } else if (item.getStatus().equals("6")) {
                helper.setText(R.id.list_status_tv, "已签收");
            } else if (item.getStatus().equals("7")) {
                helper.setText(R.id.list_status_tv, "待抽奖");
            } else if (item.getStatus().equals("8")) {
                helper.setText(R.id.list_status_tv, "待支付");
            } else if (item.getStatus().equals("10")) {
                // Sold-out rows write into the ll3 views, which have their own title, image and
                // detail click.
                helper.setText(R.id.list_status_tv2, "库存售罄");
                helper.setText(R.id.list_name_tv2, item.getTitle());
                helper.addOnClickListener(R.id.list_details_tv2);
                LoadImageByGlide.loadRadius(mContext, item.getImg_src(), (ImageView) helper.getView(R.id.mine_list_iv2));
            }
            // Type "2" prices in points only, and type "1" prices in yuan, adding points when
            // require_point is not "0". For example, point "0" with balance "9.9" gives "9.9元",
            // while point "100" with balance "5" gives "100积分+5元".
            if (item.getType().equals("2")) {
                helper.setText(R.id.list_details_img, item.getRequire_point() + "积分");
            } else if (item.getType().equals("1")) {
                if (item.getRequire_point().equals("0")) {
                    helper.setText(R.id.list_details_img, item.getRequire_balance() + "元");
                } else {
                    helper.setText(R.id.list_details_img, item.getRequire_point() + "积分+" + item.getRequire_balance() + "元");
                }
            }
            // The plain layout's title, price and image are filled for every status, including
            // "10", where ll1 stays hidden.
            helper.setText(R.id.list_name_tv, item.getTitle());
            helper.setVisible(R.id.list_details_img, true);
            helper.setVisible(R.id.list_details_tv, false);
            LoadImageByGlide.loadRadius(mContext, item.getImg_src(), (ImageView) helper.getView(R.id.mine_list_iv));
        } else {
            // Orders with a redeem code
            if (item.getStatus().equals("10")) {
                helper.setVisible(R.id.ll3, true);
                helper.setVisible(R.id.ll1, false);
                helper.setVisible(R.id.ll2, false);
            } else {
                helper.setVisible(R.id.ll2, true);
                helper.setVisible(R.id.ll1, false);
                helper.setVisible(R.id.ll3, false);
            }
            // Uses the same status mapping as the plain branch but writes to list_status_tv1, and
            // status "5" here gets no logistics button.
            if (item.getStatus().equals("1")) {
                helper.setText(R.id.list_status_tv1, "待抽奖");
            } else if (item.getStatus().equals("2")) {

                helper.setText(R.id.list_status_tv1, "待抽奖");
            } else if (item.getStatus().equals("3")) {

                helper.setText(R.id.list_status_tv1, "未中奖");
            } else if (item.getStatus().equals("4")) {
                helper.setText(R.id.list_status_tv1, "待发货");
            } else if (item.getStatus().equals("5")) {
                helper.setText(R.id.list_status_tv1, "已发货");
            } else if (item.getStatus().equals("6")) {
                helper.setText(R.id.list_status_tv1, "已签收");
            } else if (item.getStatus().equals("7")) {
                helper.setText(R.id.list_status_tv1, "待抽奖");
            } else if (item.getStatus().equals("8")) {
                helper.setText(R.id.list_status_tv1, "待支付");
            } else if (item.getStatus().equals("10")) {
                helper.setText(R.id.list_status_tv2, "库存售罄");
                helper.setText(R.id.list_name_tv2, item.getTitle());
                helper.addOnClickListener(R.id.list_details_tv2);
                LoadImageByGlide.loadRadius(mContext, item.getImg_src(), (ImageView) helper.getView(R.id.mine_list_iv2));
            }


            // Applies the same price rules, written to list_details_img1.
            if (item.getType().equals("2")) {
                helper.setText(R.id.list_details_img1, item.getRequire_point() + "积分");
            } else if (item.getType().equals("1")) {
                if (item.getRequire_point().equals("0")) {
                    helper.setText(R.id.list_details_img1, item.getRequire_balance() + "元");
                } else {
                    helper.setText(R.id.list_details_img1, item.getRequire_point() + "积分+" + item.getRequire_balance() + "元");
                }
            }
            // The code is shown after its "兑换码：" prefix, and the copy and redeem-method views are
            // registered for child clicks.
            helper.setText(R.id.list_name_tv1, item.getTitle()).setText(R.id.dhm_tv, "兑换码：" + item.getVirtual_code());
            helper.addOnClickListener(R.id.fz_tv);
            helper.addOnClickListener(R.id.dhfs_tv);
            helper.setVisible(R.id.list_details_img1, true);
            LoadImageByGlide.loadRadius(mContext, item.getImg_src(), (ImageView) helper.getView(R.id.mine_list_iv1));
        }

    }


}
