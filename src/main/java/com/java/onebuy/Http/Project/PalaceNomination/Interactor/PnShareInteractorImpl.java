/*
 * Requests share content for a 金榜题名 page as a PnShareModel and delivers it to a
 * BaseRequestCallback. The six page and screen values are bound into one Call with the
 * PersonalInfo.TOKEN API when the object is constructed. getPn enqueues clones of that Call, and
 * cancel stops the template and the latest clone.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnShareModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *          金榜题名分享
 */

public class PnShareInteractorImpl  {
    private String token;
    RetrofitApiManager api;
    private Call<PnShareModel> call;
    private Call<PnShareModel> pending;

    /**
     * The six strings are passed to getPnShare in this same order, so swapping two arguments, such
     * as clientHeight and clientWidth, changes the request without any error.
     */
    public PnShareInteractorImpl(String superId,String pageType,String clientHeight,
                                  String clientWidth,String scale,String performanceId){
       this.token = token;
        // PersonalInfo.TOKEN is read once here, so a later login change is not seen by this
        // instance.
        this.api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("金榜题名分享:");
        this.call = api.getPnShare(superId,pageType,clientHeight,clientWidth,scale,performanceId);
    }
    public void getPn(final BaseRequestCallback<PnShareModel> callback){
        if(call!=null){
            call.cancel();
        }else {
            return;
        }
        pending = call.clone();
        pending.enqueue(new Callback<PnShareModel>() {
            @Override
            public void onResponse(Call<PnShareModel> call, Response<PnShareModel> response) {
                if (call.isCanceled()) return;
                if(response.body()!=null){
                    // This tag is the same as the one in PnPersonShareInteractorImpl, so a
                    // callback shared by both cannot tell the results apart by it.
                    callback.onSuccess(response.body(),"pn share");
                }else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<PnShareModel> call, Throwable t) {
                if (call.isCanceled()) return;
                ResponseCode.Throwable e = ResponseCode.handleException(t);
                callback.showTips(e.message);
                callback.onError(1);
            }
        });
    }
    //#取消请求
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
