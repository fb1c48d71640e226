/*
 * Fetches one page of follows for an id and hands the raw list to the view. request(aid, page,
 * page_size) replaces any pending interactor, and onCreate starts it with this presenter as the
 * callback. onSuccess reports the result, and onDestroy cancels the interactor.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ForumListModel;
import com.java.onebuy.Http.Project.Forum.Interactor.CenterFollowCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Forum.Interface.CenterFollowInfo;

public class CenterFollowCallbackPresenterImpl extends BasePresenterImpl<CenterFollowInfo, ForumListModel> {
    private CenterFollowCallbackInteractorImpl interactor;

    public CenterFollowCallbackPresenterImpl() {

    }

    /**
     * Each call is a new fetch. The earlier page's pending request is cancelled before this one
     * starts.
     */
    public void request(String aid, int page, int page_size) {
        onDestroy();
        interactor = new CenterFollowCallbackInteractorImpl(aid, page, page_size);
        onCreate();
    }


    //View关联的时候调用
    @Override
    public void onCreate() {
        super.onCreate();
        // The null check means a plain view attach after onDestroy does not repeat the last page
        // request.
        if (interactor != null)
            interactor.getForum(this);
    }


    @Override
    public void onSuccess(ForumListModel bean, Object code) {
        super.onSuccess(bean, code);
        Debug.Munin("check 请求后的数据:" + bean);
        // Code 0 passes getData to showFollowList unchanged. Other codes show the server message,
        // and onLoading follows either way.
        if (bean.getCode() == 0) {
            stateInfo.showFollowList(bean.getData());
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
