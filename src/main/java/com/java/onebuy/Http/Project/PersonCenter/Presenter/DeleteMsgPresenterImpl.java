/*
 * Asks the server to delete one message by id and reports the outcome to a view of the shared
 * AllInfo type, using the shared AllModel response. request cancels the earlier interactor through
 * onDestroy, builds a DeleteMsgInteractorImpl, and starts it in onCreate. onSuccess always shows
 * the server message and then resets loading.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.DeleteMsgInteractorImpl;

public class DeleteMsgPresenterImpl extends BasePresenterImpl<AllInfo, AllModel> {
    private DeleteMsgInteractorImpl interactor;

    /**
     * Replaces any pending request: the previous interactor is cancelled before the new one for
     * this id starts.
     */
    public void request(String id) {
        onDestroy();
        interactor = new DeleteMsgInteractorImpl(id);
        onCreate();
    }

    /**
     * 网络请求开始
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getMessage(this);
        }
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(AllModel result, Object msg) {
        super.onSuccess(result, msg);
        Debug.Munin("check 请求后的数据:" + result);
        // The message is shown for every code. Only code 0 also calls the view's onSuccess with
        // the fixed string "delete_msg". Code 101 has no special case here, so it only produces
        // the notice.
        if (result.getCode() == 0) {
            stateInfo.showNotice(result.getMessage());
            stateInfo.onSuccess("delete_msg");//删除信息成功标头
        } else {
            stateInfo.showNotice(result.getMessage());
        }//不管成功还是失败都需要置为啊
        stateInfo.onLoading();
    }

    /**
     * 网络请求销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
