/*
 * Loads pages of past records for one goods id into the OneShopPastInfo view, filtered by a status
 * string that is passed on each call and not stored. fresh resets to page 1, and loadMore moves to
 * the page after the last one loaded. Both go through request, which cancels the current
 * interactor and starts a new one. Unlike the other list presenters, an empty list is treated the
 * same as a null one.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import android.text.TextUtils;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopPastModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.OneShopPastInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopPastInfo;

public class OneShopPastPresenterImpl extends BasePresenterImpl<OneShopPastInfo, OneShopPastModel> {
    private String id;
    private OneShopPastInteractorImpl interactor;
    private int page = 1;
    private int loadedPage = 1;
    private String goodid;

    public OneShopPastPresenterImpl(String goodid) {
        this.goodid = goodid;
    }


    public void request(String status) {
        onDestroy();
        // onDestroy has already cleared the interactor, so with an empty goodid no request goes
        // out and onCreate is never called.
        if (TextUtils.isEmpty(goodid)) {
            return;
        }
        interactor = new OneShopPastInteractorImpl(goodid, "" + page, status);
        onCreate();
    }

    public void fresh(String status) {
        page = 1;
        loadedPage = 1;
        request(status);
    }

    public void loadMore(String status) {
        page = loadedPage + 1;
        request(status);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (null != interactor) {
            interactor.getOneShopPast(this);
        }
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    @Override
    public void onSuccess(OneShopPastModel entity, Object tag) {
        super.onSuccess(entity, tag);

        if (entity.getCode() == 0) {
            // Recorded only for code 0: if loadedPage is 3 and page 4 fails, the next loadMore
            // asks for page 4 again.
            loadedPage = page;
            if (entity.getData() == null || entity.getData().size() == 0) {
                if (page == 1) {
                    stateInfo.noList();
                } else {
                    stateInfo.hasNoMoreList();
                }
                return;
            }

            if (page == 1) {
                stateInfo.onListDataRest(entity.getData());
            } else {
                stateInfo.onListDataAdd(entity.getData());
            }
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
