/*
 * Runs password and quick mobile-only logins through a LoginInteractorImpl. On a successful reply
 * it saves the member token, id and cid through PersonalInfo, then either shows the first-login
 * red-package dialog or closes the login screens. Push alias registration goes through the
 * NHandler: message 49 starts a background thread that calls JPushInterface.setAliasAndTags with
 * PersonalInfo.UID. A result code of 6002 posts message 49 again after 100 ms, so registration
 * repeats until another result arrives. Each request cancels the previous interactor before
 * building a new one.
 */
package com.java.onebuy.Http.Project.Login.Presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Base.NHandler;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.CustomView.RedPackageDialog;
import com.java.onebuy.Http.Data.Response.Login.LoginModel;
import com.java.onebuy.Http.Project.Login.Interactor.LoginInteractorImpl;
import com.java.onebuy.Http.Project.Login.Interface.LoginInfo;
import com.java.onebuy.Manager.ActManager;
import com.java.onebuy.Manager.ClickManager;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.OneApp;

import java.util.Set;

public class LoginPresenterImpl extends BasePresenterImpl<LoginInfo, LoginModel> {
    private LoginInteractorImpl interactor;
    private Activity activity;
    /**
     * Read from the "where" intent extra by setType and defaults to 0 when that extra is missing;
     * nothing else in this class reads it.
     */
    private int type = 0;
    private String phone = "";
    private String psd = "";
    private String token = "";
    private String uid = "";
    private String cid = "";
    /**
     * Guards against overlapping alias calls: cleared just before setAliasAndTags and set again in
     * JGCallback, so further 49 messages while a call is pending start threads that do nothing.
     */
    private boolean flag = true;

    NHandler handler;

    RedPackageDialog.Sure listener;

    public LoginPresenterImpl(Activity activity) {
        this.activity = activity;
        handler = new NHandler(activity) {
            @Override
            public void OnActivity(Message msg) {
                // Message 49 arrives from the red-package listener, from onRest, or from any code
                // that gets this handler through getHandler; the push call itself runs on a new
                // thread.
                if (msg.what == 49) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (flag) {
                                flag = false;
                                JPushInterface.setAliasAndTags(OneApp.getContext(), PersonalInfo.UID, null, JGCallback);
                            }
                        }
                    }).start();
                }
            }
        };
    }

    public LoginPresenterImpl setType(Intent intent) {
        type = intent.getIntExtra("where", 0);
        return this;
    }


    /**
     * Only the first dialog passed in gets the listener; later calls find listener non-null and
     * return without touching their dialog.
     */
    public LoginPresenterImpl attachRedPackage(RedPackageDialog dialog) {
        if (listener == null) {
            listener = new RedPackageDialog.Sure() {
                @Override
                public void OnClick() {
                    // Confirming starts alias registration and closes the login screens at once,
                    // without waiting for the push result.
                    handler.sendEmptyMessage(49);
                    ActManager.newInstance().killLoginActs();
                }
            };
            dialog.setListener(listener);
        }
        return this;
    }

    /**
     * Clears flag first so that a retry can run. A zero code closes the login screens, 6002
     * schedules another attempt through onRest, and every other code is only logged.
     */
    TagAliasCallback JGCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            flag = true;
            if (code != 0) {
                switch (code) {
                    case 6002:
                        onRest();
                        Debug.Hugin("登录", "重新设置别名");
                        break;
                    default:
                        Debug.Hugin("登录", "返回的code:    " + code);
                        break;
                }
            } else {
                Debug.Hugin("登录", "设置别名成功");
                ActManager.newInstance().killLoginActs();
            }
        }
    };

    /**
     * The values are stored before validation so onSuccess can save them with the token; an empty
     * phone or password shows a notice and sends nothing.
     */
    public void request(String mobile, String password, String plat_id, String mobile_info) {
        this.phone = mobile;
        this.psd = password;
        if ("".equals(phone)) {
            stateInfo.showNotice("手机号码不能为空");
            return;
        }
        if ("".equals(password)) {
            stateInfo.showNotice("密码不能为空");
            return;
        }
        // Cancels any pending request before the new interactor is built.
        onDestroy();
        interactor = new LoginInteractorImpl(mobile, password);
        onCreate();
    }


    /**
     * Quick login sends only the mobile, skips the empty check, and leaves phone and psd as the
     * last request call set them, and onSuccess saves those values.
     */
    public void requestFast(String mobile) {
        onDestroy();
        interactor = new LoginInteractorImpl(mobile);
        onCreate();
    }

    public NHandler getHandler() {
        return handler;
    }

    @Override
    public void onCreate() {
        // Calls onBefore directly rather than super.onCreate before the interactor starts.
        onBefore();
        Debug.Munin("SignDayPresenterImpl 请求");
        if (interactor != null)
            interactor.getLoginData(this);
    }


    @Override
    public void onSuccess(LoginModel resultBean, Object object) {
        super.onSuccess(resultBean, object);
        Debug.Munin("login 请求后的数据:" + resultBean);
        // Code 0 means success; any other code shows the server message and saves nothing.
        if (resultBean.getCode() == 0) {
            token = resultBean.getData().getMember_token();
            uid = resultBean.getData().getMember_id();
            cid = resultBean.getData().getCid();
            // Credentials and ids are stored before the view is notified, then PersonalInfo.getSp
            // is called with the same phone.
            PersonalInfo.getSPCommit(activity, phone, psd, token, uid, cid);
            PersonalInfo.getSp(activity, phone);
            stateInfo.remeberMsg(0);
            stateInfo.showNotice("登录成功");
            // A first login ("1") shows the red-package dialog and leaves the login screens open
            // until it is confirmed. Otherwise alias registration is queued and the screens close
            // now. Both branches hide the soft keyboard when the window has a decor view.
            if ("1".equals(resultBean.getData().getMember_is_first_login())) {
                stateInfo.showRedPackage(resultBean.getData().getMember_first_login_tips());
                View v = activity.getWindow().peekDecorView();
                if (null != v) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            } else {
                onRest();
                View v = activity.getWindow().peekDecorView();
                if (null != v) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                ActManager.newInstance().killLoginActs();
            }
            ClickManager.newInstance().notifyData(0);
        } else {
            stateInfo.showNotice(resultBean.getMessage());
        }
    }


    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }


    @Override
    public void onDestroy() {
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

    /**
     * Posts message 49 after 100 ms; the null check only matters if handler is cleared, because
     * the constructor always sets it.
     */
    public void onRest() {
        if (handler != null)
            handler.sendEmptyMessageDelayed(49, 100);
    }
}
