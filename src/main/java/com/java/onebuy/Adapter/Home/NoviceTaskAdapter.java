/*
 * Binds one novice-task row: the title, the icon and a status view whose clicks are reported
 * through the base adapter's child-click listener. The status view's label and background depend
 * on the task's status string.
 */
package com.java.onebuy.Adapter.Home;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Request.Home.NoviceTaskModel;
import com.java.onebuy.R;

import java.util.List;

public class NoviceTaskAdapter extends BaseQuickAdapter<NoviceTaskModel, BaseViewHolder> {

    public NoviceTaskAdapter(int layoutResId, @Nullable List<NoviceTaskModel> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, NoviceTaskModel item) {
        helper.setText(R.id.content, item.getTitle())
                .setImageResource(R.id.icon, item.getIcon())
                .addOnClickListener(R.id.status);

        // Only status "0" gets the deep yellow "去完成>>" prompt. Every other value, including an
        // empty string, shows "已完成" on light yellow.
        if (item.getStatus().equals("0")) {
            helper.setText(R.id.status, "去完成>>")
                    .setBackgroundRes(R.id.status, R.drawable.square_deep_yellows);
        } else {
            helper.setText(R.id.status, "已完成")
                    .setBackgroundRes(R.id.status, R.drawable.square_light_yellows);
        }
    }
}
