/*
 * Builds one authenticated changeFansTitle request for the given title id, and getChangeFansTitle
 * runs it asynchronously and reports to a BaseRequestCallback. The stored call is only a template:
 * each run enqueues a clone of it, kept in infoCall. A non-null body goes to onSuccess. An empty
 * body or a failure goes to onError(1), and a failure shows a tip first. cancel stops both calls
 * and drops the API reference.
 */
package com.java.onebuy.Http.Project.Star.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Star.ChangeFansTitleModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeFansTitleInteractor {
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
    private Call<ChangeFansTitleModel> call;
    /**
     * The clone that is actually sent, kept so cancel can stop it while the template stays
     * unexecuted.
     */
    private Call<ChangeFansTitleModel> infoCall;

    public ChangeFansTitleInteractor(String titleId) {
        Debug.Munin("切换粉丝头衔");
        call = api.changeFansTitle(titleId);
    }

    public void getChangeFansTitle(final BaseRequestCallback<ChangeFansTitleModel> callback) {
        if (call != null) {
            call.cancel();
            // A Retrofit Call can be executed only once, so the template is cloned rather than
            // enqueued, which lets the same instance send the request again.
            infoCall = call.clone();
            infoCall.enqueue(new Callback<ChangeFansTitleModel>() {
                @Override
                public void onResponse(Call<ChangeFansTitleModel> call, Response<ChangeFansTitleModel> response) {
                    // Here call is the callback's own parameter, the clone that finished, not the
                    // field, and a cancelled request reports nothing.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Retrofit leaves the body null on non-2xx replies, so an HTTP 500, for
                    // example, ends in onError(1) with no tip.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "fs touxian");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ChangeFansTitleModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable ex = ResponseCode.handleException(t);
                    callback.showTips(ex.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (infoCall != null) {
            infoCall.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
