/*
 * A view that paints a semi-transparent white layer over whatever lies beneath it; no blur is
 * computed.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * 毛玻璃遮罩：在下面的内容上盖一层半透明的白色
 */
public class BlurringView extends View {

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Alpha 0xAA is 170 of 255, about two-thirds opaque white.
        canvas.drawColor(Color.argb(0xAA, 0xFF, 0xFF, 0xFF));
    }
}
