/*
 * Loads a page of GoodModel data from a url supplied by the caller into a GoodInfo view.
 * request(url, page) cancels any earlier interactor via onDestroy, builds an
 * OrderFormInteractorImpl for that url and page, and calls onCreate, which passes this presenter
 * to getOrderForm. onSuccess lists the data on code 0, calls loginOut on 101 and shows the
 * response message otherwise.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.GoodModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.OrderFormInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.GoodInfo;

public class OrderFormPresenterImpl extends BasePresenterImpl<GoodInfo, GoodModel> {
    /**
     * Unlike the other presenters here this class has no token field; the url and page are the
     * whole request state handed to the interactor.
     */
    private OrderFormInteractorImpl interactor;
    private Activity activity;

    public OrderFormPresenterImpl(Activity activity)
    {
        this.activity = activity;
    }

    public void request(String url, int page)
    {
        onDestroy();
        interactor = new OrderFormInteractorImpl(url, page);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getOrderForm(this);
    }

    @Override
    public void showTips(String message) {
        super.showTips(message);
        stateInfo.showTips(message);
    }

    @Override
    public void onSuccess(GoodModel model, Object msg) {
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
