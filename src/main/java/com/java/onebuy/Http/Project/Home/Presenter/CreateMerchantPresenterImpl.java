/*
 * Sends a name, phone, content and code with a token through CreateMerchantInteractorImpl and
 * reports the reply to a CreateMerchantInfo view. request cancels the old interactor, builds a new
 * one from the five arguments and calls onCreate, which starts getCMerchant. onSuccess calls
 * showFinish on code 0 and showNotice with the server message on any other code.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.CreateMerchantModel;
import com.java.onebuy.Http.Project.Home.Interactor.CreateMerchantInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.CreateMerchantInfo;

public class CreateMerchantPresenterImpl extends BasePresenterImpl<CreateMerchantInfo, CreateMerchantModel> {

    private Activity activity;
    private CreateMerchantInteractorImpl interactor;
    private String token;

    public CreateMerchantPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * All five values go straight to the interactor's constructor; only the token is also kept in
     * a field.
     */
    public void request(String token, String name, String phone, String content, String code) {
        this.token = token;
        onDestroy();
        interactor = new CreateMerchantInteractorImpl(token, name, phone, content, code);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getCMerchant(this);
        }
    }

    @Override
    public void onSuccess(CreateMerchantModel presenterModel, Object params) {
        super.onSuccess(presenterModel, params);
        Debug.Munin("check 请求后的数据:" + presenterModel);
        if (presenterModel.getCode() == 0) {
            stateInfo.showFinish();
        } else if (presenterModel.getCode() == 1) {
            stateInfo.showNotice(presenterModel.getMessage());
        } else {
            stateInfo.showNotice(presenterModel.getMessage());
        }
        // Called after the outcome has been shown, whatever the code.
        stateInfo.onLoading();
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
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
