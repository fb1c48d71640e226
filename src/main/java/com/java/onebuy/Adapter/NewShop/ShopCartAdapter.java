/*
 * Renders shopping cart entries in a draggable list, in one of three layouts picked per entry: an
 * issue-based item when isScore is "0", a coupon card when is_coupon is "1", and a points item
 * otherwise. Separate flags then switch the edit controls, an unavailable marker and the selection
 * circle. Quantity, select, coupon and other buttons report through item child clicks. The right
 * button removes the entry itself and then calls UMListener.
 */
package com.java.onebuy.Adapter.NewShop;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.R;

import java.text.DecimalFormat;
import java.util.List;

public class ShopCartAdapter extends BaseItemDraggableAdapter<ProductBean, BaseViewHolder> {
    /**
     * Optional removal callback; when none is set, removal still happens.
     */
    UMListener umListener;
    /**
     * Always two decimals, with a digit before the point when the value is below 1: 0 gives
     * "0.00", 0.5 gives "0.50", 12.3 gives "12.30".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public ShopCartAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductBean item) {

        // Hooks are registered for both the regular controls and the coupon (yhq) controls on
        // every row; the host tells them apart by view id.
        helper.addOnClickListener(R.id.shopping_cart_item_plus)
                .addOnClickListener(R.id.shopping_cart_item_minus)
                .addOnClickListener(R.id.input_num)
                .addOnClickListener(R.id.all_rl)
                .addOnClickListener(R.id.all)
                .addOnClickListener(R.id.right)
                .addOnClickListener(R.id.all_rl_yhq)
                .addOnClickListener(R.id.all_yhq)
                .addOnClickListener(R.id.yhq_minus)
                .addOnClickListener(R.id.yhq_plus)
                .addOnClickListener(R.id.input_num_yhq)
                .setText(R.id.number,""+item.getAmount());
        LoadImageByGlide.loadUriWithFit(mContext, item.getGoods_thumb(), (ImageView) helper.getView(R.id.shopping_cart_item_image), 0);
        // The issue layout shows a fixed unit price of "1.00" along with the total and remaining
        // times; this price is not passed through df.
        if ("0".equals(item.getIsScore())){
            helper.setText(R.id.shopping_cart_item_total_times, "总需要" + item.getGoods_issue_total_times() + "人次")
                    .setText(R.id.shopping_cart_item_remaining_times, item.getGoods_issue_last_times())
                    .setText(R.id.shopping_cart_item_title, "第" + item.getGoods_issue_no() + "期")
                    .setText(R.id.shop_name, item.getGoods_name())
                    .addOnClickListener(R.id.shopping_cart_item_bar)
                    .setVisible(R.id.times,true)
                    .setVisible(R.id.spcar,false)
                    .setVisible(R.id.linear,true)
                    .setVisible(R.id.title,true)
                    .setText(R.id.input_num,""+item.getAmount())
                    .setText(R.id.price, "1.00");
        }else {
            // A null is_coupon falls through to the points layout, the same as any value other
            // than "1". The coupon layout loads the thumbnail again into its own image view and
            // shows the price in points and a start-to-end date range.
            if (item.getIs_coupon()!=null&&item.getIs_coupon().equals("1")){
                LoadImageByGlide.loadUriWithFit(mContext, item.getGoods_thumb(), (ImageView) helper.getView(R.id.sp_cart_good_image), 0);
                helper.setVisible(R.id.spcar,true)
                        .setVisible(R.id.linear,false)
                        .setText(R.id.shop_name_yhq,item.getGoods_name())
                        .setText(R.id.input_num_yhq,""+item.getAmount())
                        .setText(R.id.shop_price_yhq,"价格："+item.getGoods_issue_join_point()+"积分")
                        .setText(R.id.number_yhq,""+item.getAmount())
                        .setText(R.id.shop_time_yhq,"日期："+item.getGoods_start_time()+"-"+item.getGoods_end_time());
            }else {
                // The stored points are divided by 100 for display: "1250" gives "12.50". Null or
                // empty shows "0.00". Non-numeric text makes Double.valueOf throw.
                if (item.getGoods_issue_join_point()!=null&&!"".equals(item.getGoods_issue_join_point())){
                    helper.setText(R.id.price, ""+df.format(Double.valueOf(item.getGoods_issue_join_point()) / 100));
                }else {
                    helper.setText(R.id.price, df.format(0));
                }
                helper
                        .setVisible(R.id.spcar,false)
                        .setVisible(R.id.linear,true)
                        .setVisible(R.id.times,false)
                        .setVisible(R.id.title,false)
                        .setText(R.id.shop_name, item.getGoods_name())
                        .setText(R.id.input_num,""+item.getAmount());
              }
        }

        // Edit mode swaps the normal panels ll and detailrl_yhq for their edit versions lll and
        // detailrl_yhq_edit; each branch sets all four, so a recycled row doesn't keep the other
        // mode.
        if (item.getEdit()) {
            helper.setVisible(R.id.lll, true)
                    .setVisible(R.id.detailrl_yhq_edit,true)
                    .setVisible(R.id.detailrl_yhq,false)
                    .setVisible(R.id.ll, false);
        } else {
            helper.setVisible(R.id.lll, false)
            .setVisible(R.id.detailrl_yhq_edit,false)
            .setVisible(R.id.detailrl_yhq,true)
                    .setVisible(R.id.ll, true);
        }

        // A nonzero miss shows both miss markers and hides both select circles in their place.
        if (item.getMiss()==0){
            helper.setVisible(R.id.miss,false)
                    .setVisible(R.id.miss_yhq,false)
                    .setVisible(R.id.all,true)
                    .setVisible(R.id.all_yhq,true);
        }else {
            helper.setVisible(R.id.miss,true)
                    .setVisible(R.id.miss_yhq,true)
                    .setVisible(R.id.all_yhq,false)
                    .setVisible(R.id.all,false);
        }

        // A select of 0 draws both circles gray; any other value draws them red, so 1 and -1 both
        // show as selected.
        if (item.getSelect() == 0) {
            helper.setBackgroundRes(R.id.all, R.drawable.oval_gray1)
                    .setBackgroundRes(R.id.all_yhq, R.drawable.oval_gray1);
        } else {
            helper.setBackgroundRes(R.id.all, R.drawable.red_select)
                    .setBackgroundRes(R.id.all_yhq, R.drawable.red_select);
        }

        helper.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal uses the holder's current layout position, not the position at bind
                // time. The callback carries no data, so a listener learns the new state only from
                // the adapter's list.
                getData().remove(helper.getLayoutPosition());
                notifyDataSetChanged();
                if (umListener != null) {
                    umListener.OnUm();

                }
            }
        });

    }

    public void setUMListener(UMListener umListener) {

        this.umListener = umListener;
    }

    /**
     * Called with no arguments after a row is removed and the list is redrawn.
     */
    public interface UMListener {
        void OnUm();

    }
}
