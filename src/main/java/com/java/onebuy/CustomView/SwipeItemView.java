/*
 * A list row holding the caller's content view plus a delete area: the view with id holder, taken
 * out of the content and placed just past the right edge. A left swipe scrolls this view with
 * scrollTo, clamped between 0 and the delete area's width, so the area slides into view. On
 * release the Scroller animates to fully open or closed, depending on whether more than half is
 * showing. startDrag, shared by interception and touch handling, starts drags, claims the gesture
 * from the parent and reports START_SCROLL; ON or OFF is reported on release.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;
import android.widget.TextView;

import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;
import com.java.onebuy.R;

/**
 * 左滑删除的列表行：setContentView 放入行布局，行布局里 id 为 holder 的删除区被挪到行的右边外侧
 * (空的就放一个“删除”)，
 * 向左滑露出，松手时过半就停在打开，否则收回。状态通过 OnSlideListener 通知：
 * 0 收起，1 开始滑动，2 已打开。shrink 收起。
 */
public class SwipeItemView extends ViewGroup {
    /**
     * Status values passed to OnSlideListener.onSlide.
     */
    public static final int SLIDE_STATUS_OFF = 0;
    public static final int SLIDE_STATUS_START_SCROLL = 1;
    public static final int SLIDE_STATUS_ON = 2;

    private View mContentView;
    private View mHolder;
    private Scroller mScroller;
    private OnSlideListener mOnSlideListener;
    private int mTouchSlop;
    private float mDownX, mDownY;
    private int mDownScrollX;
    private boolean mDragging;

    public SwipeItemView(Context context) {
        this(context, null);
    }

    public SwipeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setContentView(View view) {
        mContentView = view;
        // The delete area is found inside the content layout and detached first, since a view can
        // have only one parent.
        mHolder = view.findViewById(R.id.holder);
        if (mHolder != null && mHolder.getParent() instanceof ViewGroup) {
            ((ViewGroup) mHolder.getParent()).removeView(mHolder);
        }
        // 删除区是空的时放一个红底“删除”
        if (mHolder instanceof ViewGroup && ((ViewGroup) mHolder).getChildCount() == 0) {
            TextView delete = new TextView(getContext());
            delete.setText("删除");
            delete.setTextColor(Color.WHITE);
            delete.setGravity(Gravity.CENTER);
            delete.setBackgroundColor(Color.RED);
            ((ViewGroup) mHolder).addView(delete, new LayoutParams(DensityUtil.dp2px(getContext(), 80),
                    LayoutParams.MATCH_PARENT));
        }
        addView(mContentView);
        if (mHolder != null) {
            addView(mHolder);
        }
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        mOnSlideListener = onSlideListener;
    }

    /**
     * Zero when there is no holder, which clamps scrolling to 0 so the row cannot open.
     */
    private int holderWidth() {
        return mHolder == null ? 0 : mHolder.getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (mContentView != null) {
            mContentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, mContentView.getLayoutParams().height));
            // The row is exactly as tall as its content, and the holder is measured to that same
            // height.
            height = mContentView.getMeasuredHeight();
        }
        if (mHolder != null) {
            // 删除区在行外，宽度按内容
            int holderWidth = mHolder.getLayoutParams().width;
            // Match-parent becomes wrap-content; otherwise the AT_MOST spec would make the holder
            // as wide as the row.
            if (holderWidth == LayoutParams.MATCH_PARENT) {
                holderWidth = LayoutParams.WRAP_CONTENT;
            }
            mHolder.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0,
                    holderWidth), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (mContentView != null) {
            mContentView.layout(0, 0, width, mContentView.getMeasuredHeight());
        }
        if (mHolder != null) {
            // Placed from x = width, outside the visible bounds, so it appears only by scrolling.
            mHolder.layout(width, 0, width + mHolder.getMeasuredWidth(), mHolder.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // The scroll position at touch-down is the drag's base, so dragging from an
                // already open row starts where it stands.
                mDownScrollX = getScrollX();
                mDragging = false;
                // A touch during a settle animation stops the row where it is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Intercepts once startDrag sees a horizontal swipe, taking the gesture from child
                // views such as buttons.
                return startDrag(ev);
        }
        return false;
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
        // Must be horizontal and beyond the touch slop; vertical moves are left for the list to
        // scroll.
        if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            // Stops the parent list from taking the gesture once the row is sliding.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (mOnSlideListener != null) {
                mOnSlideListener.onSlide(this, SLIDE_STATUS_START_SCROLL);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownScrollX = getScrollX();
                // Returning true keeps the rest of the gesture coming here when no child consumed
                // the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    // A leftward finger move grows the scroll: base 0 and 60 px to the left gives
                    // x = 60, clamped to [0, holder width].
                    int x = (int) (mDownScrollX - (ev.getX() - mDownX));
                    scrollTo(Math.max(0, Math.min(x, holderWidth())), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Half the holder width decides: with a 160 px holder, a scroll of 90 opens
                    // and 70 closes.
                    boolean open = getScrollX() > holderWidth() / 2;
                    smoothScrollTo(open ? holderWidth() : 0);
                    if (mOnSlideListener != null) {
                        mOnSlideListener.onSlide(this, open ? SLIDE_STATUS_ON : SLIDE_STATUS_OFF);
                    }
                    mDragging = false;
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 收起删除区
     */
    public void shrink() {
        if (getScrollX() != 0) {
            smoothScrollTo(0);
        }
    }

    private void smoothScrollTo(int x) {
        int scrollX = getScrollX();
        // Duration is 2 ms per pixel of travel: closing from 160 px takes 320 ms.
        mScroller.startScroll(scrollX, 0, x - scrollX, 0, Math.abs(x - scrollX) * 2);
        // Invalidating leads to a redraw, which calls computeScroll to step the Scroller.
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // Keeps requesting frames until the Scroller reports it has finished.
            postInvalidate();
        }
    }

    public interface OnSlideListener {
        void onSlide(View view, int status);
    }
}
