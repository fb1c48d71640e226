/*
 * Submits a support entry built from seven strings and reports the server message to a
 * SupportCreateInfo view. request cancels any earlier SupportCreateInteractor, builds a new one
 * from its arguments and starts it through onCreate, which calls getSupportCreateMsg. onSuccess
 * routes the reply message by its code.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportCreateModel;
import com.java.onebuy.Http.Project.Home.Interactor.SupportCreateInteractor;
import com.java.onebuy.Http.Project.Home.Interface.SupportCreateInfo;

public class SupportCreatePresenter extends BasePresenterImpl<SupportCreateInfo, SupportCreateModel> {

    private Activity activitys;
    private SupportCreateInteractor interactor;

    public SupportCreatePresenter(Activity activitys){
        this.activitys  = activitys;
    }

    /**
     * 自定义的函数
     */

    public void request(String member_id,String nick_name,String helping_explain,String member_phone,String price,String postage,String region_name) {
        onDestroy();
        // Arguments are passed in the same order as the parameters; changing the order here means
        // matching the constructor's order.
        interactor = new SupportCreateInteractor(member_id,nick_name,helping_explain,member_phone,price,postage,region_name);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getSupportCreateMsg(this);
        }
    }

    @Override
    public void onSuccess(SupportCreateModel data, Object flag) {
        super.onSuccess(data, flag);
        Debug.Munin("check 请求后的数据:" + data);

        if(data.getCode() == 0){
            // On code 0 the message itself is the success payload given to the view.
            stateInfo.getSupportCreateMsg(data.getMessage());
        }else{
            // Calls the view's showTips directly, so the presenter's own showTips override and its
            // super call are not run for this message.
            stateInfo.showTips(data.getMessage());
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
            interactor.cancel();
        }
        interactor = null;
    }
}
