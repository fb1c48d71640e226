/*
 * Saves phone and uid to the private preferences file "Munin", which is separate from the "MH"
 * file PersonalInfo uses, while putting the in-memory values into PersonalInfo's static fields.
 * Values saved here are reloaded by getUid in this class, not by PersonalInfo.getUid.
 */
package com.java.onebuy.PersonInfo;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    //登录时，将phone存放到SP中，以备退出登录时直接从sp中取；密码只留在内存
    public static void getSharePreferenceCommit(Context con,String phone,String password){
        //登录成功后，存放phoneNum进sp
        SharedPreferences sp = con.getSharedPreferences("Munin", Context.MODE_PRIVATE);
        // Saves PersonalInfo.UID as it stands, so it must be set first; the password stays only in
        // memory.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("phone",phone);
        editor.remove("password");
        editor.putString("uid",PersonalInfo.UID);
        PersonalInfo.PHONE_NUM = phone;
        PersonalInfo.PASS_WORD = password;
        editor.commit();
    }

    //切换账号时，删除SP中的phoneNum,password
    public static void changeLogin(Context con){
        SharedPreferences sp = con.getSharedPreferences("Munin",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("phone","");
        editor.putString("password","");
        editor.putString("uid","");
        editor.commit();
    }

    //加载应用时，将SP中的uid加载到内存中，作为全局变量保存
    public static void getUid(Context con){
        // Missing keys load as "", including password, which the login method removes.
        SharedPreferences sp = con.getSharedPreferences("Munin",Context.MODE_PRIVATE);
        PersonalInfo.UID = sp.getString("uid","");
        PersonalInfo.PHONE_NUM = sp.getString("phone","");
        PersonalInfo.PASS_WORD = sp.getString("password","");
    }
}
