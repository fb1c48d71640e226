/*
 * Asks the server to send an SMS code for a phone number, gated by a captcha answer and its key.
 * The constructor builds a RegisterSMSRModel with only the cell set, serialises it with Gson for
 * the debug label, and creates the template Call directly from the three strings. getCodeData
 * cancels the template and enqueues a clone held in running. Both callbacks return early once that
 * clone is cancelled. cancel() stops both calls and clears api and model.
 */
package com.java.onebuy.Http.Project.Login.Interactor;

import com.google.gson.Gson;
import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Request.Login.RegisterSMSRModel;
import com.java.onebuy.Http.Data.Response.Login.RegisterSMSModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeInteractorImpl {
    private Call<RegisterSMSModel> call;
    private Call<RegisterSMSModel> running;
    RetrofitApiManager api;


    private RegisterSMSRModel model;


    public CodeInteractorImpl(String cell,String captcha,String captch_key) {
        // The model carries only the cell, so the logged JSON shows the phone number but not the
        // captcha or its key.
        model=new RegisterSMSRModel().setMember_cell(cell);
        api= RetrofitManager.getHeaderApi();
        Gson gson = new Gson();
        String strJson = gson.toJson(model);
        Debug.Munin("验证码:" + strJson);
        // The request takes its arguments straight from the constructor parameters and does not
        // use model.
        call= api.getCodeData(cell,captcha,captch_key);
    }

    public void getCodeData(final BaseRequestCallback<RegisterSMSModel> callback) {
        if (call != null) {
            call.cancel();
            // The template is cancelled first and a fresh clone is run, because a Retrofit call
            // cannot be enqueued twice.
            running = call.clone();
            running.enqueue(new Callback<RegisterSMSModel>() {
                @Override
                public void onResponse(Call<RegisterSMSModel> call, Response<RegisterSMSModel> response) {
                    // The parameter is the reported call, not the field. This check makes a
                    // cancelled request silent.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        // The result is tagged "login" even though this is an SMS request. Callers
                        // that branch on the tag must match that string.
                        callback.onSuccess(response.body(), "login");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<RegisterSMSModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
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
        if (running != null) {
            running.cancel();
        }
        if (api !=null) {
            api =null;
        }
        // All four fields are null-checked, so calling cancel() twice or before getCodeData does
        // nothing harmful.
        if(model !=null){
            model =null;
        }
    }

}
