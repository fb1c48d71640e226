/*
 * Loads the merchant home summary, a balance and two counts, and passes it to the view. A first
 * interactor is built with the presenter. request cancels it and builds a fresh one from the
 * current ids, onCreate starts it, and onSuccess acts on the reply code.
 */
package com.java.onebuy.Http.Project.Merchant.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantInfoModel;
import com.java.onebuy.Http.Project.Merchant.Interactor.MerchantHomeInteractorImpl;
import com.java.onebuy.Http.Project.Merchant.Interface.MerchantInfoInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

/**
 * 商家中心首页Presenter实现类
 */

public class MerchantHomePresenterImpl extends BasePresenterImpl<MerchantInfoInfo,MerchantInfoModel> {

    /**
     * Built at construction, so an onCreate before any request fetches with the ids held at that
     * moment.
     */
    private MerchantHomeInteractorImpl interactor=new MerchantHomeInteractorImpl(PersonalInfo.UID,PersonalInfo.CID);

    public void request(){
        if("0".equals(PersonalInfo.CID)){
            return;
        }
        onDestroy();
        interactor=new MerchantHomeInteractorImpl(
                PersonalInfo.UID,
                PersonalInfo.CID
        );
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if(interactor!=null)interactor.getMerchantHomeData(this);
    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        stateInfo.showTips(tip);
    }

    @Override
    public void onSuccess(MerchantInfoModel response, Object tag) {
        super.onSuccess(response, tag);
        // Reads getCode, not getReturn_code as the other merchant presenters do: 0 shows the data,
        // 101 logs out, and anything else is an error.
        if(response.getCode()==0){
            MerchantInfoModel.DataBean bb=response.getData();
            stateInfo.getMerchantInfoData(
                    bb.getBalance(),
                    bb.getT_xiaohao(),
                    bb.getZ_xiaohao()
            );
        }else if(response.getCode()==101){
            stateInfo.loginOut();
        }else{
            stateInfo.onError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field keeps a later onCreate from reusing a canceled interactor.
        if(interactor!=null)interactor.cancel();
        interactor=null;
    }
}
