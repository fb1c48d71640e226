/*
 * Grid divider decoration. getItemOffsets reserves room for the theme's list divider to the right
 * of and below each cell, except at the outer edges. onDraw paints the divider into exactly those
 * gaps by calling getItemOffsets again for each child. Items are taken to fill spans in order, one
 * span each, so row and column follow from position and spanCount.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线(系统的 listDivider)：格子之间画线，最外一圈不画。
 * spanCount 是 GridLayoutManager 的列数(横向时是行数，横向的单行列表传 1)。
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private int spanCount;
    /**
     * This rect is reused on each draw instead of being allocated per child.
     */
    private Rect offsets = new Rect();

    public DividerGridItemDecoration(Context context, int spanCount) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Without an adapter, the count is 0.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (mDivider == null || position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Some drawables report -1 as intrinsic height, so the thickness is at least 1px.
        int size = Math.max(mDivider.getIntrinsicHeight(), 1);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Managers that are not linear are treated as vertical. GridLayoutManager is a
        // LinearLayoutManager, so its orientation is read.
        boolean vertical = !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
        // 一行(横向时一列)里的最后一个，和最后一行(横向时最后一列)
        boolean lastInLine = (position + 1) % spanCount == 0 || position == count - 1;
        // With spanCount 3 and 7 items, positions 2, 5 and 6 end a row and get no right line.
        // Positions 6/3 and (7-1)/3 both give 2, so only position 6 is on the last row and gets no
        // bottom line.
        boolean lastLine = position / spanCount == (count - 1) / spanCount;
        // Horizontal layouts swap the roles of the right and bottom lines.
        boolean right = vertical ? !lastInLine : !lastLine;
        boolean bottom = vertical ? !lastLine : !lastInLine;
        outRect.set(0, 0, right ? size : 0, bottom ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            int left = child.getLeft(), top = child.getTop(), right = child.getRight(), bottom = child.getBottom();
            if (offsets.bottom > 0) {
                // The bottom line is extended by the right gap so the corner where lines cross is
                // filled.
                mDivider.setBounds(left, bottom, right + offsets.right, bottom + offsets.bottom);
                mDivider.draw(c);
            }
            if (offsets.right > 0) {
                mDivider.setBounds(right, top, right + offsets.right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
