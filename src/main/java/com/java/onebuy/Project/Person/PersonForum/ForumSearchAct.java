/*
 * Search screen with two tabs, posts and users, each held in a fragment inside a ViewPager.
 * initViews fills the search box from the "search_msg" extra, creates both fragments, hands them
 * the initial query and topic 3 as arguments, and links tab selection to the pager page. Later
 * searches go through the Enter key: onKey hides the keyboard and pushes the text to both
 * listeners. Both listeners must therefore be set through setListener and setListListener before
 * Enter is pressed. onDestroy clears them.
 */
package com.java.onebuy.Project.Person.PersonForum;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.java.onebuy.Adapter.NPalaceNomination.TabFragmentAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.StatusBarUtil;
import com.java.onebuy.Interface.ForumSearchListListener;
import com.java.onebuy.Interface.ForumSearchListener;
import com.java.onebuy.Project.Person.PersonFragment.CenterFollowFragment;
import com.java.onebuy.Project.Person.PersonFragment.ForumSearchListFragment;
import com.java.onebuy.R;
import com.java.onebuy.utils.ViewFindUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 论坛搜索页
 * 通过使用tab和ViewPage切换帖子和用户的搜索结果
 */
public class ForumSearchAct extends BaseTitleAct implements View.OnKeyListener {
    //辅助对象
    private View mDecorView;

    //fragment对象
    private ForumSearchListFragment forumListFragment;
    private CenterFollowFragment followFragment;

    //Fragment集合管理对象
    private List<Fragment> fragments = new ArrayList<>();
    private TabFragmentAdapter adapter;

    //切换的tab
    private String[] mTitles = new String[]{"帖子", "用户"};
    /**
     * A fixed-size list view over mTitles, passed to the adapter as page titles.
     */
    private List<String> mDataList = Arrays.asList(mTitles);

    //搜索框
    private EditText et_search;
    private String search_msg;

    // 查询后用户和帖子列表的监听
    private ForumSearchListener listener;
    private ForumSearchListListener listListener;

    //ViewPage
    private ViewPager vp;


    public ForumSearchListener getListener() {
        return listener;
    }

    public void setListener(ForumSearchListener listener) {
        this.listener = listener;
    }

    public ForumSearchListListener getListListener() {
        return listListener;
    }

    public void setListListener(ForumSearchListListener listListener) {
        this.listListener = listListener;
    }

    @Override
    public int getContentViewID() {
        return R.layout.act_person_search;
    }

    @Override
    public void initViews() {
        hideToolbar();
        setTitleBgColor(R.color.white);
        StatusBarUtil.setColor(this, Color.WHITE, 0);

        et_search = findViewById(R.id.et_search);
        mDecorView = getWindow().getDecorView();
        // Looked up through the window's decor view, not through the activity's findViewById.
        SegmentTabLayout tlSegment = ViewFindUtils.find(mDecorView, R.id.tab);
        tlSegment.setTabData(mTitles);

        search_msg = getIntent().getStringExtra("search_msg");
        et_search.setText(search_msg);
        Debug.Hugin("search_msg", search_msg);
        et_search.setOnKeyListener(this);

        forumListFragment = new ForumSearchListFragment();
        followFragment = new CenterFollowFragment();

        // The order matters: index 0 is posts and index 1 is users, matching mTitles and the tab
        // positions passed to setCurrentItem.
        fragments.add(forumListFragment);
        fragments.add(followFragment);

        //传递数据
        setMsgFragment();

        // Arguments are attached before the fragments are handed to the adapter and pager, so each
        // fragment has them when it is created.
        adapter = new TabFragmentAdapter(getSupportFragmentManager(), fragments, mDataList);
        vp = ViewFindUtils.find(mDecorView, R.id.vp);
        vp.setAdapter(adapter);
        tlSegment.setTabData(mTitles);

        tlSegment.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position maps directly to the page index.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //跳转到具体的页面
        vp.setCurrentItem(0);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of Enter triggers a search, so the matching key-up does not send it
        // a second time.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            //执行发送消息操作
            if (!isNull(et_search.getText().toString())) {
                // Both tabs receive the same query and topic 3, the same values setMsgFragment
                // gives as initial arguments.
                listener.onSend(et_search.getText().toString(), 3);
                listListener.onSend(et_search.getText().toString(), 3);
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still handles the key
        // itself.
        return false;
    }

    /**
     * 顶部返回键捕捉
     *
     * @param view
     */
    public void back(View view) {
        finish();
    }

    /**
     * 传递消息给Fragment
     */
    private void setMsgFragment() {
        //传递数据到"帖子"
        Bundle data = new Bundle();
        // The query is trimmed; the posts fragment gets it under "type" and the users fragment
        // under "member_id".
        data.putString("type", et_search.getText().toString().trim());
        data.putInt("topic", 3);
        forumListFragment.setArguments(data);
        //传递数据到"用户"
        Bundle follow = new Bundle();
        follow.putString("member_id", et_search.getText().toString().trim());
        follow.putInt("topic", 3);
        followFragment.setArguments(follow);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so the activity no longer holds the listeners.
        listListener = null;
        listener = null;
    }
}
