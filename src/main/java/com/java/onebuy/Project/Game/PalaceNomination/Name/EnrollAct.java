/*
 * Builds the nomination-match screen: it starts the websocket connection, sets up the toolbar, and
 * pages between an OnlineFragment and a HistoryFragment under two scrollable tabs whose titles
 * come from CHANNELS. Titles and fragments are matched by list position, so both lists must keep
 * the same order.
 */
package com.java.onebuy.Project.Game.PalaceNomination.Name;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.java.onebuy.Adapter.NPalaceNomination.TabFragmentAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Project.Game.GameFragment.HistoryFragment;
import com.java.onebuy.Project.Game.GameFragment.OnlineFragment;
import com.java.onebuy.R;
import com.java.onebuy.Websocket.DDCWebSocketManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnrollAct extends BaseActivity {
    private static final String[] CHANNELS = new String[]{"专题赛", "历史赛"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private TabLayout tab;
    private ViewPager viewPager;
    private TabFragmentAdapter adapter;

    @Override
    public void initViews() {
        // The connection is started every time initViews runs, before the tabs are built.
        DDCWebSocketManager.getWsManager().startConnect();
        setToolbarTitleTv("冠名赛");
        setTitleNavigationIcon(R.drawable.icon_left_black);
        viewPager = findViewById(R.id.vp);
        tab = findViewById(R.id.tab);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab.addTab(tab.newTab().setText(mDataList.get(0)));
        tab.addTab(tab.newTab().setText(mDataList.get(1)));
        OnlineFragment inning = new OnlineFragment();
        HistoryFragment match = new HistoryFragment();
        fragments.add(inning);
        fragments.add(match);
        adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, mDataList);
        viewPager.setAdapter(adapter);
        // Binding the ViewPager rebuilds the tabs from the adapter's page titles, replacing the
        // two tabs added by hand above.
        tab.setupWithViewPager(viewPager);
        tab.setTabsFromPagerAdapter(adapter);
    }

    @Override
    public int getContentViewID() {
        return R.layout.act_palace_enroll;
    }
}
