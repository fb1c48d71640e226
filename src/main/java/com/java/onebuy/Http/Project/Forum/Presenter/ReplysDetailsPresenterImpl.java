/*
 * Loads a page of reply details for a token and hands the data to the view. request swaps in a
 * fresh interactor after cancelling the old one, and onCreate starts it through
 * getForumReplysDetails with this presenter as the callback.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ReplysDetailsModel;
import com.java.onebuy.Http.Project.Forum.Interactor.ReplysDetailsInteractorImpl;
import com.java.onebuy.Http.Project.Forum.Interface.ReplysDetailsInfo;

public class ReplysDetailsPresenterImpl extends BasePresenterImpl<ReplysDetailsInfo,ReplysDetailsModel>{

    private ReplysDetailsInteractorImpl interactor;

    public void  request(String page,String token){
        onDestroy();
        // Page comes first and token second, matching this method's own parameter order.
        interactor = new ReplysDetailsInteractorImpl(page, token);
        onCreate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if(interactor!=null){
            interactor.getForumReplysDetails(this);
        }
    }

    @Override
    public void onSuccess(ReplysDetailsModel info, Object o) {
        super.onSuccess(info, o);
        Debug.Munin("check 请求后的数据:"+info);
        // Non-zero codes show the server message; onLoading follows in both cases.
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
