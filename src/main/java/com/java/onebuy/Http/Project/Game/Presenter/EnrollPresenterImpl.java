/*
 * Fetches a page of enroll entries for a user, rule and type and hands them to an EnrollInfo view.
 * request cancels any running interactor, builds a new EnrollInteractorImpl with the caller's page
 * string and starts it through onCreate. onSuccess shows the data list on code 0, calls loginOut
 * on 101, and shows the server message for any other code.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.EnrollModel;
import com.java.onebuy.Http.Project.Game.Interactor.EnrollInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.EnrollInfo;

public class EnrollPresenterImpl extends BasePresenterImpl<EnrollInfo, EnrollModel> {
    private EnrollInteractorImpl interactor;
    private Context context;

    public EnrollPresenterImpl(Context context) {
        this.context = context;
    }

    public void request(String user_id,String rule_id,String page,String type) {
        onDestroy();
        interactor = new EnrollInteractorImpl(user_id,rule_id,page,type);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The null check lets onCreate run before any request without starting a fetch.
        if (interactor != null) {
            interactor.getData(this);
        }
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(EnrollModel model, Object obj) {
        super.onSuccess(model, obj);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0) {
            stateInfo.showList(model.getData());
        } else if (model.getCode() == 101) {
            stateInfo.loginOut();
        }else {
            stateInfo.showMessage(model.getMessage());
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
