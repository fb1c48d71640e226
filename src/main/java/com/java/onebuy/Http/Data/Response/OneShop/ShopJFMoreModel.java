/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

public class ShopJFMoreModel {


}
