/*
 * Presenter for the category screen. onCreate starts the request with the presenter as its
 * callback, and onSuccess turns a reply into view calls. onDestroy cancels the request and drops
 * the interactor, and request() reloads by tearing down and rebuilding it.
 */
package com.java.onebuy.Http.Project.Category.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Data.Response.Category.CategoryModel;
import com.java.onebuy.Http.Project.Category.Interactor.CategoryInteractorImpl;
import com.java.onebuy.Http.Project.Category.Interface.CategoryInfo;

public class CategoryPresenterImpl extends BasePresenterImpl<CategoryInfo, CategoryModel> {
    private CategoryInteractorImpl interactor = new CategoryInteractorImpl();

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getCategory(this);
    }

    @Override
    public void onSuccess(CategoryModel result, Object params) {
        super.onSuccess(result, params);
        // Only code 0 counts as success; any other code goes to onError without touching the data.
        switch (result.getCode()) {
            case 0:
                if (result.getData() != null && result.getData().size() != 0) {
                    stateInfo.initCategoryData(result.getData());
                    // Both totals come from the first entry. For example, a code-0 reply with
                    // three categories passes all three to initCategoryData but reads the totals
                    // only from index 0.
                    stateInfo.initJiFenTotal(result.getData().get(0).getCategory_jifen_count());
                    stateInfo.initYiYuanTotal(result.getData().get(0).getCategory_yiyuan_count());
                } else {
                    stateInfo.onError();
                }
                break;

            default:
                stateInfo.onError();
                break;
        }
    }

    @Override
    public void showTips(String message) {
        super.showTips(message);
        stateInfo.showTips(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }

    public void request() {
        // onDestroy nulls interactor, so a new one must be built before onCreate, whose null check
        // would otherwise skip the request. The new instance also gets a fresh api client.
        onDestroy();
        interactor = new CategoryInteractorImpl();
        onCreate();
    }
}
