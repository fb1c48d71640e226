/*
 * Shows the wish wall as a vertical RecyclerView list inside a FreshLoadLayout. WishWallPresenter
 * delivers rows through getWishWallData, which replaces the list when page is 1 and appends
 * otherwise. Pull-to-refresh resets page to 1 and requests again, while load-more only advances
 * page. Both close their animations after a fixed 2000 ms delay through the shared Handler.
 * Tapping an item's wish_watch child opens BlessingDetailsActivity, or LoginAct when no token is
 * stored, and send_wish opens an external chat app by URI when its package is installed.
 */
package com.java.onebuy.Project.Home.HomeDetails;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.java.onebuy.Adapter.Home.HomeDetails.WishWallDetailsAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.RecycleViewDivider;
import com.java.onebuy.CustomView.FreshLoad.FreshLoadLayout;
import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishWallModel;
import com.java.onebuy.Http.Project.Home.Interface.WishWallInfo;
import com.java.onebuy.Http.Project.Home.Presenter.WishWallPresenter;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class WishWallDetailsActivity extends BaseActivity implements WishWallInfo,View.OnClickListener{


    private TextView send_wish;
    private RecyclerView wish_wall_rv;
    private FreshLoadLayout refreshLayout;
    private WishWallDetailsAdapter wishWallDetailsAdapter;
    /**
     * page is shared by the refresh listeners and getWishWallData; its value when the data arrives
     * decides whether the list is replaced or extended.
     */
    private int page = 1;
    /**
     * The adapter is built over this list, so every change made here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<WishWallModel.DataBean> wishWallDetailsLists = new ArrayList<>();
    private Handler handler;
    private WishWallPresenter wallPresenter;

    @Override
    public int getContentViewID() {
        return R.layout.wish_wall_details;
    }

    @Override
    public void initViews() {
        // The Handler is created in initViews on the main thread, so the delayed finish calls run
        // on the UI thread.
        handler = new Handler();
        refreshLayout = (FreshLoadLayout) findViewById(R.id.wish_wall_refresh);
        wish_wall_rv = (RecyclerView) findViewById(R.id.wish_wall_rv);
        send_wish  = (TextView) findViewById(R.id.send_wish);
        send_wish.setOnClickListener(this);
        // The adapter and refresh views are set up before the first request, so
        // wishWallDetailsAdapter already exists when getWishWallData is called.
        initAdapter();
        refresh();

        wallPresenter = new WishWallPresenter(this);
        wallPresenter.attachState(this);
        wallPresenter.request();
    }
    //刷新加载
    private void refresh() {
        CommonLoadingView commonLoadingView = new CommonLoadingView(this);
        refreshLayout.setBottomView(commonLoadingView);

        CommonRefreshView commonRefreshHead = new CommonRefreshView(this);
        refreshLayout.setHeaderView(commonRefreshHead);

        refreshLayout.setEnableLoadmore(true);

        refreshLayout.setOnRefreshListener(new FreshLoadLayout.OnRefreshListener() {
            @Override
            public void onLoadMore(final FreshLoadLayout refreshLayout) {
                page++;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The load-more footer closes after 2000 ms whatever data has or has not
                        // arrived.
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
            @Override
            public void onRefresh(final FreshLoadLayout refreshLayout) {
                // page is reset before the request so that the response replaces the list instead
                // of appending to it.
                page=1;
                wallPresenter.request();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }
        });
    }

    private void initAdapter() {
        wish_wall_rv.setHasFixedSize(true);
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wish_wall_rv.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 15, ContextCompat.getColor(this, R.color.white)));
        wish_wall_rv.setLayoutManager(new LinearLayoutManager(this));
        //创建adapter
        wishWallDetailsAdapter = new WishWallDetailsAdapter(R.layout.item_wish_wall_details,wishWallDetailsLists);
        //给RecyclerView设置adapter
        wish_wall_rv.setAdapter(wishWallDetailsAdapter);
        ((SimpleItemAnimator) wish_wall_rv.getItemAnimator()).setSupportsChangeAnimations(false);
        //设置item子控件的点击事件
        wish_wall_rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final WishWallModel.DataBean dataBean = wishWallDetailsLists.get(position);
                if (view.getId() == R.id.wish_watch){
                    // Only items whose video_src passes isNull react. An empty PersonalInfo.TOKEN
                    // sends the user to login instead of the blessing detail.
                    if(!isNull(wishWallDetailsLists.get(position).getVideo_src())){
                        if (TextUtils.isEmpty(PersonalInfo.TOKEN)){
                            startActivity(LoginAct.class);
                        }else {
                            Intent intent = new Intent(WishWallDetailsActivity.this,BlessingDetailsActivity.class);
                            intent.putExtra("id",dataBean.getId());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }
    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_wish:
                try {
                    // 跳转qq
                    if (checkApkExist(WishWallDetailsActivity.this, "com.tencent.mobileqq")) {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001&version=1")));
                    } else {
                        Toast.makeText(WishWallDetailsActivity.this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    showToast("未安装手Q或安装的版本不支持");
                }
                break;
        }
    }
    //检查手机是否存在该应用
    public boolean checkApkExist(Context context, String packageName) {
        // A null or empty name returns false. Otherwise getApplicationInfo throws
        // NameNotFoundException for an unknown package, which becomes false; the
        // GET_UNINSTALLED_PACKAGES flag also matches apps removed with their data kept.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //检查是否安装微博
    public static boolean isWxInstall(Context context) {
        // Scans the whole installed-package list linearly against one fixed package name; a null
        // list returns false.
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packageName = packageInfos.get(i).packageName;
                if (packageName.equals("com.sina.weibo")) {
                    return true;
                }
            }
        }
        return false;
    }
    //获取心愿墙数据
    @Override
    public void getWishWallData(List<WishWallModel.DataBean> data) {
        // When isNull reports the data as missing, the list already shown stays as it is, except
        // on page 1, where a refresh that returns nothing clears it.
        if (isNull(data)){
            if (page == 1){
                wishWallDetailsLists.clear();
                wishWallDetailsAdapter.notifyDataSetChanged();
            }
            return;
        }
        // On page 1 the old rows are cleared first, so a refresh replaces the list; later pages
        // are appended after the existing rows.
        if (page == 1){
            wishWallDetailsLists.clear();
        }
        wishWallDetailsLists.addAll(data);
        wishWallDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object config) {

    }

    @Override
    public void showTips(String msg) {

    }
}
