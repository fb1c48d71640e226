/*
 * Screen that hands video capture to whichever camera app handles ACTION_VIDEO_CAPTURE. It opens
 * the camera as soon as the views are set up, and again on each tap of the start button. A
 * successful capture closes the screen with RESULT_RECORDED and no data intent, so the caller has
 * to find the video some other way. A cancelled capture leaves the user on this screen.
 */
package com.java.onebuy.TencentVideo.videorecord;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.R;

/**
 * 录制视频：用系统相机录一段（最长 25 秒），录好后以 resultCode 2 返回，
 * 发帖页（ForumPostsAct，requestCode 2）随后打开相册让用户选取刚录的视频
 */
public class TCVideoRecordActivity extends BaseTitleAct implements View.OnClickListener {

    //录制完成返回给发帖页的 resultCode
    public static final int RESULT_RECORDED = 2;
    /**
     * Request code for the camera intent, checked in onActivityResult so that unrelated results
     * are ignored.
     */
    private static final int REQUEST_VIDEO = 1;
    //最长录制秒数
    private static final int MAX_SECONDS = 25;

    @Override
    public int getContentViewID() {
        return R.layout.act_tc_video_record;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("录制视频");
        findViewById(R.id.record_start).setOnClickListener(this);
        // Starts recording right away, so the button is only needed to record again after
        // cancelling.
        record();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.record_start:
                record();
                break;
        }
    }

    private void record() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_SECONDS);
        // Per MediaStore, quality 1 asks for high quality and 0 for low quality.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // When no app resolves the intent, a message is shown instead of letting
        // startActivityForResult throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) == null) {
            showToast("没有可用的相机");
            return;
        }
        startActivityForResult(intent, REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 取消录制时留在本页，可再次录制或返回
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {
            setResult(RESULT_RECORDED);
            finish();
        }
    }
}
