/*
 * Loads the detail of one wish by id through the token-bearing API and delivers the
 * WishDetailModel to a BaseRequestCallback. The instance initializer builds api before the
 * constructor uses it. getWishDeail cancels the stored call, replaces it with a clone and enqueues
 * it, and cancel() stops that current clone.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishDetailModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishDetailInteractor {
    RetrofitApiManager api;
     private Call<WishDetailModel> call;

    {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);

    }

    public WishDetailInteractor( String wishId)
    {
        // The wish id is fixed into the request here, so loading another wish needs a new
        // instance.
        call = api.getWishDetailData(wishId);
    }

    public void getWishDeail(final BaseRequestCallback<WishDetailModel> callback) {

        if(call!=null){
            call.cancel();
            // Keeping the clone in call means a second getWishDeail first cancels the one before
            // it, and cancel() reaches the live request.
            call = call.clone();
            call.enqueue(new Callback<WishDetailModel>() {
                @Override
                public void onResponse(Call<WishDetailModel> call, Response<WishDetailModel> response) {
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"WishDetailModel  ");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<WishDetailModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable throwable= ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });

        }

    }

    public void cancel() {
        if(call!=null){
            call.cancel();
        }

        if(api!=null){
            api=null;
        }

    }
}
