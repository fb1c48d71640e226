/*
 * Logs in with a third-party account by sending type, nickname, union id, open id and avatar
 * through ThirdLoginInteractorImpl. On code 0 the member token, id and cid are saved with
 * PersonalInfo, and the view's showJiG is called. A first login shows the red-package dialog;
 * otherwise MainAct opens and message 49 goes to the handler given by setHandler. Any other code
 * shows the server message, and onLoading runs in both cases.
 */
package com.java.onebuy.Http.Project.Login.Presenter;

import android.app.Activity;
import android.content.Intent;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Base.NHandler;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.ThirdLoginModel;
import com.java.onebuy.Http.Project.Login.Interactor.ThirdLoginInteractorImpl;
import com.java.onebuy.Http.Project.Login.Interface.ThirdLoginInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.MainAct;

public class ThirdLoginPresenterImpl extends BasePresenterImpl<ThirdLoginInfo, ThirdLoginModel> {
    private ThirdLoginInteractorImpl interactor;
    private Activity activity;
    /**
     * Not created here; it stays null until setHandler is called, and then loginHome only starts
     * MainAct.
     */
    private NHandler handler;
    /**
     * phone and psd are never assigned in this class, so getSPCommit receives empty strings for
     * them.
     */
    private String phone = "";
    private String psd = "";
    private String token = "";
    private String uid = "";
    private String cid = "";
    private String sign = "";
    private String channel = "";

    public ThirdLoginPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String type, String nickName, String unionId, String openId, String head) {
        onDestroy();
        interactor = new ThirdLoginInteractorImpl(type, nickName, unionId, openId, head);
        onCreate();
    }

    @Override
    public void onCreate() {
        // Calls onBefore directly instead of super.onCreate, as the password login presenter does.
        onBefore();
        Debug.Munin("SignDayPresenterImpl 请求");
        if (interactor != null)
            interactor.getLoginData(this);
    }

    @Override
    public void onSuccess(ThirdLoginModel resultBean, Object object) {
        super.onSuccess(resultBean, object);
        Debug.Munin("otherLogin 请求后的数据:" + resultBean);
        if (resultBean.getCode() == 0) {
            token = resultBean.getData().getMember_token();
            uid = resultBean.getData().getMember_id();
            cid = resultBean.getData().getCid();
            PersonalInfo.getSPCommit(activity, phone, psd, token, uid, cid);
            stateInfo.showNotice("登录成功");
            stateInfo.showJiG();
            // "1" marks a first login; any other value, including null, goes straight to
            // loginHome.
            if ("1".equals(resultBean.getData().getMember_is_first_login())) {
                stateInfo.showRedPackage(resultBean.getData().getMember_first_login_tips());
            } else
                loginHome();
        } else {
            stateInfo.showNotice(resultBean.getMessage());
        }
        stateInfo.onLoading();
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }


    /**
     * Does not call super.onDestroy; only the interactor is cancelled and dropped.
     */
    @Override
    public void onDestroy() {
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

    /**
     * Supplies the handler that loginHome posts message 49 to; it must be set before a
     * non-first-login reply arrives, or no message is sent.
     */
    public void setHandler(NHandler handler) {
        this.handler = handler;
    }

    private void loginHome() {
        Intent intent = new Intent(activity, MainAct.class);
        // The type extra is passed as the String "0", not as an int.
        intent.putExtra("type", "0");
        activity.startActivity(intent);
        if (handler != null)
            handler.sendEmptyMessage(49);
    }
}
