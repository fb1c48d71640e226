/*
 * Base activity that builds every screen from a shared toolbar layout. onCreate sets
 * act_base_title, applies the default toolbar colours and back icon, and inflates the subclass
 * layout from getContentViewID into the base_content frame. It then calls initViews, inflates the
 * optional menu, and wires navigation, menu and right-text clicks to overridable callbacks. It
 * also provides thread-safe toasts, a lazily created loading dialog, error and empty views for
 * lists, a storage-permission request, and Umeng sharing whose result is forwarded through
 * onActivityResult. Umeng analytics is resumed and paused with the activity.
 */
package com.java.onebuy.Base.Act;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.java.onebuy.CustomView.LoadingDialog;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.java.onebuy.utils.Tools.CommTool;
import com.java.onebuy.utils.Tools.StatusBarManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 带标题栏的 Activity 基类：标题栏（act_base_title）、子类内容、提示、加载框、列表状态页和分享。
 * 页面登记和帐号异常处理在子类 BaseActivity 里。
 */
public abstract class BaseAllAct extends AppCompatActivity {

    /**
     * The toolbar fields are assigned in onCreate before initViews runs, so the title setters work
     * from initViews onward but not earlier.
     */
    private Toolbar toolbar;
    private TextView toolbarTitleTv;
    private TextView toolbarRightTv;
    private View errorView;
    private View emptyView;
    /**
     * Created on the first swProgress call and reused afterwards.
     */
    private LoadingDialog mProgressDialog;

    //分享的回调，由子类 BaseActivity 在 onCreate 里创建
    CustomShareListener mShareListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before the findViewById calls below, since every id here
        // comes from act_base_title.
        setContentView(R.layout.act_base_title);
        FrameLayout baseContent = (FrameLayout) findViewById(R.id.base_content);
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbarTitleTv = (TextView) findViewById(R.id.toolbar_title_tv);
        toolbarRightTv = (TextView) findViewById(R.id.toolbar_right_rv);
        // 默认样式，子类可在 initViews 里改
        setTitleNavigationIcon(R.drawable.icon_left_black);
        setTitleBgColor(R.color.white);
        setToolbarTitleTvColor(R.color.black);
        setToolbarRightTvColor(R.color.black);
        // The subclass layout is inflated with no parent and then added to a FrameLayout, so its
        // root gets FrameLayout's default match-parent params and fills base_content.
        baseContent.addView(LinearLayout.inflate(this, getContentViewID(), null));
        // initViews runs after the content is in place, so subclasses can find their views there
        // and override the default title style set above.
        initViews();
        // 菜单在 initViews 之后填充，子类可按 initViews 里取到的数据决定要不要菜单
        if (getMenuLayoutId() > 0) {
            toolbar.inflateMenu(getMenuLayoutId());
        }
        // These listeners are attached after initViews, so a menu or navigation listener that a
        // subclass sets on the toolbar in initViews is replaced here.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return callbackOnMenuAction(item);
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackOnClickNavigationAction(v);
            }
        });
        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackOnClickRight(v);
            }
        });
    }

    //  初始化视图
    public abstract void initViews();

    //  获取内容视图ID
    public abstract int getContentViewID();

    /**
     * 标题栏菜单的资源 id，0 表示没有菜单
     */
    protected int getMenuLayoutId() {
        // Only a positive value is inflated as a menu.
        return 0;
    }

    // 菜单项点击回调
    protected boolean callbackOnMenuAction(MenuItem item) {
        // Returning false reports the item as unhandled.
        return false;
    }

    //  点击返回键回调
    protected void callbackOnClickNavigationAction(View v) {
        // By default the back arrow behaves like the system back key.
        onBackPressed();
    }

    //  右侧点击回调
    protected void callbackOnClickRight(View v) {
    }

    //  标题，可传字符串或字符串资源 id
    public void setToolbarTitleTv(Object text) {
        toolbarTitleTv.setText(CommTool.getResultString(this, text));
    }

    public void setToolbarTitleTvColor(int color) {
        toolbarTitleTv.setTextColor(CommTool.getResultColor(this, color));
    }

    public void setToolbarTitleTvSize(float textSize) {
        toolbarTitleTv.setTextSize(textSize);
    }

    //  右侧文字
    public void setToolbarRightTv(Object text) {
        toolbarRightTv.setText(CommTool.getResultString(this, text));
    }

    public void setToolbarRightTvColor(int color) {
        toolbarRightTv.setTextColor(CommTool.getResultColor(this, color));
    }

    /**
     * 标题栏和状态栏用同一颜色（颜色资源 id）
     */
    protected void setTitleBgColor(int color) {
        // Called from onCreate with white, so every screen starts with a white toolbar and status
        // bar unless initViews sets another colour.
        toolbar.setBackgroundColor(CommTool.getResultColor(this, color));
        new StatusBarManager.builder(this).setStatusBarColor(color).setTag(0).create();
    }

    public void setTitleNavigationIcon(int icon) {
        toolbar.setNavigationIcon(icon);
    }

    protected void hideToolbar() {
        toolbar.setVisibility(View.GONE);
    }

    /**
     * 按列表的父布局填充错误页和空页（不加入布局），之后由 getErrorView / getEmptyView 取用
     */
    public void setStatusView(RecyclerView recyclerView) {
        // Inflating against the list's parent with attachToRoot false gives these views that
        // parent's layout params without adding them. setStatusView must run before getErrorView
        // or getEmptyView, or they return null.
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recyclerView.getParent(), false);
    }

    public View getErrorView() {
        return errorView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * 可在子线程调用；content 为 null 时显示 "null"
     */
    public void showToast(final String content) {
        // runOnUiThread runs the Runnable at once when already on the main thread and posts it
        // otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseAllAct.this, "" + content, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void showToast(final int resId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseAllAct.this, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the given activity class with no extras.
     */
    public void startActivity(Class c) {
        startActivity(new Intent(this, c));
    }

    /**
     * 6.0 以上缺读写存储权限时申请（不等待结果）
     */
    public void getPermission() {
        // Runtime permission checks exist only from API 23; below that the permissions granted at
        // install apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The request is asynchronous, so a share that follows it opens its panel without
                // knowing the outcome.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 128);
            }
        }
    }

    /**
     * null、"" 和 "null"（不分大小写）都算空
     */
    public boolean isNull(String str) {
        // Example: "NULL" returns true, while " " returns false because blanks are not trimmed.
        return str == null || str.equals("") || str.equalsIgnoreCase("null");
    }

    public boolean isNull(List<?> list) {
        return list == null || list.isEmpty();
    }

    //显示正在加载
    public void swProgress() {
        // One dialog per activity, so repeated swProgress calls show the same instance.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this);
        }
        mProgressDialog.showDialog();
    }

    //结束加载状态
    public void spProgress() {
        if (mProgressDialog != null) {
            // Does nothing if swProgress was never called.
            mProgressDialog.cancel();
        }
    }

    //分享图片
    public void shares(String imgurl) {
        // The permission request fires first but is not awaited, so the share panel opens
        // immediately.
        getPermission();
        // The share panel lists five platforms, and the outcome is reported to mShareListener.
        new ShareAction(this)
                .withMedia(new UMImage(this, imgurl))
                .withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .open();
    }

    //分享链接
    public void shareWeb(String title, String wlink, String imgUrl, String discrible) {
        getPermission();
        // Same panel as shares, but with a web card built from the link, a thumbnail from imgUrl,
        // the title and the description.
        UMWeb web = new UMWeb(wlink);
        web.setThumb(new UMImage(this, imgUrl));
        web.setTitle(title);
        web.setDescription(discrible);
        new ShareAction(this)
                .withMedia(web)
                .withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 分享 SDK 从这里拿到分享结果
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking is paired with onPause below to follow the activity's visible
        // period.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is cancelled before super.onDestroy so it does not outlive its window.
        spProgress();
        super.onDestroy();
    }
}
