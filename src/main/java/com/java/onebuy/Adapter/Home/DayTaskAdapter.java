/*
 * Binds each daily-task row and builds a nested five-column grid of step cells inside it. The row
 * shows the title, the reward text and the icon, plus a button whose label and background depend
 * on the status string. Clicks on the button are reported through the base adapter's child-click
 * listener because of addOnClickListener. For each row with a total, the code builds a fresh list
 * of DataBean cells and a new DayTaskItemAdapter, and that adapter reads each cell's ongoing value
 * to decide which steps appear reached.
 */
package com.java.onebuy.Adapter.Home;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Request.Home.NoviceTaskModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class DayTaskAdapter extends BaseQuickAdapter<NoviceTaskModel, BaseViewHolder> {

    private DayTaskItemAdapter itemAdapter;
    /**
     * Replaced on every bind that has a total, so after binding it holds only the cells of the
     * most recently bound row.
     */
    private List<NoviceTaskModel.DataBean> mList = new ArrayList<>();
    private RecyclerView rv;

    public DayTaskAdapter(int layoutResId, @Nullable List<NoviceTaskModel> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NoviceTaskModel item) {
        helper.setText(R.id.title, item.getTxt())
                .setText(R.id.txt, "注： 完成任务后，奖励" + item.getReward() + "积分")
                .setImageResource(R.id.icon, item.getIcon())
                .addOnClickListener(R.id.btn);
        rv = helper.getView(R.id.rv);

        // Statuses "0" and "1" share the yellow background and differ only in label. Any other
        // string, not just "2", falls into the gray already-claimed state.
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.btn, "去完成")
                    .setBackgroundRes(R.id.btn, R.drawable.square_link_yellow);
        } else if (item.getStatus().equals("1")) {
            helper.setText(R.id.btn, "领取")
                    .setBackgroundRes(R.id.btn, R.drawable.square_link_yellow);
        } else {
            helper.setText(R.id.btn, "已领取")
                    .setBackgroundRes(R.id.btn, R.drawable.square_link_gray);
        }

        // Rows with no total show no step grid.
        if (item.getTotal() == null) {
            rv.setAdapter(null);
            return;
        }

        // each row gets its own list so rows bound earlier keep their data
        mList = new ArrayList<>();
        // Total is parsed with Integer.valueOf, so it must be a decimal string. For example, total
        // "3" with mum "1" yields cells with once "0", "1" and "2", each carrying ongoing "1".
        for (int i = 0; i < Integer.valueOf(item.getTotal()); i++) {
            NoviceTaskModel.DataBean model = new NoviceTaskModel.DataBean();
            model.setOnce(String.valueOf(i));
            model.setOngoing(item.getMum());
            mList.add(model);
        }

        itemAdapter = new DayTaskItemAdapter(R.layout.item_day_task_once, mList);
        // Five columns matches DayTaskItemAdapter, which treats positions 0, 5, 10 and so on as
        // row starts and 4, 9 and so on as row ends.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(itemAdapter);
        rv.setHasFixedSize(true);
        itemAdapter.notifyDataSetChanged();
    }

}
