/*
 * Shows the value of the touched chart point in a floating label. The constructor makes the first
 * child wrap its content. It then searches the inflated layout depth-first for the first TextView,
 * and adds a black, padded TextView when none is found. refreshContent writes the entry's y value
 * into that label.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

/**
 * 折线图点中某点时浮在上面的数值：布局里第一个 TextView 显示该点的值(布局里没有就自己加一个)，
 * 布局按内容大小。
 */
public class MyMarkerView extends MarkerView {
    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        if (getChildCount() > 0) {
            getChildAt(0).setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // The search is depth-first, so a TextView nested inside the first child wins over a later
        // sibling.
        tvContent = findTextView(this);
        if (tvContent == null) {
            tvContent = new TextView(context);
            tvContent.setTextColor(Color.BLACK);
            tvContent.setPadding(12, 6, 12, 6);
            addView(tvContent);
        }
    }

    private TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void refreshContent(Entry e) {
        float y = e.getY();
        // Whole values drop the fraction: y = 3.0 shows "3", while y = 3.5 shows "3.5".
        tvContent.setText(y == (int) y ? String.valueOf((int) y) : String.valueOf(y));
    }
}
