/*
 * Fetches the product category list through Retrofit and hands the parsed body to a
 * BaseRequestCallback. The constructor builds one call; each getCategory cancels the stored call,
 * replaces it with a fresh clone and enqueues that clone. The stored call is therefore the latest
 * request, and the next getCategory or cancel() aborts it.
 */
package com.java.onebuy.Http.Project.Category.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Category.CategoryModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryInteractorImpl {
    /**
     * Only the constructor reads this client, so clearing it in cancel() does not stop a later
     * getCategory from cloning the stored call.
     */
    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<CategoryModel> call;

    public CategoryInteractorImpl() {
        Debug.Munin("category:");
        call = api.getProductCategoryData();
    }

    public void getCategory(final BaseRequestCallback<CategoryModel> callback) {
        if (call != null) {
            call.cancel();
            // A Retrofit call can run only once, so each request enqueues an unexecuted clone.
            // Keeping that clone in the field lets the next cancel() reach the request actually in
            // flight.
            call = call.clone();
            call.enqueue(new Callback<CategoryModel>() {
                @Override
                public void onResponse(Call<CategoryModel> call, Response<CategoryModel> response) {
                    // A request canceled after its reply arrived is dropped, so a superseded
                    // request cannot overwrite newer results.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "carousel");
                    } else {
                        // Retrofit gives a null body for a non-2xx reply, so that case becomes
                        // error code 1 without a tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<CategoryModel> call, Throwable e) {
                    // Canceling makes Retrofit report a failure; returning here keeps a deliberate
                    // cancel from showing an error tip.
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable error = ResponseCode.handleException(e);
                    callback.showTips(error.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
