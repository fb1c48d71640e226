/*
 * Single-method callback that passes one boolean status flag to its implementer.
 */
package com.java.onebuy.Interface;

public interface ObserverListener {
    //网络观察者
    void NetListener(boolean status);
}
