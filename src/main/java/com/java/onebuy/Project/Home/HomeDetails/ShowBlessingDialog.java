/*
 * Shows the replies to one wish in a window anchored to the bottom of the screen at half its
 * height, and lets the user post a new reply. onCreate builds the presenters and views in setView
 * before refresh and requstData use them, then initAdapter binds the lists field to the
 * RecyclerView. Replies are fetched page by page into lists: page 1 replaces the contents and
 * later pages append. Pull-to-refresh resets page to 1, and posting a reply clears the input and
 * refetches the current page. The refresh indicators close on a fixed two-second timer, not when
 * data arrives.
 */
package com.java.onebuy.Project.Home.HomeDetails;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.java.onebuy.Adapter.Home.HomeDetails.ShowBlessingAdapter;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportGetReplyModel;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportReplyModel;
import com.java.onebuy.Http.Project.Home.Interface.SupportFavInfo;
import com.java.onebuy.Http.Project.Home.Interface.SupportGetReplyInfo;
import com.java.onebuy.Http.Project.Home.Interface.SupportReplyInfo;
import com.java.onebuy.Http.Project.Home.Presenter.SupportFavPresenter;
import com.java.onebuy.Http.Project.Home.Presenter.SupportGetReplyPresenter;
import com.java.onebuy.Http.Project.Home.Presenter.SupportReplyPresenter;
import com.java.onebuy.Project.DialogActivity;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class ShowBlessingDialog extends DialogActivity implements View.OnClickListener, SupportReplyInfo, SupportGetReplyInfo, SupportFavInfo, View.OnKeyListener {

    private String id, member_name, tomember_name, favs;
    private RecyclerView reply_rv;
    private ImageView send_xy_ivs;
    private TextView name1;
    private TextView name2;
    private EditText reply_et;
    private SupportReplyPresenter supportReplyPresenter;
    private SupportGetReplyPresenter getReplyPresenter;
    private ShowBlessingAdapter adapter;
    private SupportFavPresenter favPresenter;
    /**
     * Page number sent with each reply request, starting at 1; getReplyData clears lists only when
     * it is 1.
     */
    private int page = 1;
    /**
     * The adapter holds this list, so getReplyData changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<SupportGetReplyModel.DataBean> lists = new ArrayList<>();
    private Handler handler;
    private FreshLoadLayout freshLoadLayout;
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the window closes the activity, as a dialog would.
        setFinishOnTouchOutside(true);
        Window w = this.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setWindowAnimations(R.style.DialogStyle);
        this.setContentView(R.layout.show_blessing_dialog);
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // Half the display height and full width; on a display 1920 pixels high the window is 960
        // pixels high.
        p.height = (int) (display.getHeight() * 0.5);
        p.width = (int) (display.getWidth() * 1.0);
        this.getWindow().setAttributes(p);
        // setView must run first: it creates getReplyPresenter and finds freshLoadLayout, which
        // refresh and requstData use.
        setView();
        refresh();
        requstData();
        initAdapter();
    }

    public void requstData() {
        // The page goes as a string, so page 2 is sent as "2".
        getReplyPresenter.request("", "" + page, id);
    }

    public void setView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        member_name = intent.getStringExtra("member_name");
        tomember_name = intent.getStringExtra("tomember_name");
        favs = intent.getStringExtra("favs");
        getReplyPresenter = new SupportGetReplyPresenter(this);
        getReplyPresenter.attachState(this);
        supportReplyPresenter = new SupportReplyPresenter(this);
        supportReplyPresenter.attachState(this);
        // Creates the handler only once, even if setView runs again.
        if (handler == null) {
            handler = new Handler();
        }
        freshLoadLayout = (FreshLoadLayout) findViewById(R.id.reply_fresh);
        reply_rv = (RecyclerView) findViewById(R.id.reply_rv);
        name1 = (TextView) findViewById(R.id.name1);
        name2 = (TextView) findViewById(R.id.name2);
        reply_et = (EditText) findViewById(R.id.reply_et);
        name1.setText(member_name);
        name2.setText(tomember_name);
        send_xy_ivs = findViewById(R.id.send_xy_ivs);
        send_xy_ivs.setOnClickListener(this);
    }

    public void refresh() {
        CommonRefreshView commonRefreshView = new CommonRefreshView(this);
        CommonLoadingView commonLoadingView = new CommonLoadingView(this);
        freshLoadLayout.setBottomView(commonLoadingView);
        freshLoadLayout.setHeaderView(commonRefreshView);
        // Load-more is off, so the onLoadMore handler below fires only if it is enabled again.
        freshLoadLayout.setEnableLoadmore(false);
        freshLoadLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes getReplyData replace the list instead of appending to it.
                page = 1;
                requstData();
                // The header closes after two seconds whether or not the reply request has
                // finished.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Each load-more asks for the next page, from 1 to 2 and so on, and its replies
                // are appended.
                page++;
                requstData();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }


    public void initAdapter() {
        reply_rv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reply_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShowBlessingAdapter(R.layout.show_blessing_item, lists);
        reply_rv.setAdapter(adapter);
        ((SimpleItemAnimator) reply_rv.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_xy_ivs:
                // Sends the reply text exactly as typed, together with the wish id.
                supportReplyPresenter.request("", id, reply_et.getText().toString());
                break;
        }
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
    public void showTips(String tip) {

    }

    @Override
    public void getAddReplyData(SupportReplyModel.DataBean dataBean) {
        // Clears the input, then refetches at the current page; at page 1 the list is replaced
        // with the fresh replies.
        reply_et.setText("");
        requstData();
    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getReplyData(List<SupportGetReplyModel.DataBean> lists) {
        if (page == 1) {
            this.lists.clear();
        }
        this.lists.addAll(lists);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFavs(String msg) {
    }

    public void showToast(final String toast) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Runs on the UI thread so callers on any thread can show a toast; appending ""
                // turns a null message into the text "null".
                ShowBlessingDialog.this.toast = Toast.makeText(ShowBlessingDialog.this, toast + "", Toast.LENGTH_SHORT);
                ShowBlessingDialog.this.toast.show();
            }
        });
    }


    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Returns false, so key events are never consumed here.
        return false;
    }
}
