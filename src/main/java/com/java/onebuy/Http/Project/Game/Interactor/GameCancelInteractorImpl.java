/*
 * Sends a game-cancel request for an address and language id and reports the reply, parsed as
 * CommonModel, to a BaseRequestCallback. The constructor builds the call. getData cancels whatever
 * is stored, stores a clone and enqueues it, so repeating getData stops the earlier request, and
 * cancel() stops the current one. Canceled requests are silenced only in onFailure.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.CommonModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameCancelInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<CommonModel> call;

    public GameCancelInteractorImpl(String address, String language_id) {
        Debug.Munin("game cancel :");
        call = api.getGameCancel(address, language_id);
    }

    public void getData(BaseRequestCallback<CommonModel> callback) {
        if (call != null) {
            // On the first run there is nothing in flight, and this only marks the template
            // canceled, which does not affect its clone.
            call.cancel();
            call = call.clone();
            call.enqueue(new Callback<CommonModel>() {
                @Override
                public void onResponse(Call<CommonModel> call, Response<CommonModel> response) {
                    // Success depends only on the body being non-null; its contents are not
                    // inspected here.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"carousel");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<CommonModel> call, Throwable t) {
                    // Without this guard, a request stopped by cancel() or by a later getData
                    // would show an error tip.
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable error = ResponseCode.handleException(t);
                    callback.showTips(error.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel(){
        if(call!=null){
            call.cancel();
        }
        if(api != null){
            api = null;
        }
    }
}
