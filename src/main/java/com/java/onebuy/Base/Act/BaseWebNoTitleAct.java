/*
 * Web base that hides the toolbar right after the parent onCreate, leaving the subclass layout
 * over a full-screen page.
 */
package com.java.onebuy.Base.Act;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 不带标题栏的网页基类：与 BaseWebActivity 相同，只是隐藏标题栏，子类布局叠在整屏网页上
 */
public abstract class BaseWebNoTitleAct extends BaseWebActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after initViews, so the toolbar is fully built first and only then hidden.
        hideToolbar();
    }
}
