/*
 * Asks the server whether a phone number can be used to register and reports the
 * RegisterCheckModel to a BaseRequestCallback tagged "login". The constructor uses the plain API
 * rather than the header one. It builds a RegisterCheckRModel holding the cell and serialises it
 * with Gson for the debug label. It then creates the template Call from the cell alone.
 * getCheckData cancels that template and enqueues a clone held in pending. cancel() stops both
 * calls and clears api and model.
 */
package com.java.onebuy.Http.Project.Login.Interactor;

import com.google.gson.Gson;
import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Request.Login.RegisterCheckRModel;
import com.java.onebuy.Http.Data.Response.Login.RegisterCheckModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterCheckInteractorImpl {
    private Call<RegisterCheckModel> call;
    private Call<RegisterCheckModel> pending;
    RetrofitApiManager api;


    private RegisterCheckRModel model;


    public RegisterCheckInteractorImpl(String cell) {
        // Only the cell goes into the model, so the logged JSON contains only that field.
        model=new RegisterCheckRModel().setMember_cell(cell);
        api= RetrofitManager.getApi();
        Gson gson = new Gson();
        String strJson = gson.toJson(model);
        Debug.Munin("注册检测:" + strJson);

        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body=  RequestBody.create(JSON, strJson);
        // The request receives the cell string directly, not the serialised model.
        call= api.getRegisterCheckData(cell);
    }

    public void getCheckData(final BaseRequestCallback<RegisterCheckModel> callback) {
        if (call != null) {
            call.cancel();
            // Cancelling the template before cloning keeps it from ever running. The clone is what
            // actually goes over the network, and pending is replaced on each call.
            pending = call.clone();
            pending.enqueue(new Callback<RegisterCheckModel>() {
                @Override
                public void onResponse(Call<RegisterCheckModel> call, Response<RegisterCheckModel> response) {
                    // This check is on the call being reported. After cancel() it stops a late
                    // response from reaching the caller.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        // The tag is "login" even though this is a registration check.
                        callback.onSuccess(response.body(), "login");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<RegisterCheckModel> call, Throwable t) {
                    // A cancelled clone also lands here and is ignored, so no tip appears after
                    // cancel().
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (pending != null) {
            pending.cancel();
        }
        if (api !=null) {
            api =null;
        }
        // Each field is null-checked, so cancel() can safely run more than once.
        if(model !=null){
            model =null;
        }
    }

}
