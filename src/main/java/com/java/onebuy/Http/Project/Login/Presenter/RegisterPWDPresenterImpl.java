/*
 * Validates a registration form (agreement flag, password length 6 to 16, matching confirmation)
 * and submits it through RegisterPWDInteractorImpl. Any failed check shows a notice and sends
 * nothing. On code 0 the view is told to show success, move on and complete. Every reply and every
 * tip also calls onLoading.
 */
package com.java.onebuy.Http.Project.Login.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.RegisterCommitModel;
import com.java.onebuy.Http.Project.Login.Interactor.RegisterPWDInteractorImpl;
import com.java.onebuy.Http.Project.Login.Interface.RegisterPWDInfo;

public class RegisterPWDPresenterImpl extends BasePresenterImpl<RegisterPWDInfo, RegisterCommitModel> {
    private RegisterPWDInteractorImpl interactor;
    private Context context;

    /**
     * Set only through setCheck; while it is true, request shows a notice and refuses to register.
     */
    private boolean flag = false;
    private String pwd = "";
    private String pwd1 = "";
    /**
     * Holds "0" when no verification code was entered; request derives the interactor's boolean
     * from it.
     */
    private String code = "0";
    private String phone = "";


    public RegisterPWDPresenterImpl(Context context) {
        this.context = context;
    }

    public boolean setCheck(boolean check) {
        flag = check;
        return flag;
    }

    public void request(String mobile, String password, String againPassword, String code1, String refferal_code1) {
        if (flag) {
            stateInfo.showNotice("由于您未同意该协议无法注册帐号");
            return;
        }
        this.pwd = password;
        this.pwd1 = againPassword;
        // An empty code1 becomes "0". Example: code1 "" gives code "0" and false; code1 "1234"
        // gives true. The interactor still receives code1 itself, not code.
        if (!"".equals(code1)) {
            code = code1;
        } else {
            code = "0";
        }
        // String length counts chars: "abcde" (5) is rejected, a 16-char password passes, and 17
        // chars fail.
        if (pwd.length() < 6) {
            stateInfo.showNotice("密码不能小于6个字节");
            return;
        }
        if (pwd.length() > 16) {
            stateInfo.showNotice("密码不能超过16个字节");
            return;
        }
        // Runs only after the length checks, so a too-short mismatched pair reports the length
        // notice first.
        if (!pwd1.equals(pwd)) {
            stateInfo.showNotice("两次密码不一致，请重新输入");
            return;
        }

        onDestroy();
        interactor = new RegisterPWDInteractorImpl(mobile, password, code1, refferal_code1, !"0".equals(code));
        onCreate();
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
        // Showing a tip also ends loading, so an error tip clears the view's loading state.
        stateInfo.onLoading();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getCommitData(this);
    }

    @Override
    public void onSuccess(RegisterCommitModel resultBean, Object object) {
        super.onSuccess(resultBean, object);
        Debug.Munin("commit 请求后的数据:" + resultBean);
        if (resultBean.getCode() == 0) {
            stateInfo.showNotice("注册成功");
            stateInfo.nextAct();
            stateInfo.complete();
        } else {
            stateInfo.showNotice(resultBean.getMessage());
        }
        stateInfo.onLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
