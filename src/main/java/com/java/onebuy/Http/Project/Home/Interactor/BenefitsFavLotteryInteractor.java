/*
 * Sends a lottery request for a lottery id with the user token and reports the AllModel reply to a
 * BaseRequestCallback. With only the id the constructor calls setFavLottery. With a list of
 * strings it first serializes the list to JSON with Gson and then calls setFriendsLottery.
 * getFavLottery() replaces the field with a clone and enqueues it, so a repeat call cancels the
 * earlier request. cancel() stops the current request.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.google.gson.Gson;
import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BenefitsFavLotteryInteractor {
    RetrofitApiManager api;
    private Call<AllModel> call;

    public BenefitsFavLotteryInteractor(String lottery_id) {
        api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
        call = api.setFavLottery(lottery_id);
    }

    public BenefitsFavLotteryInteractor(String lottery_id, List<String> strings) {
        Gson gson = new Gson();
        // Gson turns a list such as a, b into the text ["a","b"], which is sent as one string
        // parameter; a null list becomes the text null.
        String json = gson.toJson(strings);
        api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
        call = api.setFriendsLottery(lottery_id,json);
    }

    public void getFavLottery(final BaseRequestCallback<AllModel> callback) {
        if (call != null) {
            // On the first call this cancels the unexecuted template; on later calls it cancels
            // the previous clone still held in call.
            call.cancel();
            call = call.clone();
            call.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                    // A cancelled request ends here without a callback.
                    if (call.isCanceled()) {
                        return;
                    }
                    // A null body, as with a non-2xx response, becomes error 1.
                    if (null != response.body()) {
                        callback.onSuccess(response.body(), "BenefitsListModel ");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The failure is converted into a user message for showTips before error 1.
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
        if (null != api) api = null;
    }
}
