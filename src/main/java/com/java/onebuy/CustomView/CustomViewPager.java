/*
 * ViewPager that lets neighbouring pages show inside its padding and orders drawing so the child
 * whose screen center is nearest the pager's center is drawn on top. The distances are recomputed
 * at the start of each drawing pass and whenever the child count changes, then looked up per
 * drawing position.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

public class CustomViewPager extends ViewPager {
    private ArrayList<Integer> childCenterXAbs = new ArrayList<>();
    private SparseArray<Integer> childIndex = new SparseArray<>();

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // With clip-to-padding off, pages beside the current one render inside the padding area;
        // overscroll glow is also turned off.
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }


    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        if (drawingPosition == 0
                || childIndex.size() != childCount) {
            childCenterXAbs.clear();
            childIndex.clear();

            int viewCenterX = getViewCenterX(this);
            for (int i = 0; i < childCount; i++) {
                int childCenterX = getViewCenterX(getChildAt(i));
                int disCenterX = Math.abs(viewCenterX - childCenterX);
                // Two pages mirrored about the center would share a distance key, so the later one
                // is shifted up by 1.
                if (childIndex.get(disCenterX) != null) disCenterX = disCenterX + 1;

                childCenterXAbs.add(disCenterX);
                childIndex.append(disCenterX, i);
            }

            // Sorted ascending, so the lookup reads from the far end. With distances 300, 0, 300
            // for children 0, 1, 2, child 2 is keyed 301 and the list becomes [0, 300, 301].
            // Drawing positions 0, 1, 2 then return children 2, 0, 1.
            Collections.sort(childCenterXAbs);
        }

        // children closest to the center are drawn last, i.e. on top
        return childIndex.get(childCenterXAbs.get(childCount - 1 - drawingPosition));
    }

    /**
     * Both the pager and its children use screen coordinates, so only their difference matters;
     * the center is the left edge plus half the width.
     */
    private int getViewCenterX(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int x = location[0];
        return x + v.getWidth() / 2;
    }

}
