/*
 * Binds enrollment entries to rows with title, entry content, entrant count, rounded icon and
 * child click targets. Three string codes drive the rest: rule picks the time text and rank
 * visibility, apply and again pick which of three action buttons shows, and on_line picks share
 * visibility and the badge background. Every code is compared with equals, so a null value throws
 * NullPointerException.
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

public class NEnrolistAdapter extends BaseQuickAdapter<EnrollModel.DataBean, BaseViewHolder> {

    public NEnrolistAdapter(@LayoutRes int layoutResId, @Nullable List<EnrollModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnrollModel.DataBean item) {
        helper.setText(R.id.name, item.getTitle())
                .setText(R.id.money, item.getApply_content())
                .setText(R.id.number, item.getEnter_num())
                .addOnClickListener(R.id.match)
                .addOnClickListener(R.id.rank)
                .addOnClickListener(R.id.btn)
                .addOnClickListener(R.id.btn2)
                .addOnClickListener(R.id.img_share)
                .addOnClickListener(R.id.ico);
        //图标
        LoadImageByGlide.loadRadius(mContext, item.getIco(), (ImageView) helper.getView(R.id.ico));

        // Hidden first so that a recycled row shows rank only when the current item's rule is "2".
        helper.setVisible(R.id.rank, false);

        // "0" shows begin_time, "1" shows a start-when-full text with people_num, and "2" shows
        // the end time plus an end suffix and reveals rank; other values leave the time text
        // untouched.
        if (item.getRule().equals("0")) {
            helper.setText(R.id.time, item.getBegin_time());
        } else if (item.getRule().equals("1")) {
            helper.setText(R.id.time, "满" + item.getPeople_num() + "人开赛");
        } else if (item.getRule().equals("2")) {
            helper.setVisible(R.id.rank, true);
            helper.setText(R.id.time, item.getEnd_time() + "结束");
        }


        //报名状态
        if (item.getApply().equals("0")) {
            helper.setVisible(R.id.btn, true);
            helper.setVisible(R.id.btns, false);
            helper.setVisible(R.id.btn2,false);
        } else {
            if (item.getAgain().equals("1")) {
                helper.setVisible(R.id.btn, false);
                helper.setVisible(R.id.btns,false);
                helper.setVisible(R.id.btn2, true);
            } else {
                helper.setVisible(R.id.btn, false);
                helper.setVisible(R.id.btn2,false);
                helper.setVisible(R.id.btns, true);

            }
        }

        // The badge is always visible; only its background changes below.
        helper.setVisible(R.id.ico_left, true);

        // on_line "1" shows share and the xs_bg badge; every other value hides share and uses
        // xx_bg.
        if (item.getOn_line().equals("1")) {
            helper.setVisible(R.id.img_share, true);
            helper.setBackgroundRes(R.id.ico_left, R.mipmap.xs_bg);
        } else {
            helper.setVisible(R.id.img_share, false);
            helper.setBackgroundRes(R.id.ico_left, R.mipmap.xx_bg);
        }
    }
}
