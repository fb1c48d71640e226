/*
 * Checks a list of cart products against the server and reports back only the ones the server
 * knows, with their state refreshed. The constructor turns the products into a JSON list of ids
 * and types. request replaces any running MatchProductImpl and starts it. onSuccess pairs each
 * local bean with the server entries and changes the matched beans in place before handing the
 * list to the view. Beans with no matching entry are left out of the result.
 */
package com.java.onebuy.Http.Project.Pay.Presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Data.Response.ShopCartModel;
import com.java.onebuy.Http.Project.Pay.Interactor.MatchProductImpl;
import com.java.onebuy.Http.Project.Pay.Interface.MatchProductInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 已经失效的商品
 */
public class MatchProductPresenterImpl extends BasePresenterImpl<MatchProductInfo, ShopCartModel>
{
    private MatchProductImpl interactor;
    /**
     * The caller's list; onSuccess modifies its beans directly, so the caller sees the new miss,
     * select and amount values.
     */
    private List<ProductBean> data;
    private String token;
    private String products = "";
    /**
     * Rebuilt on every successful response; it holds references to beans from data, not copies.
     */
    List<ProductBean> realData = new ArrayList<>();

    public MatchProductPresenterImpl(List<ProductBean> data, String token)
    {
        this.data = data;
        this.token = token;
        Gson gson = new Gson();
        List<HashMap<String, Object>> lists = new ArrayList<>();
        for (ProductBean bean :
                data)
        {
            HashMap<String, Object> map = new HashMap<>();
            map.put("item_id", Integer.valueOf(bean.getGoods_issue_id()));
            // The local isScore is shifted up by one for the server: isScore "0" becomes item_type
            // 1, and "1" becomes 2. Both values must be numeric strings, or Integer.valueOf
            // throws.
            map.put("item_type", Integer.valueOf(bean.getIsScore()) + 1);
            lists.add(map);
        }
        // An empty data list still yields "[]", so a request is sent with no products.
        products = gson.toJson(lists);
    }

    public void request()
    {
        // Cancels any earlier interactor first, so only the newest response reaches onSuccess.
        onDestroy();
        if (!TextUtils.isEmpty(products))
            interactor = new MatchProductImpl(token, products);
        onCreate();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        if (interactor != null)
            interactor.getMatch(this);
    }

    @Override
    public void showTips(String result)
    {
        super.showTips(result);
        stateInfo.showTips(result);
    }

    @Override
    public void onSuccess(ShopCartModel result, Object info)
    {
        super.onSuccess(result, info);
        // Any non-zero code reports onError and leaves realData and the beans unchanged.
        if (result.getCode() == 0)
        {
            realData.clear();
            if (result.getData() != null)
            {
                List<ShopCartModel.DataBean> list = result.getData();
                for (ProductBean bean :
                        data)
                {
                    for (ShopCartModel.DataBean dataBean :
                            list)
                    {
                        boolean added = false;
                        // The type check reverses the shift made in the constructor: goods_type
                        // "2" gives "1", which must equal isScore. Short-circuiting means
                        // goods_type is parsed only after the ids match.
                        if (!TextUtils.isEmpty(dataBean.getGoods_id())
                                && bean.getGoods_issue_id().equals(dataBean.getGoods_id())
                                && bean.getIsScore().equals(""+(Integer.valueOf(dataBean.getGoods_type()) - 1)))
                        {
                            // Status "1" keeps the product usable; any other status marks it
                            // missing and deselects it.
                            if ("1".equals(dataBean.getStatus()))
                                bean.setMiss(0);
                            else
                            {
                                bean.setSelect(0);
                                bean.setMiss(1);
                            }
                            bean.setIs_coupon(dataBean.getIs_coupon());
                            bean.setGoods_start_time(dataBean.getGoods_start_time());
                            bean.setGoods_end_time(dataBean.getGoods_end_time());
                            realData.add(bean);
                            added = true;
                        }
                        // Matches by goods_issue_id. A bean that passes both checks is added to
                        // realData once.
                        if (!TextUtils.isEmpty(dataBean.getGoods_issue_id())
                                && bean.getGoods_issue_id().equals(dataBean.getGoods_issue_id())
                                && bean.getIsScore().equals(""+(Integer.valueOf(dataBean.getGoods_type()) - 1)))
                        {
                            if ("1".equals(dataBean.getStatus()))
                                bean.setMiss(0);
                            else
                            {
                                bean.setMiss(1);
                                bean.setSelect(0);
                            }
                            bean.setGoods_issue_last_times(dataBean.getGoods_issue_last_times());
                            // Caps the quantity at what remains: an amount of 5 with
                            // goods_issue_last_times "3" becomes 3, while an amount of 2 is kept.
                            if (bean.getAmount() >Integer.valueOf(dataBean.getGoods_issue_last_times()))
                                bean.setAmount(Integer.valueOf(dataBean.getGoods_issue_last_times()));
                            bean.setIs_coupon(dataBean.getIs_coupon());
                            bean.setGoods_start_time(dataBean.getGoods_start_time());
                            bean.setGoods_end_time(dataBean.getGoods_end_time());
                            if (!added)
                                realData.add(bean);
                        }
                    }
                }
            }
            stateInfo.onMatchProductInfo(realData);
        } else
        {
            stateInfo.onError();
        }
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
