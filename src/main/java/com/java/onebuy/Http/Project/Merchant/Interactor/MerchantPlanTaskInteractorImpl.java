package com.java.onebuy.Http.Project.Merchant.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantPlanListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plan-list request fixed to one platform, page and rows; another page needs a new instance.
 */
public class MerchantPlanTaskInteractorImpl {

    /**
     * Reads PersonalInfo.TOKEN once, at construction.
     */
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);

    private Call<MerchantPlanListModel> call;

    public MerchantPlanTaskInteractorImpl(String platform,String page, String rows) {

        Debug.Munin("merchant task list:");

        call = api.getMerchantPlanListData(platform,page,rows);
    }

    public void getMerchantPlanListData(final BaseRequestCallback<MerchantPlanListModel> callback) {

        if (call != null){

            call.cancel();

            // Each call to getMerchantPlanListData enqueues a new clone, since the stored call is
            // never executed itself.
            call.clone()
                    .enqueue(new Callback<MerchantPlanListModel>() {
                        @Override
                        public void onResponse(Call<MerchantPlanListModel> call, Response<MerchantPlanListModel> response) {
                            if (response.body() != null){
                                callback.onSuccess(response.body(), "carousel");
                            }else{
                                // Empty or non-2xx responses reach onError(1), the same code as
                                // transport failures.
                                callback.onError(1);
                            }
                        }
                        @Override
                        public void onFailure(Call<MerchantPlanListModel> call, Throwable t) {
                            ResponseCode.Throwable error = ResponseCode.handleException(t);
                            callback.showTips(error.message);
                            callback.onError(1);
                        }
                    });
        }
    }

    /**
     * Does not reach an enqueued clone, which is a separate Call.
     */
    public void cancel() {
        if (call != null)
            call.cancel();
        if (api != null)
            api = null;
    }




}
