/*
 * Starts a recharge and turns the server reply into RechargeInfo calls. request cancels any
 * earlier interactor, records the type, and sends type, money, purpose and key. onSuccess reparses
 * the reply with org.json and dispatches on its code and the recorded type.
 */
package com.java.onebuy.Http.Project.Pay.Presenter;

import android.content.Context;

import com.google.gson.JsonObject;
import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Project.Pay.Interactor.RechargeInteractorImpl;
import com.java.onebuy.Http.Project.Pay.Interface.RechargeInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值
 */
public class RechargePresenterImpl extends BasePresenterImpl<RechargeInfo, JsonObject>
{
    private RechargeInteractorImpl interactor;
    private String currentType = "";
    private Context context;

    public RechargePresenterImpl(Context context)
    {
        this.context = context;
    }

    public void request(String type, String money, String purpose, String key)
    {
        onDestroy();
        currentType = type;
        interactor = new RechargeInteractorImpl(type, money, purpose, key);
        onCreate();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        if (interactor != null)
            interactor.getOrder(this);
    }

    @Override
    public void showTips(String result)
    {
        super.showTips(result);
        stateInfo.showTips(result);
    }

    @Override
    public void onSuccess(JsonObject result, Object info)
    {
        super.onSuccess(result, info);
        // onLoading is called for every reply before its code is read.
        stateInfo.onLoading();
        JSONObject jsonObject = null;
        String resultString = result.toString();
        try
        {
            jsonObject = new JSONObject(resultString);
            int code = jsonObject.getInt("code");
            // Code 101 shows the message and logs out; the return skips the other branches.
            if (code == 101)
            {
                stateInfo.show101(jsonObject.getString("message"));
                stateInfo.loginOut();
                return;
            }
            // With code 0, type "2" gets only the "data" string and type "1" gets the whole reply
            // text; other types get nothing.
            if (code == 0)
                switch (currentType)
                {
                    case "2":
                        jsonObject.getString("data");
                        stateInfo.onALiRecharge(jsonObject.getString("data"));
                        break;
                    case "1":
                        stateInfo.onWXRecharge(resultString);
                        break;
                }
            // Code 1 shows the server message as a tip; codes other than 0, 1 and 101 produce no
            // callback.
            if (code == 1)
            {
                stateInfo.showTips(jsonObject.getString("message"));
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Only an unparsable reply reaches onError; a missing key is caught and printed instead.
        if (jsonObject == null)
            stateInfo.onError();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
