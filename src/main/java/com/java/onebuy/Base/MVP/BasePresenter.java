/*
 * Presenter lifecycle: creation, attaching the view's state callbacks, and teardown.
 */
package com.java.onebuy.Base.MVP;

import android.support.annotation.NonNull;

public interface BasePresenter
{

    void onCreate();

    void attachState(@NonNull BaseInfo stateInfo);

    void onDestroy();
}
