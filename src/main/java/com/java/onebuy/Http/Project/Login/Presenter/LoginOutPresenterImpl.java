/*
 * Logs the user out. request sends the stored token through LoginOutInteractorImpl. Whatever code
 * comes back, onSuccess resets the shared PersonalInfo session, sets an empty push alias on a
 * background thread and tells the view that logout succeeded. The alias result reaches callback;
 * code 6002 makes onRest post message 49 to handler after 100 ms, and the handler starts jg again,
 * so the attempt repeats until a different code returns.
 */
package com.java.onebuy.Http.Project.Login.Presenter;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Base.NHandler;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.LoginOutModel;
import com.java.onebuy.Http.Project.Login.Interactor.LoginOutInteractorImpl;
import com.java.onebuy.Http.Project.Login.Interface.LoginOutInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.OneApp;

import java.util.Set;

public class LoginOutPresenterImpl extends BasePresenterImpl<LoginOutInfo, LoginOutModel> {
    private String token;
    private Activity activity;
    private NHandler handler;
    private LoginOutInteractorImpl interactor;


    /**
     * Code 0 and every code other than 6002 are only logged, with no retry.
     */
    private TagAliasCallback callback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Debug.showData(true, "设置别名成功");
                    break;
                // 6002: retry setting the alias after a short delay
                case 6002:
                    onRest();
                    Debug.showData(true, "重新设置别名");
                    break;
                default:
                    Debug.showData(true, "返回的code" + ":    " + code);
            }
        }
    };

    /**
     * Sets an empty alias and null tags for the app context; each start runs it on a new thread.
     */
    Runnable jg = new Runnable() {
        @Override
        public void run() {
            JPushInterface.setAliasAndTags(OneApp.getContext(), "", null, callback);
        }
    };

    public LoginOutPresenterImpl(Activity activity, String token) {
        this.token = token;
        this.activity = activity;
        this.handler = new NHandler(this.activity) {
            public void OnActivity(Message msg) {
                // 49 is the message onRest sends, so only that message restarts jg.
                if (msg.what == 49)
                    new Thread(jg).start();
            }
        };
    }

    public void request() {
        // onSuccess empties token, so a second request after a finished logout returns here
        // without a network call.
        if ("".equals(token)) {
            return;
        }
        onDestroy();

        this.interactor = new LoginOutInteractorImpl(this.token);
        this.onCreate();
    }

    public void onResume() {
        // Reads the static PersonalInfo fields, so the view reflects a logout done anywhere;
        // loginOrOut gets true when TOKEN is null or empty.
        stateInfo.showMsgCorner(PersonalInfo.MESSAGE_FLAG);
        stateInfo.loginOrOut(TextUtils.isEmpty(PersonalInfo.TOKEN));
    }

    public void onCreate() {
        super.onCreate();
        if (this.interactor != null)
            this.interactor.getLoginOutData(this);
    }


    public void showTips(String data) {
        super.showTips(data);
        this.stateInfo.showTips(data);
    }

    public void onSuccess(LoginOutModel o, Object type) {
        super.onSuccess(o, type);
        // Both branches clear the same session state and call loginOutSuccess, so any parsed
        // response leaves the client logged out; only the notice differs, a fixed text on code 0
        // and the server message otherwise.
        if (o.getCode() == 0) {
            PersonalInfo.getSPOutCommit(activity);
            PersonalInfo.ACCOUNT = "0";
            PersonalInfo.SCORE = "0";
            PersonalInfo.TOKEN = "";
            token = "";
            new Thread(jg).start();
            this.stateInfo.showNotice("退出成功");
            this.stateInfo.loginOutSuccess();
        } else {
            PersonalInfo.getSPOutCommit(activity);
            PersonalInfo.ACCOUNT = "0";
            PersonalInfo.SCORE = "0";
            PersonalInfo.TOKEN = "";
            token = "";
            new Thread(jg).start();
            this.stateInfo.showNotice(o.getMessage());
            this.stateInfo.loginOutSuccess();
        }

    }

    public void onDestroy() {
        super.onDestroy();
        if (this.interactor != null)
            this.interactor.cancel();
        this.interactor = null;
    }

    void onRest() {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(49, 100);
        }
    }
}
