/*
 * Loads donation data for a page argument and hands it to an FDonateInfo view. request cancels any
 * pending interactor and starts a new one through onCreate. onSuccess always shows the server
 * message and adds the data bean only on success.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.FDonateModel;
import com.java.onebuy.Http.Project.Forum.Interactor.FDonateCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Forum.Interface.FDonateInfo;

public class FDonateCallbackPresenterImpl extends BasePresenterImpl<FDonateInfo, FDonateModel> {
    private FDonateCallbackInteractorImpl interactor;

    public FDonateCallbackPresenterImpl() {

    }

    /**
     * The page string goes to the interactor unchanged, after any earlier request is cancelled.
     */
    public void request(String page) {
        onDestroy();
        interactor = new FDonateCallbackInteractorImpl(page);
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
    public void onSuccess(FDonateModel bean, Object code) {
        super.onSuccess(bean, code);
        Debug.Munin("check 请求后的数据:" + bean);
        // Both branches show the server message. Only code 0 also passes getData to showModel,
        // after that notice.
        if (bean.getCode() == 0) {
            stateInfo.showNotice(bean.getMessage());
            stateInfo.showModel(bean.getData());
        } else {
            stateInfo.showNotice(bean.getMessage());
        }
        // onLoading runs last on every reply, whether or not showModel ran.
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
