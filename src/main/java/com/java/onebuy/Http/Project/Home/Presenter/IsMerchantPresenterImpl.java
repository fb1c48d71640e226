/*
 * Fetches a merchant-status reply for a token and passes it to an IsMerchantInfo view. Each
 * request call cancels any earlier interactor through onDestroy, builds a new one and starts it
 * through onCreate. The interactor then reports back through onSuccess or showTips. A code 0 reply
 * also writes the static PersonalInfo fields that other code reads.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.IsMerchantModel;
import com.java.onebuy.Http.Project.Home.Interactor.IsMerchantInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.IsMerchantInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

public class IsMerchantPresenterImpl extends BasePresenterImpl<IsMerchantInfo, IsMerchantModel> {

    private Activity activity;
    private IsMerchantInteractorImpl interactor;

    private String token;

    public IsMerchantPresenterImpl(Activity activity){
        this.activity  = activity;
    }

    /**
     * 自定义的函数
     */

    public void request(String   token) {
        this.token = token;
        // Cancels a request still running from an earlier call before the interactor field is
        // replaced, so only the newest request stays live.
        onDestroy();
        interactor = new IsMerchantInteractorImpl(token);
        onCreate();
    }

    public void request(String   token,String id) {
        token = token;
        onDestroy();
        // The same cancel, rebuild and start order as the one-argument request, with id also
        // handed to the interactor.
        interactor = new IsMerchantInteractorImpl(token,id);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getMerchant(this);
        }
    }

    @Override
    public void onSuccess(IsMerchantModel data, Object flag) {
        super.onSuccess(data, flag);
        Debug.Munin("check 请求后的数据:" + data);

        if(data.getCode() == 0){
            // On code 0, cid and status go into static PersonalInfo fields, so any later reader
            // sees this reply's values; data.getData() must be non-null here.
            PersonalInfo.CID=data.getData().getCid();
            PersonalInfo.Fans_flag=data.getData().getStatus();
            stateInfo.showStatus(data.getData().getMerchant_status());
        }else{
            stateInfo.showNotice(data.getMessage());
        }
        // Runs after both branches, so the view gets onLoading once per reply whatever the code.
        stateInfo.onLoading();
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
