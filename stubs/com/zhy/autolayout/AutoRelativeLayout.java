// Stand-in for AutoLayout's AutoRelativeLayout (com.zhy.autolayout), written from this app's calls:
// a plain RelativeLayout; its children keep the sizes their layouts give them.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
