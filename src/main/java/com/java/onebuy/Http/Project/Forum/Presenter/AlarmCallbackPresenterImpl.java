/*
 * Sends a report request for one id and tells the view the outcome. request cancels any pending
 * interactor, builds a new one and starts it through onCreate with this presenter passed in.
 * onSuccess turns the reply code into a notice, and onDestroy cancels and clears the interactor.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Forum.Interactor.AlarmCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;

/**
 * 举报接口调用方法
 */

public class AlarmCallbackPresenterImpl extends BasePresenterImpl<AllInfo, AllModel> {
    /**
     * Non-null only from request until onDestroy. A view attach with no request pending therefore
     * starts nothing.
     */
    private AlarmCallbackInteractorImpl interactor;

    public AlarmCallbackPresenterImpl() {

    }

    /**
     * onDestroy runs first, so an earlier report that is still pending is cancelled before the new
     * one starts.
     */
    public void request(String aid) {
        onDestroy();
        interactor = new AlarmCallbackInteractorImpl(aid);
        onCreate();
    }


    //View关联的时候调用
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getForum(this);
    }


    @Override
    public void onSuccess(AllModel bean, Object code) {
        super.onSuccess(bean, code);
        Debug.Munin("check 请求后的数据:" + bean);
        // Code 0 shows a fixed success notice and any other code shows the server message.
        // onLoading runs on both paths.
        if (bean.getCode() == 0) {
            stateInfo.showNotice("举报成功");
        } else {
            stateInfo.showNotice(bean.getMessage());
        }
        stateInfo.onLoading();
    }


    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    //View解除关联的时候调用
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
