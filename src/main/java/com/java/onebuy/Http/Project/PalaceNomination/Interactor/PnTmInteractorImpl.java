/*
 * Uploads one question to the question bank and reports the server's PnTmModel reply to a
 * BaseRequestCallback. All nine fields and the PersonalInfo.TOKEN API are fixed into a single Call
 * in the constructor. getPn enqueues a clone of that Call, and cancel stops the template and the
 * latest clone, then clears api.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnTmModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *          上传题库
 */
public class PnTmInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<PnTmModel> call;
    private Call<PnTmModel> pending;

    public PnTmInteractorImpl(String questionId,String subject,String answerA,String answerB,
                       String answerC,String answerD,String belong,String type,String answerE){
        this.token = token;
        this.api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("上传题库:");
        // Arguments go to getAddTm in constructor order, so answerE goes last, after belong and
        // type, and not beside answerD.
        this.call = api.getAddTm(questionId,subject,answerA,answerB,answerC,answerD,belong,type,answerE);
    }
    public void getPn(final BaseRequestCallback<PnTmModel> callback){
        if(call!=null){
            call.cancel();
        }else {
            return;
        }
        // Each getPn sends a clone of the same upload, so calling it twice submits the question
        // twice.
        pending = call.clone();
        pending.enqueue(new Callback<PnTmModel>() {
            @Override
            public void onResponse(Call<PnTmModel> call, Response<PnTmModel> response) {
                if (call.isCanceled()) return;
                if(response.body()!=null){
                    callback.onSuccess(response.body(),"pn add Tm");
                }else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<PnTmModel> call, Throwable t) {
                // Returning here keeps a cancelled upload from showing a tip or reaching onError.
                if (call.isCanceled()) return;
                ResponseCode.Throwable e = ResponseCode.handleException(t);
                callback.showTips(e.message);
                callback.onError(1);
            }
        });
    }
    //#取消请求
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
