/*
 * Shows one red envelope row with its expiry date, its price after a yuan sign, and one of two
 * icon drawables chosen by type. timedate turns a timestamp string in seconds into a yyyy.MM.dd
 * date.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.RedEnvelopesModel;
import com.java.onebuy.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RedEnvelopesAdapter extends BaseQuickAdapter<RedEnvelopesModel.DataBean,BaseViewHolder>{

    private boolean refresh = false;

    public RedEnvelopesAdapter(int layoutResId, List<RedEnvelopesModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopesModel.DataBean bean) {
        helper.setText(R.id.time_tv,"有效期至 "+timedate(bean.getEnd_time()))
                .setText(R.id.money_tv,"￥"+bean.getPrice());

        // Type "1" gets hb_icon1 and any other non-null value gets hb_icon2.
        if (bean.getType().equals("1")){
            LoadImageByGlide.loadDrawableImg(mContext,mContext.getResources().getDrawable(R.mipmap.hb_icon1),(ImageView) helper.getView(R.id.red_iv));
        }else{
            LoadImageByGlide.loadDrawableImg(mContext,mContext.getResources().getDrawable(R.mipmap.hb_icon2),(ImageView) helper.getView(R.id.red_iv));

        }

    }

    //时间戳转换
    public static String timedate(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy.MM.dd");
        Long lcc = Long.valueOf(time);
        int i = Integer.parseInt(time);
        // Seconds are widened to ms before formatting, so "86400" gives 86400000 ms, which is
        // 1970.01.02 in UTC; the output uses the device's default time zone. Text that is not a
        // whole number in int range throws NumberFormatException.
        return sdr.format(new Date(i * 1000L));
    }
}
