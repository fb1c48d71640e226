/*
 * Fetches one page of posts for an id and hands the raw list to the view. request(aid, page,
 * page_size) replaces any pending interactor, and onCreate starts it with this presenter as the
 * callback. onSuccess reports the result, and onDestroy cancels the interactor.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.CenterPostModel;
import com.java.onebuy.Http.Project.Forum.Interactor.CenterPostCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Forum.Interface.CenterPostInfo;

public class CenterPostCallbackPresenterImpl extends BasePresenterImpl<CenterPostInfo, CenterPostModel> {
    private CenterPostCallbackInteractorImpl interactor;

    public CenterPostCallbackPresenterImpl() {

    }

    /**
     * Each call cancels the request for the previous page before it builds and starts this one.
     */
    public void request(String aid, int page, int page_size) {
        onDestroy();
        interactor = new CenterPostCallbackInteractorImpl(aid, page, page_size);
        onCreate();
    }


    //View关联的时候调用
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs only when request has just set an interactor, because onDestroy always leaves the
        // field null.
        if (interactor != null)
            interactor.getForum(this);
    }


    @Override
    public void onSuccess(CenterPostModel bean, Object code) {
        super.onSuccess(bean, code);
        Debug.Munin("check 请求后的数据:" + bean);
        // Code 0 passes getData to showPostList unchanged. Other codes show the server message,
        // and onLoading follows either way.
        if (bean.getCode() == 0) {
            stateInfo.showPostList(bean.getData());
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
