/*
 * Loads a paged list of merchant task details, filtered by start time, end time and br_no. fresh
 * starts over at page 1, and load asks for the page after the last one that loaded. Both cancel
 * the running interactor and build a new one with the three filters, which the caller passes again
 * on every call. onSuccess replaces the list for page 1 and appends the rows for later pages.
 */
package com.java.onebuy.Http.Project.Merchant.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantTaskDetailModel;
import com.java.onebuy.Http.Project.Merchant.Interactor.MerchantTaskDetailInteractor;
import com.java.onebuy.Http.Project.Merchant.Interface.MerchantTaskDetailInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

/**
 * 商家找分详情页面Presenter实现类
 */

public class MerchantTaskDetaiPresenterImpl extends BasePresenterImpl<MerchantTaskDetailInfo,MerchantTaskDetailModel> {

    private MerchantTaskDetailInteractor interactor;

    /**
     * 1-based page of the latest request, reset by fresh and set by load to the page after the last
     * one that loaded.
     */
    int page=1;
    /**
     * The last page whose reply had code 0. Because load builds on it, a page whose request failed
     * is requested again.
     */
    int loadedPage=1;

    public MerchantTaskDetaiPresenterImpl(){
        page=1;
    }

    public void fresh( String starttime, String endtime, String br_no){
        if("0".equals(PersonalInfo.CID)){
            return;
        }
        page=1;
        loadedPage=1;
        onDestroy();
        interactor=new MerchantTaskDetailInteractor(
                PersonalInfo.UID,
                PersonalInfo.CID,
                page+"",
                endtime,starttime,br_no);
        onCreate();
    }

    public void load( String starttime, String endtime, String br_no){
        if("0".equals(PersonalInfo.CID)){
            return;
        }
        // Set before the request, so onSuccess sees the page that was asked for.
        page=loadedPage+1;
        onDestroy();
        interactor=new MerchantTaskDetailInteractor(
                PersonalInfo.UID,
                PersonalInfo.CID,
                page+"",
                endtime,
                starttime,
                br_no);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if(interactor!=null) {
            interactor.getMerchantTaskDetailData(this);
        }
    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        stateInfo.showTips(tip);
    }

    @Override
    public void onSuccess(MerchantTaskDetailModel response, Object tag) {
        super.onSuccess(response, tag);
        if(response.getReturn_code()==0){
            // Recorded before the null checks, so a code-0 reply with no result or no info still
            // moves paging on without touching the view. After fresh, an empty reply for page 2
            // makes the next load ask for page 3.
            loadedPage=page;
            if(response.getResult()==null){
                return;
            }
            if(response.getResult().getInfo()==null){
                return;
            }
            if(page==1) {
                stateInfo.getDetailFreshData(response.getResult().getInfo());
            }else {
                stateInfo.getDetailAddData(response.getResult().getInfo());
            }
        }else if(response.getReturn_code()==101){
            // Code 101 ends the session through loginOut, and any other non-zero code reports an
            // error.
            stateInfo.loginOut();
        }else{
            stateInfo.onError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null!=interactor){
            interactor.cancel();
        }
        interactor=null;
    }

}
