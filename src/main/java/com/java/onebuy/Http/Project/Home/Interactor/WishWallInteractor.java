/*
 * Loads the wish wall data through the API without a token and passes the WishWallModel to a
 * BaseRequestCallback. There is no explicit constructor: the instance initializer builds both api
 * and the request. getWishWall enqueues a clone kept in runningCall, and cancel() stops the
 * template and that clone and clears api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishWallModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 心愿墙数据请求方法
 */

public class WishWallInteractor {
     RetrofitApiManager api;
     private Call<WishWallModel> call;
     private Call<WishWallModel> runningCall;
    {
        api = RetrofitManager.getApi();
         // The request takes no arguments, so one instance can reload the same wall any number of
         // times through getWishWall.
         call = api.getWishWallData();
    }



    public void getWishWall(final BaseRequestCallback<WishWallModel> callback) {

        if(call!=null){
            call.cancel();
            runningCall = call.clone();
            runningCall.enqueue(new Callback<WishWallModel>() {
                @Override
                public void onResponse(Call<WishWallModel> call, Response<WishWallModel> response) {
                    if (response.body()!=null){
                        // The body goes to onSuccess; a null body, which Retrofit returns for a
                        // non-2xx status, gives onError(1).
                        callback.onSuccess(response.body(),"banner hit");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<WishWallModel> call, Throwable t) {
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
        if(runningCall!=null){
            runningCall.cancel();
        }

        if(api!=null){
            api=null;
        }

    }


}
