/*
 * Validates a profile form and submits it to the server, then turns the reply into view calls.
 * request copies the six arguments into fields, and check shows a notice for the first empty one.
 * Only when sex, age, job, hobby and mail are all non-empty does request cancel any earlier
 * interactor, build a new one and start it through onCreate. onSuccess maps code 0 to a success
 * notice plus a dialog, code 101 to logout, and any other code to the server message.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.UpProfileModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.UpProfileInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.UpProfileInfo;

public class UpProfilePresenterImpl extends BasePresenterImpl<UpProfileInfo, UpProfileModel> {


    private UpProfileInteractorImpl interactor;
    private Activity activity;
    private String token;
    private String sex;
    private String age;
    private String job;
    private String hobby;
    private String mail;

    public UpProfilePresenterImpl(Activity activity) {
        this.activity = activity;
    }


    /**
     * The fields are assigned before check() because check reads the fields, not these parameters.
     */
    public void request(String token, String sex, String age, String job, String hobby, String mail) {
        this.token = token;
        this.sex = sex;
        this.age = age;
        this.job = job;
        this.hobby = hobby;
        this.mail = mail;
        check();
        // check() only shows a notice and returns nothing, so the same test repeats here to stop
        // the request. token is not tested, so an empty token is still sent.
        if (TextUtils.isEmpty(sex) || TextUtils.isEmpty(age) || TextUtils.isEmpty(job)
                || TextUtils.isEmpty(hobby) || TextUtils.isEmpty(mail)) {
            return;
        }
        onDestroy();
        interactor = new UpProfileInteractorImpl(token, sex, age, job, hobby, mail);
        onCreate();
    }

    /**
     * Tests the fields in the order sex, age, job, hobby, mail and stops at the first empty one.
     * With age and mail both empty, only the age notice appears.
     */
    void check() {
        if (TextUtils.isEmpty(sex)) {
            stateInfo.showNotice("请填写性别");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            stateInfo.showNotice("请填写年龄");
            return;
        }
        if (TextUtils.isEmpty(job)) {
            stateInfo.showNotice("请填写职业");
            return;
        }
        if (TextUtils.isEmpty(hobby)) {
            stateInfo.showNotice("请填写爱好");
            return;
        }
        if (TextUtils.isEmpty(mail)) {
            stateInfo.showNotice("请填写邮箱");
            return;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getUpProfile(this);
        }
    }

    @Override
    public void showTips(String cont) {
        super.showTips(cont);
        stateInfo.showTips(cont);
    }

    @Override
    public void onSuccess(UpProfileModel model, Object tag) {
        super.onSuccess(model, tag);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0) {
            stateInfo.showNotice("提交信息成功");
            // Passes getMember_is_first and getMember_get_point from the reply data to nextDialog.
            stateInfo.nextDialog(model.getData().getMember_is_first(), model.getData().getMember_get_point());
        } else if (model.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(model.getMessage());
        }
        // Reached after all three branches, so the loading state ends whatever the code.
        stateInfo.onLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }

}
