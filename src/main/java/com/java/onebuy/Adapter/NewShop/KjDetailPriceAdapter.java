/*
 * Shows price-cut progress for a goods detail row: the amount already cut, the amount left, a
 * progress bar of the cut share, and a countdown to the goods end time. Each row's CountdownView
 * is started when the row attaches to the window and stopped when it detaches, so rows that leave
 * the window stop ticking.
 */
package com.java.onebuy.Adapter.NewShop;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodsDetailModel;
import com.java.onebuy.R;

import java.util.List;

public class KjDetailPriceAdapter extends BaseQuickAdapter<KJGoodsDetailModel.DataBean, KjDetailPriceAdapter.MyViewHolder> {
    public KjDetailPriceAdapter(@LayoutRes int layoutResId, @Nullable List<KJGoodsDetailModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyViewHolder helper, KJGoodsDetailModel.DataBean bean) {
        int ykPrice;
        if (bean.getGoods_price() == null){
          ykPrice = 0;
        }else {
          // Cut amount over goods price as a percentage, truncated toward zero: 30 cut from 120
          // gives 25, and 33.5 from 100 gives 33. A null goods price gives 0; otherwise both
          // values must parse as doubles.
          ykPrice = (int)(Double.parseDouble(bean.getK_prices())/Double.parseDouble(bean.getGoods_price())*100);
        }

        helper.setText(R.id.details_ykprice,bean.getK_prices())
                .setText(R.id.details_hcprice,bean.getLeft_price())
                .setProgress(R.id.kjprogressBar,ykPrice);
    }
    @Override
    public void onViewAttachedToWindow(MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        final int position = holder.getLayoutPosition();
        // The position comes from the holder, so mData must still hold an item at that index when
        // the row attaches.
        final KJGoodsDetailModel.DataBean dataBean = mData.get(position);
        // End time is a numeric value in seconds here, turned into ms and counted from now. A
        // value of zero or less shows all zeros.
        if (dataBean.getGoods_end_time()!=null){
            holder.refreshTime(dataBean.getGoods_end_time()*1000L - System.currentTimeMillis());
        }

    }
    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        holder.getCvCountdownView().stop();
    }

    public class MyViewHolder extends BaseViewHolder {
        CountdownView mCvCountdownView;
        public MyViewHolder(View view) {
            super(view);
            mCvCountdownView=view.findViewById(R.id.kj_countdownView);

        }
        /**
         * Starts the view from the given ms; the else branch stops any countdown still running
         * before zeroing the display.
         */
        public void refreshTime(long times) {

            if (times>0){
                mCvCountdownView.start(times);

            }else{
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
            }

        }

        public CountdownView getCvCountdownView() {
            return mCvCountdownView;
        }

        //倒计時结束
        public void end(final View view){
            mCvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    view.setVisibility(View.GONE);

                }
            });
        }
    }
}
