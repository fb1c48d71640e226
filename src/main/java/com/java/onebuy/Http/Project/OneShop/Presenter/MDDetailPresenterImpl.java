/*
 * Fetches detail data for an id, gid and token and shows it in an MDDetailInfo view. request
 * cancels the previous interactor, creates one from the three arguments and calls onCreate.
 * onCreate starts the fetch with this presenter as the callback. onSuccess sorts the reply by
 * code.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.MDDetailModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.MDDetailInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.MDDetailInfo;

public class MDDetailPresenterImpl extends BasePresenterImpl<MDDetailInfo, MDDetailModel> {

    private MDDetailInteractorImpl interactor;
    private Context context;

    public MDDetailPresenterImpl(Context context) {
        this.context = context;
    }

    /**
     * onDestroy comes first because running it after the assignment would cancel and clear the
     * interactor just created.
     */
    public void request(String id, String gid, String token) {
        onDestroy();
        interactor = new MDDetailInteractorImpl(id, gid, token);
        onCreate();
    }

    /**
     * The null check covers lifecycle calls that arrive before request has created an interactor.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getMDDetail(this);
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(MDDetailModel objects, Object tag) {
        super.onSuccess(objects, tag);
        Debug.Munin("check 请求后的数据:" + objects);
        // Code 0 passes the data to showList, 101 triggers loginOut, and other codes display the
        // message. onLoading is called after every branch.
        if (objects.getCode() == 0) {
            stateInfo.showList(objects.getData());
        } else if (objects.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(objects.getMessage());
        }
        stateInfo.onLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
