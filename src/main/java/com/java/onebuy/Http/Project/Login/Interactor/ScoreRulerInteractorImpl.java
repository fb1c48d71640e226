/*
 * Loads the points rules through the plain, tokenless API and hands them to a BaseRequestCallback
 * tagged "ruler". The response is read as a PieModel, the same type the pie chart interactor uses.
 * The constructor prepares the template Call. getTask cancels it and enqueues a clone held in
 * pending. cancel() stops both calls and clears api.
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

public class ScoreRulerInteractorImpl {
    private Call<PieModel> call;
    private Call<PieModel> pending;
    private String token;
    RetrofitApiManager api;

    public ScoreRulerInteractorImpl() {
        // No token is needed here: getApi() is used, unlike the token-bound pie chart request.
        api= RetrofitManager.getApi();
        Debug.Munin("积分规则:");
        call= api.getRule();
    }

    public void getTask(final BaseRequestCallback<PieModel> callback) {
        if (call != null) {
            call.cancel();
            // Cancelling the template and running a fresh clone lets getTask be called again on
            // the same instance.
            pending = call.clone();
            pending.enqueue(new Callback<PieModel>() {
                @Override
                public void onResponse(Call<PieModel> call, Response<PieModel> response) {
                    // A cancelled clone triggers neither success nor error.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        // The tag "ruler" tells this result apart from the "task" tag the pie
                        // chart request reports.
                        callback.onSuccess(response.body(), "ruler");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<PieModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Every step is null-checked, so this can run before getTask or twice.
     */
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
