/*
 * Binds each rule entry of the rank model to a single text view showing its message.
 */
package com.java.onebuy.Adapter.NPalaceNomination;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnRankModel;
import com.java.onebuy.R;

import java.util.List;

public class PnRankTxtAdapter extends BaseQuickAdapter<PnRankModel.DataBean.RuleBean,BaseViewHolder> {
    public PnRankTxtAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PnRankModel.DataBean.RuleBean item) {
        // The message is shown as given, and rows have no per-position styling.
        helper.setText(R.id.txt,item.getMessage());
    }
}
