/*
 * Sends a version string, an app_id and an auth_code through the token-free API, and reports the
 * VersionGone reply to a BaseRequestCallback with the tag "task". getTask enqueues a clone of the
 * call built in the constructor, so it can be repeated. cancel stops the latest clone and the
 * template.
 */
package com.java.onebuy.Http.Project.Task.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.VersionGone;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<VersionGone> call;
    private Call<VersionGone> pending;

    public VersionInteractorImpl(String version, String app_id, String auth_code) {
        Debug.Munin("版本控制:");
        call = api.getVersion(version, app_id, auth_code);
    }

    public void getTask(final BaseRequestCallback<VersionGone> callback) {
        if (null != call) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<VersionGone>() {
                @Override
                public void onResponse(Call<VersionGone> call, Response<VersionGone> response) {
                    if (call.isCanceled()) return;
                    // Any response with a body counts as success; the status held inside
                    // VersionGone is not inspected here.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "task");
                    } else callback.onError(1);
                }

                @Override
                public void onFailure(Call<VersionGone> call, Throwable t) {
                    // A cancelled clone ends here silently; any other failure yields onError(1)
                    // with no message.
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
