/*
 * Requests PnPersonSharesModel data through a token-bearing api, with no parameters. The
 * constructor builds a template request. Each getData cancels the template, enqueues a clone held
 * in pending, and passes the body with the tag "game click", or reports onError(1). cancel() stops
 * the template and the clone stored last, then clears api.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnPersonSharesModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IsShareInteractorImpl {
    /**
     * PersonalInfo.TOKEN is read once, when this initializer runs before the constructor.
     */
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<PnPersonSharesModel> call;
    private Call<PnPersonSharesModel> pending;

    public IsShareInteractorImpl() {
        Debug.Munin("game/list :");
        call = api.getIsShare();
    }

    public void getData(final BaseRequestCallback<PnPersonSharesModel> callback) {
        if (call != null) {
            call.cancel();
            // Each getData stores its new clone here and replaces any earlier one; cancel() acts
            // on the clone stored last.
            pending = call.clone();
            pending.enqueue(new Callback<PnPersonSharesModel>() {
                @Override
                public void onResponse(Call<PnPersonSharesModel> call, Response<PnPersonSharesModel> response) {
                    // A null body, as Retrofit gives for a non-2xx reply, is reported as
                    // onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "game click");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<PnPersonSharesModel> call, Throwable t) {
                    // Retrofit reports a cancel through onFailure; this return keeps it from
                    // showing a tip.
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
        if (pending != null) {
            pending.cancel();
        }
        if (api != null) {
            api = null;

        }
    }
}
