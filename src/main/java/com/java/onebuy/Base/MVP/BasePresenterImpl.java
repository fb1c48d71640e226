/*
 * A default presenter that also serves as a request callback. After attachState stores the view's
 * BaseInfo, the start of a request shows loading and errors are forwarded to the view. Success,
 * tips and lifecycle hooks do nothing until a subclass overrides them.
 */
package com.java.onebuy.Base.MVP;

import android.support.annotation.NonNull;

public class BasePresenterImpl<T extends BaseInfo, E> implements BasePresenter, BaseRequestCallback<E>
{
    protected T stateInfo;

    @Override
    public void onCreate()
    {

    }

    @Override
    public void attachState(@NonNull BaseInfo stateInfo)
    {
        // Unchecked cast, so the argument must really be a T. It must be attached before onBefore
        // or onError, which dereference it.
        this.stateInfo = (T) stateInfo;
    }

    @Override
    public void onBefore()
    {
        stateInfo.onLoading();
    }//显示加载框

    @Override
    public void onSuccess(E t, Object otherInfo)
    {

    }

    @Override
    public void onError(Object tag)
    {
        // The error tag is dropped, so the view only learns that a failure happened.
        stateInfo.onError();
    }

    @Override
    public void showTips(String str)
    {

    }

    @Override
    public void onDestroy()
    {

    }


}
