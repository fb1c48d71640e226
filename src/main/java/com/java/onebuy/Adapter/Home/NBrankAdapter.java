/*
 * Fills one row of a balance leaderboard with the balance, nickname and rank text, a crown
 * drawable chosen by the rank string, and a circular avatar loaded by URL through
 * LoadImageByGlide.
 */
package com.java.onebuy.Adapter.Home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.BrankModel;
import com.java.onebuy.R;

import java.util.List;

public class NBrankAdapter extends BaseQuickAdapter<BrankModel.DataBean.MemberListBean, BaseViewHolder> {

    public NBrankAdapter(int layoutResId, @Nullable List<BrankModel.DataBean.MemberListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrankModel.DataBean.MemberListBean item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.rank_money, item.getMember_balance())
                .setText(R.id.rank_nick, item.getMember_nickname())
                .setText(R.id.rank_txt, item.getMember_rank());
        // Rank is compared as an exact string, so only "1", "2" and "3" get a crown.
        if (item.getMember_rank().equals("1")) {
            helper.setBackgroundRes(R.id.rank_img, R.drawable.red_crown);
        } else if (item.getMember_rank().equals("2")) {
            helper.setBackgroundRes(R.id.rank_img, R.drawable.orange_crown);
        } else if (item.getMember_rank().equals("3")) {
            helper.setBackgroundRes(R.id.rank_img, R.drawable.yellow_crown);
        } else {
            // A zero resource clears the crown, so a recycled view that last showed a top-three
            // row does not keep its crown.
            helper.setBackgroundRes(R.id.rank_img, 0);
        }
        LoadImageByGlide.loadCircleByUrl(mContext,item.getMember_avatar(), (ImageView) helper.getView(R.id.rank_header));
    }
}
