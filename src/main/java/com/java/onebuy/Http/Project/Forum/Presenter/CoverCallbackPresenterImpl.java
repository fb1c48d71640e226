/*
 * Sends an img value for the cover and reports the result. request cancels the old interactor and
 * builds a new one, and onCreate starts it. onSuccess tells the view by a notice and by a "cover"
 * tag.
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Forum.Interactor.CoverCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;

/**
 * 设置头像/封面
 */

public class CoverCallbackPresenterImpl extends BasePresenterImpl<AllInfo, AllModel> {
    private CoverCallbackInteractorImpl interactor;

    public CoverCallbackPresenterImpl() {

    }

    /**
     * img goes to the interactor unchanged. The previous request is cancelled first.
     */
    public void request(String img) {
        onDestroy();
        interactor = new CoverCallbackInteractorImpl(img);
        onCreate();
    }

    //View关联的时候调用
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getForum(this);
    }


    @Override
    public void onSuccess(AllModel bean, Object code) {
        super.onSuccess(bean, code);
        Debug.Munin("check 请求后的数据:" + bean);
        // Code 0 gives a fixed notice and then onSuccess("cover"). The tag separates this result
        // from the other AllInfo presenters here, such as "delete" or "delete_reply". Failures
        // only show the server message.
        if (bean.getCode() == 0) {
            stateInfo.showNotice("更新成功");
            stateInfo.onSuccess("cover");
        } else {
            stateInfo.showNotice(bean.getMessage());
        }
        stateInfo.onLoading();
    }


    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    //View解除关联的时候调用
    @Override
    public void onDestroy() {
        // Cancel before nulling, so a reply to a dropped request is not left running.
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
