/*
 * Loads the replies of one post for the given token and passes the data to the view. request
 * stores the token, cancels any pending load, builds an interactor from token and post_id, and
 * calls onCreate, which starts getCard with this presenter as the callback. onSuccess shows the
 * data on code 0, logs out on code 101 and otherwise shows the server message. It then calls
 * onLoading.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardGReplyModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.CardGReplyInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardGReplyInfo;

public class CardGReplyPresenterImpl extends BasePresenterImpl<CardGReplyInfo,CardGReplyModel> {

    private CardGReplyInteractorImpl interactor;
    private Activity activity;
    private String token;

    public CardGReplyPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token,String post_id) {
        this.token=token;
        onDestroy();
        interactor = new CardGReplyInteractorImpl(token,post_id );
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
    public void onSuccess(CardGReplyModel response, Object object) {
        super.onSuccess(response,object);
        Debug.Munin("check 请求后的数据:" + response);

        if (response.getCode() == 0) {
             // The whole data object from the response goes to showGList unchanged.
             stateInfo.showGList(response.getData());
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
        // Cancel runs after the base cleanup. Setting the field to null afterwards keeps a later
        // onCreate from restarting a stale request.
        if (interactor != null) interactor.cancel();
        interactor = null;
    }
}
