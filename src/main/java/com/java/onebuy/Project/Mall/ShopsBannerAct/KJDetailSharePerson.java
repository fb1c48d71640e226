/*
 * Shows a bargain item's price and remaining time and lets the user share it to WeChat or WeChat
 * Moments through the Umeng social SDK. initViews runs setView, which reads the share fields from
 * the launching Intent's extras, binds the views and calls initData to fill in the price and start
 * the countdown. A click on either share button goes to share, which asks for storage permission,
 * builds a web link card and launches ShareAction with umShareListener. Every outcome callback
 * shows a toast and closes the screen, and onActivityResult hands activity results to UMShareAPI.
 */
package com.java.onebuy.Project.Mall.ShopsBannerAct;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.iwgang.countdownview.CountdownView;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;

/**
 * 砍价分享
 */

public class KJDetailSharePerson extends BaseTitleAct implements View.OnClickListener {

    /**
     * All six values come from Intent extras in setView; shareLeftTime is treated as seconds,
     * since initData multiplies it by 1000 after parsing it as a long.
     */
    private String shareImg, shareTitle, shareUrl, shareIntroduce, shareLeftTime, sharekPrice;
    private RelativeLayout kjshare_weixin, kjshare_wxfriend;//微信，朋友圈 分享
    private LinearLayout kjyq_lt, kjyq_time;
    /**
     * Shared between setView, which always creates it, and the share listener's onStart, which
     * only posts work while it is still null.
     */
    private Handler handler;
    private TextView kjshare_ykprice;
    private CountdownView kjsharetime;


    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {//分享开始的回调
            if (handler == null) {
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        spProgress();
                    }
                }, 4000);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Compares the platform by its enum constant name, so a WeChat favourite gets the
            // collected message and every other platform gets the shared message.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(KJDetailSharePerson.this, " 收藏成功啦", android.widget.Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(KJDetailSharePerson.this, " 分享成功啦", android.widget.Toast.LENGTH_SHORT).show();
            }
            // Each of the result, error and cancel callbacks finishes the activity, so the screen
            // closes whatever the outcome.
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(KJDetailSharePerson.this, " 分享失败啦", android.widget.Toast.LENGTH_SHORT).show();
            // The throwable may be null, so only one that is present is logged.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(KJDetailSharePerson.this, " 分享取消了", android.widget.Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    @Override
    public int getContentViewID() {
        return R.layout.kj_detailshare;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("砍价0元购");
        setToolbarTitleTvColor(R.color.white);
        setView();
        requestData();
    }

    public void setView() {
        handler = new Handler();
        Intent mIntent = getIntent();
        // getStringExtra yields null for any extra the caller did not put; only shareLeftTime is
        // parsed, and the rest go straight to views and the share card.
        shareImg = mIntent.getStringExtra("shareImg");
        shareTitle = mIntent.getStringExtra("shareTitle");
        shareUrl = mIntent.getStringExtra("shareUrl");
        shareIntroduce = mIntent.getStringExtra("shareIntroduce");
        shareLeftTime = mIntent.getStringExtra("shareLeftTime");
        sharekPrice = mIntent.getStringExtra("sharekPrice");


        kjshare_weixin = (RelativeLayout) findViewById(R.id.kjshare_weixin);
        kjshare_wxfriend = (RelativeLayout) findViewById(R.id.kjshare_wxfriend);
        kjyq_lt = (LinearLayout) findViewById(R.id.kjyq_lt);
        kjyq_time = (LinearLayout) findViewById(R.id.kjyq_time);
        kjshare_weixin.setOnClickListener(this);
        kjshare_wxfriend.setOnClickListener(this);
        kjshare_ykprice = (TextView) findViewById(R.id.kjshare_ykprice);
        kjsharetime = (CountdownView) findViewById(R.id.kj_countdownView);
        initData();
    }

    public void initData() {
        kjshare_ykprice.setText(sharekPrice);
        // Converts seconds to milliseconds: an extra of "90" gives 90000. A missing or non-numeric
        // extra makes Long.parseLong throw NumberFormatException.
        long end = Long.parseLong(shareLeftTime) * 1000;
        refreshTime(end);
    }

    public void refreshTime(long time_l) {
        // A positive time starts the countdown. Zero or a negative value stops it, shows all zeros
        // and registers the end listener.
        if (time_l > 0) {
            kjsharetime.start(time_l);
        } else {
            kjsharetime.stop();//停止计时
            kjsharetime.allShowZero();
            end(kjsharetime);
        }
    }

    /**
     * The view argument is not read; the listener always goes on kjsharetime and stops it when the
     * countdown ends. onStop calls this too and registers a fresh listener.
     */
    public void end(View view) {
        kjsharetime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                kjsharetime.stop();//停止计时
            }
        });
    }

    public void requestData() {

    }

    @Override
    public void onClick(View view) {
        // Only the two share buttons have this listener, so any other id falls through without
        // action.
        switch (view.getId()) {
            case R.id.kjshare_weixin://分享微信
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.kjshare_wxfriend://朋友圈
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        end(kjsharetime);
    }

    /**
     * 分享图标
     **/
    private void share(SHARE_MEDIA mShare) {
        // requestPermissions is asynchronous, so the share below is launched without waiting for
        // the user's answer.
        getPermission();
        UMImage image = new UMImage(KJDetailSharePerson.this, shareImg);
        UMWeb web = new UMWeb(shareUrl);
        web.setThumb(image);  //缩略图
        web.setTitle(shareTitle);//标题
        web.setDescription(shareIntroduce);//描述
        // withText adds a fixed text next to the web card, and the outcome is reported to
        // umShareListener.
        new ShareAction(KJDetailSharePerson.this).setPlatform(mShare).setCallback(umShareListener).withText("抖抖虫").withMedia(web).share();
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng SDK, which routes share outcomes to
        // umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void getPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so OR-ing the two checks gives
            // 0 only when both read and write are granted; any denial gives -1.
            int storageState = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) | ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (storageState != PackageManager.PERMISSION_GRANTED) {
                // Asks for both storage permissions at once with request code 128; the Activity
                // method requestPermissions exists from API 23, which matches the version check.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 128);
            }
        }
    }

}
