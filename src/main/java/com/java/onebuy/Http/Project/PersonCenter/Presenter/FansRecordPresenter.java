/*
 * Loads record data for one id through FansRecordInteractor and hands its content and status to
 * the FansRecordInfo view. request cancels any earlier interactor with onDestroy, builds the new
 * one, and onCreate starts it through getRecord with this presenter as the callback. Any non-zero
 * response code only shows the server message as a tip.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.FansRecordModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.FansRecordInteractor;
import com.java.onebuy.Http.Project.PersonCenter.Interface.FansRecordInfo;

public class FansRecordPresenter extends BasePresenterImpl<FansRecordInfo, FansRecordModel> {
    private Activity activity;
    private FansRecordInteractor interactor;
    private String token;


    public FansRecordPresenter(Activity activity) {
        this.activity = activity;
    }


    public void request(String id) {
        this.token = token;
        // onDestroy runs before the new interactor is assigned, so the earlier request gets its
        // cancel call and its reference is cleared.
        onDestroy();
        interactor = new FansRecordInteractor(id);
        onCreate();
    }

    /**
     * 网络请求开始
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getRecord(this);
        }
    }

    @Override
    public void onSuccess(FansRecordModel result, Object msg) {
        super.onSuccess(result, msg);
        Debug.Munin("check 请求后的数据:" + result);
        // Code 0 reads content and status from the same data object and passes both in one call.
        // Code 1 and every other code both end in showTips with the server message, so for example
        // 1 and 101 behave the same.
        if (result.getCode() == 0) {
            stateInfo.getFansRecordData(result.getData().getContent(),result.getData().getStatus());

        }else if(result.getCode() == 1){
            stateInfo.showTips( result.getMessage());
        }else {
            stateInfo.showTips( result.getMessage());
        }


    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    /**
     * 网络请求销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
