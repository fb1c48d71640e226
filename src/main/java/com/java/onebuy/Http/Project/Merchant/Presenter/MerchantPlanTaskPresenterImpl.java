package com.java.onebuy.Http.Project.Merchant.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantPlanListModel;
import com.java.onebuy.Http.Project.Merchant.Interactor.MerchantPlanTaskInteractorImpl;
import com.java.onebuy.Http.Project.Merchant.Interface.MerchantPlanListInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

/**
 * 我的计划Presenter实现类
 */

public class MerchantPlanTaskPresenterImpl extends BasePresenterImpl<MerchantPlanListInfo,MerchantPlanListModel> {

    private MerchantPlanTaskInteractorImpl interactor;

    /**
     * 1-based page of the latest request. fresh resets it to 1, and load sets it to the page after
     * the last one that loaded.
     */
    private int page=1;
    private int loadedPage=1;

    public MerchantPlanTaskPresenterImpl(){
        page=1;
    }

    public void fresh(){
        if("0".equals(PersonalInfo.CID)){
            return;
        }
        page=1;
        loadedPage=1;
        onDestroy();
        interactor=new MerchantPlanTaskInteractorImpl(
                PersonalInfo.UID,
                PersonalInfo.CID,
                page+""
        );
        onCreate();
    }

    /**
     * Set before the request, so the page sent and the page checked in onSuccess match:
     * fresh then load sends "1" then "2". When CID is "0" it returns early and page is unchanged.
     */
    public void load(){
        if("0".equals(PersonalInfo.CID)){
            return;
        }
        page=loadedPage+1;
        // The previous interactor is cancelled before the next page is requested.
        onDestroy();
        interactor=new MerchantPlanTaskInteractorImpl(
                PersonalInfo.UID,
                PersonalInfo.CID,
                page+""
        );
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if(interactor!=null){
            interactor.getMerchantPlanListData(this);
        }
    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        stateInfo.showTips(tip);
    }

    @Override
    public void onSuccess(MerchantPlanListModel response, Object tag) {
        super.onSuccess(response, tag);
        if(response.getReturn_code()==0){
            loadedPage=page;
            // The first page replaces the list; later pages are appended. The result is passed on
            // without a null check.
            if(page==1){
                stateInfo.getFreshMerchantPlanListData(response.getResult());
            }else{
                stateInfo.getAddMerchantPlanListData(response.getResult());
            }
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
