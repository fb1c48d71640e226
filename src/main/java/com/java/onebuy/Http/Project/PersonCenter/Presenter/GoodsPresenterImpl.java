/*
 * Loads one page of goods for a token and shows it in the GoodsInfo view. request stores the
 * token, cancels any earlier interactor with onDestroy, builds a GoodsInteractorImpl for the token
 * and page, and onCreate starts it through getGoods with this presenter as the callback. onSuccess
 * maps the response code to a view call but makes no onLoading call.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.GoodsModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.GoodsInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.GoodsInfo;

public class GoodsPresenterImpl extends BasePresenterImpl<GoodsInfo, GoodsModel> {
    private Activity activity;
    private GoodsInteractorImpl interactor;
    private String token;

    public GoodsPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token, int page) {
        this.token = token;
        // The earlier interactor must be cancelled before the new page request replaces it,
        // because afterwards it can no longer be reached for its cancel call.
        onDestroy();
        interactor = new GoodsInteractorImpl(token, page);
        onCreate();
    }

    /**
     * 网络请求开始
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getGoods(this);
        }
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(GoodsModel result, Object msg) {
        super.onSuccess(result, msg);
        Debug.Munin("check 请求后的数据:" + result);
        // Code 0 shows the data list, 101 calls loginOut, and any other code shows the server
        // message as a notice.
        if (result.getCode() == 0) {
            stateInfo.showList(result.getData());

        } else if (result.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(result.getMessage());
        }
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
