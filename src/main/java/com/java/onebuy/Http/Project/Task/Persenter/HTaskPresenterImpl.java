/*
 * Fetches the home task list and routes the reply to an HTaskInfo view. request() cancels any
 * running interactor, creates a new one and starts it through onCreate. onSuccess then shows the
 * list for code 0 or the server message otherwise, and onDestroy cancels and drops the interactor.
 */
package com.java.onebuy.Http.Project.Task.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.HomeTaskModel;
import com.java.onebuy.Http.Project.Task.Interactor.HTaskInteractorImpl;
import com.java.onebuy.Http.Project.Task.Interface.HTaskInfo;

public class HTaskPresenterImpl extends BasePresenterImpl<HTaskInfo, HomeTaskModel> {
    private String token;
    private HTaskInteractorImpl interactor;
    private Activity activity;

    public HTaskPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * onDestroy must run before the new interactor is assigned; run afterwards it would cancel and
     * null the fresh one, so onCreate would send nothing.
     */
    public void request() {
        onDestroy();
        interactor = new HTaskInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // If onCreate is reached before any request(), there is no interactor yet and nothing is
        // fetched.
        if (interactor != null) {
            interactor.getTask(this);
        }
    }

    @Override
    public void onSuccess(HomeTaskModel res, Object data) {
        super.onSuccess(res, data);
        Debug.Munin("check 请求后的数据:" + res);
        if (res.getCode() == 0) {
            stateInfo.showTlist(res.getData());
        } else {
            stateInfo.showNotice(res.getMessage());
        }
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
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
