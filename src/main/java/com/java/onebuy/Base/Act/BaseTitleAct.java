/*
 * Builds the common screen frame for subclasses: a toolbar with a title, a right-hand text button,
 * optional menu, and a content area filled from the subclass layout. onCreate registers the
 * activity with ActManager under a time-based tag, prepares the account-problem dialog, wires the
 * toolbar, and only then calls the subclass initViews hook. ActManager later calls isOut to clear
 * the session fields in PersonalInfo and show that dialog. The class also provides toasts, a
 * single loading dialog, storage permission requests, Umeng share panels and Umeng analytics
 * pause/resume calls.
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

import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.CustomView.LoadingDialog;
import com.java.onebuy.Manager.ActManager;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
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
 * Base title activity
 */
public abstract class BaseTitleAct extends AppCompatActivity implements ActManager.StackTopListener {
    /**
     * Creation time in milliseconds, used as this activity's key in ActManager; onDestroy
     * unregisters that key and resets the field to 0.
     */
    public long tag = 0;
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the views so that shares and shareWeb always have a callback to pass.
        mShareListener = new CustomShareListener(BaseTitleAct.this);
        tag = System.currentTimeMillis();
        ActManager.newInstance().addActs(tag, this, this);
        setContentView(R.layout.act_base_title);
        // initQuit runs before initControlViews, so baseQuit already exists by the time subclass
        // initViews code runs or isOut can be called.
        initQuit();
        initControlViews();
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and above, content is laid out behind the status bar, and the status bar
            // icons are drawn dark for a light background.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private FrameLayout baseContent;
    private Toolbar toolbar;
    private TextView toolbarTitleTv;
    private TextView toolbarRightTv;
    /**
     * These views are only stored by setStatusView or the setters; nothing in this class adds them
     * to the layout.
     */
    private View errorView;
    private View emptyView;

    /**
     * Needs setContentView to have run first, because every findViewById here looks in
     * act_base_title.
     */
    private void initControlViews() {
        // 控件获取初始化
        this.baseContent = (FrameLayout) this.findViewById(R.id.base_content);
        this.toolbar = (Toolbar) this.findViewById(R.id.tool_bar);
        this.toolbarTitleTv = (TextView) this.findViewById(R.id.toolbar_title_tv);
        this.toolbarRightTv = (TextView) this.findViewById(R.id.toolbar_right_rv);
        // 基本参数，可以重写去更改
        setTitleNavigationIcon(R.drawable.icon_left_black);
        // The defaults are applied before the subclass content and initViews, so a subclass can
        // replace them by calling these setters in initViews.
        setTitleBgColor(R.color.white);
        setToolbarTitleTvColor(R.color.black);
        setToolbarRightTvColor(R.color.black);
        setInflateMenu();
        // Inflated with no parent, so the subclass root view gets its layout params from
        // baseContent when it is added.
        View contentView = LinearLayout.inflate(this, getContentViewID(), null);
        this.baseContent.addView(contentView);
        // The subclass hook runs once its layout is attached, so its own findViewById calls can
        // find the content views.
        this.initViews();
        // 设置菜单的点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                callbackOnClickNavigationAction(v);

            }
        });
        // The three click listeners are installed after initViews, so toolbar or right-text
        // listeners that a subclass sets in initViews get replaced; override the callback methods
        // instead.
        this.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return callbackOnMenuAction(item);
            }
        });
        this.toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callbackOnClickRight(v);
            }
        });
    }

    public void setStatusView(RecyclerView rv_comm) {
        // Uses the RecyclerView's parent for layout params, with attachToRoot false, so neither
        // view is added; rv_comm must already have a ViewGroup parent.
        View errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) rv_comm.getParent(), false);
        setErrorView(errorView);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rv_comm.getParent(), false);
        setEmptyView(emptyView);
    }

    /**
     * Returning 0 means no menu: setInflateMenu only inflates ids greater than 0.
     */
    protected int getMenuLayoutId() {
        return 0;
    }

    // 菜单项点击回调
    protected boolean callbackOnMenuAction(MenuItem item) {
        // Returning false reports the menu click as not handled.
        return false;
    }

    //  右侧点击回调
    protected void callbackOnClickRight(View v) {
    }

    private void setInflateMenu() {
        if (getMenuLayoutId() > 0) {
            this.toolbar.inflateMenu(getMenuLayoutId());
        }
    }

    //  初始化视图
    public abstract void initViews();

    //  获取内容视图ID
    public abstract int getContentViewID();

    public Toolbar getToolbar() {
        return this.toolbar;
    }

    public void setMainTitle(Object title) {
        // The title is passed as Object and turned into text by CommTool.getResultString, so
        // callers may pass whatever that helper accepts.
        this.toolbar.setTitle(CommTool.getResultString(this, title));
    }

    public void setSubTitle(Object subTitle) {
        this.toolbar.setSubtitle(CommTool.getResultString(this, subTitle));
    }

    public void setMainTitleColor(Object color) {
        this.toolbar.setTitleTextColor(CommTool.getResultColor(this, color));
    }

    public void setSubTitleColor(Object color) {
        this.toolbar.setSubtitleTextColor(CommTool.getResultColor(this, color));
    }

    public void setLogoIcon(int icon) {
        this.toolbar.setLogo(icon);
    }

    //  Title TextView
    public void setToolbarTitleTv(Object text) {
        this.toolbarTitleTv.setText(CommTool.getResultString(this, text));
    }

    public void setToolbarTitleTvColor(int color) {
        // initControlViews passes R.color ids here; CommTool.getResultColor turns the argument
        // into the actual colour.
        this.toolbarTitleTv.setTextColor(
                CommTool.getResultColor(this, color));
    }

    public void setToolbarTitleTvSize(float textSize) {
        this.toolbarTitleTv.setTextSize(textSize);
    }

    //  Right Edit
    public void setToolbarRightTv(Object text) {
        this.toolbarRightTv.setText(CommTool.getResultString(this, text));
    }

    public void setToolbarRightTvColor(int color) {
        this.toolbarRightTv.setTextColor(
                CommTool.getResultColor(this, color));
    }

    public void setToolbarRightTvBackground(int icon) {
        // Places the drawable on the left of the right-hand text; a 0 for the other sides means no
        // drawable there.
        this.toolbarRightTv.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }

    protected void setTitleBgColor(int color) {
        toolbar.setBackgroundColor(CommTool.getResultColor(this,color));
        // The toolbar gets the resolved colour, while StatusBarManager receives the unresolved
        // color argument.
        new StatusBarManager.builder(this).setStatusBarColor(color).setTag(0).create();
    }
    protected void setTitleBg(int bg) {
        toolbar.setBackgroundResource(bg);
        // The same resource id is used for the toolbar background and passed to StatusBarManager
        // as its status bar colour.
        new StatusBarManager.builder(this).setStatusBarColor(bg).setTag(0).create();
    }

    public void setTitleNavigationIcon(int icon) {
        this.toolbar.setNavigationIcon(icon);
    }

    protected void hideToolbar() {
        if (this.toolbar.getVisibility() == View.VISIBLE) {
            // GONE rather than INVISIBLE, so the toolbar no longer takes up space above the
            // content.
            this.toolbar.setVisibility(View.GONE);
        }
    }

    public void hideTitleNavigationButton() {
        // Setting a null icon removes the navigation button from the toolbar.
        this.toolbar.setNavigationIcon(null);
    }

    //  点击导航库回调
    protected void callbackOnClickNavigationAction(View v) {
        // By default the navigation button acts like the back key; subclasses override this to
        // change it.
        this.onBackPressed();
    }

    public View getErrorView() {
        return errorView;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    Toast toast;
    public void showToast(final String content) {
        // Posted to the UI thread so background threads can call it; the most recent text toast is
        // kept in the toast field.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Concatenating with "" turns a null content into the text "null" instead of
                // failing.
                toast=Toast.makeText(BaseTitleAct.this, "" + content, Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    public void showToast( final int resId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseTitleAct.this, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void startActivity(Class c) {
        // Shorthand for starting an activity of class c with no extras.
        startActivity(new Intent(this, c));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resumed tag to ActManager, then resumes the Umeng session, which onPause
        // pauses again.
        ActManager.newInstance().onResume(tag);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Empty default for this ActManager listener callback; the same goes for netChange.
     */
    @Override
    public void message(Object msg) {

    }

    @Override
    public void netChange(boolean isCordon) {

    }

    //check permission for version M up
    public void getPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The non-short-circuit | runs both checks; if either storage permission is missing,
            // both are requested together.
            if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    | checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED){
                // Request code 128; the request is asynchronous, and the method returns without
                // waiting for the user's answer.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 128);
                return;
            }
        }
    }

    public boolean isNull(String str){
        // True for null, "" or "null" in any letter case: "NULL" gives true, while " " gives
        // false.
        if(str == null || str.equals("")||str.equalsIgnoreCase("null"))
            return true;
        else
            return false;
    }
    public boolean isNull(List<?> list){
        // True for a null list or a list with no elements.
        if(list == null || list.isEmpty())
            return true;
        else
            return false;
    }


    /****************设置分享功能****************/
    CustomShareListener mShareListener;
    public void shares(String imgurl) {
        getPermission();
        // Shares one image, built from imgurl, with fixed text across five platforms; results go
        // to mShareListener.
        UMImage imagelocal = new UMImage(this, imgurl);
        new ShareAction(this)
                .withMedia(imagelocal)
                .withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .open();
    }
    public void shareWeb(String title,String wlink,String imgUrl,String discrible) {
        getPermission();
        // Builds a link card from wlink, with imgUrl as the thumbnail and with title and
        // description, then opens the same five-platform panel.
        UMWeb web = new UMWeb(wlink);
        web.setThumb(new UMImage(this,imgUrl));  //缩略图
        web.setTitle(title);//标题
        web.setDescription(discrible);//描述
        new ShareAction(this)
                .withMedia(web)
                .withText("斗斗虫")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.SINA,
                        SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(mShareListener)
                .open();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to UMShareAPI so the share SDK can finish and call
        // mShareListener.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //进度条
    LoadingDialog mProgressDialog;

    public void swProgress() {
        // Only creates and shows a dialog when none is open, so repeated calls show a single
        // dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(this);
            mProgressDialog.showDialog();
        }
    }

    public void spProgress() {
        if (mProgressDialog != null) {
            // Clears the reference after cancelling so the next swProgress builds a fresh dialog.
            mProgressDialog.cancel();
            mProgressDialog = null;
        }
    }

    /**
     * Created by initQuit during onCreate but shown only from isOut.
     */
    CommonNoticeDialog baseQuit;
    public void initQuit(){
        //显示对话框
        baseQuit = new CommonNoticeDialog.Builder()
                .setCancelName("退出")
                .setSureName1("确定")
                .setContentName("您的帐号异常")
                .create(this)
                .setSureClick(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        /**
                         * 点击确定，直接退出到登录界面
                         */
                        startActivity(LoginAct.class);
                        // Opens login first, then empties the token and user id and resets account
                        // and score to "0" before closing this screen.
                        PersonalInfo.TOKEN = "";
                        PersonalInfo.UID = "";
                        PersonalInfo.ACCOUNT = "0";
                        PersonalInfo.SCORE = "0";
                        finish();
                    }
                })
                .setClickL(new CommonNoticeDialog.NoticeClickL() {
                    @Override
                    public void onCancel() {
                        /**
                         * 直接退出APP
                         */
                        ActManager.newInstance().killActs();
                    }
                });
        // With both off, the user can leave the dialog only through one of its two buttons.
        baseQuit.setCanceledOnTouchOutside(false);
        baseQuit.setCancelable(false);
    }

    @Override
    public void isOut() {
        // Clears the same session fields as the dialog's confirm button and CID as well, then
        // calls PersonalInfo.changeLogin.
        PersonalInfo.TOKEN = "";
        PersonalInfo.UID = "";
        PersonalInfo.ACCOUNT = "0";
        PersonalInfo.SCORE = "0";
        PersonalInfo.CID = "0";
        PersonalInfo.changeLogin(this);
        // The dialog is shown on the UI thread, so this callback may arrive from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(baseQuit!=null){
                    baseQuit.showDialog();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // baseQuit is always set in onCreate, so dismiss has a dialog to act on; the loading
        // dialog is closed as well.
        baseQuit.dismiss();
        spProgress();
        // Unregisters this activity under the tag it was added with, then resets the tag to 0.
        ActManager.newInstance().removeActs(tag);
        tag = 0;
    }
}
