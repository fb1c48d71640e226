/*
 * Fetches one page of a score balance list for a given token. The constructor fixes the page into
 * a Retrofit call, getSBalance sends a clone of it, and cancel() stops it. A non-null body goes to
 * onSuccess tagged "socre balance". A null body, or a failure after its message is shown through
 * showTips, goes to onError(1).
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.PBalanceModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//积分余额
public class SBalanceInteractorImpl {

     RetrofitApiManager api;

     private String token;

     private Call<PBalanceModel> call;
     private Call<PBalanceModel> pending;

     public SBalanceInteractorImpl(String token,int page){
          this.token = token;
          api = RetrofitManager.getApiWithToken(this.token);
          Debug.Munin("余额列表:");
          call = api.getSbalance(page);
     }

     public void getSBalance(final BaseRequestCallback<PBalanceModel> callback) {
          if (call != null) {
               // Retrofit runs a Call only once, so the stored call stays an unsent template. It
               // is cancelled and a fresh clone is enqueued on each invocation, which lets this
               // method be called repeatedly.
               call.cancel();
               pending = call.clone();
               pending.enqueue(new Callback<PBalanceModel>() {
                    @Override
                    public void onResponse(Call<PBalanceModel> call, Response<PBalanceModel> response) {
                         // A clone cancelled through cancel() reports nothing to the callback.
                         if (call.isCanceled()) return;
                         if (response.body() != null) {
                              callback.onSuccess(response.body(), "socre balance");
                         } else {
                              callback.onError(1);
                         }
                    }

                    @Override
                    public void onFailure(Call<PBalanceModel> call, Throwable t) {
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
