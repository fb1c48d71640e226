/*
 * Fetches share data as a MoreShareModel and reports it to a BaseRequestCallback. Two constructors
 * choose the endpoint. The one-string form uses the given token and getMShare, and the
 * id-and-groupNo form uses PersonalInfo.TOKEN and getGoodsDetailsShare. Whichever call is
 * prepared, getShare enqueues clones of it, and cancel stops the latest clone along with the
 * stored call.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.MoreShareModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoreShareInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<MoreShareModel> call;
    private Call<MoreShareModel> pending;

    public MoreShareInteractorImpl(String token) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("更多内分享:");
        call = api.getMShare();
    }

    /**
     * id and groupNo go straight into getGoodsDetailsShare; the token argument of the other
     * constructor plays no part here.
     */
    public MoreShareInteractorImpl(String id, String groupNo) {
        token = token;
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("商品详情内分享:");
        call = api.getGoodsDetailsShare(id, groupNo);
    }

    public void getShare(final BaseRequestCallback<MoreShareModel> callback) {
        if (call != null) {
            call.cancel();
            // The stored call is only a template. Each getShare enqueues a new clone, and pending
            // keeps just the latest one for cancel().
            pending = call.clone();
            pending.enqueue(new Callback<MoreShareModel>() {
                @Override
                public void onResponse(Call<MoreShareModel> call, Response<MoreShareModel> response) {
                    if (call.isCanceled()) return;
                    // A missing body, for example after an HTTP error status, is reported as
                    // onError(1) rather than as success.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "more share");
                    } else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<MoreShareModel> call, Throwable throwable) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable responseError = ResponseCode.handleException(throwable);
                    callback.showTips(responseError.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null)
            call.cancel();
        if (pending != null)
            pending.cancel();
        if (api != null) {
            api = null;
        }
    }
}
