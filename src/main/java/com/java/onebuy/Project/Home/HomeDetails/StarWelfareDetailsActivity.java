/*
 * Shows a benefit's detail page in an AgentWeb view and connects the page's script calls to native
 * screens. initViews sets up three presenters, loads the page from the "url" extra and requests
 * the item's details by the "id" extra. getBenefitsDetailData then stores the fields later
 * forwarded to StarWelfareOrderActivity and decides whether iv_zj is shown. Share-style bridge
 * calls store a share URL in urls and call the share presenter, whose showMessage callback opens
 * CustomShareDialog. Image upload goes camera or gallery, then ClipImageAct, then a base64 data
 * URI in cropImagePath that the page can read back through the bridge.
 */
package com.java.onebuy.Project.Home.HomeDetails;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.ImageToBase64;
import com.java.onebuy.CustomView.ActionSheetDialog;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsDetailModel;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsDetailInfo;
import com.java.onebuy.Http.Project.Home.Presenter.BenefitsDetailPresenter;
import com.java.onebuy.Http.Project.Home.Presenter.BenefitsFavLotteryPresenter;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LoadShareInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.LoadSharePresenterImpl;
import com.java.onebuy.Project.Dialog.CustomShareDialog;
import com.java.onebuy.Project.Person.Mine.ClipImageAct;
import com.java.onebuy.Project.Person.PersonalDetails.WelfareOrderActivity;
import com.java.onebuy.Project.StarWelfare.StarWelfareOrderActivity;
import com.java.onebuy.R;
import com.java.onebuy.utils.FileUtil;
import com.just.agentweb.AgentWeb;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;

/**
 * Acts as the view for all three presenters: the detail, share and lottery presenters report back
 * through the callback methods below.
 */
public class StarWelfareDetailsActivity extends BaseActivity implements View.OnClickListener, BenefitsDetailInfo, View.OnKeyListener, LoadShareInfo,AllInfo {
    protected AgentWeb agentWeb;
    /**
     * Filled only by getBenefitsDetailData and null until that response arrives; the bridge
     * methods that open StarWelfareOrderActivity pass them on as extras, so a tap that comes
     * before the response sends nulls.
     */
    private String flag,title_support,img,require_point,require_balance,is_original_price;
    private String id;
    private BenefitsDetailPresenter bfimpl;
    private LoadSharePresenterImpl lsimpl;
    private AutoLinearLayout welfare_url;
    private RelativeLayout iv_zj;
    private BenefitsFavLotteryPresenter bfflPresenter;
    /**
     * An empty string means no share URL has come from the page yet, so showMessage builds a
     * default one from id. Once a bridge call sets it, that value is kept for later shares.
     */
    private String urls ="";


    @Override
    public void initViews() {
        // Asks for storage and camera access up front, before the page can offer photo upload.
        getMinPermission();

        setToolbarTitleTv("福利详情");
        setTitleNavigationIcon(R.drawable.icon_left_black);
        // Each presenter is attached to this activity so that its results arrive at the callbacks
        // implemented here.
        lsimpl = new LoadSharePresenterImpl(this);
        lsimpl.attachState(this);
        bfimpl = new BenefitsDetailPresenter(this);
        bfimpl.attachState(this);
        bfflPresenter = new BenefitsFavLotteryPresenter(this);
        bfflPresenter.attachState(this);
        iv_zj = findViewById(R.id.iv_zj);
        iv_zj.setOnClickListener(this);
        // This layout must be found before webUrls runs, because it becomes the parent that holds
        // the web view.
        welfare_url = (AutoLinearLayout) findViewById(R.id.welfare_url);
        id = getIntent().getStringExtra("id");
        String url = getIntent().getStringExtra("url");
        webUrls(url);
        // The response arrives in getBenefitsDetailData, which fills the fields used by the order
        // screens.
        bfimpl.request(id);

    }

    @Override
    protected void callbackOnClickRight(View view) {
        super.callbackOnClickRight(view);

    }

    //创建agentweb
    public void webUrls(String url) {
        // Registers AndroidtoJs under the name webkits, so page scripts call its annotated methods
        // on that object. Only methods marked @JavascriptInterface can be reached from the page.
        agentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(welfare_url, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .setIndicatorColor(Color.parseColor("#fffafa"))//设置进度条颜色
                .addJavascriptInterface("webkits", new AndroidtoJs()) // 与js交互
                .createAgentWeb()
                .ready()
                .go(url);
    }


    @Override
    public void onClick(View v) {
        // iv_zj is the only view registered with this listener; tapping it just hides it.
        switch (v.getId()) {
            case R.id.iv_zj:
                iv_zj.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.welfare_details_layout;
    }


    /**
     * Hides iv_zj for types "4", "5" and "6" whatever the order status. For other types it is
     * shown only when the order status is "4" or "5". For example, type "1" with status "5" shows
     * it, type "1" with a missing status hides it, and type "6" with status "4" hides it.
     */
    @Override
    public void getBenefitsDetailData(BenefitsDetailModel.DataBean dataBean) {
        flag = dataBean.getType();
        img = dataBean.getImg_src();
        title_support = dataBean.getTitle();
        require_point = dataBean.getRequire_point();
        require_balance = dataBean.getRequire_balance();
        is_original_price = dataBean.getIs_original_price();
        if (dataBean.getType().equals("4")||dataBean.getType().equals("5")||dataBean.getType().equals("6")){
            iv_zj.setVisibility(View.GONE);
        }else {
            if (isNull(dataBean.getOrder_status())) {
                iv_zj.setVisibility(View.GONE);
            } else {
                if (dataBean.getOrder_status().equals("4") || dataBean.getOrder_status().equals("5")) {
                    iv_zj.setVisibility(View.VISIBLE);
                } else {
                    iv_zj.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Required by the presenter callback interfaces; success, error and loading cause no change on
     * this screen.
     */
    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showNotice(String Msg) {
        showToast(Msg);
    }

    @Override
    public void showTips(String Msg) {
        showToast(Msg);
    }

    @Override
    public void showMessage(String Msg, String introduce, String usericonurl, String username) {
        // Falls back to the default share page for the current id when no bridge call has supplied
        // a URL.
        if (urls.equals("")){
            urls = "http://app.welfare.example/h5/share/imageshare/welfareweb.html?id="+id+"";
        }
        spProgress();
        // Msg becomes the share title and usericonurl becomes the image. The username argument is
        // not passed to the dialog.
        Intent intent = new Intent(this, CustomShareDialog.class);
        intent.putExtra("title", Msg);
        intent.putExtra("url", urls);
        intent.putExtra("introduce", introduce);
        intent.putExtra("imageurl", usericonurl);
        startActivity(intent);
    }

    /**
     * Page scripts call these methods on a WebView background thread, so work that touches views
     * or starts activities is posted with runOnUiThread. Each share method saves the page's URL in
     * urls and then asks the share presenter for share info, which ends in showMessage.
     */
    class AndroidtoJs  {
        //微信分享
        @JavascriptInterface
        public void putushareAndroid(String url) {

            urls = url;
            // Requests share info with 1 and the item id; showMessage then opens the dialog using
            // the URL stored just above.
            lsimpl.request(1,id);

        }

        //立即参与
        @JavascriptInterface
        public void putulijicanyuAndroid() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens the order screen with request code 1. A result code of 2 from it makes
                    // onActivityResult refresh share info and reload the page.
                    Intent intent = new Intent(StarWelfareDetailsActivity.this, StarWelfareOrderActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("img", img);
                    intent.putExtra("flag", flag);
                    intent.putExtra("title", title_support);
                    intent.putExtra("require_point", require_point);
                    intent.putExtra("require_balance", require_balance);
                    intent.putExtra("is_original_price", is_original_price);
                    startActivityForResult(intent, 1);
                }
            });
        }

        //查看兑换劵
        @JavascriptInterface
        public void putulijichakanAndroid() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Opens the order list screen with no extras and expects no result.
                    Intent intent = new Intent(StarWelfareDetailsActivity.this, WelfareOrderActivity.class);
                    startActivity(intent);
                }
            });
        }

        //点赞分享
        @JavascriptInterface
        public void dianzanshareAndroid(String url) {

            urls = url;
            lsimpl.request(1,id);

        }

        //立即点赞
        @JavascriptInterface
        public void lijidianzanAndroid() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Posted to the UI thread before the lottery presenter is called with the item
                    // id.
                    bfflPresenter.request(id);
                }
            });

        }

        //集赞分享
        @JavascriptInterface
        public void jizanshareAndroid(String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same as the other share methods, except that the URL is stored and the
                    // request is made on the UI thread.
                    urls = url;
                    lsimpl.request(1,id);
                }
            });

        }

        //返回剪裁后的图片
        @JavascriptInterface
        public String goUpDataPicAndroid() {

            // Returns null until a crop has finished. After that it returns the data URI built in
            // onActivityResult, for example "data:image/png;base64,...".
            return cropImagePath;
        }

        //上传图片
        @JavascriptInterface
        public void goUpPicAndroid() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            // The sheet cannot be cancelled by back or an outside touch, so the user has to choose
            // one of the two items.
            new ActionSheetDialog(StarWelfareDetailsActivity.this)
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @TargetApi(23)
                                @Override
                                public void onClick(int which) {
                                    // The camera needs both write-storage and camera permission.
                                    // If either is missing, both are requested with code 104, and
                                    // onRequestPermissionsResult calls gotoCamera only if both are
                                    // granted.
                                    if (ContextCompat.checkSelfPermission(StarWelfareDetailsActivity.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            != PackageManager.PERMISSION_GRANTED
                                            || ContextCompat.checkSelfPermission(StarWelfareDetailsActivity.this,
                                            Manifest.permission.CAMERA)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        //先获取权限
                                        ActivityCompat.requestPermissions(StarWelfareDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                                WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                                    } else {
                                        gotoCamera();
                                    }
                                }
                            })
                    .addSheetItem("从相片中选择", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // The gallery needs only read-storage permission. It is
                                    // requested with code 103, and a grant leads to gotoPhoto.
                                    if (ContextCompat.checkSelfPermission(StarWelfareDetailsActivity.this,
                                            Manifest.permission.READ_EXTERNAL_STORAGE)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        //先获取权限
                                        ActivityCompat.requestPermissions(StarWelfareDetailsActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                                READ_EXTERNAL_STORAGE_REQUEST_CODE);
                                    } else {
                                        gotoPhoto();
                                    }
                                }
                            }).show();
                }
            });
        }

        //朋友圈分享
        @JavascriptInterface
        public void pengyouquanshareAndroid(String url) {
            // Works like the other share methods: it keeps the page's URL for showMessage and
            // requests share info.
            urls = url;
            lsimpl.request(1,id);

        }

        //朋友圈抽奖
        @JavascriptInterface
        public void pengyouquanchoujiangAndroid() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(StarWelfareDetailsActivity.this, WelfareOrderActivity.class);
                    startActivity(intent);
                }
            });
        }

        //微博分享
        @JavascriptInterface
        public void weiboshareAndroid(String url) {
            urls = url;
            lsimpl.request(1,id);
        }

        //微博立即领取
        @JavascriptInterface
        public void weibolingquAndroid() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Builds the same order-screen intent as putulijicanyuAndroid, with request
                    // code 1.
                    Intent intent = new Intent(StarWelfareDetailsActivity.this, StarWelfareOrderActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("img", img);
                    intent.putExtra("flag", flag);
                    intent.putExtra("title", title_support);
                    intent.putExtra("require_point", require_point);
                    intent.putExtra("require_balance", require_balance);
                    intent.putExtra("is_original_price", is_original_price);
                    startActivityForResult(intent, 1);
                }
            });
        }

        //微博查看兑换劵
        @JavascriptInterface
        public void weibochakanAndroid() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(StarWelfareDetailsActivity.this, WelfareOrderActivity.class);
                    startActivity(intent);
                }
            });
        }

        //福利分享
        @JavascriptInterface
        public void welfareAndroid(String url) {
            urls = url;
            lsimpl.request(1,id);
        }

        //购买
        @JavascriptInterface
        public void shoppingAndroid() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Builds the same order-screen intent, so the result handling in
                    // onActivityResult also applies to purchases.
                    Intent intent = new Intent(StarWelfareDetailsActivity.this, StarWelfareOrderActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("img", img);
                    intent.putExtra("flag", flag);
                    intent.putExtra("title", title_support);
                    intent.putExtra("require_point", require_point);
                    intent.putExtra("require_balance", require_balance);
                    intent.putExtra("is_original_price", is_original_price);
                    startActivityForResult(intent, 1);
                }
            });
        }

        //助力分享
        @JavascriptInterface
        public void zhulishareAndroid(String url) {
            urls = url;
            lsimpl.request(1,id);
        }

        //发起助力
        @JavascriptInterface
        public void faqizhuliAndroid(String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The URL is stored on the UI thread before the share request, as in
                    // jizanshareAndroid.
                    urls = url;
                    lsimpl.request(1,id);
                }
            });
        }

        //立即领取
        @JavascriptInterface
        public void lijilingquAndroid() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(StarWelfareDetailsActivity.this, WelfareOrderActivity.class);
                    startActivity(intent);
                }
            });
        }

        //支付领取
        @JavascriptInterface
        public void zhifulingquAndroid() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Builds the same order-screen intent as the other order entries.
                    Intent intent = new Intent(StarWelfareDetailsActivity.this, StarWelfareOrderActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("img", img);
                    intent.putExtra("flag", flag);
                    intent.putExtra("title", title_support);
                    intent.putExtra("require_point", require_point);
                    intent.putExtra("require_balance", require_balance);
                    intent.putExtra("is_original_price", is_original_price);
                    startActivityForResult(intent, 1);
                }
            });
        }
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returns false so that no key event is consumed here; keys go on to normal handling.
        return false;
    }


    /**
     * The file the camera writes to. onSaveInstanceState keeps it so a recreated activity can
     * still find the photo when the capture result comes back.
     */
    private File tempFile;
    /**
     * Holds the base64 data URI of the last cropped image. goUpDataPicAndroid returns it to the
     * page.
     */
    private String cropImagePath;


    /**
     * These codes are different from 1, used for the order screen, and from 128, used in
     * getMinPermission, so each result reaches only one branch.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    //开启相机获取图片
    private void gotoCamera() {
        Log.d("PhotoPick", "*****************打开相机********************");
        //创建一个File,来保存拍的图片
        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android 7.0 on, passing a file URI to another app throws, so the path is wrapped in
        // a content URI. The authority string has to match the provider declared for the app, and
        // the write grant lets the camera app write to it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0及以上通过FileProvider共享文件
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.java.onebuy.provider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    //打开图库获取图片
    private void gotoPhoto() {
        Log.d("PhotoPick", "*****************打开图库********************");
        // Wrapped in a chooser so the user can pick which gallery app to use; the result comes
        // back under REQUEST_PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the order screen's return first. A result code of 2 for request 1 refreshes
        // share info and calls the page's setReload. Request code 1 matches no case in the switch
        // below.
        if (resultCode == 2 && requestCode== 1) {
            lsimpl.request(1,id);
            agentWeb.getJsEntraceAccess().quickCallJs("setReload");
        }
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用相机后返回
                if (resultCode == RESULT_OK && tempFile != null) {
                    // A plain file URI is used here because the target is this app's own
                    // ClipImageAct.
                    Uri contentUri = Uri.fromFile(tempFile);
                    gotoClipActivity(contentUri);
                }
                break;
            case REQUEST_PICK:  //调用图库后返回
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    gotoClipActivity(uri);

                }
                break;
            case REQUEST_CROP_PHOTO:  //剪切图片返回
                if (resultCode == RESULT_OK) {
                    // A crop result with no URI ends the method, so GetPic is not called.
                    final Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    String url=FileUtil.getRealFilePathFromUri(getApplicationContext(), uri);
                    // The MIME type comes from the file path: a path containing ".png" gives an
                    // image/png prefix and ".jpg" gives image/jpg. With any other extension
                    // cropImagePath keeps its old value, but GetPic is still called.
                    if (url.contains(".png")){
                        cropImagePath = "data:image/png;base64,"+ ImageToBase64.imgToBase64(FileUtil.getRealFilePathFromUri(getApplicationContext(), uri), null, null);
                    }else if (url.contains(".jpg")){
                        cropImagePath = "data:image/jpg;base64,"+ ImageToBase64.imgToBase64(FileUtil.getRealFilePathFromUri(getApplicationContext(), uri), null, null);
                    }
                    // Tells the page a new image is ready; the page can read it back through
                    // goUpDataPicAndroid.
                    agentWeb.getJsEntraceAccess().quickCallJs("GetPic");
                }
                break;

        }
    }

    /**
     * 打开截图界面
     */
    public void gotoClipActivity(Uri uri) {
        // A null URI, for example a gallery result with no data, skips the crop step.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageAct.class);
        intent.setData(uri);
        // The cropped result comes back in onActivityResult under REQUEST_CROP_PHOTO.
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // The results follow the order of the request array, write storage first and camera
            // second, so both must be granted. Denying either one does nothing.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                gotoCamera();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }

    }

    //请求系统权限
    public void getMinPermission() { //android 6.0以上
        // If any of the three permissions is missing, all three are requested together with code
        // 128, then the loop returns. Code 128 matches neither branch of
        // onRequestPermissionsResult, so a grant here starts nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            int REQUEST_CODE_CONTACT = 128;
            String[] permissions = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
            //验证是否许可权限
            for (String str : permissions) {
                if (this.checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    this.requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    return;
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only the path, since the File object itself cannot go into the Bundle.
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A null path means no capture was started before the activity was recreated, so tempFile
        // stays null and the capture branch does nothing.
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
    }

    @Override
    protected void onPause() {
        // Pauses the page's web view together with the activity.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes the web view before the base class resumes the activity.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the web view after the base class is destroyed, then removes the picture
        // library's cache directory.
        agentWeb.getWebLifeCycle().onDestroy();
        //最后调用
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
