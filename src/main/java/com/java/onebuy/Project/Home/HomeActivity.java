/*
 * Hosts the home screen as five swipeable fragment pages under a sliding tab bar. initViews
 * creates the fragments in the same order as HOME_TITLE, and tabChange passes both lists to
 * ViewPagerAdapter, binds the pager to the tab layout and keeps the two in step with a listener on
 * each side.
 */
package com.java.onebuy.Project.Home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Project.Home.Fragments.AnsweQuestionsFragment;
import com.java.onebuy.Project.Home.Fragments.RecommendFragment;
import com.java.onebuy.Project.Home.Fragments.StarBlessingFragment;
import com.java.onebuy.Project.Home.Fragments.StarWelfareFragment;
import com.java.onebuy.Project.Home.Fragments.SupportFragment;
import com.java.onebuy.R;
import com.java.onebuy.utils.ViewFindUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页碎片Activity
 */
public class HomeActivity extends BaseActivity {
    private RecommendFragment recommendFragment;
    private SupportFragment supportFragment;
    private StarWelfareFragment starWelfareFragment;
    private StarBlessingFragment starBlessingFragment;
    private AnsweQuestionsFragment answeQuestionsFragment;

    private ViewPagerAdapter pagerAdapter;
    /**
     * Titles by page index; they must stay in the same order and count as the fragments added in
     * initViews, because getPageTitle looks up titles with the pager position.
     */
    private static final String[] HOME_TITLE = {"推荐", "应援", "福利", "心愿树", "答题"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<String> titles = Arrays.asList(HOME_TITLE);

    /**
     * Window decor view, used as the root for the ViewFindUtils lookups in tabChange.
     */
    private View decorView;
    private SlidingTabLayout tab1;


    @Override
    public int getContentViewID() {
        return R.layout.activity_home_new;
    }

    @Override
    public void initViews() {
        hideToolbar();
        recommendFragment = new RecommendFragment();
        supportFragment = new SupportFragment();
        starWelfareFragment = new StarWelfareFragment();
        starBlessingFragment = new StarBlessingFragment();
        answeQuestionsFragment = new AnsweQuestionsFragment();
        // The add order fixes page order, so index 0 is the recommend page and index 4 the
        // question page, matching HOME_TITLE.
        fragments.add(recommendFragment);
        fragments.add(supportFragment);
        fragments.add(starWelfareFragment);
        fragments.add(starBlessingFragment);
        fragments.add(answeQuestionsFragment);
        decorView = getWindow().getDecorView();
        tabChange();
    }

    private void tabChange() {
        tab1 = (SlidingTabLayout) ViewFindUtils.find(decorView, R.id.tab_details);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);//创建ViewPageAdapter
        final ViewPager viewPager = (ViewPager) ViewFindUtils.find(decorView, R.id.pager);//创建ViewPagerr
        viewPager.setAdapter(pagerAdapter);                                                  //ViewPager设置适配器
        // With five pages, a limit of 5 keeps every fragment alive once created, so switching tabs
        // does not rebuild their views.
        viewPager.setOffscreenPageLimit(5);
        tab1.setViewPager(viewPager);                                                        //tab设置ViewPager

        // Tab taps move the pager and page swipes move the tab, so whichever control the user
        // touches, the other follows.
        tab1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {                                          //tab被选击事件监听
                viewPager.setCurrentItem(position);
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {            //viewpager页面改变事件监听
            @Override
            public void onPageScrolled(int i, float v, int i1) {}
            @Override
            public void onPageSelected(int i) {
                tab1.setCurrentTab(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {}
        });
        // Starts on the first page, the recommend fragment.
        viewPager.setCurrentItem(0);

    }


    /**
     * Serves pages straight from the lists passed in; getCount follows fragmentList, so titleList
     * needs at least as many entries for getPageTitle to succeed.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;
        private List<String> titleList;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
            super(fm);

            this.fragmentList = fragmentList;
            this.titleList = titleList;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }


}
