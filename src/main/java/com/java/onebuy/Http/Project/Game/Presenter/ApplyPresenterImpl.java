/*
 * Submits an apply request with user id, type, point, rule id and real name, and routes the
 * ApplyModel reply to an ApplyInfo view. request cancels any in-flight interactor through
 * onDestroy, builds a new ApplyInteractorImpl and starts it via onCreate. onSuccess refreshes the
 * view on code 0, calls loginOut on 101, and for any other code shows a dialog with the message
 * and the reply data's type.
 */
package com.java.onebuy.Http.Project.Game.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.ApplyModel;
import com.java.onebuy.Http.Project.Game.Interactor.ApplyInteractorImpl;
import com.java.onebuy.Http.Project.Game.Interface.ApplyInfo;

public class ApplyPresenterImpl extends BasePresenterImpl<ApplyInfo, ApplyModel> {
    private ApplyInteractorImpl interactor;
    private Context context;

    public ApplyPresenterImpl(Context context) {
        this.context = context;
    }

    public void request(String user_id,String type,String point,String rule_id,String realname) {
        onDestroy();
        interactor = new ApplyInteractorImpl(user_id,type,point,rule_id,realname);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getData(this);
        }
    }

    @Override
    public void onSuccess(ApplyModel model, Object obj) {
        super.onSuccess(model, obj);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0) {
            stateInfo.refresh();
        } else if (model.getCode() == 101) {
            stateInfo.loginOut();
        }else {
            // A null type is replaced by an empty string, so the dialog in this branch always gets
            // a non-null type argument.
            if (model.getData().getType()==null){
                stateInfo.showDialog(model.getMessage(),"");
            }else {
            stateInfo.showDialog(model.getMessage(),model.getData().getType());
            }
        }

        // Runs for every reply code, after whichever branch above was taken.
        stateInfo.onLoading();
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
