/*
 * Binds enrollment entries to rows showing title, entry content, entrant count and a rounded icon.
 * It registers child clicks for match, share, rank and icon, and always hides both btn and btns.
 * The time text depends on the rule code.
 */
package com.java.onebuy.Adapter.NPalaceNomination;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Game.EnrollModel;
import com.java.onebuy.R;

import java.util.List;

public class HEnrolistAdapter extends BaseQuickAdapter<EnrollModel.DataBean, BaseViewHolder> {


    public HEnrolistAdapter(@LayoutRes int layoutResId, @Nullable List<EnrollModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnrollModel.DataBean item) {

        // The addOnClickListener calls route taps on these child views to the adapter's child
        // click listener, which the hosting screen supplies.
        helper.setText(R.id.name, item.getTitle())
                .setText(R.id.money, item.getApply_content())
                .setText(R.id.number, item.getEnter_num())
                .addOnClickListener(R.id.match)
                .addOnClickListener(R.id.img_share)
                .addOnClickListener(R.id.rank)
                .addOnClickListener(R.id.ico)
                .setVisible(R.id.btn,false)
                .setVisible(R.id.btns,false);

        LoadImageByGlide.loadRadius(mContext,item.getIco(), (ImageView) helper.getView(R.id.ico));

        // Rule "0" shows the begin time; "1" shows a start-when-full text built from people_num;
        // "2" shows the rank view and the end time with an end suffix. Other values set no time
        // text, and a null rule throws NullPointerException.
        if (item.getRule().equals("0")) {
            helper.setText(R.id.time, item.getBegin_time());
        } else if (item.getRule().equals("1")) {
            helper.setText(R.id.time, "满" + item.getPeople_num() + "人开赛");
        } else if (item.getRule().equals("2")) {
            helper.setVisible(R.id.rank,true);
            helper.setText(R.id.time, item.getEnd_time() + "结束");
        }

    }
}
