/*
 * Sends a name, an ali value and an iden value with a token, and reports the outcome to a
 * PersonUpAliInfo view. request cancels any earlier interactor via onDestroy, builds a
 * PersonUpAliInteractorImpl from all four arguments and calls onCreate, which passes this
 * presenter to getAli. onSuccess shows a fixed notice and calls showFinish on code 0, calls
 * loginOut on 101, and shows the response message otherwise. It then calls onLoading in every
 * case.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.PersonUpAliModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.PersonUpAliInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.PersonUpAliInfo;

public class PersonUpAliPresenterImpl extends BasePresenterImpl<PersonUpAliInfo, PersonUpAliModel> {
    private PersonUpAliInteractorImpl interactor;
    private Activity activity;
    private String token;

    public PersonUpAliPresenterImpl(Activity activity)
    {
        this.activity = activity;
    }

    public void request(String token, String name, String ali, String iden)
    {
        this.token = token;
        onDestroy();
        interactor = new PersonUpAliInteractorImpl(token, name, ali, iden);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getAli(this);
    }

    @Override
    public void showTips(String message) {
        super.showTips(message);
        stateInfo.showTips(message);
    }

    @Override
    public void onSuccess(PersonUpAliModel model, Object msg) {
        super.onSuccess(model, msg);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0)
        {
            // The notice text is fixed here rather than taken from the response, and showFinish
            // follows it only on code 0.
            stateInfo.showNotice("信息提交成功");
            stateInfo.showFinish();
        }
        else if (model.getCode() == 101)
            stateInfo.loginOut();
        else
            stateInfo.showNotice(model.getMessage());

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
