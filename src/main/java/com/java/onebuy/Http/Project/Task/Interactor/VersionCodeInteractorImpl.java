/*
 * Checks for a version update by sending a client name and a version string through the token-free
 * API, and passes the VersionCodeModel reply to a BaseRequestCallback tagged "version code".
 * getTask enqueues a clone of the template call built in the constructor, so it can be repeated.
 * cancel stops the latest clone and the template and drops the API reference.
 */
package com.java.onebuy.Http.Project.Task.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.VersionCodeModel;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionCodeInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<VersionCodeModel> call;
    private Call<VersionCodeModel> pending;

    public VersionCodeInteractorImpl(String client,String version) {
        Debug.Munin("版本更新:");
        call = api.getVersionCode(client,version);
    }

    public void getTask(final BaseRequestCallback<VersionCodeModel> callback) {
        if (null != call) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<VersionCodeModel>() {
                @Override
                public void onResponse(Call<VersionCodeModel> call, Response<VersionCodeModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"version code");
                    }else callback.onError(1);
                }

                @Override
                public void onFailure(Call<VersionCodeModel> call, Throwable t) {
                    // A failure carries no message here: no tip is shown and the Throwable is
                    // dropped, so the caller sees only onError(1).
                    if (call.isCanceled()) return;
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
