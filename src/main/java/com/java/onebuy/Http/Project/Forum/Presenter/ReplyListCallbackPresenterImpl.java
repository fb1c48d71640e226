/*
 * Loads a page of replies for an id and hands them to the view. request cancels and discards any
 * earlier interactor, builds one from id, page and token, and onCreate starts it with this
 * presenter as the callback.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ReplyListModel;
import com.java.onebuy.Http.Project.Forum.Interactor.ReplyListCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Forum.Interface.ReplyListInfo;

public class ReplyListCallbackPresenterImpl extends BasePresenterImpl<ReplyListInfo,ReplyListModel>{

    private ReplyListCallbackInteractorImpl interactor;

    /**
     * The page arrives as a string and is passed directly to the interactor, in the order id,
     * page, token.
     */
    public void  request(String id,String page,String token){
        onDestroy();
        interactor = new ReplyListCallbackInteractorImpl(id, page, token);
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
    public void onSuccess(ReplyListModel info, Object o) {
        super.onSuccess(info, o);
        Debug.Munin("check 请求后的数据:"+info);
        // Code 0 passes the whole data object to the view; any other code shows the server
        // message.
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
