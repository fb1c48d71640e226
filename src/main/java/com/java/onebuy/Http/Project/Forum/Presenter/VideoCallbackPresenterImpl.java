/*
 * Submits a post built from title, content, tags, topic tag, image list, video and cover for a
 * token, then shows the server's message. request cancels any earlier interactor, passes every
 * argument to a new one in the same order, and onCreate starts it with this presenter as the
 * callback.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Forum.Interactor.VideoCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;

import java.util.List;

public class VideoCallbackPresenterImpl extends BasePresenterImpl<AllInfo,AllModel>{

    private VideoCallbackInteractorImpl interactor;


    /**
     * The images list is handed to the interactor as is, with no null or empty check here.
     */
    public void  request(String token,int type,String title,String content,
                         String tags, String topic_tag,List<String> images, String video, String cover){
        onDestroy();
        interactor = new VideoCallbackInteractorImpl(token, type, title, content, tags, topic_tag,images,video,cover);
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
    public void onSuccess(AllModel info, Object o) {
        super.onSuccess(info, o);
        Debug.Munin("check 请求后的数据:"+info);
        if(info.getCode() == 0){
            stateInfo.showNotice(info.getMessage());
        }else {
            stateInfo.showNotice(info.getMessage());
        }
        // Runs after the code check whatever its result.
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
