/*
 * Fetches data for one id through GoodInteractorImpl and shows it in a RedEnvelopesInfo view.
 * request cancels any earlier interactor with onDestroy, builds the new one, and onCreate starts
 * it through getPerson with this presenter as the callback. onSuccess picks the view call from the
 * response code and then resets loading for every code.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.RedEnvelopesModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.GoodInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.RedEnvelopesInfo;

public class GoodPresenterImpl extends BasePresenterImpl<RedEnvelopesInfo, RedEnvelopesModel> {
    private Context context;
    private GoodInteractorImpl interactor;

    public GoodPresenterImpl(Context context) {
        this.context = context;
    }

    public void request(String id) {
        // Cancelling before reassignment keeps at most one interactor referenced by this
        // presenter.
        onDestroy();
        interactor = new GoodInteractorImpl(id);
        onCreate();
    }

    /**
     * 网络请求开始
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getPerson(this);
        }
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(RedEnvelopesModel result, Object msg) {
        super.onSuccess(result, msg);
        Debug.Munin("check 请求后的数据:" + result);
        // Code 0 passes the data list to showList, 101 calls loginOut, and any other code shows
        // the server message. For example, code 3 gives showNotice then onLoading.
        if (result.getCode() == 0) {
            stateInfo.showList(result.getData());

        } else if (result.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(result.getMessage());
        }
        stateInfo.onLoading();//不管成功还是失败都需要置为啊
    }

    /**
     * 网络请求销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
