/*
 * Fetches the merchant data-center figures for a date range and passes them to the view. request
 * cancels any running fetch through onDestroy, builds a new interactor from the stored user and
 * merchant ids, and starts it through onCreate. The reply comes back to onSuccess, which acts on
 * its return code.
 */
package com.java.onebuy.Http.Project.Merchant.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantDataCenterModel;
import com.java.onebuy.Http.Project.Merchant.Interactor.MerchantDataCenterInteractor;
import com.java.onebuy.Http.Project.Merchant.Interface.MerchantDataCenterInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

/**
 * 商家数据中心页面Presenter实现类
 */

public class MerchantDataCenterPresenterImpl extends BasePresenterImpl<MerchantDataCenterInfo,MerchantDataCenterModel> {

    private MerchantDataCenterInteractor interactor;

    public void request( String startday, String endday){
        // A merchant id of "0" sends nothing and leaves any earlier interactor in place.
        if("0".equals(PersonalInfo.CID)){
            return;
        }
        onDestroy();
        // Callers pass year then month; the interface takes month then year, as in
        // MerchantTaskDetaiPresenterImpl.
        interactor=new MerchantDataCenterInteractor(
                PersonalInfo.UID,
                PersonalInfo.CID,
                endday,
                startday);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Null before the first request and after onDestroy, so a lifecycle onCreate on its own
        // fetches nothing.
        if(interactor!=null) {
            interactor.getDataCenterData(this);
        }
    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        stateInfo.showTips(tip);
    }

    @Override
    public void onSuccess(MerchantDataCenterModel response, Object tag) {
        super.onSuccess(response, tag);
        // Code 0 shows task and detail, 101 ends the session through loginOut, and any other code
        // reports an error.
        if(response.getReturn_code()==0){
            stateInfo.showData(response.getResult().getTask(),response.getResult().getDetail());
        }else if(response.getReturn_code()==101){
            stateInfo.loginOut();
        }else{
            stateInfo.onError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(interactor!=null)interactor.cancel();
        interactor=null;
    }
}
