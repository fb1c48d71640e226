/*
 * Posts a reply text to one post for a token and tells the view to clear on success. request
 * stores the token, cancels any earlier submission, builds an interactor from token, postid and
 * reply, and calls onCreate, which starts getCard with this presenter as the callback. onSuccess
 * clears on code 0, logs out on 101 or shows the server message, and then calls onLoading.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardReplyModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.CardReplyInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardReplyInfo;

public class CardReplyPresenterImpl extends BasePresenterImpl<CardReplyInfo,CardReplyModel> {

    private CardReplyInteractorImpl interactor;
    private Activity activity;
    private String token;

    public CardReplyPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token,String postid,String reply) {
        this.token=token;
        // A repeat submit before the reply arrives cancels the earlier interactor, so only the
        // latest text stays pending.
        onDestroy();
        interactor = new CardReplyInteractorImpl(token, postid,reply );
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
    public void onSuccess(CardReplyModel response, Object object) {
        super.onSuccess(response,object);
        Debug.Munin("check 请求后的数据:" + response);

        if (response.getCode() == 0) {
            // Code 0 calls showClear with no data from the response.
            stateInfo.showClear();

        } else if (response.getCode() == 101) {
            stateInfo.loginOut();
        }

        else {
            stateInfo.showNotice(response.getMessage());
        }
        // onLoading is called after every branch, including logout.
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
