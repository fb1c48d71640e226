/*
 * Binds each power entry of the rank model as a pair of texts: the power info value and the power
 * name.
 */
package com.java.onebuy.Adapter.NPalaceNomination;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnRankModel;
import com.java.onebuy.R;

import java.util.List;

public class PnRankAdapter extends BaseQuickAdapter<PnRankModel.DataBean.InfoBean,BaseViewHolder> {

    public PnRankAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PnRankModel.DataBean.InfoBean item) {
        // Only text is set, so rows carry no click handling from this adapter.
        helper.setText(R.id.zhanli,item.getPower_info())
                .setText(R.id.textView14,item.getPower_name());

    }
}
