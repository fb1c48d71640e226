/*
 * Binds live ranking rows from the question model: score with a points suffix, user name and rank
 * number. Rows alternate white and light purple, and the first three positions get a highlighted
 * rank badge.
 */
package com.java.onebuy.Adapter.NPalaceNomination;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.R;
import com.java.onebuy.Websocket.V4Model.Name.GuanQuestionModel;

import java.util.List;

public class NNameRankAdapter extends BaseQuickAdapter<GuanQuestionModel.RankingListBean.SortBean, BaseViewHolder> {

    public NNameRankAdapter(@LayoutRes int layoutResId, @Nullable List<GuanQuestionModel.RankingListBean.SortBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuanQuestionModel.RankingListBean.SortBean item) {
        // Layout position drives both the stripe colour and the top-three highlight, so the
        // styling follows list order, not the item's own rank value.
        int position = helper.getLayoutPosition();
        helper.setText(R.id.name_score, item.getScore() + "分")
                .setText(R.id.name_name, item.getUsername())
                .setText(R.id.name_rank_id, item.getScort() + "");
        // Even positions are white and odd ones light purple; for example, position 3 is light
        // purple.
        if (position % 2 == 0) {
            helper.setBackgroundColor(R.id.rl, ContextCompat.getColor(mContext,R.color.white));
        } else {
            helper.setBackgroundColor(R.id.rl,ContextCompat.getColor(mContext,R.color.light_purple));
        }

        // Positions 0 to 2 get white text on an orange rounded square; from position 3 on, the
        // text turns orange and background resource 0 removes the square, which clears styling a
        // recycled top-three row left behind.
        if (position < 3) {
            helper.setTextColor(R.id.name_rank_id, ContextCompat.getColor(mContext,R.color.white)).setBackgroundRes(R.id.name_rank_id, R.drawable.square_radius_orange);
        } else {
            helper.setTextColor(R.id.name_rank_id, ContextCompat.getColor(mContext,R.color.pl_rank_orange)).setBackgroundRes(R.id.name_rank_id, 0);
        }
    }

}
