/*
 * Sets up a screen with a two-tab segment bar on a white status bar, hides the base toolbar and
 * uses the act_person_message layout.
 */
package com.java.onebuy;

import android.graphics.Color;
import android.view.View;

import com.flyco.tablayout.SegmentTabLayout;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.StatusBarUtil;
import com.java.onebuy.utils.ViewFindUtils;

public class TestActivity extends BaseTitleAct {

    private String[] mTitles = {"首页", "消息"};

    private View mDecorView;

    @Override
    public void initViews() {
        hideToolbar();
        setTitleBgColor(R.color.white);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        mDecorView = getWindow().getDecorView();

        // The tab bar is looked up from the window's decor view, so the inflated layout must
        // contain a view with the id tab.
        SegmentTabLayout tab = ViewFindUtils.find(mDecorView, R.id.tab);

        tab.setTabData(mTitles);
    }

    @Override
    public int getContentViewID() {
        return R.layout.act_person_message;
    }
}
