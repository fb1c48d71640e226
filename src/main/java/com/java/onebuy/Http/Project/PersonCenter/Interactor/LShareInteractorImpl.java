/*
 * Fetches share data as a LoadShareModel and hands it to a BaseRequestCallback, using an API from
 * RetrofitManager.getApi that carries no token. The constructor picks the endpoint. The int-and-id
 * form maps type 1, 2 and 3 to getBenefitsShare, getSupportShare and getNewsShare. The id-only
 * form uses getWishWallShare, and the no-argument form uses getLshare. getCash then runs a clone
 * of that stored call, and cancel stops the stored call and the latest clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.LoadShareModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LShareInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<LoadShareModel> call;
    private Call<LoadShareModel> pending;

    /**
     * Any type other than 1, 2 or 3 leaves call null, so a later getCash does nothing and the
     * callback is never invoked.
     */
    public LShareInteractorImpl(int type, String id) {
        Debug.Munin("积分商城_积分商城产品详情_晒单_论坛:");
        if (type == 1)
            call = api.getBenefitsShare(id);
        else if (type == 2)
            call = api.getSupportShare(id);
        else if (type == 3)
            call = api.getNewsShare(id);
    }


    public LShareInteractorImpl(String id) {
        call = api.getWishWallShare(id);
    }


    public LShareInteractorImpl() {
        Debug.Munin("积分商城_积分商城产品详情_晒单_论坛:");
        call = api.getLshare();
    }

    public void getCash(final BaseRequestCallback<LoadShareModel> callback) {
        if (call != null) {
            call.cancel();
            // The stored call only serves as a template and is never run itself. Each getCash
            // enqueues a fresh clone, so the method can be called again, and pending keeps the
            // latest clone for cancel().
            pending = call.clone();
            pending.enqueue(new Callback<LoadShareModel>() {
                @Override
                public void onResponse(Call<LoadShareModel> call, Response<LoadShareModel> response) {
                    // This call parameter is the clone, not the field; if cancel() reached it
                    // first, the result is dropped and the callback hears nothing.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "share common");
                    } else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<LoadShareModel> call, Throwable throwable) {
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
