/*
 * Draws one step cell of the daily-task grid. The cell shows its 1-based number and is marked gray
 * or blue by comparing that number with the ongoing count. It then toggles the left connector
 * views (txt, txt_bg) and the right connector views (txt2, txt2_bg) so that lines join cells
 * within a five-wide grid row but not past a row end.
 */
package com.java.onebuy.Adapter.Home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Request.Home.NoviceTaskModel;
import com.java.onebuy.R;

import java.util.List;

public class DayTaskItemAdapter extends BaseQuickAdapter<NoviceTaskModel.DataBean, BaseViewHolder> {
    /**
     * Kept so convert can tell which position is the last cell.
     */
    private List list;

    public DayTaskItemAdapter(int layoutResId, @Nullable List<NoviceTaskModel.DataBean> data) {
        super(layoutResId, data);
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoviceTaskModel.DataBean item) {
        int posion = helper.getLayoutPosition();
        int momu = Integer.valueOf(item.getOngoing());
        int posion2 = posion + 1;
        helper.setText(R.id.status, String.valueOf(posion2));
        // Example: with ongoing "3", position 3 shows "4", which is greater than 3, so the cell is
        // gray with both connectors hidden; position 2 shows "3" and is drawn blue.
        if (posion2 > momu) {
            helper.setBackgroundRes(R.id.status, R.drawable.square_all_radius_deep_gray)
                    .setVisible(R.id.txt, false)
                    .setVisible(R.id.txt2, false);
        } else {
            // A reached first cell keeps the layout's own background and only hides its left
            // connector.
            if (posion == 0) {
                helper.setVisible(R.id.txt, false);
            } else {
                helper.setBackgroundRes(R.id.status, R.drawable.square_all_radius_blue)
                        .setVisible(R.id.txt, true)
                        .setVisible(R.id.txt2, true);
            }
        }

        // Positions that are multiples of five begin a five-wide grid row, so their left connector is hidden.
        if (posion % 5 == 0) {
            helper.setVisible(R.id.txt, false)
                    .setVisible(R.id.txt_bg, false);
        }

        // The last cell and every fifth cell end a row, so their right connector is hidden.
        if (list.size() - 1 == posion || posion % 5 == 4) {
            helper.setVisible(R.id.txt2, false)
                    .setVisible(R.id.txt2_bg, false);
        }
    }
}
