/*
 * Reports to the server that a personal-centre share succeeded and returns the reply to a
 * BaseRequestCallback. The constructor fixes the request using the stored PersonalInfo token.
 * getMes runs a clone of it asynchronously and passes the body, an empty reply or a failure to the
 * callback. cancel stops the template and the clone and releases the api reference.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonShareInteractorImpl {
    RetrofitApiManager api;
    private Call<AllModel> call;
    private Call<AllModel> pending;

    public PersonShareInteractorImpl(){
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("金榜题名个人中心分享回调:");
        // The request takes no arguments, so it is fixed at construction and reused as a template
        // by getMes.
        call = api.getPShareSucess();
    }

    public void getMes(final BaseRequestCallback<AllModel> callback){
        if(call!=null){
            call.cancel();
            // Retrofit calls are single-use, so each getMes works on a clone. The clone is stored
            // in pending so that cancel can stop it.
            pending = call.clone();
            pending.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                    // The parameter is the clone. Once it is cancelled, its outcome is ignored.
                    if (call.isCanceled()) return;
                    if(response.body()!=null){
                        // The tag passed here is empty, unlike the tags the other interactors in
                        // this package send.
                        callback.onSuccess(response.body(),"");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable info = ResponseCode.handleException(t);
                    callback.showTips(info.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Both calls are cancelled because getMes may still have a clone in flight.
     */
    public void cancel(){
        if(call!=null){
            call.cancel();
        }
        if(pending!=null){
            pending.cancel();
        }
        if(api!=null){
            api = null;
        }
    }
}
