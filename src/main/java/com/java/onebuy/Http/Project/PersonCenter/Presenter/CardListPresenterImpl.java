/*
 * Fetches one page of posts by page number and passes that page's data to the view. request
 * cancels the previous page fetch, builds an interactor for pageid and calls onCreate, which
 * starts getCard with this presenter as the callback. Results come back in onSuccess. No token
 * goes into this request.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardListModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.CardListInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardListInfo;

public class CardListPresenterImpl extends BasePresenterImpl<CardListInfo,CardListModel> {

    private CardListInteractorImpl interactor;
    private Activity activity;
    private String token;

    public CardListPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request( int pageid ) {
        // Because the earlier fetch is cancelled, asking for page 2 and then page 3 leaves only
        // the page 3 request running.
        onDestroy();
        interactor = new CardListInteractorImpl(  pageid );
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
            // The data from the response goes to showList as it is.
            stateInfo.showList(response.getData());

        } else if (response.getCode() == 101) {
            stateInfo.loginOut();
        }

        else {
            stateInfo.showNotice(response.getMessage());
        }
        // onLoading runs on all three outcomes, after the view has been given the list, a logout
        // or a notice.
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
