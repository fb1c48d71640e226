/*
 * Builds one parameterless request for the home task model through the token-free API, runs it on
 * demand and reports the result to a BaseRequestCallback. The constructor prepares a Call that
 * acts only as a template. getTask enqueues a fresh clone of it each time. cancel stops the
 * template and the latest clone, then drops the API reference.
 */
package com.java.onebuy.Http.Project.Task.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.HomeTaskModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HTaskInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApi();
    private String token;
    private Call<HomeTaskModel> call;
    /**
     * Holds only the clone started by the most recent getTask; an earlier clone is overwritten
     * here, so cancel cannot reach it.
     */
    private Call<HomeTaskModel> pending;

    public HTaskInteractorImpl() {
        Debug.Munin("每日任务:");
        call = api.getHtask();
    }

    public void getTask(final BaseRequestCallback<HomeTaskModel> callback){
        if (null != call) {
            call.cancel();
            // A Retrofit Call can execute only once, so the template is cloned and the clone is
            // enqueued, which lets getTask be called again.
            pending = call.clone();
            pending.enqueue(new Callback<HomeTaskModel>() {
                @Override
                public void onResponse(Call<HomeTaskModel> call, Response<HomeTaskModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"task");
                    }else callback.onError(1);
                }

                @Override
                public void onFailure(Call<HomeTaskModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable= ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }

            });
        }
    }


    public void cancel() {
        if (null != call) {
            call.cancel();
        }
        if (null != pending) {
            pending.cancel();
        }
        if (null != api) {
            api = null;
        }
    }


}
