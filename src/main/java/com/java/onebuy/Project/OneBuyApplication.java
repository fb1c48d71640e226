/*
 * Application subclass with the same startup pattern as OneApp, but built on plain Application, so
 * MultiDex is installed explicitly in attachBaseContext. Social-platform keys are registered in
 * the instance initializer. onCreate then stores the static context and instance, starts crash
 * reporting, sharing and analytics, and opens the database through DBManger. getContext and
 * getInstance return those static fields, which stay null until onCreate has run.
 */
package com.java.onebuy.Project;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.java.onebuy.Database.DBHelper;
import com.java.onebuy.Database.DBManger;
import com.java.onebuy.SDKUtils.JGPush;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class OneBuyApplication extends Application {
    private static OneBuyApplication instance;
    public static Context applicationContext;

    public static Context getContext() {
        return OneBuyApplication.applicationContext;
    }
    {
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //新浪微博
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
    @Override
    public void onCreate() {
        super.onCreate();
        JGPush.getInstance(this);                     //极光推送
        // Static context for callers; getContext reads this field.
        OneBuyApplication.applicationContext = this;
        instance=OneBuyApplication.this;
        // The third argument true is the crash-report library's debug flag.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // Share debug logging is on here, while OneApp turns it off.
        Config.DEBUG = true;
        UMShareAPI.get(this);
        MultiDex.install(this);
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setDebugMode( true );
//		SDK开发完成后，需要关闭LOG，或者是release版本关闭LOG
        DBManger.initDB(new DBHelper(this));
    }
    public static OneBuyApplication getInstance() {
        return instance;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
