/*
 * Loads the zhifubao name and account for a token into a PersonAliInfo view. request cancels the
 * previous interactor via onDestroy, builds a PersonAliInteractorImpl with the token and calls
 * onCreate, which passes this presenter to getAli. onSuccess shows the two fields on code 0, calls
 * loginOut on 101 and shows the response message for other codes.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.PersonALiModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.PersonAliInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.PersonAliInfo;

public class PersonAliPresenterImpl extends BasePresenterImpl<PersonAliInfo, PersonALiModel> {
    private PersonAliInteractorImpl interactor;
    private Activity activity;
    private String token;

    public PersonAliPresenterImpl(Activity activity)
    {
        this.activity = activity;
    }

    public void request(String token)
    {
        // The token is stored before onDestroy runs; onDestroy clears only the interactor, not the
        // token.
        this.token = token;
        onDestroy();
        interactor = new PersonAliInteractorImpl(token);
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
    public void onSuccess(PersonALiModel model, Object msg) {
        super.onSuccess(model, msg);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0)
        {
            stateInfo.showMessage(model.getData().getMember_zhifubao_name(), model.getData().getMember_zhifubao_account());
        }
        else if (model.getCode() == 101)
            stateInfo.loginOut();
        else
            stateInfo.showNotice(model.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        // After this the presenter holds no interactor until the next request builds one.
        interactor = null;
    }
}
