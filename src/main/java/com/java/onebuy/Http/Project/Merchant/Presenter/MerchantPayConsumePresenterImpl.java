/*
 * Loads the merchant's recharge or consumption records page by page. type picks the list: choose1
 * sets it to 1, choose2 sets it to 2, and both restart at page 1 through fresh. load asks for the
 * page after the last one that loaded. Each request cancels the previous interactor and builds a
 * new one with type and page as strings. onSuccess replaces the rows when page is 1 and appends
 * them otherwise.
 */
package com.java.onebuy.Http.Project.Merchant.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantConsumeModel;
import com.java.onebuy.Http.Project.Merchant.Interactor.MerchantPayConsumeInteractor;
import com.java.onebuy.Http.Project.Merchant.Interface.MerchantPayConsumeInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

/**
 * 商家充值消耗记录Presenter实现类
 */

public class MerchantPayConsumePresenterImpl extends BasePresenterImpl<MerchantPayConsumeInfo,MerchantConsumeModel> {

    private MerchantPayConsumeInteractor interactor;

    private int page=1;
    /**
     * The last page whose reply had code 0. load counts on from it, not from page.
     */
    private int loadedPage=1;
    private int type=1;

    public MerchantPayConsumePresenterImpl(){
        page=1;
        type=1;
    }

    public void choose1(){
        type=1;
        fresh();
    }

    public void choose2(){
        type=2;
        fresh();
    }

    public void fresh(){
        if("0".equals(PersonalInfo.CID)){
            return;
        }
        // Both counters go back to 1 so that the reply replaces the list instead of being
        // appended.
        page=1;
        loadedPage=1;
        onDestroy();
        interactor=new MerchantPayConsumeInteractor(
                PersonalInfo.UID,
                PersonalInfo.CID,
                type+"",
                page+""
        );
        onCreate();
    }

    /**
     * page is set before the request is built to the page after the last one that loaded, so it
     * holds the page of the latest request. After fresh and two loads it is 3, sent as "3".
     */
    public void load(){
        if("0".equals(PersonalInfo.CID)){
            return;
        }
        page=loadedPage+1;
        onDestroy();
        interactor=new MerchantPayConsumeInteractor(
                PersonalInfo.UID,
                PersonalInfo.CID,
                type+"",
                page+""
        );
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if(interactor!=null) {
            interactor.getMerchantConsumeData(this);
        }
    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        stateInfo.showTips(tip);
    }

    @Override
    public void onSuccess(MerchantConsumeModel response, Object tag) {
        super.onSuccess(response, tag);
        if(response.getReturn_code()==0){
            // Set only on code 0, so a failed load is asked for again: with loadedPage 2, a failed
            // request for page 3 is followed by another request for page 3.
            loadedPage=page;
            // A null result still counts as loaded but leaves the view unchanged.
            if(response.getResult()==null){
                return;
            }else{
                if(page==1){
                    stateInfo.freshData(response.getResult());
                }else{
                    stateInfo.addData(response.getResult());
                }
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
