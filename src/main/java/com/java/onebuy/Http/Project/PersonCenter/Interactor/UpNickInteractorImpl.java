/*
 * Sends a nickname update using PersonalInfo.TOKEN, with the Retrofit call built once in the
 * constructor. getUpNickData cancels that template, enqueues a clone, and passes a non-null body
 * to onSuccess tagged "up nick" or a null body or failure to onError(1). cancel() stops the
 * template and the latest clone and clears api, and a cancelled clone then reports nothing.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.UpNickModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//更新昵称
public class UpNickInteractorImpl {

     RetrofitApiManager api;

     private String token;

     private Call<UpNickModel> call;
     private Call<UpNickModel> pending;

     public UpNickInteractorImpl(String nick){
          this.token = token;
          // The token comes from PersonalInfo.TOKEN as it is when the constructor runs.
          api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
          Debug.Munin("更新昵称:");
          call = api.getUpNick(nick);
     }

     public void getUpNickData(final BaseRequestCallback<UpNickModel> callback){
          if(call !=null){
               // A Retrofit Call runs only once, so the template stays unsent and a clone carrying
               // the same nick is sent each time this is called.
               call.cancel();
               pending = call.clone();
               pending.enqueue(new Callback<UpNickModel>() {
                    @Override
                    public void onResponse(Call<UpNickModel> call, Response<UpNickModel> response) {
                         if (call.isCanceled()) return;
                         if (response.body()!=null){
                              callback.onSuccess(response.body(),"up nick");
                         }else{
                              callback.onError(1);
                         }
                    }

                    @Override
                    public void onFailure(Call<UpNickModel> call, Throwable t) {
                         if (call.isCanceled()) return;
                         // showTips gets the message from ResponseCode before onError(1) is
                         // raised.
                         ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                         callback.showTips(throwable.message);
                         callback.onError(1);
                    }
               });
          }
     }

     public void cancel(){
          if(call !=null){
               call.cancel();
          }
          if(pending !=null){
               pending.cancel();
          }

          if(api !=null){
               api = null;
          }
     }

}
