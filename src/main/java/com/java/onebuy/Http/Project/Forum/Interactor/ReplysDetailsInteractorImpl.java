/*
 * Fetches the details of one reply, given its id and post_id, and hands the ReplysDetailsModel to
 * a BaseRequestCallback. The constructor builds a template Call that is never sent itself.
 * getForumReplysDetails cancels the template, enqueues a clone kept in inFlight, and cancel stops
 * both. Failure is reported as code 1 either way: an empty body gives no tip, while a transport
 * error shows a tip first.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ReplysDetailsModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 回帖详情 实现类
 */
public class ReplysDetailsInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<ReplysDetailsModel> call;
    /**
     * This is the clone currently sent; cancel uses it because stopping the template does not
     * reach a clone.
     */
    private Call<ReplysDetailsModel> inFlight;

    public ReplysDetailsInteractorImpl(String id, String post_id) {
        Debug.Munin( "回帖列表:");
        // id and post_id are fixed for this instance, so another reply needs another instance.
        call = api.getReplysDetails(id,post_id);
    }

    public void getForumReplysDetails(BaseRequestCallback<ReplysDetailsModel> callback) {
        if (call != null) {
            call.cancel();
            // Each call sends a new clone because a Call can be enqueued only once. inFlight is
            // overwritten, so only the latest clone can be cancelled.
            inFlight = call.clone();
            inFlight.enqueue(new Callback<ReplysDetailsModel>() {
                @Override
                public void onResponse(Call<ReplysDetailsModel> call,
                                       Response<ReplysDetailsModel> response) {
                    // A null body, as for a non-2xx reply, goes to onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ReplysDetailsModel> call, Throwable t) {
                    // A request stopped by cancel() fails as canceled and is ignored.
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (inFlight != null) {
            inFlight.cancel();
        }
        if (api != null) {
            // Dropping api has no effect on call, which was already built in the constructor.
            api = null;
        }
    }
}
