/*
 * Abstract payment screen base. resolveResult parses the order response's data object into a
 * PayReq, creates and registers the API object with that app id, and hands the request to WeChat.
 * A parse error or a refused sendReq shows a toast and posts WX_PAY_FAIL on RxBus2 after a delay;
 * no success event is posted here.
 */
package com.java.onebuy.wxapi;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.utils.RxBus2;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付的基类（PayAct、JFRechargeAct、MerchantPayAct、StarWelfareOrderActivity、BlessingVLogDownLoadDialog）。
 * 支付结果以 Integer 经 RxBus2 发出：0 成功，其他失败，子类在 onWXRecharge 里先订阅再调用 resolveResult。
 */
public abstract class WXPayEntryActivity extends BaseTitleAct {

    //微信支付失败的结果码
    public static final int WX_PAY_FAIL = -1;

    /**
     * 请求成功的回调（BaseInfo），子类按需重写
     */
    public void onSuccess(Object obj) {
    }

    /**
     * 按服务器下单返回的整段 json（data 里是微信支付参数）调起微信支付
     */
    public void resolveResult(String result) {
        PayReq req = new PayReq();
        try {
            // A non-JSON input, a missing data object or any missing key raises JSONException, so
            // all seven fields must be present.
            JSONObject data = new JSONObject(result).getJSONObject("data");
            req.appId = data.getString("appid");
            req.partnerId = data.getString("partnerid");
            req.prepayId = data.getString("prepayid");
            req.nonceStr = data.getString("noncestr");
            req.timeStamp = data.getString("timestamp");
            req.packageValue = data.getString("package");
            req.sign = data.getString("sign");
        } catch (JSONException e) {
            showToast("支付信息有误");
            postFail();
            return;
        }
        // The API object is created and registered with the app id taken from the response itself.
        IWXAPI api = WXAPIFactory.createWXAPI(this, req.appId);
        api.registerApp(req.appId);
        // 没能调起微信，按支付失败处理
        if (!api.sendReq(req)) {
            showToast("未能调起微信支付");
            postFail();
        }
    }

    /**
     * 子类在 io 线程上订阅支付结果（subscribeOn），订阅要稍后才生效：失败结果晚一点再发，免得先发出而丢失
     */
    private void postFail() {
        // The 300 ms delay runs on the io scheduler, and the code is posted as the boxed Integer
        // -1.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                RxBus2.getDefault().post(WX_PAY_FAIL);
            }
        }, 300, TimeUnit.MILLISECONDS);
    }
}
