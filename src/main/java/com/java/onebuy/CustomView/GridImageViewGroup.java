/*
 * Flow layout: onMeasure and onLayout walk the visible children in the same order with the same
 * wrapping rule, so the measured size matches where the children are placed. A child starts a new
 * row when it would pass the inner width, unless it is first in its row. Each row is as tall as
 * its tallest child, with 8dp between children and between rows.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;

/**
 * 按顺序从左到右排子 View，一行放不下就换行，子 View 之间留 8dp。
 */
public class GridImageViewGroup extends ViewGroup {
    private int space;

    public GridImageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = DensityUtil.dp2px(context, 8);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every child stays on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0, y = 0, lineHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // x > 0 keeps a child wider than the row on a row of its own, so it never leaves an
            // empty row above it.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            x += w + space;
            // x includes a trailing space after each child, which is subtracted here. Example: two
            // 100px children with an 8px space give x = 216 and a used width of 208.
            usedWidth = Math.max(usedWidth, x - space);
            lineHeight = Math.max(lineHeight, h);
        }
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Recomputes the rows from the final width and the sizes measured in onMeasure.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + space;
                lineHeight = 0;
            }
            int left = getPaddingLeft() + x, top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
