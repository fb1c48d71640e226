/*
 * Fills one row of a points leaderboard with the member's points, nickname, rank text, a crown
 * chosen by the rank string, and a circular avatar loaded by URL through LoadImageByGlide.
 */
package com.java.onebuy.Adapter.Home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.PrankModel;
import com.java.onebuy.R;

import java.util.List;

public class NPrankAdapter extends BaseQuickAdapter<PrankModel.DataBean.MemberListBean, BaseViewHolder> {

    public NPrankAdapter(int layoutResId, @Nullable List<PrankModel.DataBean.MemberListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrankModel.DataBean.MemberListBean item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.rank_money, item.getMember_point())
                .setText(R.id.rank_nick, item.getMember_nickname())
                .setText(R.id.rank_txt, item.getMember_rank());
        // Only the exact strings "1", "2" and "3" pick a crown.
        if (item.getMember_rank().equals("1")) {
            helper.setBackgroundRes(R.id.rank_img, R.drawable.red_crown);
        } else if (item.getMember_rank().equals("2")) {
            helper.setBackgroundRes(R.id.rank_img, R.drawable.orange_crown);
        } else if (item.getMember_rank().equals("3")) {
            helper.setBackgroundRes(R.id.rank_img, R.drawable.yellow_crown);
        } else {
            // Resource 0 removes any crown left on a recycled view by an earlier top-three row.
            helper.setBackgroundRes(R.id.rank_img, 0);
        }
        LoadImageByGlide.loadCircleByUrl(mContext, item.getMember_avatar(), (ImageView) helper.getView(R.id.rank_header));
    }
}
