package com.java.onebuy.Old.Bean;

import android.widget.TextView;

//类似QQ空间的弹幕
public class BarrageItem {

    /**
     * Plain holder with public fields; nothing checks the values that callers set.
     */
    public int textSize;//字体大小
    public int textColor;//字体颜色

    /**
     * textView包裹的弹幕内容
     */
    public TextView textView;

    /**
     * text文本内容
     */
    public String text;

    public int verticalPos;// 弹幕所在的垂直center位置

    public int moveSpeed;// 弹幕移动速度

    public int textMeasuredWidth;// 弹幕所在view的宽度

}
