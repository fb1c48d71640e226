/*
 * Loads the share page data for the signed-in user and splits it between a header view and a list.
 * requestZL cancels any running interactor through onDestroy, creates a new one from the token and
 * flag, and calls onCreate to start it with this presenter as callback. onSuccess then routes the
 * reply by its code, and showTips forwards error messages to the view.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.ZLShareModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.ZLShareInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.ZLShareInfo;

public class ZLSharePresenterImpl  extends BasePresenterImpl<ZLShareInfo, ZLShareModel> {
    private Activity activity;
    private String token;
    private ZLShareInteractorImpl interactor;

    public ZLSharePresenterImpl(Activity activity){
        super();
        this.activity = activity;
    }

    //发送数据
    public void requestZL(String token, String iphone_x) {
        this.token=token;
        // onDestroy clears the interactor field, so it has to run before the new interactor is
        // stored.
        onDestroy();
        interactor = new ZLShareInteractorImpl(token, iphone_x);

        onCreate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if(interactor!=null) {
            interactor.getZLShare(this);
        }
    }
    @Override
    public void showTips(String message) {
        super.showTips(message);
        stateInfo.showTips(message);
    }

    @Override
    public void onSuccess(ZLShareModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("check 请求后的数据:" + data);
        // Code 0 gives the whole payload to the upper area and its share entries to the list. Code
        // 101 logs the user out. Any other code shows the server message.
        if(data.getCode()==0){

            stateInfo.showShareList(data.getData()); //上面数据
            stateInfo.showListData(data.getData().getShare());
        }else if(data.getCode()==101){

            stateInfo.loginOut();

        }else{
            //提示
            stateInfo.showNotice(data.getMessage());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(interactor!=null) {
            interactor.cancel();
        }
        interactor =null;
    }
}
