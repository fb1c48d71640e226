/*
 * Runs a keyword search in pages and shows the results through the OneShopSearchInfo view. The
 * keyword is fixed at construction, so a new search needs a new presenter. fresh restarts at page
 * 1 and loadMore asks for loadedPage + 1. Each cancels the current interactor, builds a new one
 * for the page and calls onCreate, which sends the request. Results are converted into ProductBean
 * items, the same bean type OneShopProductListPresenterImpl builds.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopSearchModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.OneShopResultInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopSearchInfo;

import java.util.ArrayList;
import java.util.List;

public class OneShopSearchPresenterImpl extends BasePresenterImpl<OneShopSearchInfo, OneShopSearchModel> {
    private OneShopResultInteractorImpl interactor;
    /**
     * Package-private, as are page and loadedPage below, so classes in this package can read or
     * change them.
     */
    String keyWord;
    int page = 1;
    int loadedPage = 1;

    /**
     * Builds no interactor, so nothing is fetched until fresh or loadMore runs.
     */
    public OneShopSearchPresenterImpl(String key) {
        keyWord = key;
    }

    public void fresh() {
        page = 1;
        loadedPage = 1;
        onDestroy();
        interactor = new OneShopResultInteractorImpl(keyWord, "" + page);
        onCreate();
    }

    public void loadMore() {
        page = loadedPage + 1;
        onDestroy();
        interactor = new OneShopResultInteractorImpl(keyWord, "" + page);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (null != interactor) {
            interactor.getOneShopSearch(this);
        }
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    @Override
    public void onSuccess(OneShopSearchModel entity, Object tag) {
        super.onSuccess(entity, tag);

        if (entity.getCode() == 0) {
            // Set on code 0 before the null check; an error leaves it, so loadMore after a failed
            // page 2 asks for page 2 again.
            loadedPage = page;
            if (entity.getData() == null) {
                if (page == 1) {
                    stateInfo.noData();
                } else {
                    stateInfo.hasNoMoreData();
                }
                return;
            }
            // Copies eight fields from each result and marks it with isScore "0"; an empty
            // non-null list passes through as an empty list.
            List<ProductBean> searchBeanList = new ArrayList<>();
            for (OneShopSearchModel.DataBean dataBean : entity.getData()) {
                ProductBean productBean = new ProductBean();
                productBean.setGoods_issue_id(dataBean.getGoods_issue_id());
                productBean.setGoods_issue_no(dataBean.getGoods_issue_no());
                productBean.setGoods_name(dataBean.getGoods_name());
                productBean.setGoods_thumb(dataBean.getGoods_thumb());
                productBean.setGoods_issue_total_times(dataBean.getGoods_issue_total_times());
                productBean.setGoods_issue_joined_times(dataBean.getGoods_issue_joined_times());
                productBean.setGoods_issue_last_times(dataBean.getGoods_issue_last_times());
                productBean.setGoods_issue_join_point(dataBean.getGoods_issue_join_point());
                productBean.setIsScore("0");
                searchBeanList.add(productBean);
            }

            if (page == 1) {
                stateInfo.initSearchDataReset(searchBeanList);
            } else {
                stateInfo.initSearchDataAdd(searchBeanList);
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
