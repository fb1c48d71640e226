/*
 * Builds a payment order for a set of cart items and routes the server's reply to the matching
 * OrderInfo callback. The constructor serialises the items once. Each request remembers the chosen
 * payment type, replaces the interactor and sends. onSuccess reparses the reply with org.json and
 * branches on its code and, for code 0, on the remembered type.
 */
package com.java.onebuy.Http.Project.Pay.Presenter;

import com.google.gson.JsonObject;
import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Project.Pay.Interactor.OrderInteractorImpl;
import com.java.onebuy.Http.Project.Pay.Interface.OrderInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值订单
 */
public class OrderPresenterImpl extends BasePresenterImpl<OrderInfo, JsonObject>
{
    OrderInteractorImpl interactor;
    /**
     * Type of the latest request; onSuccess reads it to pick the payment branch, so it is set
     * before the request goes out.
     */
    private String currentType = "";
    private String token;
    private String items;

    public OrderPresenterImpl(ArrayList<HashMap<String, String>> productData, String token)
    {
        JSONArray jsonArray = new JSONArray();
        for (HashMap<String, String> map :
                productData)
        {
            JSONObject object = new JSONObject();
            try
            {
                // Values stay the strings given; org.json drops a key whose map value is null.
                object.put("item_id", map.get("item_id"));
                object.put("item_num", map.get("item_num"));
                object.put("item_type", map.get("item_type"));
            } catch (JSONException e)
            {
                e.printStackTrace();
            }
            jsonArray.put(object);
        }
        items = jsonArray.toString();
        System.out.println(items);
        this.token = token;
    }

    public void request(String type, String userScore)
    {
        currentType = type;
        onDestroy();
        // type must parse as an integer here, since the interactor passes it through
        // Integer.valueOf.
        interactor = new OrderInteractorImpl(token, items, type, userScore);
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
        JSONObject jsonObject = null;
        String resultString = result.toString();
        try
        {
            jsonObject = new JSONObject(resultString);
            int code = jsonObject.getInt("code");
            // Code 101 shows the server message and then triggers logout; the return skips all
            // other handling.
            if (code == 101)
            {
                stateInfo.show101(jsonObject.getString("message"));
                stateInfo.loginOut();
                return;
            }
            if (code == 1)
            {
                stateInfo.onShowNoScore(jsonObject.getString("message"));
                return;
            }
            if (code == 0)
            {
                // Types 5 and 7 pass only the "data" string, 4 and 6 pass the whole reply text,
                // and 1 to 3 just signal success; other types get no callback.
                switch (currentType)
                {
                    case "5":
                    case "7":
                        jsonObject.getString("data");
                        stateInfo.onALiRecharge(jsonObject.getString("data"));
                        break;
                    case "4":
                    case "6":
                        stateInfo.onWXRecharge(resultString);
                        break;
                    case "1":
                    case "2":
                    case "3":
                        stateInfo.onPaySuccess();
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // onError fires only when the reply text cannot be parsed; a missing "code" or "data" key
        // is caught above and produces no callback.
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
