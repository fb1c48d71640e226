/*
 * Single-method callback that receives an address as a plain string.
 */
package com.java.onebuy.Interface;

public interface LocationListener {

    //最新的地址库
    abstract void getCheckLocation(String address);
}
