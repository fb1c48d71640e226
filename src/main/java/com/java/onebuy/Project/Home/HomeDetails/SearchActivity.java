/*
 * Lists stars, lets the user search them and toggles following for each one. initViews loads the
 * full list with an empty query. Pressing Enter in the search box hides the keyboard and requests
 * the list again with the typed text, and getStarListData refills searchlists in place each time.
 * Tapping a row's follow control sends a follow or unfollow request chosen from that row's current
 * status, and getStarFollow reloads the list with an empty query.
 */
package com.java.onebuy.Project.Home.HomeDetails;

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
import com.java.onebuy.Adapter.Home.HomeDetails.SearchAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Http.Data.Response.Star.StarListModel;
import com.java.onebuy.Http.Project.Star.Interface.StarFollowInfo;
import com.java.onebuy.Http.Project.Star.Interface.StarListInfo;
import com.java.onebuy.Http.Project.Star.Presenter.StarFollowPresenter;
import com.java.onebuy.Http.Project.Star.Presenter.StarListPresenter;
import com.java.onebuy.Project.StarFocus.StarFocusActivity;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements StarListInfo, StarFollowInfo, View.OnClickListener, View.OnKeyListener {
    private List<StarListModel.DataBean> searchlists = new ArrayList<>();
    private RecyclerView search_rv_list;
    private EditText star_search;
    private SearchAdapter searchAdapter;
    private StarListPresenter listPresenter;
    private StarFollowPresenter followPresenter;
    private boolean follow;
    private String star_id;

    @Override
    public void initViews() {
        star_search = (EditText) findViewById(R.id.star_search);
        star_search.setOnKeyListener(this);
        hideToolbar();
        search_rv_list = (RecyclerView) findViewById(R.id.search_rv_list);
        listPresenter = new StarListPresenter(this);
        listPresenter.attachState(this);
        // An empty query fetches the unfiltered list; every request in this class passes true as
        // the second argument.
        listPresenter.request("", true);
        followPresenter = new StarFollowPresenter(this);
        followPresenter.attachState(this);
        initAdapter();
    }

    private void initAdapter() {
        search_rv_list.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        search_rv_list.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SearchAdapter(R.layout.item_search, searchlists);
        search_rv_list.setAdapter(searchAdapter);
        ((SimpleItemAnimator) search_rv_list.getItemAnimator()).setSupportsChangeAnimations(false);
        search_rv_list.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A status of "1" sends false to the follow presenter; any other value sends true,
                // so each tap flips the row's current state.
                if (searchlists.get(position).getStar_follow_status().equals("1")) {
                    follow = false;
                } else {
                    follow = true;
                }
                switch (view.getId()) {
                    case R.id.ll_follow:
                        // Records the star most recently sent a follow request.
                        star_id = searchlists.get(position).getStar_id();
                        followPresenter.request(searchlists.get(position).getStar_id(), follow);
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reached only for views whose click listener is this activity; star_search_arl opens
            // StarFocusActivity.
            case R.id.star_search_arl:
                startActivity(new Intent(this, StarFocusActivity.class));
                break;
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.serach_layout;
    }

    @Override
    public void getStarListData(List<StarListModel.DataBean> lists) {
        // Refilled in place because the adapter and the click handler both read this same list.
        searchlists.clear();
        searchlists.addAll(lists);
        searchAdapter.setNewData(searchlists);
    }

    @Override
    public void getStarFollow(String msg) {
        // After any follow change the list reloads with an empty query, so text typed in the
        // search box is not applied again.
        listPresenter.request("", true);
    }

    /**
     * Public with a single View parameter, the form a layout onClick attribute calls.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void showTips(String tip) {
        showToast(tip);
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Acts only on the key-down Enter event, so the matching key-up does not send a second
        // search.
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            InputMethodManager mInput = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mInput.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            listPresenter.request(star_search.getText().toString(), true);
        }
        // Returning false leaves the key event unconsumed, so the EditText still gets its normal
        // handling.
        return false;
    }
}
