/*
 * Loads a topic list with no parameters and hands it to the view. request cancels any running
 * interactor, creates a new one, and onCreate starts it with this presenter as callback; onSuccess
 * forwards the data or the server message.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.TopicListModel;
import com.java.onebuy.Http.Project.Forum.Interactor.TopicCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Forum.Interface.TopicInfo;

public class TopicCallbackPresenterImpl extends BasePresenterImpl<TopicInfo,TopicListModel>{

    private TopicCallbackInteractorImpl interactor;

    public void  request(){
        // Clears the previous interactor so a repeated call restarts the load instead of stacking
        // requests.
        onDestroy();
        interactor = new TopicCallbackInteractorImpl();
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
    public void onSuccess(TopicListModel info, Object o) {
        super.onSuccess(info, o);
        Debug.Munin("check 请求后的数据:"+info);
        if(info.getCode() == 0){
            stateInfo.showMessage(info.getData());
        }else {
            stateInfo.showNotice(info.getMessage());
        }
        // Called after both branches of the code check.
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
