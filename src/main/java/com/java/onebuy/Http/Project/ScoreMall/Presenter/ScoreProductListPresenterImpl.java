/*
 * Pages through score-shop products for one category and sort choice. pop, last and choose set the
 * filters and call fresh, which restarts at page 1, while loadMore asks for the page after the
 * last one that loaded. Each request cancels the previous interactor and builds a new one before
 * onCreate starts it. onSuccess converts the reply into ProductBean items, which replace the list
 * on page 1 or are appended on later pages.
 */
package com.java.onebuy.Http.Project.ScoreMall.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Data.Response.ScoreShop.ScoreShopProductListModel;
import com.java.onebuy.Http.Project.ScoreMall.Interactor.ScoreProductListInteractorImpl;
import com.java.onebuy.Http.Project.ScoreMall.Interface.ScoreProductListInfo;

import java.util.ArrayList;
import java.util.List;

public class ScoreProductListPresenterImpl extends BasePresenterImpl<ScoreProductListInfo, ScoreShopProductListModel> {

    /**
     * The constructor builds one for page 1, category 0 and choose 0; it only sends once onCreate
     * runs.
     */
    private ScoreProductListInteractorImpl interactor;
    /**
     * Starts at 1. fresh() resets it and loadMore() sets it to the page after the last one that
     * loaded before each request.
     */
    private int page = 1;
    /**
     * Page of the last reply with code 0, empty ones included; loadMore builds on it.
     */
    private int loadedPage = 1;
    private int choose = 0;
    private int categoryId = 0;

    public ScoreProductListPresenterImpl() {
        interactor = new ScoreProductListInteractorImpl(categoryId,choose, page + "");
    }

    public void pop(int categoryId) {
        this.choose = 0;
        this.categoryId = categoryId;
        fresh();
    }

    public void last(int categoryId) {
        this.choose = 1;
        this.categoryId = categoryId;
        fresh();
    }

    /**
     * Keeps the current choose, so only the category changes.
     */
    public void choose(int categoryId) {
        this.categoryId = categoryId;
        fresh();
    }

    public void fresh() {
        page = 1;
        loadedPage = 1;
        onDestroy();
        interactor = new ScoreProductListInteractorImpl(categoryId,choose, page + "");
        onCreate();
    }

    public void loadMore() {
        // Set before the request. After page 1 loaded, this asks for page 2 using the current
        // category and choose.
        page = loadedPage + 1;
        onDestroy();
        interactor = new ScoreProductListInteractorImpl(categoryId,choose, page + "");
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getScoreProductList(this);
        }
    }

    @Override
    public void showTips(String cont) {
        super.showTips(cont);
        stateInfo.showTips(cont);
    }

    @Override
    public void onSuccess(ScoreShopProductListModel model, Object tag) {
        super.onSuccess(model, tag);
        Debug.showData(true, "data "+ model);
        if (model.getCode() == 0  ){
            // Set before the empty check, so an empty page 3 still makes loadedPage 3 and the next
            // loadMore asks for page 4.
            loadedPage = page;
            if (model.getData() == null || model.getData().size() == 0){
                if (page == 1){
                    stateInfo.noProducts();
                }else {
                    stateInfo.hasNoMoreProducts();
                }
                return;
            }

            List<ScoreShopProductListModel.DataBean> list = model.getData();
            List<ProductBean> beans = new ArrayList<ProductBean>();
            // Maps goods id, point and buy times onto the issue id, join point and joined-times
            // fields, and marks each item with isScore "1".
            for (ScoreShopProductListModel.DataBean bean:list){
                beans.add(new ProductBean()
                        .setGoods_issue_id(bean.getGoods_id())
                        .setGoods_name(bean.getGoods_name())
                        .setGoods_thumb(bean.getGoods_thumb())
                        .setGoods_issue_join_point(bean.getGoods_point())
                        .setGoods_issue_joined_times(bean.getGoods_buy_times())
                        .setIsScore("1"));
            }

            if (page == 1){
                stateInfo.initProductListDataRest(beans);
            }else {
                stateInfo.initProductListDataAdd(beans);
            }
        } else {
            // loadedPage keeps its value here, so the next loadMore asks for the same page again.
            stateInfo.onError();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
