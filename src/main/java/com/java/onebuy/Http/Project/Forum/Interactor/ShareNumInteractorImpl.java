/*
 * Requests the share count for one post and reports the ShareNumModel to a BaseRequestCallback.
 * The constructor builds a template Call. Each getForumShareNum cancels that template, enqueues a
 * fresh clone and records the clone in sentCalls. cancel stops the template and every recorded
 * clone, then empties the list. Both callbacks check isCanceled, so late replies for those clones
 * are dropped.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ShareNumModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 帖子分享次数 实现类
 */
public class ShareNumInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<ShareNumModel> call;
    /**
     * The list grows by one per getForumShareNum and is emptied only by cancel; the callbacks
     * never touch it.
     */
    private final List<Call<ShareNumModel>> sentCalls = new ArrayList<>();

    public ShareNumInteractorImpl(String post_id) {
        Debug.Munin( "回帖分享次数:");
        call = api.getShareNum(post_id);
    }

    public void getForumShareNum(BaseRequestCallback<ShareNumModel> callback) {
        if (call != null) {
            call.cancel();
            Call<ShareNumModel> sent = call.clone();
            // The clone is recorded before enqueue so that cancel can reach it even while it is
            // still queued.
            sentCalls.add(sent);
            sent.enqueue(new Callback<ShareNumModel>() {
                @Override
                public void onResponse(Call<ShareNumModel> call,
                                       Response<ShareNumModel> response) {
                    // Drops replies for clones that cancel() stopped.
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
                public void onFailure(Call<ShareNumModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // Failures show the converted message first, then report code 1.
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
        for (Call<ShareNumModel> sent : sentCalls) {
            sent.cancel();
        }
        // Clearing after cancelling releases the stopped clones and keeps a later cancel from
        // repeating the work.
        sentCalls.clear();
        if (api != null) {
            api = null;
        }
    }
}
