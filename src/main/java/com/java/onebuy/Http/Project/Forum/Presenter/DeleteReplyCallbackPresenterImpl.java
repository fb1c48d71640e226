/*
 * Deletes a reply by id and reports the outcome to an AllInfo view. request cancels any pending
 * interactor, builds a new one and starts it through onCreate. onSuccess shows a notice and tags
 * success as "delete_reply".
 */
package com.java.onebuy.Http.Project.Forum.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Forum.Interactor.DeleteReplyCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;

/**
 * 删除回复(回复主题删除)
 */

public class DeleteReplyCallbackPresenterImpl extends BasePresenterImpl<AllInfo, AllModel> {
    private DeleteReplyCallbackInteractorImpl interactor;

    public DeleteReplyCallbackPresenterImpl() {

    }

    /**
     * The aid string goes to the interactor unchanged. A delete that is still pending is cancelled
     * first.
     */
    public void request(String aid) {
        onDestroy();
        interactor = new DeleteReplyCallbackInteractorImpl(aid);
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
        // On code 0 the fixed notice comes before onSuccess("delete_reply"), so the view sees
        // both. Other codes show only the server message, and onLoading follows either way.
        if (bean.getCode() == 0) {
            stateInfo.showNotice("删除成功");
            stateInfo.onSuccess("delete_reply");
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
        // Clears the interactor so a view re-attach does not resend the delete.
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
