/*
 * Has no fields or methods, so it has no behavior.
 */
package com.java.onebuy.Adapter.NewShop;

public class NewJFProAdapter {
}
