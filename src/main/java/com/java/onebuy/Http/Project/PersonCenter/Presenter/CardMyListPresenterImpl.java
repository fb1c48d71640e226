/*
 * Fetches one page of the member's own posts for a token and page number. It uses the same view
 * interface and model type as the general post list. request cancels any earlier fetch, builds an
 * interactor from token and pageid, and calls onCreate, which starts getCard with this presenter
 * as the callback. onSuccess then updates the view by response code.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardListModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.CardMyListInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardListInfo;

public class CardMyListPresenterImpl extends BasePresenterImpl<CardListInfo,CardListModel> {

    private CardMyListInteractorImpl interactor;
    private Activity activity;
    private String token;

    public CardMyListPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token,int pageid ) {
        onDestroy();
        // The token goes straight into the interactor, so a new token or page always means a new
        // interactor.
        interactor = new CardMyListInteractorImpl(token, pageid );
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
    public void onSuccess(CardListModel response, Object object) {
        super.onSuccess(response,object);
        Debug.Munin("check 请求后的数据:" + response);

        if (response.getCode() == 0) {
            // Code 0 passes the page data to showList, the same call the general list presenter
            // makes.
            stateInfo.showList(response.getData());
        } else if (response.getCode() == 101) {
            stateInfo.loginOut();
        }

        else {
            stateInfo.showNotice(response.getMessage());
        }
        // onLoading is called after every branch, whatever the response code.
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
