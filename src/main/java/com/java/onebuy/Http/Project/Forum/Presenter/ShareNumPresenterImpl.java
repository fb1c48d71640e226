/*
 * Asks for the share count of a post by id and shows it in the view. request cancels any previous
 * interactor, builds one from the id, and onCreate starts it through getForumShareNum with this
 * presenter as callback.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ShareNumModel;
import com.java.onebuy.Http.Project.Forum.Interactor.ShareNumInteractorImpl;
import com.java.onebuy.Http.Project.Forum.Interface.ShareNumInfo;

public class ShareNumPresenterImpl extends BasePresenterImpl<ShareNumInfo,ShareNumModel>{

    private ShareNumInteractorImpl interactor;

    public void  request(String id){
        onDestroy();
        interactor = new ShareNumInteractorImpl(id);
        onCreate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if(interactor!=null){
            interactor.getForumShareNum(this);
        }
    }

    @Override
    public void onSuccess(ShareNumModel info, Object o) {
        super.onSuccess(info, o);
        Debug.Munin("check 请求后的数据:"+info);
        if(info.getCode() == 0){
            // Only the post_share field of a code-0 response reaches the view; other codes show
            // the server message.
            stateInfo.showShareNum(info.getData().getPost_share());
        }else {
            stateInfo.showNotice(info.getMessage());
        }
        // Reached after either branch of the code check.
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
