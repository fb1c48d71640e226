/*
 * Loads an address record and hands its fields to an LkAddressInfo view. request takes no
 * arguments: it cancels any earlier interactor via onDestroy, builds an LkAdressInteractorImpl and
 * calls onCreate, which passes this presenter to getLkAddress. onSuccess passes the address id,
 * truename, cell, area and content fields on code 0 and calls loginOut on 101.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.LkAddressModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.LkAdressInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LkAddressInfo;

public class LkAddressPresenterImpl extends BasePresenterImpl<LkAddressInfo, LkAddressModel> {
    private LkAdressInteractorImpl interactor;
    private Activity activity;
    private String token;

    public LkAddressPresenterImpl(Activity activity)
    {
        this.activity = activity;
    }

    public void request()
    {
        this.token = token;
        onDestroy();
        interactor = new LkAdressInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The fetch only happens once request has set an interactor; before that, or after
        // onDestroy, only the base onCreate runs.
        if (interactor != null)
            interactor.getLkAddress(this);
    }

    @Override
    public void showTips(String message) {
        super.showTips(message);
        stateInfo.showTips(message);
    }

    @Override
    public void onSuccess(LkAddressModel model, Object msg) {
        super.onSuccess(model, msg);
        Debug.Munin("check 请求后的数据:" + model);
        // Codes other than 0 and 101 reach no view method. On code 0 the data object is read
        // without a null check, so it must be present.
        if (model.getCode() == 0)
        {
            stateInfo.showMessage(model.getData().getAddress_id(), model.getData().getAddress_truename(), model.getData().getAddress_cell(), model.getData().getAddress_area(), model.getData().getAddress_content());
        }
        else if (model.getCode() == 101)
            stateInfo.loginOut();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
