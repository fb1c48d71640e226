/*
 * Sends a vote for one post and shows the new up and down counts. request passes post_id and
 * post_digg to a new interactor after cancelling any earlier one. onCreate starts getCard with
 * this presenter as the callback, so the reply arrives in onSuccess. The interactor is this
 * class's only field; it keeps no activity or token.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardDiggModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.CardDiggInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.CardDiggInfo;

public class CardDiggPresenterImpl extends BasePresenterImpl<CardDiggInfo,CardDiggModel> {

    private CardDiggInteractorImpl interactor;

    public void request(String  post_id ,String  post_digg) {

        // Cancelling the pending call before the new one keeps at most one vote request alive at a
        // time.
        onDestroy();
        interactor = new CardDiggInteractorImpl( post_id ,post_digg);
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
    public void onSuccess(CardDiggModel response, Object object) {
        super.onSuccess(response,object);
        Debug.Munin("check 请求后的数据:" + response);

        // Unlike most presenters here, this one makes no onLoading call after the branch.
        if (response.getCode() == 0) {
            // Both counts are read from the same response data and passed to showRefresh as up,
            // then down.
            stateInfo.showRefresh(response.getData().getPost_digg_up(),response.getData().getPost_digg_down());
        } else if (response.getCode() == 101) {
            stateInfo.loginOut();
        }

        else {
            stateInfo.showNotice(response.getMessage());
        }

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
