/*
 * Requests flowerCalendar data for one star id with an authenticated API and reports the outcome
 * to a BaseRequestCallback. The request is created once in the constructor and treated as a
 * template. getFlowerPanel cancels the template, enqueues a clone and keeps it in infoCall so
 * cancel can reach it. A body goes to onSuccess. A null body or a failure goes to onError(1), and
 * a failure shows a tip first.
 */
package com.java.onebuy.Http.Project.Star.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Star.FlowerCalendarModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FlowerCalendarInteractor {
    /**
     * Read from the token when the instance is created, before the constructor body runs, so the
     * request built there already carries it.
     */
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
    private Call<FlowerCalendarModel> call;
    /**
     * Holds the request really sent; it stays null until getFlowerPanel has been called.
     */
    private Call<FlowerCalendarModel> infoCall;


    public FlowerCalendarInteractor(String starId) {
        Debug.Munin("送花日历表:");
        call = api.flowerCalendar(starId);
    }


    public void getFlowerPanel(final BaseRequestCallback<FlowerCalendarModel> callback) {
        if (call != null) {
            call.cancel();
            // Cloning gives an unexecuted copy, which Retrofit requires since a Call can run only
            // once; calling getFlowerPanel twice therefore sends two requests.
            infoCall = call.clone();
            infoCall.enqueue(new Callback<FlowerCalendarModel>() {
                @Override
                public void onResponse(Call<FlowerCalendarModel> call, Response<FlowerCalendarModel> response) {
                    // Returning here keeps a cancelled request, for example one stopped by
                    // cancel(), from reaching the callback at all.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Retrofit leaves the body null on non-2xx replies, so such replies count as
                    // errors.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "Flower panel");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<FlowerCalendarModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable ex = ResponseCode.handleException(t);
                    // The message derived by ResponseCode is shown to the user before onError
                    // reports the failure.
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
