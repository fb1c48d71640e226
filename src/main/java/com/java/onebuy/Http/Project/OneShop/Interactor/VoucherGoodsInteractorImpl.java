/*
 * Fetches one page of voucher goods filtered by kind and sorted by sort, and delivers it to a
 * presenter callback. The request is built once in the constructor. getShop enqueues a clone so it
 * can be repeated for refreshes. cancel stops the template and the clone in flight.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.VoucherGoodsModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoucherGoodsInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<VoucherGoodsModel> call;
    private Call<VoucherGoodsModel> pending;

    public VoucherGoodsInteractorImpl(String kind, String page, String sort){
        Debug.Munin("测试2");
        // The arguments go to getVoucherGoods in the order kind, page, sort, which differs from
        // the constructor's order only in name, not position.
        call = api.getVoucherGoods(kind,page,sort);
    }
    public void getShop(final BaseRequestCallback<VoucherGoodsModel> callback){
        if (call!=null){
            call.cancel();
            // A Retrofit call can be executed once, so sending a clone keeps the template usable
            // for the next getShop.
            pending = call.clone();
            pending.enqueue(new Callback<VoucherGoodsModel>() {
                @Override
                public void onResponse(Call<VoucherGoodsModel> call, Response<VoucherGoodsModel> response) {
                    // Cancelled requests are still reported by Retrofit, normally as failures, and
                    // are ignored here.
                    if (call.isCanceled()) return;
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"shop_more");
                    }else {
                        // No parsed body, as with a non-success status, is reported as error code
                        // 1.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<VoucherGoodsModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // The throwable is mapped to a message for a tip before error code 1 is sent.
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }






    public void cancel() {
        if (call!=null){
            call.cancel();
        }
        if (pending!=null){
            pending.cancel();
        }
        if (api!=null){
            api = null;
        }
    }
}
