/*
 * Shows the user's profile page and lets the user change the avatar, bind WeChat, and open the
 * nickname, address, profile and ali screens. initViews builds three presenters, each with this
 * activity as its callback view, and setView asks for the profile; the reply arrives in
 * showMessage. The avatar flow goes from the action sheet to the camera (request code 1) or the
 * gallery (code 0), then a crop (code 2), then setPicToView and checkPermission, which saves the
 * bitmap and uploads it as Base64. showAvater then shows the URL the server returns. Every
 * activity result is also passed to UMShareAPI, which finishes the WeChat authorization started in
 * onClick.
 */
package com.java.onebuy.Project.Person.Mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.BitmapUtilYM;
import com.java.onebuy.Common.ImageToBase64;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.ActionSheetDialog;
import com.java.onebuy.Http.Project.PersonCenter.Interface.BindWxInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.MineInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.UpAvaterInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.BindWxPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.MinePresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.UpAvaterPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.DialogActivity;
import com.java.onebuy.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MineActivity extends BaseTitleAct implements View.OnClickListener, BindWxInfo,MineInfo,UpAvaterInfo {
    private AutoRelativeLayout nick, bind, adress,complete,bindALi;
    private ImageView avatarImg;
    private RelativeLayout avaImg;
    private TextView name;
    /**
     * Last cropped bitmap. It is kept so that the storage-permission callback (code 128) can retry
     * the save and upload with the same picture once access is granted.
     */
    private Bitmap img;
    /**
     * Absolute path of the file the cropped avatar was last written to. It is set in
     * checkPermission each time a save runs.
     */
    private String urlpath;
    private BindWxPresenterImpl bimpl;
    private MinePresenterImpl mmpl;
    private UpAvaterPresenterImpl impl;
    private TextView bind_wx_txt,level,level2;
    private static final int SDK_AUTH_FLAG = 2;
    private TextView bind_ali_txt;

    @Override
    public void initViews() {
        // Each presenter receives this activity in its constructor and again through attachState.
        // onDestroy releases all three.
        impl= new UpAvaterPresenterImpl(this);
        mmpl= new MinePresenterImpl(this);
        bimpl= new BindWxPresenterImpl(this);
        bimpl.attachState(this);
        mmpl.attachState(this);
        impl.attachState(this);
        // The config is set on the shared UMShareAPI before any click can happen. As a result,
        // getPlatformInfo in onClick asks the user to authorize WeChat before it returns profile
        // data.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);//获取用户资料需要授权
        UMShareAPI.get(this).setShareConfig(config);
        findView();
        setView();
    }

    void findView() {
        name = (TextView) findViewById(R.id.name);
        nick = (AutoRelativeLayout) findViewById(R.id.user_nick);
        bind = (AutoRelativeLayout) findViewById(R.id.bind_wechat);
        adress = (AutoRelativeLayout) findViewById(R.id.harvest_address);
        complete = (AutoRelativeLayout) findViewById(R.id.complete_info);
        avaImg= (RelativeLayout) findViewById(R.id.avaImg);
        avatarImg= (ImageView) findViewById(R.id.avatarImg);
        bind_wx_txt= (TextView) findViewById(R.id.bind_wechat_txt);
        level = (TextView) findViewById(R.id.level);
        level2 = (TextView) findViewById(R.id.level1);
        bind_ali_txt = (TextView) findViewById(R.id.bind_ali_txt);
        bindALi = (AutoRelativeLayout) findViewById(R.id.bind_ali);
    }

    void setView() {
        setToolbarTitleTv("我");
        nick.setOnClickListener(this);
        bind.setOnClickListener(this);
        adress.setOnClickListener(this);
        avatarImg.setOnClickListener(this);
        avaImg.setOnClickListener(this);
        complete.setOnClickListener(this);
        bindALi.setOnClickListener(this);
        // Fetches the profile with the stored token. The reply fills the views in showMessage, and
        // showRefresh sends this same request again.
        mmpl.request(PersonalInfo.TOKEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the static PersonalInfo fields on every resume instead of waiting for the server.
        // showMessage later overwrites the same views with the server's values.
        name.setText(PersonalInfo.USER_NAME);
        //是否绑定过微信
        if(PersonalInfo.BIND_WX==0){
            bind_wx_txt.setText("未绑定");
        }
        else{
            bind_wx_txt.setText("已绑定");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_nick:
                startActivity(MineNickAct.class);
                break;
            case R.id.bind_wechat:
                // A value of 1 means already bound, so the click does nothing. Any other value,
                // including 0, starts WeChat authorization.
                if(PersonalInfo.BIND_WX==1){
                    return;
                }
                UMShareAPI.get(this).getPlatformInfo(MineActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        Map<String, Object> object = new HashMap<String, Object>();
                        object.put("header_img",data.get("iconurl"));
                        object.put("uuid",data.get("uid"));
                        bimpl.request(PersonalInfo.TOKEN, object.get("uuid") + "");

                    }
                    // Errors and cancellation are ignored, so the binding text stays as it was.
                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    }
                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                    }
                });
                break;
            case R.id.harvest_address:
                startActivity(MineAddressAct.class);
                break;
            case R.id.avaImg://头像区域的单击事件
                //调用动态权限申请
                checkPermission1();
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The camera writes the full image to the per-UID file
                                        // instead of returning a thumbnail. Result code 1 in
                                        // onActivityResult reads the same file back for cropping.
                                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(PersonalInfo.getImageFile(PersonalInfo.UID)));
                                        startActivityForResult(intent, 1);
                                    }
                                }).addSheetItem("从相片中选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Request code 0: the chosen image's content URI comes back
                                // through data.getData().
                                Intent intent = new Intent(Intent.ACTION_PICK, null);
                                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                startActivityForResult(intent, 0);
                            }
                        }).show();
                break;
            case R.id.complete_info:
                startActivity(MineInfoAct.class);
                break;
            case R.id.bind_ali:
                startActivity(MineALiActivity.class);
                break;
        }
    }

    public void ali(View view){
        startActivity(MineALiActivity.class);
    }

    // 进入裁剪界面
    public void startPhotoZoom(Uri uri) {
        // Uses the camera app's crop action to produce a 300x300 square. Because return-data is
        // true, the cropped bitmap comes back inline in the result extras under "data", and
        // setPicToView reads it under request code 2.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 设置位图大小输出
        intent.putExtra("outputX", 300);     //剪切的宽度
        intent.putExtra("outputY", 300);             //剪切的长度  像素 : 输出300*300的图片
        intent.putExtra("return-data", true);       //是否返回图片
        startActivityForResult(intent, 2);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 0, 1 and 2 are this activity's own image requests. Every result, matched or not,
        // still reaches the super call and UMShareAPI below.
        switch (requestCode) {
            case 0:
                // When the gallery is cancelled, data is null and data.getData() throws. The
                // exception is caught, so no crop starts.
                try {
                    startPhotoZoom(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // Only RESULT_OK starts the crop. A cancelled capture ends the avatar flow here.
                if (resultCode == RESULT_OK) {
                    startPhotoZoom(Uri.fromFile(PersonalInfo.getImageFile(PersonalInfo.UID)));
                }
                break;
            case 2:
                // A cancelled crop returns null data, which ends the flow without an upload.
                if (data != null) {
                    // 取得裁剪后的图片
                    setPicToView(data);
                }
                break;
        }
        // 友盟授权回调依赖此处转发的结果
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On Android 6.0 (API 23) and later, the non-short-circuit | evaluates both checks. If either
     * READ or WRITE is missing, access is requested with code 128, and that callback calls this
     * method again with the img field. Below 6.0, permissions are granted at install time, so the
     * save runs at once.
     */
    void checkPermission(Bitmap photo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED | checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 128);
            } else {
                // The local copy is written first because the upload reads the image back from
                // PersonalInfo's local store rather than using photo directly.
                File file=PersonalInfo.saveImgToLocal(photo,PersonalInfo.UID);
                urlpath=file.getAbsolutePath();
                // Uploads the avatar just stored locally for this UID, as Base64.
                impl.request(PersonalInfo.TOKEN, ImageToBase64.imgToBase64(null, PersonalInfo.getImgFromLocal(this, PersonalInfo.UID, PersonalInfo.IMAGE_URL), null));
                // This progress stays visible until showAvater, showNotice or onError calls
                // spProgress.
                swProgress();
            }
        } else {
            //系统低于6.0直接执行
            File file=PersonalInfo.saveImgToLocal(photo,PersonalInfo.UID);
            urlpath=file.getAbsolutePath();
            impl.request(PersonalInfo.TOKEN, ImageToBase64.imgToBase64(null, PersonalInfo.getImgFromLocal(this, PersonalInfo.UID, PersonalInfo.IMAGE_URL), null));
            swProgress();
        }
    }

    /**
     * Asks for storage access early with code 127. That way, when a crop returns, checkPermission
     * can find access already granted and go straight to the save.
     */
    void checkPermission1() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED | checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                //申请权限
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 127);
            } else {
                // Permission is already granted. The upload runs in checkPermission after the crop.
            }
        } else {
            //系统低于6.0直接执行
        }
    }


    //用户选择动态权限后的相应操作
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only grantResults[0], the READ_EXTERNAL_STORAGE entry, decides the branch. For code 128,
        // checkPermission then checks both permissions again itself.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 128:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // img holds the bitmap from the last setPicToView call, so the interrupted
                    // save resumes with the same picture.
                    checkPermission(img);
                } else {
                    showToast("保存图片失败");
                }
                break;
            case 127:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The upload runs in checkPermission after the crop.
                } else {
                    // A denial for code 127 only shows a warning. The avatar sheet is already
                    // open, and the later save asks again with code 128.
                    showToast("上传图片失败");
                }
                break;
            default:
                break;
        }
    }

    // 保存裁剪之后的图片数据
    private void setPicToView(Intent picdata) {
        // Reads the inline bitmap that is returned because startPhotoZoom set return-data to true.
        // If there are no extras, nothing is saved or uploaded.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            //重置头像为圆形
            Bitmap bitmap = BitmapUtilYM.modifyToRoundBitmap(photo);
            new BitmapDrawable(null, bitmap);
            // The photo is stored in img and uploaded exactly as the crop returned it.
            img = photo;
            checkPermission(photo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each presenter created in initViews is destroyed here, and the UMShareAPI instance
        // obtained for this activity is released.
        impl.onDestroy();
        mmpl.onDestroy();
        bimpl.onDestroy();
        UMShareAPI.get(this).release();
    }
    @Override
    public void showTips(String msg) {
       showToast(msg);
    }
    @Override
    public void message(Object msg) {

    }
    @Override
    public void showNotice(String message) {
        showToast(message);
        // A notice also ends the progress started by checkPermission.
        spProgress();
    }
    @Override
    public void showRefresh() {
        // A refresh fetches the whole profile again, and the result lands in showMessage.
        mmpl.request(PersonalInfo.TOKEN);
    }
    @Override
    public void onError() {
        spProgress();
    }
    @Override
    public void netChange(boolean networkStatus) {

    }
    @Override
    public void loginOut() {
        isOut();
    }
    @Override
    public void onLoading() {

    }
    @Override
    public void onSuccess(Object msg) {

    }
    @Override
    public void showMessage(String avatar_url, String username, String star_level, String member_level, String wx_state,String ali_state){
        // The ali text is cleared first. Both states then treat "0" as unbound and any other value
        // as bound. For example, wx_state "1" shows 已绑定 and disables the text view, and a later
        // "0" does not enable it again.
        LoadImageByGlide.loadUriHead(this,avatar_url,avatarImg);
        bind_ali_txt.setText("");
        level.setText(star_level);
        level2.setText(member_level);
        name.setText(username);
        //0未绑定，1绑定
        if(wx_state.equals("0")){
            bind_wx_txt.setText("未绑定");
        }
        else{
            bind_wx_txt.setText("已绑定");
            bind_wx_txt.setEnabled(false);
        }
        //0未绑定，1绑定
        if(ali_state.equals("0")){
            bind_ali_txt.setText("未绑定");
        }
        else{
            bind_ali_txt.setText("已绑定");
            bind_ali_txt.setEnabled(false);
        }
    }
    @Override
    public void showAvater(String avatar_url) {
        // Shows the URL the server returned for the uploaded avatar and ends the upload progress.
        LoadImageByGlide.loadUriHead(this,avatar_url,avatarImg);
        spProgress();
    }
    @Override
    public void nextDialog(String has_sign,String  point) {
        // Only has_sign "1" opens DialogActivity, passing the point text and type 4. Any other
        // value shows nothing.
        if(has_sign.equals("1")) {
            Intent intent = new Intent(this,DialogActivity.class);
            intent.putExtra("point",point);
            intent.putExtra("type",4);
            startActivity(intent);
        }
    }
    @Override
    public int getContentViewID() {
        return R.layout.activity_mine;
    }
}
