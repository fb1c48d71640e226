/*
 * Posts a reply with the given content to a post and reports the outcome to the view. request
 * replaces any running interactor, and onCreate starts the new one with this presenter receiving
 * the result in onSuccess.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ForumReplymModel;
import com.java.onebuy.Http.Project.Forum.Interactor.ReplyCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Forum.Interface.ForumReplyInfo;

public class ReplyCallbackPresenterImpl extends BasePresenterImpl<ForumReplyInfo,ForumReplymModel>{

    private ReplyCallbackInteractorImpl interactor;

    public void  request(String token,String content,String post_id){
        onDestroy();
        interactor = new ReplyCallbackInteractorImpl(token, content, post_id);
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
    public void onSuccess(ForumReplymModel info, Object o) {
        super.onSuccess(info, o);
        Debug.Munin("check 请求后的数据:"+info);
        if(info.getCode() == 0){
            // On code 0 the view first gets the "reply" tag, then the post id and message from the
            // response data; other codes show the server message.
            stateInfo.onSuccess("reply");
            stateInfo.showReplyId(info.getData().getPost_id());
            stateInfo.showReplyMsg(info.getData().getMsg());
        }else {
            stateInfo.showNotice(info.getMessage());
        }
        // Runs after both branches, so error codes reach onLoading too.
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
