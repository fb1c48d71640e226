package com.java.onebuy.Base.MVP;

/**
 * Hooks a request reports to; onSuccess also carries an extra info object.
 */
public interface BaseRequestCallback<T>
{
    //Request Before
    void onBefore();

    //Request Success and callback a t
    void onSuccess(T t, Object otherInfo);

    //Request Error
    void onError(Object exception);

    void showTips(String str);
}
