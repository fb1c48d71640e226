/*
 * Shows a web page whose address comes from a presenter rather than from the intent. onCreate
 * builds PiePresenterImpl with this activity as its PieInfo view and requests data with
 * PersonalInfo.TOKEN. When the presenter calls showMessage, the message string is loaded as the
 * URL into a WebView set up the same way as in the other web screens. Notices and tips from the
 * presenter appear as toasts. click captures the visible window, without the status bar, and saves
 * it as "share.png".
 */
package com.java.onebuy.Project;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.java.onebuy.Base.Act.BaseWebAct;
import com.java.onebuy.Common.SaveBitmap;
import com.java.onebuy.Http.Project.Login.Interface.PieInfo;
import com.java.onebuy.Http.Project.Login.Presenter.PiePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.utils.NetUtil;

//基础PieWeb窗体加载类
public class ComPieWebActivity extends BaseWebAct implements PieInfo {

    /**
     * These four fields are filled by ComPieWebActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and they are cleared by unbind in onDestroy.
     */
    @BindView(R.id.header_title)
    TextView txtTitle;
    @BindView(R.id.header_back)
    ImageView backImage;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.link)
    LinearLayout link;
    Unbinder unbinder;
    private WebView webView;
    private PiePresenterImpl impl;
    private String url;

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_com_webview);
        //获取传过来的标题，并设置
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        impl = new PiePresenterImpl(this);
        impl.attachState(this);
        // This must run before frame and txtTitle are used below, because until then those fields
        // are still null.
        unbinder = ButterKnife.bind(this);
        impl.request(PersonalInfo.TOKEN);       //请求接口数据
        webView = new WebView(this);
        bindFrame(frame);
        bindWebView(webView);
        startGameMode();
        frame.addView(webView);
        txtTitle.setText(title);
        //点击返回结束当前窗体
        findViewById(R.id.header_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows either the web frame or the offline panel, depending on connectivity at this
        // moment.
        isLink();
    }
    @Override
    public void onLoading() {
    }
    public void isLink(){
        if (!NetUtil.isConnected(this)) {
            frame.setVisibility(View.GONE);
            link.setVisibility(View.VISIBLE);
        }else{
            link.setVisibility(View.GONE);
            frame.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        frame.removeAllViews();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
        destroyWeb();
        unbinder.unbind();
    }
    @Override
    public void onSuccess(Object temp) {
    }
    @Override
    public void onError() {
    }
    @Override
    public void showNotice(String message) {
        showToast(message);
    }
    @Override
    public void showMessage(String message) {
        // The message text is used directly as the URL to load. Load progress and errors are
        // ignored.
        loadUrlWithoutSSL(message, new WebViewLoadListener() {
            @Override
            public void OnWebViewLoadListener(int progress) {
            }
            @Override
            public void OnWebViewError() {
            }
        });
    }
    @Override
    public void showTips(String message) {
        showToast(message);
    }
    /**
     * Takes a screenshot, asks for storage permission and then tries to save. Only a failure
     * inside saveImage is caught and reported with a toast; an exception from activityShot
     * propagates to the caller.
     */
    public void click(View view) throws Exception {
        Bitmap bmp = activityShot(ComPieWebActivity.this);
        SaveBitmap saveBitmap = new SaveBitmap();
        SaveBitmap.verifyStoragePermissions(ComPieWebActivity.this);
        try {
            saveBitmap.saveImage(ComPieWebActivity.this, bmp, "share.png");
        } catch (Exception e) {
            e.printStackTrace();
            showToast("保存失败，请允许存储权限后重试");
        }
    }
    /**
     * Copies the decor view's drawing cache, starting below the status bar. For example, a
     * 1080x1920 display with a visible frame top of 72 gives a 1080x1848 bitmap taken from y = 72.
     * The cache is destroyed and disabled only after the crop is made.
     */
    public static Bitmap activityShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);//开启
        view.buildDrawingCache();//创建
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight, width, height - statusBarHeight);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
