/*
 * Draws a shipment tracking timeline from express records, each with a remark and a time. Layout
 * position sets the style: the first row is red with a success icon, the last row uses the order
 * icon, and middle rows show the images view instead of image. The connecting line is hidden only
 * on the last row, so the timeline ends there.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.Person.GoodsExpressModel;
import com.java.onebuy.R;

import java.util.List;

public class LogisticssAdapter extends BaseQuickAdapter<GoodsExpressModel.DataBean.ExpressInfoBean,BaseViewHolder> {
    /**
     * Same list reference given to the constructor; its size is used to find the last row.
     */
    private List<GoodsExpressModel.DataBean.ExpressInfoBean> mData;
    /**
     * Position of the row being bound; meaningful only during convert.
     */
    private int pos;
    public LogisticssAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsExpressModel.DataBean.ExpressInfoBean> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsExpressModel.DataBean.ExpressInfoBean item) {
         pos = holder.getLayoutPosition();
         holder.setText(R.id.text,item.getRemark())
                 .setText(R.id.time,item.getDatetime());
         // Position 0 is tested first. With a single record that row gets the red first-row style,
         // and the line check below still hides its connector because 0 equals size minus 1.
         if (pos == 0){
             holder.setVisible(R.id.image,true)
                     .setVisible(R.id.images,false)
                     .setTextColor(R.id.text, ContextCompat.getColor(mContext,R.color.red))
                     .setTextColor(R.id.time, ContextCompat.getColor(mContext,R.color.red))
                     .setImageResource(R.id.image,R.drawable.logistics_sucess);
         }else  if (pos == mData.size()-1){
                    holder.setVisible(R.id.image,true)
                            .setVisible(R.id.images,false)
                            .setTextColor(R.id.text, ContextCompat.getColor(mContext,R.color.logics_text))
                            .setTextColor(R.id.time, ContextCompat.getColor(mContext,R.color.logics_texts))
                            .setImageResource(R.id.image,R.drawable.order_details);
         }else{
            // Each style branch sets both image views' visibility and both text colors, so a
            // recycled row keeps nothing from its earlier position.
            holder.setVisible(R.id.image,false)
                    .setVisible(R.id.images,true)
                    .setTextColor(R.id.text, ContextCompat.getColor(mContext,R.color.logics_text))
                    .setTextColor(R.id.time, ContextCompat.getColor(mContext,R.color.logics_texts));
         }
         if (pos == mData.size()-1){
             holder.setVisible(R.id.time_line_view,false);
         }else{
             holder.setVisible(R.id.time_line_view,true);
         }
    }
}
