/*
 * Declares an empty class with no fields or methods.
 */
package com.java.onebuy.Project.Mall.ShoppingMall;

public class OneShopProductDetailAct {
}
