/*
 * A TextView that shows a heart followed by names joined with a full-width comma, with padding,
 * color and size set in code. setList only stores the list; the text is rebuilt only when
 * notifyDataSetChanged is called.
 */
package com.java.onebuy.CustomView.DouYin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子的点赞人一栏：“♥ 张三，李四”。setList 换数据，notifyDataSetChanged 后显示。
 */
public class DiggsView extends TextView {
    private List<String> list = new ArrayList<>();

    public DiggsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = DensityUtil.dp2px(context, 6);
        setPadding(pad, pad, pad, pad);
        setTextColor(Color.parseColor("#576B95"));
        setTextSize(13);
    }

    public void setList(List<String> list) {
        // The list is stored by reference, so later changes to it show at the next
        // notifyDataSetChanged.
        this.list = list;
    }

    public void notifyDataSetChanged() {
        // An empty list shows the heart alone.
        StringBuilder text = new StringBuilder("\u2665 ");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                text.append("，");
            }
            text.append(list.get(i));
        }
        setText(text);
    }
}
