/*
 * Lists the user's bargain goods, with a countdown to each goods end time. convert chooses one of
 * three status panels from kj_status and registers child click targets. The attach and detach
 * callbacks start and stop the row's CountdownView, which is held by MyViewHolder and reached
 * through it.
 */
package com.java.onebuy.Adapter.NewShop;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodModel;
import com.java.onebuy.R;

import java.util.List;

public class WDKJAdapter extends BaseQuickAdapter<KJGoodModel.DataBean, WDKJAdapter.MyViewHolder> {

    public WDKJAdapter(@LayoutRes int layoutResId, @Nullable List<KJGoodModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final MyViewHolder holder, KJGoodModel.DataBean item) {
        // A null status binds nothing, so a recycled holder keeps the views of the row it showed
        // before.
        if (item.getKj_status() != null) {
            //1=活动中 为0的话该商品不是参加砍价商品 2=砍价成功 3=砍价失败
            if (item.getKj_status().equals("1")) {
                holder.setVisible(R.id.wdkj_timedata, true);
                holder.setVisible(R.id.kjsb, false);
                holder.setVisible(R.id.kjcg, false);
                LoadImageByGlide.loadUriWithMemorys(mContext, item.getGoods_thumb(), (ImageView) holder.getView(R.id.wdkj_img));
                holder.setText(R.id.wdkj_icon, item.getGoods_name()).addOnClickListener(R.id.wdkj_icon).
                        addOnClickListener(R.id.wdkj_img);
                // Each status registers a different shop button id: wdkj_shop here, kjcg_shop for
                // success, kjsb_shop otherwise. A child click handler can therefore tell the state
                // from the clicked view id.
                holder.setText(R.id.wdkj_person, item.getCount()).addOnClickListener(R.id.wdkj_shop);
            } else if (item.getKj_status().equals("2")) {
                holder.setVisible(R.id.wdkj_timedata, false);
                holder.setVisible(R.id.kjsb, false);
                holder.setVisible(R.id.kjcg, true);
                LoadImageByGlide.loadUriWithMemorys(mContext, item.getGoods_thumb(), (ImageView) holder.getView(R.id.wdkj_img));
                holder.setText(R.id.wdkj_icon, item.getGoods_name()).addOnClickListener(R.id.wdkj_icon).
                        addOnClickListener(R.id.wdkj_img);
                holder.setText(R.id.wdkj_person, item.getCount()).addOnClickListener(R.id.kjcg_shop);
            }else {
                // Any status other than "1" or "2" lands here, including "3" and also "0". All of
                // them show the failed panel kjsb.
                holder.setVisible(R.id.wdkj_timedata, false);
                holder.setVisible(R.id.kjcg, false);
                holder.setVisible(R.id.kjsb, true);
                LoadImageByGlide.loadUriWithMemorys(mContext, item.getGoods_thumb(), (ImageView) holder.getView(R.id.wdkj_img));
                holder.setText(R.id.wdkj_icon, item.getGoods_name()).addOnClickListener(R.id.wdkj_icon).
                        addOnClickListener(R.id.wdkj_img);
                holder.setText(R.id.wdkj_person, item.getCount()).addOnClickListener(R.id.kjsb_shop);
            }
        }
    }


    /**
     * Restarts the countdown whenever a row comes on screen, so its time is recomputed from the
     * current clock rather than resumed. The item is looked up by layout position in mData. A null
     * end time leaves the countdown as it was.
     */
    @Override
    public void onViewAttachedToWindow(MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int layoutPosition = holder.getLayoutPosition();
        KJGoodModel.DataBean item = mData.get(layoutPosition);
        if (item.getGoods_end_time() != null) {
            // end time is in seconds, the countdown takes milliseconds
            holder.refreshTime(Long.parseLong(item.getGoods_end_time()) * 1000 - System.currentTimeMillis());
        }
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        // Stops the timer of a row that leaves the screen. On the next attach it is started again
        // from a fresh difference.
        holder.getCvCountdownView().stop();
    }

    /**
     * Caches the row's CountdownView, found once when the holder is created, and wraps its start
     * and stop logic.
     */
    public class MyViewHolder extends BaseViewHolder {
        CountdownView mCvCountdownView;

        public MyViewHolder(View view) {
            super(view);
            mCvCountdownView = view.findViewById(R.id.wdkj_time);
        }

        /**
         * A positive time starts counting down that many milliseconds. Zero or a negative time
         * stops the view and shows all zeros instead.
         */
        public void refreshTime(long time) {
            if (time > 0) {
                mCvCountdownView.start(time);
            } else {
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
            }
        }


        public CountdownView getCvCountdownView() {
            return mCvCountdownView;
        }

        /**
         * Hides the given view when this holder's countdown reaches its end. The listener is
         * attached to the CountdownView, so it stays with the holder across rebinds.
         */
        public void end(View view){
            mCvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    view.setVisibility(View.GONE);
                }
            });
        }

    }



}
