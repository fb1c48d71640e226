/*
 * Loads a paged list of latest items and hands each page to the OneShopLatestInfo view through
 * stateInfo. Each refresh or loadMore cancels the current interactor, builds a new one for the
 * target page and calls onCreate, which sends the request. onSuccess then replaces the list,
 * appends to it or shows an empty state. page is the page asked for, and loadedPage is the last
 * page answered with code 0.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopLatestModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.OneShopLatestInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopLatestInfo;

public class OneShopLatestPresenterImpl extends BasePresenterImpl<OneShopLatestInfo, OneShopLatestModel> {
    private OneShopLatestInteractorImpl interactor;
    private int page = 1;
    /**
     * Changed only in onSuccess on code 0, so a failed loadMore asks for the same page again: with
     * loadedPage 2, a failed request for page 3 leaves it at 2 and the next loadMore asks for 3.
     */
    private int loadedPage = 1;

    public OneShopLatestPresenterImpl() {
        interactor = new OneShopLatestInteractorImpl("" + page);
    }

    public void refresh() {
        page = 1;
        loadedPage = 1;
        onDestroy();
        interactor = new OneShopLatestInteractorImpl("" + page);
        onCreate();
    }

    public void loadMore() {
        page = loadedPage + 1;
        onDestroy();
        interactor = new OneShopLatestInteractorImpl("" + page);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (null != interactor) {
            interactor.getOneShopLatest(this);
        }
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    @Override
    public void onSuccess(OneShopLatestModel entity, Object tag) {
        super.onSuccess(entity, tag);
        Debug.showData(true, "data " + entity);

        if (entity.getCode() == 0) {
            loadedPage = page;
            if (entity.getData() == null) {
                if (page == 1) {
                    stateInfo.noLatest();
                } else {
                    stateInfo.hasNoMoreLatest();
                }
                return;
            }

            // Page 1 replaces the shown list and later pages are appended; a non-null empty list
            // still goes through these calls.
            if (page == 1) {
                stateInfo.initProductListDataRest(entity.getData());
            } else {
                stateInfo.initProductListDataAdd(entity.getData());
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
