/*
 * Sets up process-wide services once when the application starts. The instance initializer
 * registers social-platform app keys with PlatformConfig before onCreate runs. onCreate then
 * stores the static context and instance, opens the V4 and regular databases, and initialises
 * sharing, analytics and the utility library. Last, it applies the video licence. getContext and
 * getInstance only return fields written in onCreate, so both yield null before onCreate has run.
 * attachBaseContext installs MultiDex, and the framework calls it before onCreate.
 */
package com.java.onebuy.Project;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.java.onebuy.Database.DBHelper;
import com.java.onebuy.Database.DBManger;
import com.java.onebuy.Database.DBV4Helper;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.SDKUtils.JGPush;
import com.java.onebuy.utils.Utils;
import com.tencent.ugc.TXUGCBase;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class OneApp extends MultiDexApplication {
    public static Context applicationContext;
    private static OneApp instance;
    /**
     * These two values are read only by the setLicence call at the end of onCreate.
     */
    String ugcKey="YOUR_UGC_KEY";
    String ugcLicenceUrl="YOUR_UGC_LICENCE_URL";

    {
        //微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //新浪微博
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public static Context getContext() {
        return OneApp.applicationContext;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        JGPush.getInstance(this);                     //极光推送
        // The static context is assigned after JGPush.getInstance(this), so any getContext call
        // made during that push setup still returns null.
        OneApp.applicationContext = this;
        instance=this;
        // Both database managers are given helpers built on this application object, so they do
        // not hold an activity context.
        DBV4Manger.initDB(new DBV4Helper(OneApp.this));
        Config.DEBUG = false;
        UMShareAPI.get(this);
        MultiDex.install(this);
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setDebugMode( true );
//		SDK开发完成后，需要关闭LOG，或者是release版本关闭LOG
        DBManger.initDB(new DBHelper(this));
        /**
         * 工具库初始化
         */
        Utils.init(this);
        /**
         * 设置腾讯视频处理license
         */
        TXUGCBase.getInstance().setLicence(instance,ugcLicenceUrl,ugcKey);

    }
    public static OneApp getInstance() {
        return instance;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
