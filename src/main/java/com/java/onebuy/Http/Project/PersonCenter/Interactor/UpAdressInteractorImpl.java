/*
 * Sends an address update built from province, city, district and address with the caller's token.
 * The constructor fixes those values into one Retrofit call. getUpAddress cancels that template
 * and enqueues a clone, so each invocation resends the same values. A non-null body reaches
 * onSuccess tagged "up adress", and a null body or a failure reaches onError(1), failures only
 * after showTips. cancel() stops the template and the latest clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.UpAddressModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//更新收货地址
public class UpAdressInteractorImpl {

     RetrofitApiManager api;

     private String token;

     private Call<UpAddressModel> call;
     private Call<UpAddressModel> pending;

     public UpAdressInteractorImpl(String token,String province,String city,String district,String address){
          this.token = token;
          api = RetrofitManager.getApiWithToken(this.token);
          Debug.Munin("更新地址:");
          // The four values are bound into the call now, so changing them later needs a new
          // instance.
          call = api.getUpAdress(province,city,district,address);
     }

     public void getUpAddress(final BaseRequestCallback<UpAddressModel> callback) {
          if (call != null) {
               call.cancel();
               pending = call.clone();
               pending.enqueue(new Callback<UpAddressModel>() {
                    @Override
                    public void onResponse(Call<UpAddressModel> call, Response<UpAddressModel> response) {
                         // Outcomes of a clone stopped by cancel() are dropped here and in
                         // onFailure.
                         if (call.isCanceled()) return;
                         if (response.body() != null) {
                              callback.onSuccess(response.body(), "up adress");
                         } else {
                              callback.onError(1);
                         }
                    }

                    @Override
                    public void onFailure(Call<UpAddressModel> call, Throwable t) {
                         if (call.isCanceled()) return;
                         // The ResponseCode wrapper supplies the text for showTips.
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
