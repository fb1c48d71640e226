/*
 * Submits a payment or recharge request and maps the raw JSON reply onto a BenefitsPayInfo view.
 * Both request overloads store the payment type in currentType before starting the interactor,
 * because onSuccess relies on that type to decide how a successful reply is delivered. The reply
 * arrives as a Gson JsonObject and is turned back into text and re-read with org.json to pick out
 * code, message and data.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import com.google.gson.JsonObject;
import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Project.Home.Interactor.BenefitsPayInteractor;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsPayInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BenefitsPayPresenter extends BasePresenterImpl<BenefitsPayInfo, JsonObject> {

    private BenefitsPayInteractor interactor;
    /**
     * Set on every request and read only in onSuccess. A new request overwrites it, so a late
     * reply is read against the newest type.
     */
    private String currentType = "";

    /**
     * Full form, carrying the option list and the total and buy amounts. The two-argument overload
     * sends only the token and type.
     */
    public void request(String token, List<String> options, String totaMoney, String type, String buyMoney) {
        onDestroy();
        this.currentType = type;
        interactor = new BenefitsPayInteractor(token, options, totaMoney, type, buyMoney);
        onCreate();
    }

    public void request(String token, String type) {
        onDestroy();
        this.currentType = type;
        interactor = new BenefitsPayInteractor(token, type);
        onCreate();
    }


    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getBenefitsPayMsg(this);
        }
    }

    public void onSuccess(JsonObject model, Object o) {
        super.onSuccess(model, o);
        Debug.Munin("check 请求后的数据:" + model);
        String modelString = model.toString();
        JSONObject jsObj = null;
        try {
            jsObj = new JSONObject(modelString);
            // The code is read first, because it decides every branch below.
            int code = jsObj.getInt("code");
            // Code 101 asks the view to log the user out. Code 1 passes the message to
            // onShowNoScore. Any code other than 0, 1 or 101 reaches no callback.
            if (code == 101) {
                stateInfo.loginOut();
            } else if (code == 1) {
                stateInfo.onShowNoScore(jsObj.getString("message"));
            } else if (code == 0) {
                // Types 1 to 3 just report success. Types 4 and 6 pass the entire reply text to
                // onWXRecharge, while types 5 and 7 pass only the data string to onALiRecharge.
                // For example, a type "5" request answered with code 0 ends in onALiRecharge,
                // which receives the value of data. An unlisted type gets no callback.
                switch (currentType) {
                    case "1":
                        stateInfo.onPaySuccess();
                        break;
                    case "2":
                        stateInfo.onPaySuccess();
                        break;
                    case "3":
                        stateInfo.onPaySuccess();
                        break;
                    case "4":
                        stateInfo.onWXRecharge(modelString);

                        break;
                    case "5":
                        stateInfo.onALiRecharge(jsObj.getString("data"));
                        break;
                    case "6":
                        stateInfo.onWXRecharge(modelString);
                        break;
                    case "7":
                        stateInfo.onALiRecharge(jsObj.getString("data"));
                        break;
                }
            }

        } catch (JSONException ex) {
            // 异常处理代码
            ex.printStackTrace();
        }
        // onError fires only when the reply text could not be parsed at all. If parsing works but
        // a later read throws, for example when code is missing, jsObj is already set and no view
        // callback runs.
        if (jsObj == null) {
            stateInfo.onError();
        }
    }

    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    /**
     * Cancels the payment call if one is running, then clears the field.
     */
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        this.interactor = null;
    }
}
