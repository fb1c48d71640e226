/*
 * Fetches the calculation details for one id and passes the numbers and join info to a
 * OneShopCalculateDetailInfo view. The id is stored by the constructor and parsed on every
 * request. request then cancels the old interactor and starts a new one through onCreate.
 * onSuccess unpacks the data on code 0 and reports an error otherwise.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopCalculateModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.OneShopCalculateDetailInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopCalculateDetailInfo;

public class OneShopCalculateDetailPresenterImpl extends BasePresenterImpl<OneShopCalculateDetailInfo, OneShopCalculateModel> {

    private OneShopCalculateDetailInteractorImpl interactor;
    /**
     * Kept as a string and converted to an int only when request builds the interactor.
     */
    private String id;

    public OneShopCalculateDetailPresenterImpl(String id) {
        this.id = id;
    }

    /**
     * Integer.valueOf throws NumberFormatException for a non-numeric id. That happens after
     * onDestroy has already cleared the previous interactor, so nothing is left running.
     */
    public void request() {
        onDestroy();
        interactor = new OneShopCalculateDetailInteractorImpl(Integer.valueOf(id));
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getOneShopCalculateData(this);
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(OneShopCalculateModel objects, Object tag) {
        super.onSuccess(objects, tag);
        // On code 0, five data fields are passed to initData in order: num_a, num_b, lottery issue
        // number, issue result and join info. Every other code goes to onError.
        if (objects.getCode() == 0) {
            OneShopCalculateModel.DataBean data = objects.getData();
            stateInfo.initData(data.getNum_a(),data.getNum_b(),data.getLottery_issue_no(),data.getGoods_issue_result(),data.getJoin_info());
        } else {
            stateInfo.onError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
