/*
 * Activity that shows two fixed, non-scrolling tabs over a ViewPager. TicketsFragment is the first
 * page and GoodFragment the second, each titled by the CHANNELS entry at the same index.
 * TabFragmentAdapter receives both lists, and once the tabs are linked to the pager, the indicator
 * is resized on a posted Runnable.
 */
package com.java.onebuy.Project.Person.PersonGoods;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.java.onebuy.Adapter.NPalaceNomination.TabFragmentAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Project.Person.PersonFragment.GoodFragment;
import com.java.onebuy.Project.Person.PersonFragment.TicketsFragment;
import com.java.onebuy.R;
import com.java.onebuy.utils.TabLayoutLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 物品箱
 * */
public class PersonGoodsAct extends BaseTitleAct {
    private TabLayout tab;
    private ViewPager viewPager;
    private TabFragmentAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles are matched to pages by index, so this order must follow the order in which fragments
     * are added below.
     */
    private static final String[] CHANNELS = new String[]{"道具卡券", "红包"};
    private List<String> mDataList = Arrays.asList(CHANNELS);


    @Override
    public int getContentViewID() {
        return R.layout.act_person_good;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("物品箱");
        viewPager = (ViewPager) findViewById(R.id.vp);
        tab = (TabLayout) findViewById(R.id.tab);
        tab.setTabMode(TabLayout.MODE_FIXED);//设置不可以滑动
        tab.addTab(tab.newTab().setText(mDataList.get(0)));
        tab.addTab(tab.newTab().setText(mDataList.get(1)));
        // Adding order fixes the page order: index 0 is TicketsFragment and index 1 is
        // GoodFragment, matching the first and second CHANNELS titles.
        TicketsFragment ticketsFragment=new TicketsFragment();
        GoodFragment goodFragment=new GoodFragment();
        fragments.add(ticketsFragment);
        fragments.add(goodFragment);
        adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, mDataList);
        viewPager.setAdapter(adapter);
        // setupWithViewPager links tab selection with page swipes and rebuilds the tabs from the
        // pager adapter.
        tab.setupWithViewPager(viewPager);
        tab.setTabsFromPagerAdapter(adapter);
        // Posting defers the indicator change until the UI thread has handled the tab setup queued
        // above, so setIndicator works on tabs that already exist.
        tab.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutLine.setIndicator(tab, 56, 56);
            }
        });
    }
}
