/*
 * Checks the app version against the server and passes the reply to a VersionCodeInfo view.
 * request() drops any running interactor, builds one from PersonalInfo.VERSION_TYPE and
 * VERSION_CODE, and onCreate sends it. Only a code 0 reply reaches the view; any other code is
 * logged and otherwise ignored.
 */
package com.java.onebuy.Http.Project.Task.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.VersionCodeModel;
import com.java.onebuy.Http.Project.Task.Interactor.VersionCodeInteractorImpl;
import com.java.onebuy.Http.Project.Task.Interface.VersionCodeInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

public class VersionCodePresenterImpl extends BasePresenterImpl<VersionCodeInfo, VersionCodeModel> {
    private VersionCodeInteractorImpl interactor;
    private Activity activity;

    public VersionCodePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        onDestroy();
        // Version type and code come from PersonalInfo static fields, not from the caller.
        interactor = new VersionCodeInteractorImpl(PersonalInfo.VERSION_TYPE, PersonalInfo.VERSION_CODE);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (interactor != null) {
            interactor.getTask(this);
        }
    }

    @Override
    public void onSuccess(VersionCodeModel res, Object data) {
        super.onSuccess(res, data);
        Debug.Munin("check 请求后的数据:" + res);
        if (res.getCode() == 0) {
            // Argument order follows showVersions: status, then info as condition, then the
            // Christmas flag and the Christmas link.
            stateInfo.showVersions(res.getData().getStatus(), res.getData().getInfo(),res.getData().getIs_christmas(),res.getData().getChristmas_link());
        }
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
