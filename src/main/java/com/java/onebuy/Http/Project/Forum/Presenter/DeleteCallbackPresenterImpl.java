/*
 * Sends a removal request for one id and reports the result to an AllInfo view. request cancels
 * any pending interactor and starts a new one through onCreate. onSuccess signals success with a
 * "delete" tag, and onDestroy cancels the interactor.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Forum.Interactor.DeleteCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;

/**
 * 移除回复(在板块)
 */

public class DeleteCallbackPresenterImpl extends BasePresenterImpl<AllInfo, AllModel> {
    private DeleteCallbackInteractorImpl interactor;

    public DeleteCallbackPresenterImpl() {

    }

    /**
     * onDestroy first cancels a removal that is still pending for an earlier id.
     */
    public void request(String aid) {
        onDestroy();
        interactor = new DeleteCallbackInteractorImpl(aid);
        onCreate();
    }


    //View关联的时候调用
    @Override
    public void onCreate() {
        super.onCreate();
        // The presenter passes itself to getForum, which is how onSuccess below ties to this
        // request.
        if (interactor != null)
            interactor.getForum(this);
    }


    @Override
    public void onSuccess(AllModel bean, Object code) {
        super.onSuccess(bean, code);
        Debug.Munin("check 请求后的数据:" + bean);
        // Code 0 only calls onSuccess("delete") and shows no notice, unlike
        // DeleteReplyCallbackPresenterImpl. Other codes show the server message.
        if (bean.getCode() == 0) {
            stateInfo.onSuccess("delete");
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
