/*
 * Sends an avatar value for the given token through one Retrofit call prepared in the constructor.
 * getUpAvatar cancels that unsent template, enqueues a clone, and reports a non-null body to
 * onSuccess tagged "up avater" or a null body or failure to onError(1). cancel() stops the
 * template and the clone and clears api.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.UpAvatarModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//更新头像
public class UpAvaterInteractorImpl {

     RetrofitApiManager api;

     private String token;

     private Call<UpAvatarModel> call;
     private Call<UpAvatarModel> pending;

     public UpAvaterInteractorImpl(String token,String avatar){
          this.token = token;
          api = RetrofitManager.getApiWithToken(this.token);
          Debug.Munin("更新头像:");
          // The avatar string is passed as given, with no check here for null or empty.
          call = api.getUpAvatar(avatar);
     }

     public void getUpAvatar(final BaseRequestCallback<UpAvatarModel> callback) {
          if (call != null) {
               call.cancel();
               // pending holds the newest clone, which is the one cancel() stops.
               pending = call.clone();
               pending.enqueue(new Callback<UpAvatarModel>() {
                    @Override
                    public void onResponse(Call<UpAvatarModel> call, Response<UpAvatarModel> response) {
                         if (call.isCanceled()) return;
                         if (response.body() != null) {
                              callback.onSuccess(response.body(), "up avater");
                         } else {
                              // Retrofit yields a null body for non-2xx replies, and those are
                              // treated the same as a network failure.
                              callback.onError(1);
                         }
                    }

                    @Override
                    public void onFailure(Call<UpAvatarModel> call, Throwable t) {
                         // Cancellation reaches Retrofit's onFailure; returning here keeps it from
                         // showing a tip.
                         if (call.isCanceled()) return;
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
          if (pending != null) {
               pending.cancel();
          }
          if (api != null) {
               api = null;
          }
     }

}
