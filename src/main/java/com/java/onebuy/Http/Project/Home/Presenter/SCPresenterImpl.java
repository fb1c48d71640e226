/*
 * Fetches a list for an SCInfo view, either without parameters or filtered by a type string. Both
 * request methods cancel any earlier interactor through onDestroy, build a new SCInteractorImpl
 * and start it through onCreate. The reply reaches onSuccess, which shows the list or the server
 * message.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.HomeSCMolde;
import com.java.onebuy.Http.Project.Home.Interactor.SCInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.SCInfo;

public class SCPresenterImpl extends BasePresenterImpl<SCInfo, HomeSCMolde> {
    private Context context;
    private SCInteractorImpl interactor;

    private String token;

    public SCPresenterImpl(Context context){
        this.context = context;
    }

    /**
     * 自定义的函数
     *
     */

    public void request() {
        onDestroy();
        // The no-argument constructor is used here; requestType below is the only path that passes
        // a type.
        interactor = new SCInteractorImpl();
        onCreate();
    }
    public void requestType(String type){

        onDestroy();
        // Replaces whatever interactor request or an earlier requestType made, so the view only
        // hears from the latest choice.
        interactor = new SCInteractorImpl(type);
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
    public void onSuccess(HomeSCMolde data, Object flag) {
        super.onSuccess(data, flag);
        Debug.Munin("check 请求后的数据:" + data);

        if(data.getCode() == 0){
            // Code 0 hands getData() to the view as-is; other codes show the message.
            stateInfo.showSCList(data.getData());
        }else{
            stateInfo.showNotice(data.getMessage());
        }

        // Always called last, whichever branch ran.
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
