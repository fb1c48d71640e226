/*
 * Loads the comments of a support post and delivers them to the view. Both request overloads
 * cancel the current call, build a SupportGetReplyInteractor from their arguments and start it in
 * onCreate, and the three-argument form also passes published_at. onSuccess sends the data to the
 * view when the code is 0 and toasts the message otherwise.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportGetReplyModel;
import com.java.onebuy.Http.Project.Home.Interactor.SupportGetReplyInteractor;
import com.java.onebuy.Http.Project.Home.Interface.SupportGetReplyInfo;

// 晒单评论
public class SupportGetReplyPresenter extends BasePresenterImpl<SupportGetReplyInfo, SupportGetReplyModel> {
    private Activity activity;
    private SupportGetReplyInteractor interactor;

    public SupportGetReplyPresenter(Activity activity) {
        super();
        this.activity = activity;
    }

//    获取评论

    public void request(String product_id, String support_id) {
        // onDestroy runs before the new interactor is built so the earlier one is cancelled before
        // its reference is lost.
        onDestroy();
        interactor = new SupportGetReplyInteractor(product_id, support_id);
        onCreate();
    }

    public void request(String product_id, String support_id, String published_at) {
        onDestroy();
        interactor = new SupportGetReplyInteractor(product_id, support_id, published_at);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getSupportReply(this);
        }
    }

    @Override
    public void onSuccess(SupportGetReplyModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("SupportListInfo 请求后的数据:" + data);
        // For example, code 0 gives getReplyData(data.getData()), while code 2 gives
        // showToastMsg(data.getMessage()) and no data reaches the view.
        if (data.getCode() == 0) {

            stateInfo.getReplyData(data.getData());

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
        interactor = null;
    }

}
