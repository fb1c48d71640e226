/*
 * Submits an address made of a name, a mobile number and two address strings for a token, and
 * reports the saved address id plus first-time and reward-point values to the UpAddressInfo view.
 * request copies its arguments into fields, cancels any earlier interactor, builds
 * UpAdressInteractorImpl from those fields and calls onCreate, which starts getUpAddress with this
 * presenter as the callback. onSuccess branches on the response code and then calls onLoading.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.UpAddressModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.UpAdressInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.UpAddressInfo;

public class UpAddressPresenterImpl extends BasePresenterImpl<UpAddressInfo, UpAddressModel> {
    private UpAdressInteractorImpl interactor;
    private String token;
    /**
     * na, ph, ad and ma hold the latest request arguments and are overwritten on each call before
     * the interactor is built from them.
     */
    private String na;
    private String ph;
    private String ad;
    private String ma;
    private String lo;
    private Activity activity;

    public UpAddressPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token, String ad_name, String ad_mobile, String address, String mmaddress) {
        this.token = token;
        this.na = ad_name;
        this.ph = ad_mobile;
        this.ad = address;
        this.ma = mmaddress;
        // Comes after the fields are set and before the new interactor exists, because onDestroy
        // nulls the interactor field and would discard a fresh one.
        onDestroy();
        // Reads the fields just assigned, so the interactor always carries this call's values, not
        // an earlier submission's.
        interactor = new UpAdressInteractorImpl(token, na, ph, ad, ma);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getUpAddress(this);
        }
    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        stateInfo.showTips(tip);
    }

    @Override
    public void onSuccess(UpAddressModel upAddressModel, Object tag) {
        super.onSuccess(upAddressModel, tag);
        Debug.Munin("check 请求后的数据:" + upAddressModel);
        if (upAddressModel.getCode() == 0) {
            // On code 0 a fixed success notice is shown first, then nextDialog receives
            // address_id, member_is_first and member_get_point in that order.
            stateInfo.showNotice("信息提交成功");
            stateInfo.nextDialog(upAddressModel.getData().getAddress_id(), upAddressModel.getData().getMember_is_first(), upAddressModel.getData().getMember_get_point());
        } else if (upAddressModel.getCode() == 101) {
            stateInfo.loginOut();
        } else
            stateInfo.showNotice(upAddressModel.getMessage());
        // Follows every branch, including logout and error.
        stateInfo.onLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
