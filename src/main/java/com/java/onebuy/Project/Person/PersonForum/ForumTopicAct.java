/*
 * Shows one forum topic's post list. initViews reads topic (default 2) and topic_id from the
 * intent, and setFragment builds a single ForumTopicFragment with those values plus the "title"
 * extra as arguments, then puts it in a ViewPager. post starts ForumPostsAct.
 */
package com.java.onebuy.Project.Person.PersonForum;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.java.onebuy.Adapter.NPalaceNomination.TabFragmentAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Project.Person.PersonFragment.ForumTopicFragment;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛话题显示界面
 */
public class ForumTopicAct extends BaseActivity {
    //fragment管理对象
    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private TabFragmentAdapter adapter;

    //辅助对象
    private int topic;
    private String topic_id;

    //控件对象
    private ViewPager viewPager;

    @Override
    public int getContentViewID() {
        return R.layout.act_forum_topic;
    }

    @Override
    public void initViews() {
        setTitleNavigationIcon(R.drawable.icon_left_black);
        // Falls back to 2 when the caller omits the extra.
        topic = getIntent().getIntExtra("topic", 2);
        topic_id = getIntent().getStringExtra("topic_id");
        viewPager = findViewById(R.id.vp);
        // viewPager must be found before setFragment, which sets its adapter.
        setFragment();
    }

    /**
     * 设置论坛Fragment片段
     */
    public void setFragment() {
        ForumTopicFragment videoListFragment = new ForumTopicFragment();
        fragmentList.add(videoListFragment);
        //传递数据
        Bundle data = new Bundle();
        data.putInt("topic", topic);
        // The topic id goes under the "type" key, and the caller's title under "head_txt".
        data.putString("type", topic_id);
        data.putString("head_txt", getIntent().getStringExtra("title"));
        videoListFragment.setArguments(data);
        // Page titles are null because only one page is shown and there are no tabs.
        adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragmentList, null);
        viewPager.setAdapter(adapter);
    }

    //发帖按钮
    public void post(View view) {
        startActivity(ForumPostsAct.class);
    }


}
