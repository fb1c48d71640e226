/*
 * Fetches one page of CardSunModel data for a token and page number and passes it to the view
 * through showLists. request stores the token, cancels any earlier fetch, builds an interactor
 * from token and pageid, and calls onCreate, which starts getCard with this presenter as the
 * callback. onSuccess branches on the code and always ends with onLoading.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardSunModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.CardMySunInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardSunInfo;

public class CardMySunPresenterImpl extends BasePresenterImpl<CardSunInfo,CardSunModel> {

    private CardMySunInteractorImpl interactor;
    private Activity activity;
    private String token;

    public CardMySunPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token,int pageid ) {
        this.token=token;
        // Teardown happens before the new interactor is assigned; otherwise onDestroy would cancel
        // the request that was just built.
        onDestroy();
        interactor = new CardMySunInteractorImpl(token, pageid );
        onCreate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getCard(this);
        }

    }
    @Override
    public void onSuccess(CardSunModel response, Object object) {
        super.onSuccess(response,object);
        Debug.Munin("check 请求后的数据:" + response);

        if (response.getCode() == 0) {
            // The list data goes to showLists, plural, which is the CardSunInfo method and not the
            // showList used by the post list presenters.
            stateInfo.showLists(response.getData());
        } else if (response.getCode() == 101) {
            stateInfo.loginOut();
        }

        else {
            stateInfo.showNotice(response.getMessage());
        }
        stateInfo.onLoading();

    }
    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) interactor.cancel();
        interactor = null;
    }
}
