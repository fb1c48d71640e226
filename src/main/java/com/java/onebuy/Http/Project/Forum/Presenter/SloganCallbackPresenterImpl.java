/*
 * Sends a request carrying only a token and, on code 0, reports success to the view under the tag
 * "slogan". request cancels any earlier interactor, creates a new one, and onCreate starts it with
 * this presenter as the callback.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Forum.Interactor.SloganCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;

public class SloganCallbackPresenterImpl extends BasePresenterImpl<AllInfo,AllModel>{

    private SloganCallbackInteractorImpl interactor;

    public void  request(String token){
        // Cancelling first stops a repeated call from leaving the previous interactor running.
        onDestroy();
        interactor = new SloganCallbackInteractorImpl(token);
        onCreate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if(interactor!=null){
            interactor.getForum(this);
        }
    }

    @Override
    public void onSuccess(AllModel info, Object o) {
        super.onSuccess(info, o);
        Debug.Munin("check 请求后的数据:"+info);
        // No response data is read on success; other codes show the server message instead.
        if(info.getCode() == 0){
            stateInfo.onSuccess("slogan");
        }else {
            stateInfo.showNotice(info.getMessage());
        }
        // Runs after both branches of the code check.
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
        if(interactor!=null){
            interactor.cancel();
        }
        interactor = null;
    }

}
