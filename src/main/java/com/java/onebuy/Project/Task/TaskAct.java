/*
 * Lists tasks in a pull-to-refresh RecyclerView with two filter popups, one for category and one
 * for sort order. initViews builds the presenter and a Handler, and then setView sends the first
 * request for page 1 with empty filter ids. The showCategory callback fills both popup lists,
 * takes their first entries as the current filters and enables paging. showTasks then either
 * replaces or appends rows, depending on whether page is 1. The fields page, loadedPage, left_no,
 * right_no and type are shared by the refresh listener, the popups and the callbacks, and together
 * they form the arguments of every later request.
 */
package com.java.onebuy.Project.Task;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.java.onebuy.Adapter.Old.Adapter.Task.TaskRVAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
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

public class TaskAct extends BaseActivity implements TlistInfo, View.OnClickListener {
    private static final String TAG ="TaskAct" ;
    private ImageView header_back;
    private TextView header_title;
    private TextView productTv,sortTv; //产品分类
    TaskRVAdapter adapter;
    private ImageView left_icon,right_icon;
    private RecyclerView rv;
    private LinearLayout no_content;
    private LinearLayout product, sort; //产品分类 排序
    View bottom1, bottom2;
    private Handler handler;
    private TlistPresenterImpl impl;
    private Context context;
    /**
     * Whether each popup is treated as open. It flips on a header click and again on popup
     * dismiss, and it decides whether the up or down arrow is drawn.
     */
    private boolean leftFlag = false, rightFlag = false;
    private FreshLoadLayout refreshLayout;
    /**
     * Category options for the left popup, rebuilt on each showCategory call.
     */
    ArrayList<TaskModel.DataBean.CategoryBean> categoryBeen = new ArrayList<>();
    /**
     * Fixed sort options for the right popup, also rebuilt in showCategory.
     */
    ArrayList<TaskModel.DataBean.CategoryBean> categoryBeen1 = new ArrayList<>();
    /**
     * Rows shown by the list. The same instance is given to TaskRVAdapter, so showTasks changes it
     * in place and then notifies the adapter.
     */
    ArrayList<TaskModel.DataBean.TasksBean> bean = new ArrayList<>();

    /**
     * Current category id and sort id sent with requests. They hold "0" until showCategory
     * replaces them with the ids of the first entries.
     */
    private String left_no="0";
    private String right_no="0";
    private ListPopUpWindow  leftPop, rightPop; //左边的弹窗 右边的弹窗
    /**
     * page is the page being requested, and loadedPage is the last page whose response reached
     * showTasks. Load more always asks for loadedPage + 1.
     */
    private int page = 1;
    private int loadedPage = 1;
    /**
     * Stays false until showCategory runs. Until then, pull-to-refresh and load more send no
     * request and only close their spinners.
     */
    private boolean hashData=false;
    /**
     * Passed with every request. It is 0 for the first load and for any refresh or load more
     * before a filter is picked, and 2 once a popup item has been chosen.
     */
    private  int type=0;


    @Override
    public int getContentViewID() {
        return R.layout.fragment_task;

    }
    @Override
    public void initViews() {
        context=this;
        impl=new TlistPresenterImpl(this);
        impl.attachState(this);
        // Created only if absent. showCategory posts its widget work through it, and the refresh
        // listener uses it to close the spinners after a delay.
        if (handler == null) {
            handler = new Handler();
        }
        findView();
        setView();
    }
    private void findView() {
        hideToolbar();
        header_title = (TextView) findViewById(R.id.header_title);
        rv = (RecyclerView) findViewById(R.id.supplier_list_lv);
        product = (LinearLayout) findViewById(R.id.supplier_list_product);
        sort = (LinearLayout) findViewById(R.id.supplier_list_sort);
        productTv = (TextView) findViewById(R.id.supplier_list_product_tv);
        sortTv = (TextView) findViewById(R.id.supplier_list_sort_tv);
        left_icon= (ImageView) findViewById(R.id.left_flag);
        right_icon= (ImageView) findViewById(R.id.right_flag);
        refreshLayout= (FreshLoadLayout) findViewById(R.id.swipeRefresh);
        bottom1= findViewById(R.id.bottom_img1);
        bottom2= findViewById(R.id.bottom_img2);
        no_content= (LinearLayout) findViewById(R.id.no_content);
        // Only the sort tab's underline starts hidden.
        bottom2.setVisibility(View.INVISIBLE);
        rv.setLayoutManager(new LManager(this));
        rv.addItemDecoration(new ListDecoration(this, OrientationHelper.VERTICAL));
    }
    private void setView() {
        header_title.setText("任务栏");
        setStatusView(rv);
        // The adapter wraps the shared bean list, so later additions and clears in showTasks show
        // up after notifyDataSetChanged.
        adapter =new TaskRVAdapter(this,bean);
        rv.setAdapter(adapter);
        CommonLoadingView loadingView = new CommonLoadingView(this);
        refreshLayout.setBottomView(loadingView);
        CommonRefreshView refreshView = new CommonRefreshView(this);
        refreshLayout.setHeaderView(refreshView);
        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                // Example: once page 2 has reached showTasks, loadedPage is 2, so this asks for
                // page 3. If that response never reaches showTasks, loadedPage stays 2 and the
                // next pull asks for page 3 again.
                if(hashData){

                    page=loadedPage+1;
                    impl.request(PersonalInfo.CITY,PersonalInfo.PROVINCE,right_no,""+page,left_no,type);
                }
                // The footer closes 2 seconds later whether or not data came back, including when
                // hashData is false and nothing was requested.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);

            }

            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                if(hashData){
                    // Both counters go back to 1, so the response is handled as page 1 and
                    // replaces the current rows instead of appending.
                    page=1;
                    loadedPage=1;
                    impl.request(PersonalInfo.CITY,PersonalInfo.PROVINCE,right_no,""+page,left_no,type);
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
        product.setOnClickListener(this);
        sort.setOnClickListener(this);
        swProgress();
        // The first request sends empty strings for both filter ids rather than left_no and
        // right_no, with type 0.
        impl.request(PersonalInfo.CITY,PersonalInfo.PROVINCE,"",""+page,"",type);
    }


    @Override
    public void onClick(View view) {
        // page is reset on every click, so any showTasks response that arrives afterwards is
        // handled as page 1 and clears the list.
        page=1;
        switch (view.getId()) {
            case R.id.supplier_list_product: //商品分类
                // Trace: a closed popup has leftFlag false, so the click draws the up arrow and
                // sets the flag to true. The dismiss listener then draws the down arrow and sets
                // it back to false.
                if (!leftFlag) {
                    left_icon.setBackgroundResource(R.drawable.up);
                }else{
                    left_icon.setBackgroundResource(R.drawable.down);
                }
                leftFlag = !leftFlag;
                // The popups only exist once showCategory has run, so before that the click only
                // toggles the arrow and the underline.
                if(leftPop!=null) {
                    leftPop.showPopupWindow(product);
                }
                bottom2.setVisibility(View.INVISIBLE);
                bottom1.setVisibility(View.VISIBLE);
                break;
            case R.id.supplier_list_sort://排序

                if (!rightFlag) {
                    right_icon.setBackgroundResource(R.drawable.up);
                }else{
                    right_icon.setBackgroundResource(R.drawable.down);
                }
                rightFlag = !rightFlag;
                if(rightPop!=null) {
                    rightPop.showPopupWindow(product);
                }
                bottom1.setVisibility(View.INVISIBLE);
                bottom2.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void showNotice(String msg) {
    }

    @Override
    public void showClear() {

    }
    @Override
    public void showCategory(List<TaskModel.DataBean.CategoryBean> canpinfenlei) {
            // Both lists are cleared first, so repeated callbacks rebuild the options instead of
            // adding duplicates.
            categoryBeen.clear();
            categoryBeen1.clear();
            // The "全部" entry is added to the caller's list itself, and the list is then reversed.
            // Example: [A, B] becomes [A, B, 全部] and then [全部, B, A], so "全部" ends up first and
            // becomes the default.
            canpinfenlei.add(new TaskModel.DataBean.CategoryBean("全部", ""));
            Collections.reverse(canpinfenlei);
            categoryBeen.addAll(canpinfenlei);
            for ( TaskModel.DataBean.CategoryBean id:canpinfenlei) {
            }
            // Because "全部" was just added, categoryBeen is never empty here, so the three sort
            // options with ids "0", "1" and "2" are always added.
            if(categoryBeen.size() > 0) {
            categoryBeen1.add(new TaskModel.DataBean.CategoryBean("最新时间", "0"));
            categoryBeen1.add(new TaskModel.DataBean.CategoryBean("进行中", "1"));
            categoryBeen1.add(new TaskModel.DataBean.CategoryBean("回报最高", "2"));
            }
           // The label, popup and listener setup is posted to the handler created in initViews, so
           // it runs on that handler's looper.
           handler.post(new Runnable() {
               @Override
               public void run() {
                   if (categoryBeen.size() > 0) {
                       // From here on, refresh and load more send requests.
                       hashData=true;
                       productTv.setText(categoryBeen.get(0).getTitle());
                       sortTv.setText(categoryBeen1.get(0).getTitle());
                       // The first entry of each list becomes the current filter id, matching the
                       // labels just shown.
                       left_no=categoryBeen.get(0).getCg_id();
                       right_no=categoryBeen1.get(0).getCg_id();
                       // Fresh popups are built on every callback, replacing any earlier ones
                       // together with their listeners.
                       leftPop = new ListPopUpWindow(TaskAct.this,categoryBeen);
                       rightPop=new ListPopUpWindow(TaskAct.this,categoryBeen1);
                       leftPop.setOnPopUpWindowItemClick(new ListPopUpWindow.OnPopClickListener() {
                           @Override
                           public void onPopItemClick(String string) {
                               productTv.setText(string);
                           }
                           @Override
                           public void onPopItemIDClick(String string) {
                               // Picking a category resets paging, switches type to 2 and requests
                               // page 1 with the new category and the current sort id.
                               left_no=string;
                               page=1;
                               loadedPage=1;
                               type=2;
                               impl.request(PersonalInfo.CITY,PersonalInfo.PROVINCE,right_no,""+page,left_no,type);
                           }
                       });
                       // Dismissing the popup, including by tapping outside it, flips leftFlag
                       // back so the next header click opens it again with the up arrow.
                       leftPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                           @Override
                           public void onDismiss() {
                               if (!leftFlag) {
                                   left_icon.setBackgroundResource(R.drawable.up);
                               }else{
                                   left_icon.setBackgroundResource(R.drawable.down);
                               }
                               leftFlag = !leftFlag;
                           }
                       });
                       rightPop.setOnPopUpWindowItemClick(new ListPopUpWindow.OnPopClickListener() {
                           @Override
                           public void onPopItemClick(String string) {
                               sortTv.setText(string);
                           }
                           @Override
                           public void onPopItemIDClick(String string) {
                               // Same as the category popup, but this changes the sort id and
                               // keeps the current category id.
                               right_no=string;
                               page=1;
                               loadedPage=1;
                               type=2;
                               impl.request(PersonalInfo.CITY,PersonalInfo.PROVINCE,right_no,""+page,left_no,type);
                           }
                       });
                       // Mirrors the left popup's dismiss handling for rightFlag and its arrow.
                       rightPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                           @Override
                           public void onDismiss() {
                               if (!rightFlag) {
                                   right_icon.setBackgroundResource(R.drawable.up);
                               }else{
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
    public void message(Object object) {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void netChange(boolean flag) {

    }
    @Override
    public void showTasks(List<TaskModel.DataBean.TasksBean> test) {
        // The requested page counts as loaded even when it returns nothing. Example: an empty page
        // 3 sets loadedPage to 3, so the next load more asks for page 4.
        loadedPage=page;
        // An empty result only switches to the no-content view on page 1. An empty later page
        // leaves the existing rows in place.
        if (test == null||test.size()==0) {
            if(page==1){
                no_content.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }

        } else {
            no_content.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // Page 1 replaces the rows, and any later page is appended after them.
            if(page==1){
              bean.clear();
            }
            bean.addAll(test);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoading() {
        // swProgress is only called in setView. onLoading, onError and showTips each call
        // spProgress.
        spProgress();
    }

    @Override
    public void  onError() {
        spProgress();
    }

    @Override
    public void showTips(String msg) {
        spProgress();
        showToast(msg);
    }



}
