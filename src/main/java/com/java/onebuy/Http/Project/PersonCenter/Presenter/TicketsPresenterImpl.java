/*
 * Fetches the member's tickets and passes the response data to the TicketsInfo view. request takes
 * no arguments: it cancels any earlier interactor, builds a TicketsInteractorImpl with no
 * parameters and calls onCreate, which starts getTickets with this presenter as the callback.
 * onSuccess routes on the response code and calls onLoading after every outcome.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.TicketsModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.TicketsInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.TicketsInfo;

public class TicketsPresenterImpl extends BasePresenterImpl<TicketsInfo, TicketsModel> {
    private TicketsInteractorImpl interactor;
    private String token;
    private Activity activity;

    public TicketsPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        token = token;
        // Cancels the previous interactor before the new one is made, so repeated calls do not
        // stack fetches.
        onDestroy();
        interactor = new TicketsInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Nothing is fetched if onCreate runs before request has built an interactor.
        if (interactor != null) {
            interactor.getTickets(this);
        }

    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        stateInfo.showTips(tip);
    }

    @Override
    public void onSuccess(TicketsModel ticketsModel, Object tag) {
        super.onSuccess(ticketsModel, tag);
        Debug.Munin("check 请求后的数据:" + ticketsModel);
        // Code 0 passes getData straight to showLists; 101 logs out; any other code, e.g. 3, shows
        // the server message.
        if (ticketsModel.getCode() == 0) {
            stateInfo.showLists(ticketsModel.getData());
        }else if(ticketsModel.getCode()==101){
            stateInfo.loginOut();
        }
        else
            stateInfo.showNotice(ticketsModel.getMessage());
        // Runs whichever branch was taken.
        stateInfo.onLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
