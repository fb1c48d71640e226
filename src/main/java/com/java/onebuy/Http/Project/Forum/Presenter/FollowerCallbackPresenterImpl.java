/*
 * Sends a follow or unfollow request and reports the result to the view held in the inherited
 * stateInfo. request cancels any earlier interactor via onDestroy, builds a new one from the token
 * and flag, and onCreate passes this presenter to it as the callback that receives onSuccess.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Forum.Interactor.FollowerCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;

public class FollowerCallbackPresenterImpl extends BasePresenterImpl<AllInfo,AllModel>{

    private FollowerCallbackInteractorImpl interactor;

    /**
     * Read in onSuccess to choose the notice and result tag for a follow versus an unfollow.
     */
    private boolean follower;

    public void  request(String token,boolean follower){
        onDestroy();
        interactor = new FollowerCallbackInteractorImpl(token,follower);
        onCreate();
        this.follower = follower;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if(interactor!=null){
            interactor.getForum(this);
        }
    }

    @Override
    public void onSuccess(AllModel info, Object o) {
        super.onSuccess(info, o);
        Debug.Munin("check 请求后的数据:"+info);
        // Code 0 means success: a follow reports "3", an unfollow reports "4"; any other code
        // shows the server message.
        if(info.getCode() == 0){
            if (follower){
                stateInfo.showNotice("关注成功");
                stateInfo.onSuccess("3");
            }else {
                stateInfo.showNotice("取消关注");
                stateInfo.onSuccess("4");
            }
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
