/*
 * Loads one page of messages for a token into a MessageInfo view. request(token, page) cancels any
 * earlier interactor via onDestroy, builds a MessageInteractorImpl for that page and calls
 * onCreate, which passes this presenter to getMessage. onSuccess passes the whole data payload to
 * showList on code 0, calls loginOut on 101 and shows the response message for other codes.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.MessageModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.MessageInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.MessageInfo;

public class MessagePresenterImpl extends BasePresenterImpl<MessageInfo, MessageModel> {
    private MessageInteractorImpl interactor;
    private Activity activity;
    private String token;

    public MessagePresenterImpl(Activity activity)
    {
        this.activity = activity;
    }

    public void request(String token, int page)
    {
        // Each page change builds a fresh interactor. The old one is cancelled here before the new
        // page is requested, so a page switch never keeps the earlier interactor.
        onDestroy();
        interactor = new MessageInteractorImpl(token, page);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getMessage(this);
    }

    @Override
    public void showTips(String message) {
        super.showTips(message);
        stateInfo.showTips(message);
    }

    @Override
    public void onSuccess(MessageModel model, Object msg) {
        super.onSuccess(model, msg);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0)
        {
            stateInfo.showList(model.getData());
        }
        else if (model.getCode() == 101)
            stateInfo.loginOut();
        else
            stateInfo.showNotice(model.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
