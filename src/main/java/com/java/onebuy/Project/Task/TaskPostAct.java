/*
 * Lets the user attach one image to a task and submit it. setView reads the task id and uid from
 * the launching Intent. Tapping the image opens PictureSelector with request code 188, and
 * onActivityResult turns the compressed pick into a Base64 string in imgs and previews it.
 * Submitting sends tid, uid and imgs through TaskPostPresenterImpl, and its showDialog callback
 * shows a notice whose confirm button closes this screen.
 */
package com.java.onebuy.Project.Task;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Common.ImageToBase64;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.Http.Project.Task.Interface.RestPostInfo;
import com.java.onebuy.Http.Project.Task.Persenter.TaskPostPresenterImpl;
import com.java.onebuy.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskPostAct extends BaseAct2 implements RestPostInfo, View.OnClickListener {

    private ImageView back,img;
    private  TextView title,sumbit_btn;
    private TaskPostPresenterImpl impl;
    private String tid,uid;
    /**
     * Together with SINGLE selection mode, this limits each pick to one image.
     */
    private int maxSelectNum = 1;
    /**
     * Passed back to the picker through selectionMedia so the previous pick is preselected. Each
     * accepted result replaces it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Base64 text of the compressed image last picked, sent as the third argument of the submit
     * request.
     */
    private String imgs;
    CommonNoticeDialog noticeDialog;


    @Override
    public void init() {
        impl=new TaskPostPresenterImpl(this);
        impl.attachState(this);
        findView();
        setView();
    }


    void findView(){
        title = (TextView) findViewById(R.id.header_title);
        back = (ImageView) findViewById(R.id.header_back);
        img = (ImageView) findViewById(R.id.img);
        sumbit_btn= (TextView) findViewById(R.id.sumbit_btn);
    }

    void setView(){
        title.setText("提交任务");
        Intent intent=getIntent();
        tid=intent.getStringExtra("tid");
        uid=intent.getStringExtra("uid");
        back.setOnClickListener(this);
        img.setOnClickListener(this);
        sumbit_btn.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.img:
                onPic();
                break;
            case R.id.sumbit_btn:
                // The request is sent first and swProgress is called after it. onLoading, onError
                // and showTips each call spProgress.
                impl.request(tid,uid,imgs);
                swProgress();
            break;

        }

    }
    private void onPic(){
        // Opens the gallery for still images only, one at a time. It allows the camera, compresses
        // the result, skips cropping and excludes GIFs, and the result comes back under request
        // code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)

                .imageSpanCount(4)

                .selectionMode(PictureConfig.SINGLE)

                .previewImage(true)

                .isCamera(true)

                .isZoomAnim(true)

                .enableCrop(false)

                .compress(true)

                .minimumCompressSize(100)

                .isGif(false)



                .selectionMedia(selectList)

                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result for request code 188 is handled. A cancelled pick keeps the
        // previous image and imgs.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片、视频、音频选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // With single selection the loop normally runs once. If several items come back, the
            // last one sets both imgs and the preview. The compressed path is used because
            // compress(true) was requested.
            for (LocalMedia media : selectList) {
                imgs = ImageToBase64.imgToBase64(media.getCompressPath(), null, null);
                LoadImageByGlide.loadUriWithMemorys(TaskPostAct.this,media.getCompressPath(),img);

            }
        }
    }

    @Override
    public void showNotice(String msg) {

        showToast(msg);
    }

    @Override
    public void showDialog() {

        // A new notice is built on each call, and its confirm button closes the screen.
        noticeDialog = new CommonNoticeDialog.Builder()
                .setNoticeName("提示")
                .setSureName("确定")
                .setContentName("正在审核中")
                .setListener(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        finish();
                    }
                })
                .create(TaskPostAct.this);
        noticeDialog.showDialog();
        // Deletes the picker's cached files once the notice is shown, so the compressed image
        // files do not stay on disk.
        PictureFileUtils.deleteCacheDirFile(TaskPostAct.this);
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onError() {
        spProgress();
    }

    @Override
    public void showTips(String message) {
        showToast(message);
        spProgress();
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
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setBody() {
        return R.layout.activity_task_post_pic;
    }

    @Override
    public int setError() {
        return 0;
    }

}
