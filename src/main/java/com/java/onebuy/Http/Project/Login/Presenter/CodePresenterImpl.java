/*
 * Sends a verification code to a phone and checks what the user types. request keeps the button
 * and phone, clears codeBuffer, replaces any previous CodeInteractorImpl and starts it through
 * onCreate. On code 0, onSuccess starts a CountDownButtonHelper on that button; any other code
 * shows the server message. check compares user input with codeBuffer and only reports problems.
 */
package com.java.onebuy.Http.Project.Login.Presenter;

import android.app.Activity;
import android.widget.Button;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.CustomView.CountDownButtonHelper;
import com.java.onebuy.Http.Data.Response.Login.RegisterSMSModel;
import com.java.onebuy.Http.Project.Login.Interactor.CodeInteractorImpl;
import com.java.onebuy.Http.Project.Login.Interface.CodeInfo;

public class CodePresenterImpl extends BasePresenterImpl<CodeInfo,RegisterSMSModel> {
    private Activity activity;
    private Button btn;
    private String phone = "",codeBuffer = "";
    private CodeInteractorImpl interactor;

    public CodePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(Button btn, String phone,  String type,String imgCode) {
        // The button is kept because onSuccess arrives later and needs it for the countdown.
        this.btn = btn;
        this.phone = phone;
        codeBuffer = "";
        onDestroy();
        this.interactor = new CodeInteractorImpl(phone,  type,imgCode);

        this.onCreate();
    }

    /**
     * The tests run in order: buffer empty, input empty, mismatch; a matching code returns without
     * any callback. code must be non-null, because "".equals(null) is false and code.equals would
     * then throw.
     */
    public void check(String code) {
        if ("".equals(codeBuffer)) {
            stateInfo.showNotice("请重新发送验证码");
            return;
        }
        if ("".equals(code)) {
            stateInfo.showNotice("请输入验证码");
            return;
        }
        if (!code.equals(codeBuffer)) {
            stateInfo.showNotice("验证码输入错误");
            return;
        }
    }

    public void onCreate() {
        super.onCreate();
        if (this.interactor != null) {
            interactor.getCodeData(this);
        }
    }


    public void showTips(String data) {
        super.showTips(data);
        stateInfo.showTips(data);
    }

    public void onSuccess(RegisterSMSModel o, Object type) {
        super.onSuccess(o, type);

        Debug.Munin("code 请求后的数据:" + o);
        if (o.getCode() == 0) {
            CountDownButtonHelper helper = new CountDownButtonHelper(btn, "发送验证码", 60, 1);
            helper.start();
        } else {
            stateInfo.showNotice(o.getMessage());
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            this.interactor.cancel();
        }
        this.interactor = null;
    }
}
