/*
 * Loads share content and hands its title, introduction, logo and URL to a LoadShareInfo view. The
 * three request overloads differ only in how the LShareInteractorImpl is built: with no arguments,
 * with a token, or with a type and an id. Each cancels the previous interactor through onDestroy
 * before building the new one. onCreate then passes this presenter to getCash. onSuccess shows the
 * share fields on code 0 and the response message otherwise, then always calls onLoading.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.LoadShareModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.LShareInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LoadShareInfo;

public class LoadSharePresenterImpl extends BasePresenterImpl<LoadShareInfo, LoadShareModel> {
    private LShareInteractorImpl interactor;
    private Activity activity;
    private String token;

    public LoadSharePresenterImpl(Activity activity)
    {
        this.activity = activity;
    }

    public void request()
    {
        this.token = token;
        onDestroy();
        interactor = new LShareInteractorImpl();
        onCreate();
    }

    public void request(String token)
    {
        onDestroy();
        interactor = new LShareInteractorImpl(token);
        onCreate();
    }

    public void request(int type, String id)
    {
        onDestroy();
        interactor = new LShareInteractorImpl(type, id);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getCash(this);
    }

    @Override
    public void showTips(String message) {
        super.showTips(message);
        stateInfo.showTips(message);
    }

    @Override
    public void onSuccess(LoadShareModel model, Object msg) {
        super.onSuccess(model, msg);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0)
        {
            stateInfo.showMessage(model.getData().getShare_title(), model.getData().getShare_introduce(), model.getData().getShare_logo(),model.getData().getShare_url());
        }
        else
            stateInfo.showNotice(model.getMessage());

        // onLoading runs after either branch, so the view gets it whatever the code is. Unlike
        // most presenters here there is no separate branch for code 101.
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
