/*
 * Fetches a page of forum posts by token, page and type and hands the data to the view. request
 * cancels any prior interactor through onDestroy, creates a new one and calls onCreate, which
 * starts it with this presenter as the callback.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ForumListModel;
import com.java.onebuy.Http.Project.Forum.Interactor.ForumListCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Forum.Interface.ForumListInfo;

public class ForumListCallbackPresenterImpl extends BasePresenterImpl<ForumListInfo,ForumListModel>{

    private ForumListCallbackInteractorImpl interactor;

    public void  request(String token, int page, int type){
        // Dropping the old interactor first keeps this presenter holding a single interactor at a
        // time.
        onDestroy();
        interactor = new ForumListCallbackInteractorImpl(token, page, type);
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
    public void onSuccess(ForumListModel info, Object o) {
        super.onSuccess(info, o);
        Debug.Munin("check 请求后的数据:"+info);
        // Non-zero codes show the server message instead of data; onLoading follows either way.
        if(info.getCode() == 0){
            stateInfo.showMessage(info.getData());
        }else {
            stateInfo.showNotice(info.getMessage());
        }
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
