/*
 * Input box built on ClearEditText that can switch its clear icon on or off and return its text
 * with separator spaces removed.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 兑换码输入框：在 ClearEditText 上可开关清除图标，取值时去掉分隔用的空格。
 */
public class XEditText extends ClearEditText {
    private static final String SEPARATOR = " ";

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * true 时显示清除图标
     */
    public void setCustomizeMarkerEnable(boolean enable) {
        setClearEnable(enable);
    }

    public String getNonSeparatorText() {
        // Removes every single space, so "AB12 CD34" returns "AB12CD34".
        return getText().toString().replace(SEPARATOR, "");
    }
}
