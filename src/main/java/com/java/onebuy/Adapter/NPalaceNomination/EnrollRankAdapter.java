/*
 * Renders enrollment ranking rows: user name, score, reward and rank as text, plus an avatar
 * loaded through LoadImageByGlide. The reward view is hidden for missing rewards, and the row
 * background alternates by layout position.
 */
package com.java.onebuy.Adapter.NPalaceNomination;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.PalaceNomination.FixRankModel;
import com.java.onebuy.R;

import java.util.List;

public class EnrollRankAdapter extends BaseQuickAdapter<FixRankModel.DataBean.RankBean, BaseViewHolder> {
    /**
     * Period of the background alternation: rows whose layout position is divisible by this value
     * get the transparent background.
     */
    private int color_size = 2;


    public EnrollRankAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FixRankModel.DataBean.RankBean item) {

        helper.setText(R.id.name, item.getUsername())
                .setText(R.id.score, item.getScore())
                .setText(R.id.reward, item.getReward())
                .setText(R.id.rank, item.getRank());


        // INVISIBLE rather than GONE keeps the reward's space, so columns stay aligned on rows
        // without a reward; both null and "" count as missing.
        if (item.getReward() == null || item.getReward().equals("")) {
            helper.getView(R.id.reward).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.reward).setVisibility(View.VISIBLE);
        }

        // With color_size 2, positions 0, 2, 4 are transparent and positions 1, 3, 5 use the tmph
        // drawable.
        if (helper.getLayoutPosition() % color_size == 0) {
            helper.setBackgroundColor(R.id.ll, ContextCompat.getColor(mContext,R.color.transparent));
        } else {
            helper.setBackgroundRes(R.id.ll,R.drawable.tmph);
        }

        LoadImageByGlide.loadUriHead(mContext,item.getUser_img(), (ImageView) helper.getView(R.id.img));

    }
}
