/*
 * Lists invited friends, one row each, with the friend's nickname, join time and reward sum bound
 * as text straight from the model.
 */
package com.java.onebuy.Adapter.NewPerson;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.Person.InviteModel;
import com.java.onebuy.R;

import java.util.List;

public class NFriendAdapter extends BaseQuickAdapter<InviteModel.DataBean.FriendListBean,BaseViewHolder> {
    public NFriendAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder holder, InviteModel.DataBean.FriendListBean item) {
        // Each setter returns the holder, which allows the chain; values go to the views without
        // any formatting.
        holder.setText(R.id.name,item.getMember_nickname())
                .setText(R.id.time,item.getMember_create_at())
                .setText(R.id.reward,item.getSum_balance());
    }
}
