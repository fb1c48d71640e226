/*
 * Reports a task action for a token using the shared AllModel reply type and relays the result to
 * a DrawTaskInfo view. request cancels the previous DrawTaskInteractorImpl, builds one with the
 * token and calls onCreate, which starts getMes. onSuccess calls showSc on code 0 and logout on
 * code 101.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Home.Interactor.DrawTaskInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.DrawTaskInfo;

public class DrawTaskPresenterImpl extends BasePresenterImpl<DrawTaskInfo, AllModel> {

    private Context context;
    private DrawTaskInteractorImpl interactor;

    public DrawTaskPresenterImpl(Context context) {
        this.context = context;
    }

    /**
     * The token is given only to the interactor and is not stored in this class.
     */
    public void request(String token) {
        onDestroy();
        interactor = new DrawTaskInteractorImpl(token);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getMes(this);
        }
    }

    @Override
    public void onSuccess(AllModel allModel, Object params) {
        super.onSuccess(allModel, params);
        Debug.Munin("check 请求后的数据:" + allModel);
        if (allModel.getCode() == 0) {
            stateInfo.showSc();
        } else if (allModel.getCode() == 101) {
            stateInfo.logout();
        }
        // Reached for every code, including codes that match neither branch.
        stateInfo.onLoading();
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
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
