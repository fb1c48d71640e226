/*
 * Loads one page of forum home entries for a token, page and type and pushes them to the view.
 * request cancels and replaces any previous interactor before onCreate starts the new one with
 * this presenter as callback; onSuccess unpacks the response data.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ForumHomeListModel;
import com.java.onebuy.Http.Project.Forum.Interactor.ForumHomeListInteractorImpl;
import com.java.onebuy.Http.Project.Forum.Interface.ForumHomeListInfo;

public class ForumHomeListPresenterImpl extends BasePresenterImpl<ForumHomeListInfo,ForumHomeListModel>{

    private ForumHomeListInteractorImpl interactor;

    public void  request(String token,int page,int type){
        onDestroy();
        interactor = new ForumHomeListInteractorImpl(token, page, type);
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
    public void onSuccess(ForumHomeListModel info, Object o) {
        super.onSuccess(info, o);
        Debug.Munin("check 请求后的数据:"+info);
        if(info.getCode() == 0){
            // On code 0 the data block carries both a dialog message and the list, which are sent
            // to the view in that order.
            ForumHomeListModel.DataBean data = info.getData();
            stateInfo.showDialogMsgs(data.getMsg());
            stateInfo.showMessages(data.getList());
        }else {
            stateInfo.showNotice(info.getMessage());
        }
        // Reached after either branch, so the view gets onLoading whether or not the code was 0.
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
