/*
 * Loads one page of the naming-match ranking for a record and reports it to a BaseRequestCallback.
 * The constructor builds one Retrofit call from the page and record id using the stored
 * PersonalInfo token. getPn enqueues a clone of that call and sends the body, an empty reply or a
 * failure to the callback. cancel stops both calls.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.FixRankModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 冠名赛排行榜
 */
public class PnGmRankInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<FixRankModel> call;
    private Call<FixRankModel> pending;

    public PnGmRankInteractorImpl(String page,String record_id){
        this.token = token;
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("冠名排行榜:");
        // The page and record id are fixed here, so a new page requires a new interactor.
        call = api.getGrank(page, record_id);
    }

    public void getPn(final BaseRequestCallback<FixRankModel> callback){
        if(call!=null){
            call.cancel();
            // Because a Retrofit call runs once, each fetch uses a clone of the template. The
            // clone is stored in pending so that cancel can stop it.
            pending = call.clone();
            pending.enqueue(new Callback<FixRankModel>() {
                @Override
                public void onResponse(Call<FixRankModel> call, Response<FixRankModel> response) {
                    // Replies to a clone that has already been cancelled are dropped.
                    if (call.isCanceled()) return;
                    if(response.body()!=null){
                        // The success tag is "pn fix rank", the same tag PnFixRankInteractorImpl
                        // sends, and both use FixRankModel.
                        callback.onSuccess(response.body(),"pn fix rank");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<FixRankModel> call, Throwable t) {
                    // This skips the failure caused by cancel. Real failures show a mapped tip
                    // before error code 1.
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable info = ResponseCode.handleException(t);
                    callback.showTips(info.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * This cancels the template and the clone and then clears the api reference.
     */
    public void cancel(){
        if(call!=null){
            call.cancel();
        }
        if(pending!=null){
            pending.cancel();
        }
        if(api!=null){
            api = null;
        }
    }
}
