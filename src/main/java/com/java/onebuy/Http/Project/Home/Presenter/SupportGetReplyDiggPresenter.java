/*
 * Fetches the like data for one comment in a support post's detail and hands it to the view.
 * request() cancels any earlier call, makes a new SupportGetReplyDiggInteractor for the comment id
 * and starts it through onCreate, and onSuccess then routes the reply by its code.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportReplyDiggModel;
import com.java.onebuy.Http.Project.Home.Interactor.SupportGetReplyDiggInteractor;
import com.java.onebuy.Http.Project.Home.Interface.SupportReplyDiggInfo;

// 获取晒单详情中留言点赞数
public class SupportGetReplyDiggPresenter extends BasePresenterImpl<SupportReplyDiggInfo, SupportReplyDiggModel> {
    private Activity activity;
    /**
     * Stays null outside an active request, so onCreate called on its own starts nothing.
     */
    private SupportGetReplyDiggInteractor interactor;

    public SupportGetReplyDiggPresenter(Activity activity) {
        super();
        this.activity = activity;
    }

    public void request(String comment_id) {
        onDestroy();
        interactor = new SupportGetReplyDiggInteractor(comment_id);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getAddSupportReplyDigg(this);
        }
    }

    @Override
    public void onSuccess(SupportReplyDiggModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("SupportListInfo 请求后的数据:" + data);
        // Code 0 passes the whole data object to getReplyDiggData, and any other code shows the
        // server message as a toast.
        if (data.getCode() == 0) {

            stateInfo.getReplyDiggData(data.getData());

        } else {
            stateInfo.showToastMsg(data.getMessage());
        }

    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        // Clearing the field stops a later onCreate from restarting the cancelled request.
        interactor = null;
    }

}
