/*
 * Fetches one page of list data and hands it to the CardSunInfo view. request(page) cancels any
 * earlier interactor through onDestroy, builds a CardSunInteractorImpl for that page, and onCreate
 * starts it with this presenter as the callback. onSuccess chooses the view call from the response
 * code and then resets loading for every code.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardSunModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.CardSunInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardSunInfo;

public class CardSunPresenterImpl extends BasePresenterImpl<CardSunInfo, CardSunModel> {
    private Activity activity;
    private CardSunInteractorImpl interactor;
    private String token;

    public CardSunPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(int page) {
        this.token = token;
        // onDestroy has to come before the interactor is replaced, because afterwards the earlier
        // one could no longer be reached for its cancel call.
        onDestroy();
        interactor = new CardSunInteractorImpl(page);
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
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(CardSunModel result, Object msg) {
        super.onSuccess(result, msg);
        Debug.Munin("check 请求后的数据:" + result);
        // Code 0 shows the data list, 101 calls loginOut, and any other code shows the message.
        // For example, code 5 leads to showNotice and then onLoading.
        if (result.getCode() == 0) {
            stateInfo.showLists(result.getData());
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
