/*
 * Loads a forum topic together with a page of its posts and passes both to the view. request
 * cancels and replaces the interactor, then onCreate calls getForumTopic with this presenter, so
 * the response arrives in onSuccess.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ForumTopicModel;
import com.java.onebuy.Http.Project.Forum.Interactor.ForumTopicInteractorImpl;
import com.java.onebuy.Http.Project.Forum.Interface.ForumTopicInfo;

public class ForumTopicPresenterImpl extends BasePresenterImpl<ForumTopicInfo,ForumTopicModel>{

    private ForumTopicInteractorImpl interactor;

    public void  request(String token,int page,int type){
        onDestroy();
        interactor = new ForumTopicInteractorImpl(token, page, type);
        onCreate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if(interactor!=null){
            interactor.getForumTopic(this);
        }
    }

    @Override
    public void onSuccess(ForumTopicModel info, Object o) {
        super.onSuccess(info, o);
        Debug.Munin("check 请求后的数据:"+info);
        if(info.getCode() == 0){
            // The post list is sent before the topic header; both are read from the same data
            // block of a code-0 response.
            stateInfo.showTopicMessages(info.getData().getPost_list());
            stateInfo.showTopicMsg(info.getData().getTopic());
        }else {
            stateInfo.showNotice(info.getMessage());
        }
        // Runs on both branches, so error codes also reach onLoading.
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
