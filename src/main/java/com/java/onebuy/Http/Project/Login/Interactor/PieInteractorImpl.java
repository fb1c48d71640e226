/*
 * Loads the earnings pie chart data through an API bound to the user's token and hands the
 * PieModel to a BaseRequestCallback tagged "task". The constructor keeps the token, gets the API
 * from getApiWithToken, and prepares a template Call. getTask cancels that template, then enqueues
 * a clone kept in pending. cancel() stops both calls and clears api.
 */
package com.java.onebuy.Http.Project.Login.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.PieModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PieInteractorImpl {
    private Call<PieModel> call;
    private Call<PieModel> pending;
    private String token;
    RetrofitApiManager api;

    public PieInteractorImpl(String token) {
        this.token=token;
        // This uses getApiWithToken, a different factory from the getsApiWithToken used by the
        // logout interactor.
        api= RetrofitManager.getApiWithToken(token);
        Debug.Munin(" 总收益饼图-h5:");
        call= api.getPie();
    }

    public void getTask(final BaseRequestCallback<PieModel> callback) {
        if (call != null) {
            call.cancel();
            // Running a clone leaves the template reusable, so getTask can be called again to
            // refresh the chart.
            pending = call.clone();
            pending.enqueue(new Callback<PieModel>() {
                @Override
                public void onResponse(Call<PieModel> call, Response<PieModel> response) {
                    // A request stopped by cancel() does not reach the callback.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        // The success tag is "task", not a chart-specific name, so callbacks keyed
                        // on tags must expect it.
                        callback.onSuccess(response.body(), "task");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<PieModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    // Failures show tips from ResponseCode.handleException, then report
                    // onError(1).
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
    }
}
