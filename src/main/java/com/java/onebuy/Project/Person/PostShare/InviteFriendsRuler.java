/*
 * Opens the web page whose address comes in the "url_ruler" intent extra, under a white toolbar
 * titled "邀请规则", loading it through the base web activity's webUrl.
 */
package com.java.onebuy.Project.Person.PostShare;

import android.widget.LinearLayout;

import com.java.onebuy.Base.Act.BaseWebActivity;
import com.java.onebuy.R;
import com.just.agentweb.AgentWeb;

public class InviteFriendsRuler extends BaseWebActivity {
    private static final String TAG = "InviteFriendsRuler";
    private String url;
    protected AgentWeb agentWeb;
    private LinearLayout agentP;

    @Override
    public void initViews() {
        url = getIntent().getStringExtra("url_ruler");
        setToolbarTitleTv("邀请规则");
        setTitleBgColor(R.color.white);
        webUrl(url);
    }

    @Override
    public int getContentViewID() {
        return R.layout.act_friends;
    }
}
