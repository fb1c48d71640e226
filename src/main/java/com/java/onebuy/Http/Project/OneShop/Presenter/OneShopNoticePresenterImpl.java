/*
 * Fetches notices on each request() and hands the list to the OneShopNoticeInfo view, reporting
 * onError both for a non-zero code and for a null data field. The constructor builds an interactor
 * but sends nothing; the request goes out only when onCreate runs. request() cancels the old
 * interactor, makes a new one and calls onCreate itself.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopNoticeModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.OneShopNoticeInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopNoticeInfo;

import java.util.ArrayList;

public class OneShopNoticePresenterImpl extends BasePresenterImpl<OneShopNoticeInfo, OneShopNoticeModel> {
    private OneShopNoticeInteractorImpl interactor;

    public OneShopNoticePresenterImpl() {
        interactor = new OneShopNoticeInteractorImpl();
    }

    public void request() {
        onDestroy();
        interactor = new OneShopNoticeInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (null != interactor) {
            interactor.getOneShopNotice(this);
        }
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    @Override
    public void onSuccess(OneShopNoticeModel entity, Object tag) {
        super.onSuccess(entity, tag);

        if (entity.getCode() == 0) {
            if (entity.getData() == null) {
                stateInfo.onError();
                return;
            }
            // The cast needs getData() to hold an ArrayList at runtime, since initNotice takes
            // that type.
            stateInfo.initNotice((ArrayList<OneShopNoticeModel.DataBean>) entity.getData());
        } else {
            stateInfo.onError();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != interactor) {
            interactor.cancel();
        }
        interactor = null;
    }
}
