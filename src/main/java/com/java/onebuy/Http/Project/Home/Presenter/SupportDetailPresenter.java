/*
 * Fetches support details for a user id and passes them to a SupportDetailInfo view. request
 * cancels any earlier SupportDetailInteractor, builds a new one for userID and starts it through
 * onCreate, which calls getSupportDetailMsg. onSuccess shows the data on code 0 or a toast message
 * otherwise.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportDetailModel;
import com.java.onebuy.Http.Project.Home.Interactor.SupportDetailInteractor;
import com.java.onebuy.Http.Project.Home.Interface.SupportDetailInfo;

public class SupportDetailPresenter extends BasePresenterImpl<SupportDetailInfo, SupportDetailModel> {

    private Activity activity;
    private SupportDetailInteractor interactor;

    public SupportDetailPresenter(Activity activity){
        this.activity  = activity;
    }

    /**
     * 自定义的函数
     */
    public void request(String userID) {
        onDestroy();
        // Replaces the interactor only after onDestroy has cancelled the previous one.
        interactor = new SupportDetailInteractor(userID);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getSupportDetailMsg(this);
        }

    }

    @Override
    public void onSuccess(SupportDetailModel data, Object flag) {
        super.onSuccess(data, flag);
        Debug.Munin("SupportListInfo 请求后的数据:" + data);
        // Code 0 passes getData() to the view; other codes go to showToastMsg. onLoading is not
        // called after either branch.
        if(data.getCode() == 0){
            stateInfo.getSupportDetailData(data.getData());
        }else{
            stateInfo.showToastMsg(data.getMessage());
        }
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            // Cancels any request still running; a reply that arrives afterwards depends on what
            // cancel does inside the interactor.
            interactor.cancel();
        }
        interactor = null;
    }
}
