/*
 * Fills the reward dialog rows: rank text, reward text with a unit suffix by type, and a medal
 * image chosen by layout position. The first three positions get medal images and hide the rank
 * number; later positions show a plain icon and the rank text.
 */
package com.java.onebuy.Adapter.NPalaceNomination;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.PalaceNomination.EnrollRewardModel;
import com.java.onebuy.R;

import java.util.List;

public class NEnrollDialogAdapter extends BaseQuickAdapter<EnrollRewardModel.DataBean, BaseViewHolder> {

    public NEnrollDialogAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnrollRewardModel.DataBean item) {
        helper.setText(R.id.rank, item.getRank());

        // Type "2" appends 积分 and "1" appends 元, so content "50" with type "1" shows "50元"; any
        // other type shows content unchanged, and a null type throws NullPointerException.
        if (item.getType().equals("2")) {
            helper.setText(R.id.reward, item.getContent() + "积分");
        } else if (item.getType().equals("1")) {
            helper.setText(R.id.reward, item.getContent() + "元");
        } else {
            helper.setText(R.id.reward, item.getContent());
        }

        // The position is used rather than the item's rank, so the medals follow list order:
        // positions 0, 1 and 2 get the one, two and three images, and position 3 onward gets
        // icon_no with the rank visible.
        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setImageResource(R.id.img, R.mipmap.icon_pl_reward_one).setVisible(R.id.rank,false);
                break;
            case 1:
                helper.setImageResource(R.id.img, R.mipmap.icon_pl_reward_two).setVisible(R.id.rank,false);
                break;
            case 2:
                helper.setImageResource(R.id.img, R.mipmap.icon_pl_reward_three).setVisible(R.id.rank,false);
                break;
            default:
                helper.setImageResource(R.id.img, R.mipmap.icon_no).setVisible(R.id.rank,true);
                break;
        }
    }
}
