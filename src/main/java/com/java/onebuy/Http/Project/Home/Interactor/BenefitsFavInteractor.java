/*
 * Adds a coupon to, or removes it from, the user's favourites and reports the BenefitsFavModel
 * reply to a BaseRequestCallback. The constructor maps the flag to an endpoint. getBenefitsFav()
 * runs a clone of that call after cancelling the previous clone. cancel() stops both the template
 * and the clone in flight.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsFavModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BenefitsFavInteractor {
    RetrofitApiManager api;
    private Call<BenefitsFavModel> call;
    private Call<BenefitsFavModel> pending;

    public BenefitsFavInteractor(String fav_or_unfav, String coupon_id) {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        // "2" calls benefitsFav and "1" calls benefitsCancleFav; any other flag leaves call null,
        // so getBenefitsFav() does nothing and the callback never fires. A null flag throws here.
        if (fav_or_unfav.equals("2") && !fav_or_unfav.equals("")) {
            call = api.benefitsFav(coupon_id);
        }else if (fav_or_unfav.equals("1") && !fav_or_unfav.equals("")) {
            call = api.benefitsCancleFav(coupon_id);
        }
    }

    public void getBenefitsFav(final BaseRequestCallback<BenefitsFavModel> callback) {
        if (call != null) {
            // Only the latest request survives: calling twice cancels the first clone before the
            // second is sent.
            if (null != pending) {
                pending.cancel();
            }
            // The template itself is never enqueued, so it can be cloned again on each call.
            pending = call.clone();
            pending.enqueue(new Callback<BenefitsFavModel>() {
                @Override
                public void onResponse(Call<BenefitsFavModel> call, Response<BenefitsFavModel> response) {
                    // A clone cancelled by a later call or by cancel() returns silently.
                    if (call.isCanceled()) {
                        return;
                    }
                    // A null body, as with a non-2xx response, is reported as error 1.
                    if (null != response.body()) {
                        callback.onSuccess(response.body(), "DrawModel  ");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<BenefitsFavModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // ResponseCode's message is shown through showTips before error 1.
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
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
        if (null != api) api = null;
    }
}
