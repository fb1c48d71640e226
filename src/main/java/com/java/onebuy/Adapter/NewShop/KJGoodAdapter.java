/*
 * Draggable adapter for price-cut goods rows, with two display modes chosen by typestatus: "2"
 * shows the goods card with its participant count and price, and "1" picks one of four panels from
 * each item's kj_status. Each row owns a CountdownView in MyViewHolder that is started from the
 * item's end time when the row attaches and stopped when it detaches. Removing a row from the
 * failed panel updates the list, then reports the item's activity id and status to the UMListener
 * if one is set.
 */
package com.java.onebuy.Adapter.NewShop;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodModel;
import com.java.onebuy.R;

import java.util.List;

public class KJGoodAdapter extends BaseItemDraggableAdapter<KJGoodModel.DataBean, KJGoodAdapter.MyViewHolder> {

    /**
     * Mode shared by all rows; "1" and "2" are the only values convert reacts to, and any other
     * value leaves rows as an earlier bind left them.
     */
    private String typestatus;


    public KJGoodAdapter(@LayoutRes int layoutResId, @Nullable List<KJGoodModel.DataBean> data, String typestatus) {
        super(layoutResId, data);
        this.typestatus = typestatus;
    }

    /**
     * Swaps the mode and rebinds every row, since each row's panels depend on typestatus.
     */
    public void notifys(String typestatus) {
        this.typestatus = typestatus;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(MyViewHolder helper, KJGoodModel.DataBean item) {
        // Rows are recycled, so each branch sets every panel's visibility explicitly; here
        // kjsp_card is shown again because the "1" mode hides it for items without a status.
        if ("2".equals(typestatus)) {
            LoadImageByGlide.loadUriWithMemorys(mContext, item.getGoods_thumb(), (ImageView) helper.getView(R.id.img));
            helper.setText(R.id.icon, item.getGoods_name())
                    .setVisible(R.id.right, false)
                    .addOnClickListener(R.id.icon)
                    .addOnClickListener(R.id.img);
            helper.setText(R.id.kjsp_person, item.getCount())
                    .setText(R.id.kj_worth, item.getGoods_price())
                    .addOnClickListener(R.id.go_shop)
                    .setVisible(R.id.kjsp_data, true)
                    .setVisible(R.id.wdkj_timedata, false)
                    .setVisible(R.id.kjsb, false)
                    .setVisible(R.id.kjsp_card, true)
                    .setVisible(R.id.kjcg, false);
        }
        if ("1".equals(typestatus)) {
            // A null kj_status hides the whole card; a non-null status outside "1" to "4" only
            // shows the card and leaves the other views as an earlier bind left them.
            if (item.getKj_status() != null) {
                helper.setVisible(R.id.kjsp_card, true);

                if (item.getKj_status().equals("1")) {//进行中
                    LoadImageByGlide.loadUriWithMemorys(mContext, item.getGoods_thumb(), (ImageView) helper.getView(R.id.img));
                    helper.setText(R.id.icon, item.getGoods_name())
                            .addOnClickListener(R.id.icon)
                            .setVisible(R.id.right, false)
                            .addOnClickListener(R.id.img);
                    helper.setVisible(R.id.kjsp_data, false)
                            .setVisible(R.id.wdkj_timedata, true)
                            .setVisible(R.id.kjsb, false)
                            .setVisible(R.id.kjcg, false);
                    helper.setText(R.id.wdkj_person, item.getCount())
                            .setVisible(R.id.wdkj_shop, true)
                            .setVisible(R.id.wdkj_go_pay, false)
                            .addOnClickListener(R.id.wdkj_shop);
                } else if (item.getKj_status().equals("2")) {  //成功
                    LoadImageByGlide.loadUriWithMemorys(mContext, item.getGoods_thumb(), (ImageView) helper.getView(R.id.img));
                    helper.setText(R.id.icon, item.getGoods_name())
                            .setVisible(R.id.right, false)
                            .addOnClickListener(R.id.icon)
                            .addOnClickListener(R.id.img);
                    helper.setVisible(R.id.kjsp_data, false)
                            .setVisible(R.id.wdkj_timedata, false)
                            .setVisible(R.id.kjsb, false)
                            .setVisible(R.id.kjcg, true);
                    helper.addOnClickListener(R.id.kjcg_shop);

                } else if (item.getKj_status().equals("3")) {// 失败
                    LoadImageByGlide.loadUriWithMemorys(mContext, item.getGoods_thumb(), (ImageView) helper.getView(R.id.img));
                    helper.setText(R.id.icon, item.getGoods_name())
                            .addOnClickListener(R.id.icon)
                            .setVisible(R.id.right, true)
                            .addOnClickListener(R.id.img)
                            .addOnClickListener(R.id.right);
                    helper.setVisible(R.id.kjsp_data, false)
                            .setVisible(R.id.wdkj_timedata, false)
                            .setVisible(R.id.kjsb, true)
                            .setVisible(R.id.kjcg, false);
                    helper.addOnClickListener(R.id.kjsb_shop);
                    // Removes the entry at the holder's layout position read at click time,
                    // redraws all rows, then passes the bound item's activity id and status to
                    // umListener when one is set.
                    helper.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData().remove(helper.getLayoutPosition());
                            notifyDataSetChanged();//移除
                            if (umListener != null) {
                                umListener.OnUm(item.getKj_activity_id(), item.getKj_status());
                            }

                        }
                    });
                } else if (item.getKj_status().equals("4")) {//生成订单

                    LoadImageByGlide.loadUriWithMemorys(mContext, item.getGoods_thumb(), (ImageView) helper.getView(R.id.img));
                    helper.setText(R.id.icon, item.getGoods_name())
                            .addOnClickListener(R.id.icon)
                            .setVisible(R.id.right, false)
                            .addOnClickListener(R.id.img);
                    helper.setVisible(R.id.kjsp_data, false)
                            .setVisible(R.id.wdkj_timedata, true)
                            .setVisible(R.id.kjsb, false)
                            .setVisible(R.id.kjcg, false);
                    helper.setText(R.id.wdkj_person, item.getCount())
                            .setVisible(R.id.wdkj_shop, false)
                            .setVisible(R.id.wdkj_go_pay, true)
                            .addOnClickListener(R.id.wdkj_go_pay);
                }
            } else {
                helper.setVisible(R.id.kjsp_card, false);
            }
        }
    }

    /**
     * Set through setUMListener and null until then; the row is still removed without it.
     */
    UMListener umListener;

    public void setUMListener(UMListener umListener) {
        this.umListener = umListener;
    }

    /**
     * Callback with the activity id and kj_status of a row removed from the failed panel.
     */
    public interface UMListener {
        void OnUm(String id, String status);
    }


    @Override
    public void onViewAttachedToWindow(MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        final int position = holder.getLayoutPosition();
        // The position comes from the holder, so mData must hold an item at that index when the
        // row attaches. A null end time leaves the countdown as it was.
        final KJGoodModel.DataBean dataBean = mData.get(position);
        if (dataBean.getGoods_end_time() != null) {
            // End time is a decimal string of seconds, turned into ms ("1600000000" gives
            // 1600000000000) and counted from now. Non-numeric text throws NumberFormatException.
            holder.refreshTime(Long.parseLong(dataBean.getGoods_end_time()) * 1000L - System.currentTimeMillis());


        }

    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        // Stopping on detach keeps rows that leave the window from ticking; the next attach
        // restarts from the end time, so the shown time stays correct.
        holder.getCvCountdownView().stop();
    }

    /**
     * Holder that keeps the row's wdkj_time CountdownView so attach and detach can reach it
     * without a lookup.
     */
    public class MyViewHolder extends BaseViewHolder {
        CountdownView mCvCountdownView;

        public MyViewHolder(View view) {
            super(view);
            mCvCountdownView = view.findViewById(R.id.wdkj_time);

        }

        /**
         * An end time 90 s ahead gives 90000 ms and starts the view; an end time already passed
         * gives a negative value, which stops the view and zeroes the display.
         */
        public void refreshTime(long times) {

            if (times > 0) {
                mCvCountdownView.start(times);

            } else {
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
            }


        }

        public CountdownView getCvCountdownView() {
            return mCvCountdownView;
        }


        //倒计時结束
        public void end(final View view) {
            mCvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    view.setVisibility(View.GONE);

                }
            });
        }
    }
}
