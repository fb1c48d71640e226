/*
 * Loads paged product lists filtered by a category id and a type number, converts each item to
 * ProductBean and hands the list to the OneShopProductListInfo view. Every filter setter stores
 * its value and calls fresh, which resets to page 1, cancels the current interactor and starts a
 * new request through onCreate. loadMore keeps the filters and asks for the next page. Filters
 * persist between calls, so chooseType(1) followed by choose(7) requests category 7 with type 1.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopProductListModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.OneShopProductListInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopProductListInfo;

import java.util.ArrayList;
import java.util.List;

public class OneShopProductListPresenterImpl extends BasePresenterImpl<OneShopProductListInfo,
        OneShopProductListModel> {
    private OneShopProductListInteractorImpl interactor;
    private int page = 1;
    private int loadedPage = 1;
    /**
     * Set to 0, 1 or 2 by newProducts, popProducts and ingProducts; chooseType accepts any int.
     */
    private int type = 0;
    private int categoryId = 0;

    public OneShopProductListPresenterImpl() {
        interactor = new OneShopProductListInteractorImpl(categoryId, type, "" + page);
    }

    public void newProducts() {
        type = 0;
        fresh();
    }

    public void popProducts() {
        type = 1;
        fresh();
    }

    public void ingProducts() {
        type = 2;
        fresh();
    }

    public void choose(int categoryId) {
        this.categoryId = categoryId;
        fresh();
    }

    public void chooseType(int type) {
        this.type = type;
        fresh();
    }

    /**
     * Sets both filters before the single fresh call inside ingProducts, so only one request is
     * sent.
     */
    public void ingProductsWithCategory(int categoryId) {
        this.categoryId = categoryId;
        ingProducts();
    }

    public void popProductsWithCategory(int categoryId) {
        this.categoryId = categoryId;
        popProducts();
    }

    public void newProductsWithCategory(int categoryId) {
        this.categoryId = categoryId;
        newProducts();
    }

    public void fresh() {
        page = 1;
        loadedPage = 1;
        onDestroy();
        interactor = new OneShopProductListInteractorImpl(categoryId, type, "" + page);
        onCreate();
    }

    /**
     * Keeps the current filters and asks for the page after the last one that loaded, so
     * successive calls go 1, 2, 3.
     */
    public void loadMore() {
        page = loadedPage + 1;
        onDestroy();
        interactor = new OneShopProductListInteractorImpl(categoryId, type, "" + page);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (null != interactor) {
            interactor.getOneShopProductList(this);
        }
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    @Override
    public void onSuccess(OneShopProductListModel entity, Object tag) {
        super.onSuccess(entity, tag);

        if (entity.getCode() == 0) {
            // Updated only on code 0 and before the null check: after page 3 returns null data,
            // loadedPage is 3 and the next loadMore asks for 4.
            loadedPage = page;
            if (entity.getData() == null) {
                if (page == 1) {
                    stateInfo.noProducts();
                } else {
                    stateInfo.hasNoMoreProducts();
                }
                return;
            }

            // A non-null but empty data list still reaches initProductListDataRest or
            // initProductListDataAdd as an empty list; only null triggers the no-products states.
            List<ProductBean> productBeen = new ArrayList<>();
            for (OneShopProductListModel.DataBean productBean : entity.getData()) {
                ProductBean convertBean = new ProductBean();
                convertBean.setGoods_issue_id(productBean.getGoods_issue_id());
                convertBean.setGoods_issue_no(productBean.getGoods_issue_no());
                convertBean.setGoods_name(productBean.getGoods_name());
                convertBean.setGoods_thumb(productBean.getGoods_thumb());
                convertBean.setGoods_issue_total_times(productBean.getGoods_issue_total_times());
                convertBean.setGoods_issue_joined_times(productBean.getGoods_issue_joined_times());
                convertBean.setGoods_issue_last_times(productBean.getGoods_issue_last_times());
                convertBean.setGoods_issue_join_point(productBean.getGoods_issue_join_point());
                // Every converted item is marked with isScore "0"; the other eight fields are
                // copied one to one.
                convertBean.setIsScore("0");

                productBeen.add(convertBean);
            }

            // Page 1 replaces the shown list; later pages are appended.
            if (page == 1) {
                stateInfo.initProductListDataRest(productBeen);
            } else {
                stateInfo.initProductListDataAdd(productBeen);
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
