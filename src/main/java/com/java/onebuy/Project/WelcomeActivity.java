/*
 * Splash screen that decides where to go on launch. A first launch goes to the guide screen.
 * Otherwise it checks permissions, starts a location lookup and, on a background thread, a request
 * for ad data. Several callbacks can finish this flow: the location result via getCheckLocation or
 * handler message 52, the ad data via showWelcome, and a one-second fallback runnable. All of them
 * reach startAnim, whose animStarted flag lets only the first call act. startAnim either shows the
 * ad with a skip countdown, using the shared link and time fields, or opens MainAct with type "0".
 */
package com.java.onebuy.Project;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.java.onebuy.Base.NHandler;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Common.LocationCheck;
import com.java.onebuy.Common.StatusBarCompat;
import com.java.onebuy.Http.Data.Response.Home.WelcomingModel;
import com.java.onebuy.Http.Project.Home.Interface.WelcomeInfo;
import com.java.onebuy.Http.Project.Home.Presenter.WelcomePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.Location;
import com.java.onebuy.utils.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

// 启动页
public class WelcomeActivity extends Activity implements WelcomeInfo, Location.LocationListener, View.OnClickListener {
    private static final String TAG = "WelcomeActivity";
    private static final int ANIM_TIME = 2000;

    private ImageView ico_one, ico_two;
    private TextView skip;
    private RelativeLayout mIVEntry;
    private ImageView mIVGG;
    /**
     * Countdown length in milliseconds for the ad. It defaults to 5500 and is replaced by
     * showWelcome from stop_time in seconds, e.g. "3" gives 3000.
     */
    private int time=5500;
    private WelcomePresenterImpl wimpl;
    private CountDownTimer timer;
    /**
     * Ad image URI. When it is empty or null, startAnim skips the ad and opens MainAct directly.
     */
    private String link = "";
    /**
     * Stays true after the first startAnim call, so later calls from the other result paths return
     * early.
     */
    private boolean animStarted = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wimpl = new WelcomePresenterImpl(this);
        wimpl.attachState(this);

        StatusBarCompat.translucentStatusBar(this, true);

        // The preference defaults to true, so a fresh install goes to the guide and finishes here
        // without inflating views. None of the view fields are set on that path.
        if (SharedPreferencesUtil.getBoolean(this, "first_open", true)) {
            startActivity(new Intent(this, WelcomeGuideActivity.class));
            finish();
        }else{
            setContentView(R.layout.activity_welcome);
            mIVEntry = (RelativeLayout) findViewById(R.id.iv_entry);
            ico_one = (ImageView) findViewById(R.id.icon_one);
            skip = (TextView) findViewById(R.id.skip);
            mIVGG = (ImageView) findViewById(R.id.iv_gg);

            PersonalInfo.getUid(getApplicationContext());

            // Skip stays hidden until startadActivity shows it together with the countdown.
            skip.setVisibility(View.GONE);
            skip.setOnClickListener(this);

            checkPermission();
        }
    }
    /*  启动主页  */
    private void startMainActivity() {
        // Waits one second, then runs startAnim on the main thread, because it changes views and
        // starts activities.
        Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        startAnim();
                    }
                });
    }

    /*  启动广告页  */
    private void startadActivity() {
        skip.setVisibility(View.VISIBLE);
            // Ticks every 100 ms. The label shows whole seconds by integer division, e.g. 5400 ms
            // left shows 5 and 900 ms shows 0. When the countdown ends, MainAct opens with type
            // "0".
            timer = new CountDownTimer(time, 100) { //设置总时间和间隔时间
                @Override
                public void onTick(long millisUntilFinished) {
                    skip.setText("跳过:" + millisUntilFinished/1000);

                }
                @Override
                public void onFinish() { //完成
                    Intent mainActivity = new Intent(WelcomeActivity.this, MainAct.class);
                    mainActivity.putExtra("type","0");
                    startActivity(mainActivity);
                    finish();
                }
            };
            timer.start(); //开始
    }

    /*  跳转广告页或主页  */
    private void startAnim() {
        if (animStarted) {
            return;
        }
        animStarted = true;
        // A non-empty link means ad data arrived. The entry artwork is hidden so the ad image and
        // countdown show. Otherwise MainAct opens immediately.
        if (link != null && !(link.equals(""))) {
            ico_one.setVisibility(View.INVISIBLE);
            mIVEntry.setVisibility(View.GONE);
            startadActivity();
        } else {
            Intent intent = new Intent(this, MainAct.class);
            intent.putExtra("type","0");
            startActivity(intent);
            finish();

        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the user cannot leave the splash before it
        // navigates.
        if (keyCode == KeyEvent.KEYCODE_BACK) { //按了返回退出键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasALocationPermissions = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            int hasFLocationPermissions = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            int hasPermission = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);

            // The check results are ORed together. PERMISSION_DENIED is -1 and GRANTED is 0, so
            // the result equals GRANTED only when every checked permission is granted.
            if ((hasPermission | hasPermission | hasALocationPermissions | hasFLocationPermissions) != PackageManager.PERMISSION_GRANTED) {
                // Request code 127 is matched in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 127);
            } else {
                // The location result comes back through getCheckLocation. The ad request runs on
                // a plain thread and reports through the WelcomeInfo callbacks, such as
                // showWelcome.
                Location.getLocation(this, this);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        wimpl.request(); //获取广告页
                    }
                }).start();

            }
        } else {
            // Below API 23, permissions are granted at install time, so the same work starts
            // without asking.
            Location.getLocation(this, this);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    wimpl.request();
                }
            }).start();
        }
    }

    /* 权限请求回调 */
    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 127:
                // Only grantResults[0], the coarse-location result, is checked. An empty array or
                // a denial still continues to the main screen after one second, with no location
                // or ad request.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Location.getLocation(this, this);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                wimpl.request(); //获取广告页
                            }
                        }).start();
                        // Fallback in case location never answers; getCheckLocation removes it
                        // when it does.
                        handler.postDelayed(runnable, 1000);
                    } else {
                        startMainActivity();
                    }
                } else {
                    startMainActivity();
                }
                break;
        }
    }


    /**
     * Runs on the main thread. Message 52 comes from LocationCheck with an Integer code, and every
     * code leads to startAnim. Message 49 repeats the push alias registration.
     */
    private NHandler handler = new NHandler(this ) {
        @Override
        public void OnActivity(Message msg) {
            switch (msg.what) {
                case 52:
                    // msg.obj must be an Integer, or this cast throws.
                    int code = (Integer) msg.obj;
                    if (code == 0) {
                        startAnim();
                    } else if (code == 1) {

                        startAnim();
                    } else {
                        startAnim();
                    }
                    break;

            }
            // Registers PersonalInfo.UID as the push alias on a separate thread. callback posts
            // this message after a 6002 result.
            if (msg.what == 49) { //别名操作

                Debug.showData(true, "引导页： 极光推送 设置1");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        JPushInterface.setAliasAndTags(getApplicationContext(), PersonalInfo.UID, null, callback);
                    }
                }).start();
            }
        }
    };

    /**
     * Result of the alias call: 0 only logs success, 6002 schedules message 49 one second later so
     * the call repeats, and any other code is just logged.
     */
    private TagAliasCallback callback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String s, Set<String> set) {
            switch (code) {
                case 0:
                    Debug.showData(true, "引导页 ：设置别名成功");
                    break;
                case 6002:
                    handler.sendEmptyMessageDelayed(49, 1000);
                    Debug.showData(true, "引导页 ：重新设置别名");
                    break;
                default:
                    Debug.showData(true, " 引导页 ：返回的code:    " + code);
            }
        }
    };

    @Override
    public void getCheckLocation(String result) {
        // Location has answered, so the one-second fallback is cancelled. A non-empty result is
        // passed to LocationCheck, which reports to handler. An empty one sets a default province
        // and city and continues at once.
        handler.removeCallbacks(runnable);
        if (!"".equals(result)) {
            new LocationCheck(this).checkLocation(handler);
        } else {
            PersonalInfo.LOCATION = "{\"province\":\"江苏省\",\"city\":\"无锡市\"}";
            PersonalInfo.CITY = "无锡市";
            startAnim();
        }
    }

    @Override
    public void showNotice(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWelcome(List<WelcomingModel.DataBean> list) {
        // Each entry overwrites link and time, so only the last one counts, and an empty list
        // keeps the current values. stop_time must be a numeric string, e.g. "4" gives 4000 ms;
        // anything else makes parseInt throw.
        for (int i = 0; i < list.size(); i++) {
            link = list.get(i).getLink();
            if (list.get(i).getStop_time() == null){
                time = 5500;
            }else {
                time = Integer.parseInt(list.get(i).getStop_time()) * 1000;
            }
        }
        // The image starts loading before startMainActivity's one-second delay, giving it time
        // before the ad shows.
        if (link != null && !(link.equals(""))) {
            LoadImageByGlide.loadUriImg(this, link, mIVGG);
        }
        startMainActivity();
    }

    @Override
    public void showTips(String msg) {

    }

    /**
     * Posted after permissions are granted, so the flow continues even if location never calls
     * back. If startAnim already ran, this later call does nothing.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startMainActivity(); //启动主Activity
        }
    };



    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onClick(View v) {
        // Skip only becomes visible in startadActivity, right before timer is created there.
        timer.cancel();//取消该CountDownTimer
        Intent mainActivity = new Intent(WelcomeActivity.this, MainAct.class);
        mainActivity.putExtra("type","0");
        startActivity(mainActivity);
        finish();
    }

    /* 友盟统计 */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and stops any running countdown, so onFinish cannot start MainAct
        // after this activity is destroyed. timer is null when no ad was shown.
        wimpl.onDestroy();
        if (timer != null) {
            timer.cancel();
        }

    }
}
