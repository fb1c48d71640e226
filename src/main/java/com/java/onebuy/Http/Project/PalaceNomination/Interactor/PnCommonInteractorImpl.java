/*
 * Fetches the common questions for the challenge match and reports them to a BaseRequestCallback.
 * The constructor builds one Retrofit call with the stored PersonalInfo token. getPn enqueues a
 * clone of that call and maps the outcome to onSuccess, onError or showTips plus onError. cancel
 * stops whatever is still running.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnCommonModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 闯关赛常见问题
 */
public class PnCommonInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<PnCommonModel> call;
    private Call<PnCommonModel> pending;

    public PnCommonInteractorImpl(){
        this.token = token;
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        // This is the only request built. getPn clones it rather than running it, so getPn can be
        // called more than once.
        call = api.getPnCommon();
    }

    public void getPn(final BaseRequestCallback<PnCommonModel> callback){
        if(call!=null){
            call.cancel();
            // Retrofit throws if a call is executed twice, so a clone carries each fetch. It is
            // stored in pending so that cancel can stop it.
            pending = call.clone();
            pending.enqueue(new Callback<PnCommonModel>() {
                @Override
                        public void onResponse(Call<PnCommonModel> call, Response<PnCommonModel> response) {
                    // The call checked here is the clone that was enqueued. If cancel has already
                    // run, nothing is reported.
                    if (call.isCanceled()) return;
                    // A null body means the reply was not 2xx or had no content, and that case
                    // becomes error code 1 instead of a success.
                    if(response.body()!=null){
                                callback.onSuccess(response.body(),"pn common");
                            }else {
                                callback.onError(1);
                            }
                        }

                @Override
                public void onFailure(Call<PnCommonModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable info = ResponseCode.handleException(t);
                    callback.showTips(info.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * This cancels the template and the running clone and then releases the api reference.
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
