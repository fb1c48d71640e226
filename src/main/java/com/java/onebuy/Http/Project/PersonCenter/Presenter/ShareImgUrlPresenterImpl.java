/*
 * requestUrl calls onDestroy and then onCreate, and those overrides, like onSuccess, pass straight
 * to BasePresenterImpl, so any work this presenter does comes from the base class.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.ShareInfo;

public class ShareImgUrlPresenterImpl extends BasePresenterImpl<ShareInfo, Object> {
    private String url = "";
    private Activity activity;

    public ShareImgUrlPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void requestUrl(String product_id, String qrcode_type) {
        onDestroy();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onSuccess(Object buyModel, Object tag) {
        super.onSuccess(buyModel, tag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
