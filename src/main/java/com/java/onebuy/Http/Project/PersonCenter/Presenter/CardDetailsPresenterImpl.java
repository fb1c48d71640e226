/*
 * Loads one post by post_id and passes its photo list and its full data to the view. request
 * cancels any pending load, builds an interactor from the id alone, and calls onCreate, which
 * starts getCard with this presenter as the callback. The reply comes back through onSuccess. No
 * constructor is declared, so instances are made with the default one.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardDetailModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.CardDatailsInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardDetailsInfo;

public class CardDetailsPresenterImpl extends BasePresenterImpl<CardDetailsInfo,CardDetailModel> {

    private CardDatailsInteractorImpl interactor;
    private Activity activity;
    private String token;


    public void request(String  post_id ) {
        this.token=token;
        // Cancelling the pending load first keeps a quick switch between posts from leaving two
        // loads running.
        onDestroy();
        interactor = new CardDatailsInteractorImpl( post_id );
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
    public void onSuccess(CardDetailModel response, Object object) {
        super.onSuccess(response,object);
        Debug.Munin("check 请求后的数据:" + response);

        if (response.getCode() == 0) {
            // The photos go to showPostList before the whole data object goes to showMessage, so
            // the view gets the images ahead of the rest.
            CardDetailModel.DataBean bean=response.getData();
            stateInfo.showPostList(bean.getPost_photos());
       stateInfo.showMessage(response.getData());

        } else if (response.getCode() == 101) {
            stateInfo.loginOut();
        }

        else {
            stateInfo.showNotice(response.getMessage());
        }
        // onLoading is called on every code path, after the branch has updated the view.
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
