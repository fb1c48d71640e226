// Stand-in for AutoLayout's AutoLinearLayout (com.zhy.autolayout), written from this app's calls:
// a plain LinearLayout; its children keep the sizes their layouts give them.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
