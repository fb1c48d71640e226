/*
 * Loads one page of entries filtered by types into a MyShopInfo view. request cancels the previous
 * interactor via onDestroy, builds a MyShopInteractorImpl from token, types and page, and calls
 * onCreate, which passes this presenter to getMyShop. onSuccess gives the data payload to showList
 * on code 0, calls loginOut on 101 and shows the response message for any other code.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.MyShopModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.MyShopInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.MyShopInfo;

public class MyShopPresenterImpl extends BasePresenterImpl<MyShopInfo, MyShopModel> {
    private MyShopInteractorImpl interactor;
    private Activity activity;
    private String token;

    public MyShopPresenterImpl(Activity activity)
    {
        this.activity = activity;
    }

    public void request(String token, String types, int page)
    {
        this.token = token;
        onDestroy();
        interactor = new MyShopInteractorImpl(token, types, page);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The null check lets the base onCreate run on its own before any request, without
        // starting a fetch.
        if (interactor != null)
            interactor.getMyShop(this);
    }

    @Override
    public void showTips(String message) {
        super.showTips(message);
        stateInfo.showTips(message);
    }

    @Override
    public void onSuccess(MyShopModel model, Object msg) {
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
