/*
 * Renders goods records in a draggable list in one of two modes, picked by a type string that
 * notifys sets. Mode "2" shows a goods card with join figures and a go_mdshop button. Mode "1"
 * shows the user's own record and picks one of three panels from the record status. Button taps go
 * out as item child clicks, except the right button in status "2": it removes the row locally and
 * then reports the record id and status through UMListener.
 */
package com.java.onebuy.Adapter.NewShop;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.OneShop.MDGoodModel;
import com.java.onebuy.R;

import java.util.List;

public class MDGoodAdapter extends BaseItemDraggableAdapter<MDGoodModel.DataBean, BaseViewHolder> {
    /**
     * Optional removal callback; when it is null, removals still happen and no one is told.
     */
    UMListener umListener;
    /**
     * Mode flag read on every bind; it stays null until notifys is called, and then only the image
     * and name are bound.
     */
    private String type;

    public MDGoodAdapter(@LayoutRes int layoutResId, @Nullable List<MDGoodModel.DataBean> data, String type) {
        super(layoutResId, data);
    }

    /**
     * Sets the mode and rebinds every row, since convert reads type at bind time; for example,
     * notifys("1") switches all rows to the record panels.
     */
    public void notifys(String type){
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MDGoodModel.DataBean item) {
        LoadImageByGlide.loadUriWithMemorys(mContext, item.getGoods_thumb(), (ImageView) helper.getView(R.id.img));
        helper.setText(R.id.icon, item.getGoods_name())
                .addOnClickListener(R.id.icon)
                .addOnClickListener(R.id.img);
        // With a null type or any value other than "1" and "2", the cards and panels keep whatever
        // visibility the layout or a recycled row last gave them.
        if ("2".equals(type)){

            helper.setVisible(R.id.icon, true)
                    .setVisible(R.id.img, true)
                    .setVisible(R.id.right,false)
                    .setVisible(R.id.jrsp_card,true);
            helper.setVisible(R.id.jrmd_data,true)
                    .setVisible(R.id.wdmd_data_ing,false)
                    .setVisible(R.id.wdmd_data_cged,false);
            helper.setText(R.id.jrsp_person,item.getGoods_total_times())
                    .setText(R.id.jrcount,item.getCount())
                    .addOnClickListener(R.id.go_mdshop);

        }else if ("1".equals(type)){

            // jrmd_data belongs only to mode "2", so it is hidden here first.
            helper.setVisible(R.id.jrmd_data,false);

            // A row with a null record_status hides the whole card. Status "0" shows the ing panel
            // with detail and share buttons. "1" shows the cged panel with its see button and no
            // message. "2" shows the red failure text, the right button, and hides go_mdsee.
            if (item.getRecord_status()!=null){
                helper.setVisible(R.id.jrsp_card,true);
                if (item.getRecord_status().equals("0")){
                    helper.setVisible(R.id.wdmd_data_ing,true)
                            .setVisible(R.id.right,false)
                            .setVisible(R.id.wdmd_data_cged,false);
                    helper.setText(R.id.wdmd_person,item.getGoods_total_times())
                            .setText(R.id.wdcount,item.getCount())
                            .addOnClickListener(R.id.zlxq)
                            .addOnClickListener(R.id.go_mdshare);
                }else if (item.getRecord_status().equals("1")){
                    helper.setVisible(R.id.wdmd_data_ing,false)
                            .setVisible(R.id.right,false)
                            .setVisible(R.id.wdmd_data_cged,true);
                    helper.setText(R.id.md_msg,"")
                            .setVisible(R.id.go_mdsee,true)
                            .addOnClickListener(R.id.go_mdsee);
                }else if (item.getRecord_status().equals("2")){
                    helper.setVisible(R.id.wdmd_data_ing,false)
                            .setVisible(R.id.right,true)
                            .setVisible(R.id.wdmd_data_cged,true);
                    helper.setTextColor(R.id.md_msg, Color.rgb(249,102,102))
                        .setText(R.id.md_msg,"免单失败")
                            .addOnClickListener(R.id.right)
                            .setVisible(R.id.go_mdsee,false);

                    helper.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row at its current layout position is dropped from the backing
                            // list and the whole list is redrawn before the listener hears of it;
                            // item and its id come from this bind.
                            getData().remove(helper.getLayoutPosition());
                            notifyDataSetChanged();
                            if (umListener != null) {
                                umListener.OnUm(item.getRecord_id(),item.getRecord_status());
                            }
                        }
                    });
                }
            }else {
                helper.setVisible(R.id.jrsp_card,false);
            }

        }
    }

    public void setUMListener(UMListener umListener) {

        this.umListener = umListener;
    }

    /**
     * Receives the removed record's id and its status, which is "2" at the one call site here.
     */
    public interface UMListener {
        void OnUm(String recoderID,String recode_status);

    }

}
