// Stand-in for AutoLayout's AutoFrameLayout (com.zhy.autolayout), written from this app's calls:
// a plain FrameLayout; its children keep the sizes their layouts give them.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AutoFrameLayout extends FrameLayout {

    public AutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
