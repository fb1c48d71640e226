/*
 * Loads one page of the timed-match ranking for a given record and palace and reports it to a
 * BaseRequestCallback. The constructor fixes the page and both ids into one Retrofit call made
 * with the stored PersonalInfo token. getPn enqueues a clone of that call and maps the outcome to
 * the callback. cancel stops the template and the clone.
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
 * 金榜题名排行榜
 */
public class PnFixRankInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<FixRankModel> call;
    private Call<FixRankModel> pending;

    public PnFixRankInteractorImpl(String page, String fix_record_id, String palace_id){
        this.token = token;
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("限时排行榜:");
        // The page and both ids are bound into the request here, so loading another page needs a
        // new interactor.
        call = api.getFrank(page, fix_record_id, palace_id);
    }

    public void getPn(final BaseRequestCallback<FixRankModel> callback){
        if(call!=null){
            call.cancel();
            // Retrofit allows each call to run once, so the template is cloned for every fetch.
            // The clone goes into pending so that cancel can reach it.
            pending = call.clone();
            pending.enqueue(new Callback<FixRankModel>() {
                @Override
                public void onResponse(Call<FixRankModel> call, Response<FixRankModel> response) {
                    // Here call refers to the clone. If it has been cancelled, the ranking is not
                    // delivered.
                    if (call.isCanceled()) return;
                    // A null body covers non-2xx replies and is reported as error code 1.
                    if(response.body()!=null){
                        callback.onSuccess(response.body(),"pn fix rank");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<FixRankModel> call, Throwable t) {
                    // A cancelled clone lands in onFailure too. This check keeps that case from
                    // producing a tip and an error.
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable info = ResponseCode.handleException(t);
                    callback.showTips(info.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * The clone in pending is the request actually in flight, so cancelling it is what stops late
     * delivery. The template is cancelled as well.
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
