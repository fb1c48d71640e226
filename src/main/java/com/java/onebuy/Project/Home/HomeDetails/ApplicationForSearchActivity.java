/*
 * Lets the user search stars and pick one to send back to the calling screen. initViews sets the
 * title, listens for Enter on the search box, asks the presenter for the list with an empty query,
 * and builds the adapter over searchlists. Pressing Enter hides the keyboard and requests the list
 * again with the typed text; getStarListData then replaces the shown rows. Tapping the follow area
 * of a row returns that star's id and avatar with result code 3 and closes the screen.
 */
package com.java.onebuy.Project.Home.HomeDetails;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.Home.HomeDetails.ApplicationForSearchAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Http.Data.Response.Star.StarListModel;
import com.java.onebuy.Http.Project.Star.Interface.StarListInfo;
import com.java.onebuy.Http.Project.Star.Presenter.StarListPresenter;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class ApplicationForSearchActivity extends BaseTitleAct implements StarListInfo, View.OnClickListener, View.OnKeyListener{
    private EditText                        star_search;
    private RecyclerView                    search_rv_list;
    private ApplicationForSearchAdapter     searchAdapter;
    private StarListPresenter listPresenter;
    /**
     * Backing list for searchAdapter; each response replaces its contents in full.
     */
    private List<StarListModel.DataBean>    searchlists = new ArrayList<>();
    private String star_id;
    private boolean follow;

    @Override
    public int getContentViewID() {
        return R.layout.application_for_search_layout;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("守护明星");
        star_search = findViewById(R.id.star_search);
        star_search.setOnKeyListener(this);
        search_rv_list = findViewById(R.id.search_rv_list);
        listPresenter = new StarListPresenter(this);
        listPresenter.attachState(this);
        // The empty query loads the list before the user types anything.
        listPresenter.request("", true);
        initAdapter();
    }

    private void initAdapter(){
        search_rv_list.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        search_rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over searchlists, the same list getStarListData refills.
        searchAdapter = new ApplicationForSearchAdapter(R.layout.item_search, searchlists);
        search_rv_list.setAdapter(searchAdapter);
        ((SimpleItemAnimator)search_rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        search_rv_list.addOnItemTouchListener(new OnItemChildClickListener(){
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Calls equals on the status value, so each row is expected to carry a non-null
                // follow status.
                if (searchlists.get(position).getStar_follow_status().equals("1")) {
                    follow = false;
                } else {
                    follow = true;
                }
                switch (view.getId()) {
                    case R.id.ll_follow:
                        // Only a tap on the ll_follow view inside a row returns a result; taps on
                        // other child views do nothing.
                        star_id = searchlists.get(position).getStar_id();
                        Intent intent = new Intent();
                        intent.putExtra("star_id", star_id);
                        intent.putExtra("img_src", searchlists.get(position).getStar_avatar());
                        // Result code 3, carrying star_id and img_src, is what
                        // ApplicationForSupportActivity checks for before reading the extras.
                        setResult(3, intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void getStarListData(List<StarListModel.DataBean> list) {
        // Each search result replaces the previous rows rather than adding to them, so searching
        // twice never shows duplicates.
        searchlists.clear();
        searchlists.addAll(list);
        // Passes the list instance the adapter was already built with, so this call acts as the
        // refresh for the rows just replaced.
        searchAdapter.setNewData(searchlists);

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // onKey fires for both key down and key up; filtering to ACTION_DOWN sends one request per
        // Enter press.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            listPresenter.request(star_search.getText().toString(), true);
        }
        // Returning false leaves the event unconsumed, so the EditText's own handling of the key
        // still runs.
        return false;
    }
}
