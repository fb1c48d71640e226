/*
 * View-side callbacks a presenter uses to report a result, a failure, loading, and messages.
 */
package com.java.onebuy.Base.MVP;

public interface BaseInfo
{

    void onSuccess(Object obj);

    void onError();

    void onLoading();

    void showTips(String str);
}
