/*
 * Builds one Retrofit call at construction and runs it on demand, passing the BannerModel or an
 * error to a BaseRequestCallback. The constructor chosen by argument count picks the endpoint. One
 * argument fetches banners of that type without a token. Two or three arguments call delteKjMsg or
 * delteMdMsg for the id with the user token; type and random are not read. getBannerMes() enqueues
 * a clone of the stored call, and cancel() stops both the stored call and the clone.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.BannerModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * banner的接口处理
 */

public class BannerInteractorImpl{

    RetrofitApiManager api;
    private Call<BannerModel> call;
    /**
     * Holds the clone that actually runs, so the stored call stays an unexecuted template; a
     * Retrofit Call can be executed only once.
     */
    private Call<BannerModel> running;

    public BannerInteractorImpl(String banner_type) {
        api = RetrofitManager.getApi();
        call = api.getBannerHit(banner_type);
    }

    public BannerInteractorImpl(String id,String type) {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        call = api.delteKjMsg(id);
    }

    public BannerInteractorImpl(String id,String type,String random) {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        call = api.delteMdMsg(id);
    }


    public void getBannerMes(final BaseRequestCallback<BannerModel> callback) {
        if (call!=null) {
            call.cancel();
            // Cancelling the template does not carry over to its clone, so the clone runs
            // normally.
            running = call.clone();
            running.enqueue(new Callback<BannerModel>() {
                @Override
                public void onResponse(Call<BannerModel> call, Response<BannerModel> response) {
                    // The parameter is the finished clone; if it was cancelled, nothing is
                    // reported, so no callback fires after cancel().
                    if (call.isCanceled()) {
                        return;
                    }
                    // Retrofit leaves body() null for non-2xx responses, and that case is reported
                    // as error 1.
                    if (null != response.body()) {
                        callback.onSuccess(response.body(), "banner hit");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<BannerModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // ResponseCode turns network and parse failures into a user message, which is
                    // shown before error 1 is reported.
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel(){
        if (null!=call){
            call.cancel();
        }
        if (null!=running){
            running.cancel();
        }
        // Only the api reference is dropped; the stored call stays in the field.
        if (null!=api) api = null;
    }

}
