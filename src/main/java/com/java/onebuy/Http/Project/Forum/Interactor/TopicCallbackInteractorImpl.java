/*
 * Loads the list of topics and reports the TopicListModel to a BaseRequestCallback. The
 * constructor builds a template Call with no parameters. getForum cancels the template and
 * enqueues a clone held in inFlight. cancel stops both and drops api. Both callbacks return early
 * when their request was canceled, so cancel() silences the latest request.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.TopicListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 话题列表 实现类
 */
public class TopicCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<TopicListModel> call;
    private Call<TopicListModel> inFlight;

    public TopicCallbackInteractorImpl() {
        Debug.Munin("话题列表:");
        // This prints the api object's string form, not a token, despite the label.
        System.out.print(" TOKEN : " + api);
        // The request takes no arguments, so one instance can fetch the list repeatedly through
        // getForum.
        call = api.getTopic();
    }

    public void getForum(BaseRequestCallback<TopicListModel> callback) {
        if (call != null) {
            call.cancel();
            // inFlight holds only the latest clone, so cancel cannot reach an earlier clone still
            // running.
            inFlight = call.clone();
            inFlight.enqueue(new Callback<TopicListModel>() {
                @Override
                public void onResponse(Call<TopicListModel> call,
                                       Response<TopicListModel> response) {
                    // Ignores a reply for a request stopped by cancel().
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        // A null body, as Retrofit gives for a non-2xx reply, reports code 1 with
                        // no tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<TopicListModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The converted message is shown before code 1 is reported.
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
            api = null;
        }
    }
}
