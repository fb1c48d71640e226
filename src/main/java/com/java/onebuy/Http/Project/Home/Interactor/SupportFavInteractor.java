/*
 * Likes or unlikes an item, authenticated with PersonalInfo.TOKEN, and passes the SupportFavModel
 * reply to a BaseRequestCallback. The two-argument constructor targets getSupportFav or
 * getSupportCancelFav for nid; the three-argument one targets getWishFav or getWishCancelFav for
 * user_pid. In both, action "2" picks the like request and "1" the cancel request. getSupportFav
 * enqueues a clone kept in pending, and cancel() cancels both calls and drops api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportFavModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 拼手气和赚吧心愿点赞 /取消点赞
 */
public class SupportFavInteractor {
    RetrofitApiManager api;
    private Call<SupportFavModel> call;
    private Call<SupportFavModel> pending;
    //拼手气点赞和取消点赞
    public SupportFavInteractor(String action, String nid) {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        // Only "2" and "1" build a request. For action "3", say, call stays null and getSupportFav
        // returns without calling the callback. A null action throws NullPointerException.
        if (action.equals("2") && !action.equals("")){
            call = api.getSupportFav(nid);
        }else if (action.equals("1") && !action.equals("")){
            call = api.getSupportCancelFav(nid);
        }
    }
    //赚吧心愿点赞和取消点赞
    public SupportFavInteractor(String type, String action, String user_pid) {
        // type is not read; the third parameter only selects this overload, which sends wish
        // requests for user_pid instead of nid.
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        if (action.equals("2") && !action.equals("")){
            call = api.getWishFav(user_pid);
        }else if (action.equals("1") && !action.equals("")){
            call = api.getWishCancelFav(user_pid);
        }
    }

    public void getSupportFav(final BaseRequestCallback<SupportFavModel> callback) {
        if (call != null) {
            call.cancel();
            // pending holds the newest clone, so a request from an earlier getSupportFav is not
            // cancelled by cancel().
            pending = call.clone();
            pending.enqueue(new Callback<SupportFavModel>() {
                @Override
                public void onResponse(Call<SupportFavModel> call, Response<SupportFavModel> response) {
                    // A cancelled request reports nothing in either branch.
                    if (call.isCanceled()) return;
                    // Like and unlike replies both arrive as SupportFavModel and are passed on
                    // with the same label. A non-2xx reply has a null body and gives onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "DrawModel  ");
                    } else {
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<SupportFavModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // showTips gets the mapped message before onError(1).
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    callback.onError(1);
                }

            });
        }
    }

    public void cancel() {
        //销毁事件
        if (call != null) {
            call.cancel();
        }
        // pending is the request on the network; call is only the template.
        if (pending != null) {
            pending.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
