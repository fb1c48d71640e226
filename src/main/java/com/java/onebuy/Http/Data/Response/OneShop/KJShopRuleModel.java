package com.java.onebuy.Http.Data.Response.OneShop;

/**
 * Response of kj-goods/rule (RetrofitApiManager.KJSHOP_RULE). No caller reads any field of it yet.
 */
public class KJShopRuleModel {

}
