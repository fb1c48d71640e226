package com.java.onebuy.Adapter.NewShop;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.HomeSCMolde;
import com.java.onebuy.R;

import java.util.List;

public class SCRXAdapter extends BaseQuickAdapter<HomeSCMolde.DataBean,BaseViewHolder> {
    private String price;
    public SCRXAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSCMolde.DataBean item) {
        LoadImageByGlide.loadUriWithMemorys(mContext,item.getGoods_thumb(), (ImageView) helper.getView(R.id.scrx_img));

        if (item.getGoods_price()!=null) {
            if (item.getGoods_price().indexOf(".") > 0) {
                price = item.getGoods_price().replaceAll("0+?$", "");
                price = item.getGoods_price().replaceAll("[.]$", "");
            }

            // When the price has a decimal point, trailing zeros and then a trailing dot are
            // stripped so parseInt accepts the text: "12.00" becomes "12", then 1200积分. The result
            // must be a whole number, or parseInt throws. A null price shows "0积分".
            helper.setText(R.id.scrx_price, Integer.parseInt(item.getGoods_price().indexOf(".") >= 0 ? item.getGoods_price().replaceAll("0+?$", "").replaceAll("[.]$", "") : item.getGoods_price())*100 + "积分");
        }else {
            helper.setText(R.id.scrx_price,"0积分");
        }
        helper.setText(R.id.scrx_name,item.getGoods_name());
    }
}
