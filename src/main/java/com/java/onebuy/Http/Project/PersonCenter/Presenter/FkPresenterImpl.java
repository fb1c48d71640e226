/*
 * Sends a request built from text content, a list of image strings, a goods issue id and an amount
 * through FkInteractorImpl, and reports the outcome to a CardCreateInfo view. request cancels any
 * earlier interactor with onDestroy, builds the new one, and onCreate starts it through getCard
 * with this presenter as the callback. onSuccess maps the response code to a view call and resets
 * loading for every code.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardCreateModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.FkInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardCreateInfo;

import java.util.List;

public class FkPresenterImpl extends BasePresenterImpl<CardCreateInfo, CardCreateModel> {
    private Context context;
    private FkInteractorImpl interactor;

    public FkPresenterImpl(Context context) {
        this.context = context;
    }

    public void request(String content, List<String> content_img, String goods_issue_id, String amount) {
        // The previous interactor is cancelled and cleared first; the list is handed to the new
        // interactor as it is.
        onDestroy();
        interactor = new FkInteractorImpl(content, content_img, goods_issue_id, amount);
        onCreate();
    }

    /**
     * 网络请求开始
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getCard(this);
        }
    }

    @Override
    public void onSuccess(CardCreateModel result, Object msg) {
        super.onSuccess(result, msg);
        Debug.Munin("check 请求后的数据:" + result);
        // Code 0 calls the argument-free showMessage, 101 calls loginOut, and any other code shows
        // the server message. Each path then falls through to onLoading.
        if (result.getCode() == 0) {
            stateInfo.showMessage();
        } else if (result.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(result.getMessage());
        }
        stateInfo.onLoading();//不管成功还是失败都需要置为啊
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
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
