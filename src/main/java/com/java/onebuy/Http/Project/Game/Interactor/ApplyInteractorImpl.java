/*
 * Sends an apply request built from a bar id, address, language id, mobile code and contact
 * number, and reports the reply to a BaseRequestCallback. The constructor creates the Retrofit
 * call. getData cancels whatever call is stored, replaces it with a clone and enqueues that clone.
 * After getData, the field therefore holds the request in flight, so a second getData or cancel()
 * stops it.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.ApplyModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApplyInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<ApplyModel> call;

    public ApplyInteractorImpl(String barId,String address,String language_id,String mobile_code,String contact_mobile) {
        Debug.Munin("apply :");
        call = api.getGapply(barId,address,language_id,mobile_code,contact_mobile);
    }

    public void getData(BaseRequestCallback<ApplyModel> callback) {
        if (call != null) {
            // On the first run this cancels the unexecuted call. On later runs it cancels the
            // clone enqueued by the previous getData.
            call.cancel();
            call = call.clone();
            call.enqueue(new Callback<ApplyModel>() {
                @Override
                public void onResponse(Call<ApplyModel> call, Response<ApplyModel> response) {
                    // Both callbacks return early for a canceled call, so a request replaced by a
                    // later getData, or stopped by cancel(), reports nothing.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"carousel");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ApplyModel> call, Throwable t) {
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
        // Only the constructor reads api, so clearing it just releases the reference.
        if(api != null){
            api = null;
        }
    }
}
