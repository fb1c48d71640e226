/*
 * Sends an enroll request for an address, language id, mobile number and code, and reports the
 * result to a BaseRequestCallback. The constructor builds the Retrofit call. getData cancels the
 * stored call and enqueues a clone, which becomes the stored call, so cancel() and a later getData
 * reach the request in flight. Only the failure path is silenced for canceled requests.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.EnrollModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnrollInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<EnrollModel> call;

    /**
     * The four strings are passed to getGuan in the same order they are received.
     */
    public EnrollInteractorImpl( String address, String languageid, String mobile, String code) {
        Debug.Munin("enroll :");
        call = api.getGuan(address, languageid,mobile,code);
    }

    public void getData(BaseRequestCallback<EnrollModel> callback) {
        if (call != null) {
            // In the following statement, the assignment expression stores the clone in call and
            // enqueues that same object.
            call.cancel();
            (call = call.clone()).enqueue(new Callback<EnrollModel>() {
                @Override
                public void onResponse(Call<EnrollModel> call, Response<EnrollModel> response) {
                    // Any non-null body is passed to onSuccess with the "carousel" tag. A null
                    // body becomes onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"carousel");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<EnrollModel> call, Throwable t) {
                    // A canceled request surfaces here, and returning keeps it from producing a
                    // tip or an error.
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
