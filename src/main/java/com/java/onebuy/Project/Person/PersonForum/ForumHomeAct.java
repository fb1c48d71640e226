/*
 * Forum home screen: a horizontal strip of topics, the member's avatar, a search box and three
 * tabs, each backed by a ForumListFragment. initViews attaches two presenters. One requests
 * topics, which showMessage appends to mList; the other requests center data, which showDataModel
 * uses to load the avatar. It then builds the fragments, the pager adapter and custom tab views,
 * and the tab listener swaps each tab's icon between its plain and chosen images. Pressing Enter
 * in the search box opens ForumSearchAct, and tapping a topic opens ForumTopicAct. back,
 * startPerson and post each take a View argument, like layout click handlers.
 */
package com.java.onebuy.Project.Person.PersonForum;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.Forum.TopicAdapter;
import com.java.onebuy.Adapter.NPalaceNomination.TabFragmentAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Forum.CenterDataModel;
import com.java.onebuy.Http.Data.Response.Forum.TopicListModel;
import com.java.onebuy.Http.Project.Forum.Interface.CenterDataInfo;
import com.java.onebuy.Http.Project.Forum.Interface.TopicInfo;
import com.java.onebuy.Http.Project.Forum.Presenter.CenterDataCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Forum.Presenter.TopicCallbackPresenterImpl;
import com.java.onebuy.Project.Person.PersonFragment.ForumListFragment;
import com.java.onebuy.R;
import com.java.onebuy.utils.TabLayoutLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ForumHomeAct extends BaseActivity implements TopicInfo, CenterDataInfo ,View.OnKeyListener {
    private List<TopicListModel.DataBean> mList = new ArrayList<>();
    private RecyclerView rv;
    private TopicAdapter topicAdapter;
    private TopicCallbackPresenterImpl impl;
    private CenterDataCallbackPresenterImpl dimpl;
    private ImageView icon_person;
    private ViewPager viewPager;
    private TabLayout tab;
    private EditText et_search;
    private TabFragmentAdapter adapter;

    /**
     * Tab titles. Index i goes with forum_icon[i] and with the fragment whose type argument is
     * i+1.
     */
    private static final String[] CHANNELS = new String[]{"热门", "最新", "关注"};
    private List<String> mDataList = Arrays.asList(CHANNELS);


    private static final int[] forum_icon = new int[]{R.mipmap.forum_icon_hot, R.mipmap.forum_icon_new, R.mipmap.forum_icon_fouce};
    private List mDataLists = Arrays.asList(forum_icon);
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getContentViewID() {
        return R.layout.act_forum_home;
    }

    @Override
    public void initViews() {
        hideToolbar();
        impl = new TopicCallbackPresenterImpl();
        impl.attachState(this);
        dimpl = new CenterDataCallbackPresenterImpl();
        dimpl.attachState(this);

        rv = findViewById(R.id.rv);
        icon_person = findViewById(R.id.icon_person);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(manager);
        topicAdapter = new TopicAdapter(R.layout.item_forum_topic, mList);
        rv.setAdapter(topicAdapter);
        // Both requests are sent before the pager is built; their results arrive later through
        // showMessage and showDataModel.
        impl.request();
        dimpl.request("0");

        viewPager = findViewById(R.id.vp);
        tab = findViewById(R.id.tab);
        et_search = findViewById(R.id.et_search);
        et_search.setOnKeyListener(this);

        // i runs from 1 to 3, so the fragments get types "1", "2" and "3" in tab order, and each
        // gets topic 1.
        for (int i = 1; i < 4; i++) {
            ForumListFragment forumListFragment = new ForumListFragment();
            fragments.add(forumListFragment);
            Bundle bundle = new Bundle();
            bundle.putString("type", String.valueOf(i));
            bundle.putInt("topic", 1);
            forumListFragment.setArguments(bundle);
        }

        adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, mDataList);
        viewPager.setAdapter(adapter);

        tab.setTabMode(TabLayout.MODE_FIXED);//fixed 固定的，不可滚动  scrollable 可滚动的

        // Posted to the tab's message queue so the indicator is set after initViews returns rather
        // than during setup.
        tab.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutLine.setIndicator(tab, 20, 20);
            }
        });
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
        tab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Any tabs created by these setup calls are removed below and rebuilt with custom views in
        // the same order as mDataList.
        tab.setupWithViewPager(viewPager);
        tab.setTabsFromPagerAdapter(adapter);

        tab.removeAllTabs();
        for (int i = 0; i < mDataList.size(); i++) {
            TabLayout.Tab mTab = tab.newTab();
            // The custom view holds the title and plain icon. Its tabicon view is what the
            // selection listener later finds to swap images.
            mTab.setCustomView(tab_icon(mDataList.get(i), forum_icon[i], i));
            tab.addTab(mTab, i);
        }


        // Positions 0 to 2 each map to their own chosen and plain icon; any other position changes
        // nothing.
        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setImageResource(R.mipmap.forum_icon_hot_chose);
                        break;

                    case 1:
                        ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setImageResource(R.mipmap.forum_icon_new_chose);
                        break;
                    case 2:
                        ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setImageResource(R.mipmap.forum_icon_fouce_chose);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setImageResource(R.mipmap.forum_icon_hot);
                        break;

                    case 1:
                        ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setImageResource(R.mipmap.forum_icon_new);

                        break;
                    case 2:
                        ((ImageView) tab.getCustomView().findViewById(R.id.tabicon)).setImageResource(R.mipmap.forum_icon_fouce);

                        break;

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Selecting the second tab at startup makes it the active tab. The listener above gives it
        // the chosen icon and resets the first tab's icon to plain.
        tab.getTabAt(1).select();
        topicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes mList, the same list the adapter displays. Topic 2 is
                // passed here, whereas the fragments get topic 1.
                startAct(mList.get(position).getTopic_id(), mList.get(position).getTopic_name(),2);
            }
        });

    }

    /**
     * Builds one tab's custom view from the title and icon; the status argument is not read.
     */
    private View tab_icon(String text, int icon, int status) {

        View view = LayoutInflater.from(this).inflate(R.layout.icon_view, null);
        TextView textView = view.findViewById(R.id.tabtext);
        textView.setText(text);
        ImageView imageView = view.findViewById(R.id.tabicon);
        imageView.setImageResource(icon);
        return view;
    }

    public void back(View view){
        finish();
    }

    public void startPerson(View view){
        startActivity(ForumMyPersonAct.class);
    }

    public void post(View view){
        startActivity(ForumPostsAct.class);
    }

    @Override
    public void showNotice(String mess) {
        showToast(mess);
    }

    @Override
    public void showDataModel(CenterDataModel.DataBean data) {
        // The avatar from the center data goes into the person icon at the top of the screen.
        LoadImageByGlide.loadUriHead(this, data.getMember_avatar(), icon_person);
    }


    @Override
    public void onSuccess(Object userInfo) {
    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void loginOut() {isOut();}

    @Override
    public void showMessage(List list) {
        // When isNull accepts the list, the topic strip is hidden. Otherwise the rows are appended
        // rather than replacing the old ones, so repeated results add up.
        if (isNull(list)) {
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
            mList.addAll(list);
            topicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTips(String str){}


    private void startAct(String topic_id, String title, int topic) {
        Intent intent = new Intent(ForumHomeAct.this, ForumTopicAct.class);
        intent.putExtra("topic_id", topic_id);
        intent.putExtra("title", title);
        intent.putExtra("topic", topic);

        startActivity(intent);
    }

    @Override
    public void showTabList(List list) {

    }

    @Override
    public boolean onKey(View view, int KeyCode, KeyEvent event) {

        // Only Enter on key down is handled, so the key release does not start a second search.
        if ((KeyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // The check uses the raw text, while the extra carries the trimmed text.
            if (!isNull(et_search.getText().toString())) {
                Intent intent = new Intent(this, ForumSearchAct.class);
                intent.putExtra("search_msg", et_search.getText().toString().trim());
                startActivity(intent);
            }

        }
        // Returning false lets the key event go on to the view's default handling even after a
        // search starts.
        return false;
    }

}
