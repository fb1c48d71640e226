/*
 * Holds one moving text entry: its view, text, style, vertical position, speed and width.
 */
package com.java.onebuy.Bean;

import android.widget.TextView;

public class BarrageItem {

    public TextView textView;
    public String text;
    public int textSize;
    public int textColor;
    public int verticalPos;
    public int moveSpeed;
    public int textMeasuredWidth;
}
