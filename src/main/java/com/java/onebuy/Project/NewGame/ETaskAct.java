/*
 * Shows a paged task list that can be filtered by a category popup and sorted by a sort popup.
 * setView sends the first request with empty category and sort ids. The presenter answers through
 * the TlistInfo callbacks: showCategory builds both popups and sets hashData, and showTasks fills
 * the adapter's list. Pull-down, pull-up and both popups all send requests through impl.request
 * with the shared fields left_no, right_no, page and i. showTasks reads page to decide whether to
 * replace the rows or append to them, and it records the page in loadedPage for the next
 * load-more.
 */
package com.java.onebuy.Project.NewGame;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.java.onebuy.Adapter.Old.Adapter.Task.TaskRVAdapter;
import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Base.RVBase.ListDecoration;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.CustomView.ListPopUpWindow;
import com.java.onebuy.Http.Data.Response.Task.TaskModel;
import com.java.onebuy.Http.Project.Task.Interface.TlistInfo;
import com.java.onebuy.Http.Project.Task.Persenter.TlistPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ETaskAct extends BaseTitleAct implements TlistInfo,View.OnClickListener {

    private static final String TAG = "TaskAct";
    TaskRVAdapter adapter;
    View bottom1,bottom2;
    private RecyclerView rv;
    private LinearLayout product,sort,no_content;
    private TextView productTv,sortTv;
    private ImageView left_icon,right_icon;
    private Context context;
    /**
     * Entries for the category popup, rebuilt by each showCategory call.
     */
    ArrayList<TaskModel.DataBean.CategoryBean> categoryBeen = new ArrayList<>();
    /**
     * The three fixed sort entries for the sort popup, with ids "0", "1" and "2".
     */
    ArrayList<TaskModel.DataBean.CategoryBean> categoryBeen1 = new ArrayList<>();
    /**
     * The adapter keeps this same list as its rows, so showTasks only has to change it and notify.
     */
    ArrayList<TaskModel.DataBean.TasksBean> bean = new ArrayList<>();
    /**
     * These are toggled once on the tab click and again on dismiss, and they choose the up or down
     * arrow.
     */
    private boolean leftFlag,rightFlag;
    private ListPopUpWindow leftPop;
    private ListPopUpWindow rightPop;
    private TlistPresenterImpl impl;
    /**
     * The category and sort ids sent with each request. The first request sends "" instead, and
     * showCategory then replaces both with the first entry of each popup.
     */
    private String left_no = "0";
    private String right_no = "0";
    private FreshLoadLayout refreshLayout;
    private Handler handler;
    /**
     * page is the page being requested, and loadedPage is the page of the last reply showTasks
     * received.
     */
    private int page = 1;
    private int loadedPage = 1;
    /**
     * Stays false until showCategory runs. Until then, pull gestures only close their spinners and
     * send nothing.
     */
    private boolean hashData =false;
    /**
     * Passed as the last request argument. It is 0 until a category is picked in the left popup,
     * and it is 2 from then on.
     */
    private int i=0;
    @Override
    public void initViews() {
        context = this;
        impl = new TlistPresenterImpl(this);
        impl.attachState(this);
        if (handler==null)
            handler = new Handler();
        findView();
        setView();
    }

    private void findView(){
        rv = findViewById(R.id.supplier_list_lv);
        product = findViewById(R.id.supplier_list_product);
        sort = findViewById(R.id.supplier_list_sort);
        productTv = findViewById(R.id.supplier_list_product_tv);
        sortTv = findViewById(R.id.supplier_list_sort_tv);
        left_icon = findViewById(R.id.left_flag);
        right_icon = findViewById(R.id.right_flag);
        refreshLayout = findViewById(R.id.swipeRefresh);
        bottom1 = findViewById(R.id.bottom_img1);
        bottom2 = findViewById(R.id.bottom_img2);
        no_content = findViewById(R.id.no_content);
        // At the start only bottom1, under the category tab, is shown as the active-tab marker.
        bottom2.setVisibility(View.INVISIBLE);
        rv.setLayoutManager(new LManager(this));
        rv.addItemDecoration(new ListDecoration(this,1));
    }

    private void setView() {
        setToolbarTitleTv("任务栏");
        adapter = new TaskRVAdapter(this,bean);
        rv.setAdapter(adapter);
        final CommonLoadingView view = new CommonLoadingView(this);
        refreshLayout.setBottomView(view);
        final CommonRefreshView view1 = new CommonRefreshView(this);
        refreshLayout.setHeaderView(view1);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                if (hashData){
                    // page is set to the one after the last that loaded before the request, so
                    // showTasks sees the new page number. Requesting page 3 sends "3" as a string.
                    page = loadedPage + 1;
                    impl.request(PersonalInfo.CITY, PersonalInfo.PROVINCE, right_no,
                            page+"", left_no,i);
                }
                // The spinner stops after 2000 ms even if no request was sent or the reply has not
                // come back.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                },2000);
            }
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                if (hashData){
                    // Both counters go back to 1, so showTasks clears the old rows when the reply
                    // arrives.
                    page = 1;
                    loadedPage = 1;
                    impl.request(PersonalInfo.CITY,PersonalInfo.PROVINCE, right_no,
                            page+"", left_no,i);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                },2000);
            }
        });
        product.setOnClickListener(this);
        sort.setOnClickListener(this);
        // The first request sends empty category and sort ids, page "1" and i = 0. Its reply
        // brings in the categories that build the popups.
        impl.request(PersonalInfo.CITY,PersonalInfo.PROVINCE, "", page+"", "",i);
        swProgress();
    }

    @Override
    public void onClick(View v) {
        // Every click resets page to 1, including clicks that only open a popup. loadedPage stays,
        // so a popup closed without a choice lets load-more go on after the last page shown.
        page = 1;
        switch (v.getId()){
            case R.id.header_back:
                finish();
                break;
            case R.id.supplier_list_product:
                // The arrow flips on each click. The popup's dismiss listener flips it back.
                if (!leftFlag){
                    left_icon.setBackgroundResource(R.drawable.up);
                }else {
                    left_icon.setBackgroundResource(R.drawable.down);
                }
                leftFlag = !leftFlag;
                // leftPop stays null until showCategory has run, so early clicks only flip the
                // arrow and move the underline.
                if (leftPop!=null)
                    leftPop.showPopupWindow(product);
                bottom2.setVisibility(View.INVISIBLE);
                bottom1.setVisibility(View.VISIBLE);
                break;
            case R.id.supplier_list_sort:
                if (!rightFlag){
                    right_icon.setBackgroundResource(R.drawable.up);
                }else {
                    right_icon.setBackgroundResource(R.drawable.down);
                }
                rightFlag = !rightFlag;
                if (rightPop!=null)
                    rightPop.showPopupWindow(product);
                bottom1.setVisibility(View.INVISIBLE);
                bottom2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void netChange(boolean netState) {}
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showCategory(List<TaskModel.DataBean.CategoryBean> list) {
        // Both lists are cleared first, so a repeated call rebuilds them instead of adding
        // duplicates.
        categoryBeen.clear();
        categoryBeen1.clear();
        // This changes the caller's list. The extra entry is added last and then moved to the
        // front by reversing, which also reverses the server's order. For example, [A, B] becomes
        // [A, B, 全部] and then [全部, B, A].
        list.add(new TaskModel.DataBean.CategoryBean("全部", ""));
        Collections.reverse(list);
        categoryBeen.addAll(list);
        for (TaskModel.DataBean.CategoryBean bean : list) {
        }
        // categoryBeen always holds at least the entry added above, so this branch runs on every
        // call.
        if (categoryBeen.size() > 0) {
            categoryBeen1.add(new TaskModel.DataBean.CategoryBean("最新时间", "0"));
            categoryBeen1.add(new TaskModel.DataBean.CategoryBean("进行中", "1"));
            categoryBeen1.add(new TaskModel.DataBean.CategoryBean("回报最高", "2"));
        }
        // The handler was made on the main thread in initViews, so the text views and popups are
        // built on that thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (categoryBeen.size()>0){
                    hashData = true;
                    productTv.setText(categoryBeen.get(0).getTitle());
                    sortTv.setText(categoryBeen1.get(0).getTitle());
                    // left_no becomes the "" id of the added first entry, and right_no becomes
                    // "0".
                    left_no = categoryBeen.get(0).getCg_id();
                    right_no = categoryBeen1.get(0).getCg_id();
                    // A new pair of popups is built on each call, replacing any earlier ones.
                    leftPop = new ListPopUpWindow(ETaskAct.this,categoryBeen);
                    rightPop = new ListPopUpWindow(ETaskAct.this,categoryBeen1);
                    leftPop.setOnPopUpWindowItemClick(new ListPopUpWindow.OnPopClickListener() {
                        @Override
                        public void onPopItemClick(String str) {
                            productTv.setText(str);
                        }

                        @Override
                        public void onPopItemIDClick(String id) {
                            left_no = id;
                            page = 1;
                            loadedPage = 1;
                            i = 2;
                            impl.request(PersonalInfo.CITY ,PersonalInfo.PROVINCE, right_no,
                                    page+"", left_no,i);
                        }
                    });
                    leftPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Flips the arrow and the flag back, undoing the toggle made when the
                            // tab was clicked.
                            if (!leftFlag){
                                left_icon.setBackgroundResource(R.drawable.up);
                            }else {
                                left_icon.setBackgroundResource(R.drawable.down);
                            }
                            leftFlag = !leftFlag;
                        }
                    });
                    rightPop.setOnPopUpWindowItemClick(new ListPopUpWindow.OnPopClickListener() {
                        @Override
                        public void onPopItemClick(String str) {
                            sortTv.setText(str);
                        }

                        @Override
                        public void onPopItemIDClick(String id) {
                            // Picking a sort keeps the current category and i, and starts again
                            // from page 1.
                            right_no = id;
                            page = 1;
                            loadedPage = 1;
                            impl.request(PersonalInfo.CITY ,PersonalInfo.PROVINCE, right_no,
                                    page+"", left_no,i);
                        }
                    });
                    rightPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            if (!rightFlag){
                                right_icon.setBackgroundResource(R.drawable.up);
                            }else {
                                right_icon.setBackgroundResource(R.drawable.down);
                            }
                            rightFlag = !rightFlag;
                        }
                    });
                }
            }
        });

    }

    @Override
    public void showTasks(List<TaskModel.DataBean.TasksBean> list) {
        // loadedPage takes the requested page even when the reply is empty. For example, an empty
        // reply for page 3 still sets it to 3, so the next load-more asks for 4.
        loadedPage = page;
        if (list==null||list.size()==0){
            // An empty first page hides the list and shows no_content. An empty later page leaves
            // the rows already shown.
            if (page == 1){
                no_content.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
         return; }
        no_content.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        // Page 1 replaces the rows, and any other page appends to them.
        if (page==1)bean.clear();
        bean.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNotice(String n) {

    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onError() {
        // A failed request only calls spProgress, just as onLoading does, and the list stays
        // unchanged.
        spProgress();
    }

    @Override
    public void showTips(String tips) {
        showToast(tips);
    }

    @Override
    public void showClear() {

    }

    @Override
    public void message(Object o) {

    }

    @Override
    public int getContentViewID() {
        return R.layout.act_tasks;
    }

    @Override
    public void onSuccess(Object o) {

    }
}
