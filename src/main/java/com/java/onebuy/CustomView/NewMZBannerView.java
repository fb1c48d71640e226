/*
 * Generic subclass that passes the XML constructor through to MZBannerView and changes nothing
 * else.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页的轮播图，同 MZBannerView
 */
public class NewMZBannerView<T> extends MZBannerView<T> {

    public NewMZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
