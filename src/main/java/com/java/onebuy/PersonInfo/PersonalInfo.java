/*
 * Holds the signed-in user's session and profile as mutable static fields shared across the app,
 * and persists the login subset to the private SharedPreferences file "MH". The login methods
 * write phone, token, uid and cid both to prefs and to the matching fields. The password is
 * removed from prefs and kept only in PASS_WORD. getUid reloads those fields at start-up, and the
 * logout methods blank them. The class also carries avatar helpers: a per-user file in external
 * storage, and a loader that falls back to the head_image drawable.
 */
package com.java.onebuy.PersonInfo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.java.onebuy.Common.BitmapUtilYM;
import com.java.onebuy.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PersonalInfo {
    public static final String TAG = "PersonalInfo";
    /**
     * Shown as the version text on the about screen.
     */
    public static String VERSION_CODE = "3.2.0";
    public static String VERSION_TYPE = "1";//1:Android
    /**
     * Empty until getSPCommit or getUid fills it, and emptied again by getSPOutCommit.
     */
    public static String UID = ""; //用户id
    public static String JGTYPE = "";
    public static String Fans_flag = "0";
    public static String CODE_BUFFER = "";
    public static String ACCOUNT = "0";
    public static String TOKEN = "";//接口密钥
    /**
     * Each method here that assigns UID also assigns this the same value.
     */
    public static String PalaceNominationUID = "";
    public static String Latitude = "0";
    public static String Longitude = "0";
    public static String CID = "0";
    public static String PROVINCE = "江苏省";
    public static String CITY = "无锡市";
    public static boolean BUY = false;
    public static String USED_MONEY_ALL = "";
    public static String USE_MONEY_ALL = "";
    public static String YTDAY_USE_MONEY = "";
    public static boolean MESSAGE_FLAG = false;
    public static int BIND_WX = 0;//是否绑定微信0未绑定，1绑定
    public static String RED_PACKAGE_FLAG = "";//0为普通红包，1为打赏红包
    public static String RECEIVES_GRPS = "";//打赏人数
    public static String zhanli = "";
    public static String POST_ID = "";//id
    public static String JBTM_STATUS = "";
    public static String JBTM_TYPE = "";//鲸币天猫返利类型
    public static String INVITE_CODE = "";//邀请码
    public static String ALI_ACCOUNT = "";
    public static String USER_NAME = "";//name
    public static String IMAGE_URL = "";//head
    public static String INFO = "";//签名
    /**
     * A JSON string with province and city keys; its default matches the PROVINCE and CITY
     * defaults.
     */
    public static String LOCATION = "{\"province\":\"江苏省\",\"city\":\"无锡市\"}";//location
    public static String SCORE = "0";//积分
    public static String LEVEL = "";//LEVEL
    public static String LEVELS = "";//LEVELS
    public static String SP = "";//sp
    /**
     * Null until a login method or getUid runs; getUid turns a missing key into an empty string
     * rather than null.
     */
    public static String PHONE_NUM = null;
    public static String PASS_WORD = null;
    public static String PWD = "";
    public static int BUSINESS_YEAR = 0;//year
    public static int BUSINESS_MONTH = 0;//month
    public static boolean PERSON_FLAG = false;//个人中心刷新
    public static boolean LOCATION_FLAG_SUCCESS = false;//地址是否定位成功
    public static boolean signStatus = false;//签到状态
    public static boolean cityChangeFlag = false;
    /**
     * Not initialized, so it reads false until other code sets it.
     */
    public static boolean NET_CONNECTED;

    //登录时，将phone存放到SP中，以备退出登录时直接从sp中取；密码只留在内存
    public static void getSharePreferenceCommit(Context con, String phone, String password) {
        //登录成功后，存放phoneNum进sp
        SharedPreferences sp = con.getSharedPreferences("MH", Context.MODE_PRIVATE);
        // Stores the current UID field rather than a parameter, so UID must already hold the new
        // id when this runs. The fields are updated before commit(), which writes synchronously
        // and whose boolean result is ignored.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("phone", phone);
        editor.remove("password");
        editor.putString("uid", UID);
        PHONE_NUM = phone;
        PASS_WORD = password;
        editor.commit();
    }

    /**
     * Persists sp1 under key "sp" without touching the SP field; returnSp reads it back and caches
     * it there.
     */
    public static void getSp(Context con, String sp1) {
        SharedPreferences sp = con.getSharedPreferences("MH", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("sp", sp1);
        editor.commit();
    }

    /**
     * Stores the value under key "pwd"; returnPWD later loads it into PWD.
     */
    public static void getPWD(Context con, String sp) {
        SharedPreferences sps = con.getSharedPreferences("MH", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sps.edit();
        editor.putString("pwd", sp);
        editor.commit();
    }

    /**
     * The full login commit. TOKEN1, UID1 and CID1 each go both to prefs and to their field, and
     * UID1 also goes to PalaceNominationUID, so the fields match what getUid would reload later.
     * password lands only in PASS_WORD, and the stored key is removed.
     */
    public static void getSPCommit(Context context, String phone, String password, String TOKEN1, String UID1, String CID1) {
        //登录成功后，存放phoneNum进sp，密码只留在内存
        SharedPreferences sp = context.getSharedPreferences("MH", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("phone", phone);
        editor.remove("password");
        editor.putString("token", TOKEN1);
        editor.putString("uid", UID1);
        editor.putString("cid", CID1);
        PHONE_NUM = phone;
        PASS_WORD = password;
        TOKEN = TOKEN1;
        UID = UID1;
        PalaceNominationUID = UID1;
        CID = CID1;
        editor.commit();
    }

    /**
     * Logs out by writing empty strings rather than removing keys, so a later getUid loads "" for
     * each, just as on a fresh install.
     */
    public static void getSPOutCommit(Context context) {
        //清空所有用户信息
        SharedPreferences sp = context.getSharedPreferences("MH", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("phone", "");
        editor.putString("password", "");
        editor.putString("token", "");
        editor.putString("uid", "");
        editor.putString("cid", "");
        PHONE_NUM = "";
        PASS_WORD = "";
        TOKEN = "";
        UID = "";
        PalaceNominationUID = "";
        CID = "";
        editor.commit();
    }

    //切换账号时，删除SP中的phoneNum,password
    public static void changeLogin(Context con) {
        // Blanks phone, password and uid in prefs only. Token, cid and every in-memory field keep
        // their values until the next login or getUid.
        SharedPreferences sp = con.getSharedPreferences("MH", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("phone", "");
        editor.putString("password", "");
        editor.putString("uid", "");
        editor.commit();
    }

    //加载应用时，将SP中的uid加载到内存中，作为全局变量保存
    public static void getUid(Context con) {
        // Missing keys default to "", so on first launch UID, TOKEN, CID and PHONE_NUM become
        // empty strings rather than null. The methods in this class only remove the password key
        // or set it to "", so PASS_WORD reads back empty after any of them.
        SharedPreferences sp = con.getSharedPreferences("MH", Context.MODE_PRIVATE);
        UID = sp.getString("uid", "");
        PalaceNominationUID = sp.getString("uid", "");
        TOKEN = sp.getString("token", "");
        CID = sp.getString("cid", "");
        PHONE_NUM = sp.getString("phone", "");
        PASS_WORD = sp.getString("password", "");
    }

    /**
     * Caches key "sp" into the SP field and returns it, or "" if it was never stored.
     */
    public static String returnSp(Context con) {
        SharedPreferences sp = con.getSharedPreferences("MH", Context.MODE_PRIVATE);
        SP = sp.getString("sp", "");
        return SP;
    }

    /**
     * Caches key "pwd" into the PWD field and returns it, or "" if it was never stored.
     */
    public static String returnPWD(Context con) {
        SharedPreferences spss = con.getSharedPreferences("MH", Context.MODE_PRIVATE);
        PWD = spss.getString("pwd", "");
        return PWD;
    }


    /**
     * 获取头像文件
     *
     * @param key 用户id
     * @return 返回现有头像的文件
     */
    public static File getImageFile(String key) {
        // Builds munin_img<key>.png without checking that it exists; through string concatenation
        // a null key gives munin_imgnull.png.
        String imgname = "munin_img" + key + ".png";
        File file = null;
        File sdCardDir = Environment.getExternalStorageDirectory();
        file = new File(sdCardDir, imgname);
        return file;
    }

    /**
     * 从本地或网络获取头像
     *
     * @param key 用户id
     * @return 返回头像的Bitmap
     */
    public static Bitmap getImgFromLocal(final Activity context, String key, final String url) {
        // Lookup order: empty id, then the cached file, then a url download, then the default
        // drawable. Only the empty-url path and the failed-download path round the bitmap. The
        // empty-id default, a successful download, a decoded file and the exception fallback all
        // come back unrounded.
        Bitmap bitmap = null;

        // 当用户id为空，直接加载系统默认本地头像
        if (TextUtils.isEmpty(key) | "".equals(key) | key == null) {
            bitmap = BitmapUtilYM.resourceId2Bitmap1(context, R.drawable.head_image);
            return bitmap;
        }

        // 获取头像文件
        String imgname = "munin_img" + key + ".png";
        File file = null;
        File sdCardDir = Environment.getExternalStorageDirectory();
        file = new File(sdCardDir, imgname);
        try {
            // 当存放头像的文件不存在，从传入的url即网络获取头像
            if (!file.exists()) {
                // 当url为空，直接加载系统默认本地头像
                if (TextUtils.isEmpty(url) | "".equals(url)) {
                    bitmap = BitmapUtilYM.resourceId2Bitmap1(context, R.drawable.head_image);
                    bitmap = BitmapUtilYM.modifyToRoundBitmap(bitmap);
                    return bitmap;
                }

                // 通过网络获取图片，等待子线程加载完成
                final Bitmap[] bitmap1 = {null};
                // A one-element array so the Runnable can return its result. join() blocks this
                // thread until the download finishes and publishes that write.
                Thread loader = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        bitmap1[0] = BitmapUtilYM.getBitmap(url);
                    }
                });
                loader.start();
                loader.join();
                if (bitmap1[0] == null) {
                    bitmap1[0] = BitmapUtilYM.resourceId2Bitmap1(context, R.drawable.head_image);
                    bitmap1[0] = BitmapUtilYM.modifyToRoundBitmap(bitmap1[0]);
                    return bitmap1[0];
                } else
                    return bitmap1[0];

            } else {
                // 当存放头像的文件存在，直接加载本地头像
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Halves each dimension, e.g. 400x400 becomes 200x200. RGB_565 then stores 2 bytes
                // per pixel, so the decoded bitmap takes 80,000 bytes instead of 640,000 for the
                // full ARGB_8888 image.
                opts.inSampleSize = 2;//缩小图片的尺寸
                opts.inPreferredConfig = Bitmap.Config.RGB_565;//降低图片从ARGB888到RGB565
                FileInputStream fis = new FileInputStream(file);
                try {
                    bitmap = BitmapFactory.decodeStream(fis, null, opts);
                } finally {
                    fis.close();
                }
                // decodeStream returns null for data it cannot decode, and that null is returned
                // as is.
                return bitmap;
            }
        } catch (Exception e) {
            // Also catches InterruptedException from join() and FileNotFoundException from opening
            // the file; the default here is not rounded.
            e.printStackTrace();
            // 出现异常情况，加载系统默认本地头像
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.head_image);
            return bitmap;
        }
    }

    /**
     * 存储头像到本地文件夹
     *
     * @param bitmap 头像Bitmap
     * @param key    用户id
     */
    public static File saveImgToLocal(Bitmap bitmap, String key) {
        // Returns the written file, or null on IOException. A failed createNewFile is only logged,
        // since the stream creates the file itself.
        File imgFile = null;

        // 确保头像文件存在，不存在则创建
        String imgname = "munin_img" + key + ".png";
        File file = null;
        File sdCardDir = Environment.getExternalStorageDirectory();
        file = new File(sdCardDir, imgname);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 保存图片到本地
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Encodes as JPEG at quality 100. BitmapFactory identifies the format from
                // content, so the .png name does not stop getImgFromLocal from decoding it.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            imgFile = file;
        } catch (IOException e) {
            imgFile = null;
            e.printStackTrace();
        }
        return imgFile;
    }


}
