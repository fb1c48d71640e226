/*
 * Sends one post_id to the server and, when the reply carries code 0, tells the view it succeeded.
 * request cancels any earlier call, builds an interactor from the id, and calls onCreate, which
 * starts getCard with this presenter as the callback. No constructor is declared, so instances are
 * made with the default one.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardRDiggModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.CardRDiggInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardRDiggInfo;

public class CardRDiggPresenterImpl extends BasePresenterImpl<CardRDiggInfo,CardRDiggModel> {

    private CardRDiggInteractorImpl interactor;
    private Activity activity;


    public void request(String  post_id   ) {


        // Cancelling the pending call first keeps one request per presenter in flight.
        onDestroy();
        interactor = new CardRDiggInteractorImpl( post_id  );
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
    public void onSuccess(CardRDiggModel response, Object object) {
        super.onSuccess(response,object);
        Debug.Munin("check 请求后的数据:" + response);

        if (response.getCode() == 0) {
            // Success needs no response data; showSuccess takes no arguments.
            stateInfo.showSuccess();
        } else if (response.getCode() == 101) {
            stateInfo.loginOut();
        }

        else {
            stateInfo.showNotice(response.getMessage());
        }
        // onLoading is called on every code path, after the branch.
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
