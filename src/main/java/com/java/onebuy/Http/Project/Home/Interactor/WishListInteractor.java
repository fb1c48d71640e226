/*
 * Loads one page of the wish list for a keyword and an ordering through the token-bearing API and
 * hands the WishListModel to a BaseRequestCallback. The constructor fixes the query. getWishList
 * sends a clone kept in pendingCall, so the same page can be reloaded, and cancel() stops the
 * template and that clone and clears api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishListInteractor {
    RetrofitApiManager api;
    private Call<WishListModel> call;
    private Call<WishListModel> pendingCall;


    {
        api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);

    }


    public WishListInteractor(String keyword, String order, String currentPage) {

        // The arguments pass through in constructor order (keyword, order, currentPage), so a
        // different page needs a new instance.
        call = api.getWishListData(keyword, order, currentPage);
    }

    public void getWishList(final BaseRequestCallback<WishListModel> callback) {
        if (call != null) {
            call.cancel();
            // The template call is never sent, and cancelling it does not touch the clone, which
            // is a separate Call.
            pendingCall = call.clone();
            pendingCall.enqueue(new Callback<WishListModel>() {
                @Override
                public void onResponse(Call<WishListModel> call, Response<WishListModel> response) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "banner hit");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<WishListModel> call, Throwable t) {
                    // A cancelled request fails silently; other failures show ResponseCode's
                    // message and then call onError(1).
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });

        }

    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }

        if (pendingCall != null) {
            pendingCall.cancel();
        }

        if (api != null) {
            api = null;
        }

    }


}
