/*
 * Reply detail screen built on BaseTitleAct; it inflates support_detail_peply_layout and looks up
 * the rv_replys RecyclerView, with no adapter or data attached here.
 */
package com.java.onebuy.Project.Home.HomeDetails;

import android.support.v7.widget.RecyclerView;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.R;

public class SupportReplyDetailsActivity extends BaseTitleAct {

    private RecyclerView rv_reply;
    @Override
    public void initViews() {
        rv_reply = (RecyclerView) findViewById(R.id.rv_replys);
    }

    @Override
    public int getContentViewID() {
        return R.layout.support_detail_peply_layout;
    }
}
