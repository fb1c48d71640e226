/*
 * Binds enrollment entries to list rows and skips entries whose rule is "2". BaseQuickAdapter
 * calls convert once for each bound row, passing the row's holder and item. The holder's setters
 * then write the title, icon, amount, head count and a time line into the row's views.
 */
package com.java.onebuy.Adapter.Home.Fragments;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Game.EnrollModel;
import com.java.onebuy.R;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<EnrollModel.DataBean,BaseViewHolder>{
    public AnswerAdapter(@LayoutRes int layoutResId, @Nullable List<EnrollModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnrollModel.DataBean item) {
        // Rule must be non-null because equals is called on it. Rule "2" rows get no data here;
        // HistoryAdapter binds only that rule.
        if (!item.getRule().equals("2")){
            helper.setText(R.id.title,item.getTitle());
            LoadImageByGlide.loadRadius(mContext,item.getIco(),(ImageView)helper.getView(R.id.support_img));
            // An empty amount or head count leaves the matching view's text as it already stood,
            // rather than writing a blank.
            if (!item.getAmount().equals("")){
                helper.setText(R.id.content_num,item.getAmount());
            }
            if (!item.getPeople_num().equals("")){
                helper.setText(R.id.people_num,item.getPeople_num());
            }
            // Rule "0" shows the begin time and rule "1" shows the head count inside a fixed
            // sentence, so people_num "20" gives "满20人开赛". Any other rule leaves the time view
            // unchanged.
            if (item.getRule().equals("0")){
                helper.setText(R.id.time,item.getBegin_time());
            }else if (item.getRule().equals("1")){
                helper.setText(R.id.time,"满"+item.getPeople_num()+"人开赛");
            }
        }
    }


}
