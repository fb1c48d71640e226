/*
 * Sets up a titled screen whose tab strip gets two fixed tabs, labelled in order from CHANNELS
 * through mDataList; initViews looks up the pager and tab views and then adds the tabs.
 */
package com.java.onebuy.Project.Mall.ShopsBannerAct;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.java.onebuy.Adapter.NPalaceNomination.TabFragmentAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KJALLAct extends BaseTitleAct {

    private static final String[] CHANNELS = new String[]{"我的砍价", "砍价商品"};
    /**
     * Arrays.asList gives a fixed-size list backed by CHANNELS, so indexes 0 and 1 in initViews
     * are its two entries.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private TabLayout tab;
    private TabFragmentAdapter adapter;

    @Override
    public int getContentViewID() {
        return R.layout.kjall_shop;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("砍价0元购");
        viewPager = (ViewPager) findViewById(R.id.vp);
        tab = (TabLayout) findViewById(R.id.tab);
        // Fixed mode spreads the tabs across the strip's width instead of letting them scroll.
        tab.setTabMode(TabLayout.MODE_FIXED);
        tab.addTab(tab.newTab().setText(mDataList.get(0)));
        tab.addTab(tab.newTab().setText(mDataList.get(1)));
    }
}
