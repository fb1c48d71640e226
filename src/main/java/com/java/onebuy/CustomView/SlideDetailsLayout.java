/*
 * Two full-size pages are stacked vertically: the front page sits in the visible area and the
 * behind page one height below it. Both move together through one shared translation, mOffset,
 * which runs from 0 (front shown) to minus the height (behind shown). Both touch handlers run
 * checkDrag, which takes over a vertical gesture only when the page under the finger cannot scroll
 * further that way. While dragging, the offset follows the finger, and on release animateTo snaps
 * to a status. mStatus changes only in animateTo, which notifies the listener once per real
 * change.
 */
package com.java.onebuy.CustomView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 商品页的上下两层：第一个子 View 是商品，第二个是详情，叠在商品下面。
 * 商品滑到底再上拉(超过高度的 1/5)翻到详情，详情在顶部再下拉翻回商品；smoothOpen 直接翻到详情。
 * 状态变化通过 OnSlideDetailsListener 通知。
 */
public class SlideDetailsLayout extends ViewGroup {
    /**
     * Release threshold as a fraction of the height: with a height of 1000 px, a pull of more than
     * 200 px flips the page.
     */
    private static final float PERCENT = 0.2f;

    private View mFrontView, mBehindView;
    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mListener;
    private int mTouchSlop;
    private float mDownX, mDownY;
    /** 两层一起上移的距离，0 是商品，-高度 是详情 */
    private float mOffset;
    private boolean mDragging;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs at least two inflated children; they are read once here, so children added later
        // are never used as pages.
        mFrontView = getChildAt(0);
        mBehindView = getChildAt(1);
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is forced to exactly this view's size, so each page fills the viewport.
        int width = MeasureSpec.getSize(widthMeasureSpec), height = MeasureSpec.getSize(heightMeasureSpec);
        int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        mFrontView.layout(0, 0, width, height);
        // The behind page starts just below the visible area and comes into view only through
        // translation, never through relayout.
        mBehindView.layout(0, height, width, height * 2);
        // After a size change while open, the offset follows the new height so details stay
        // aligned. This is skipped mid-drag so the finger keeps control.
        if (changed && mStatus == Status.OPEN && !mDragging) {
            setOffset(-height);
        }
    }

    /**
     * Both pages get the same translation so they move as one strip.
     */
    private void setOffset(float offset) {
        mOffset = offset;
        mFrontView.setTranslationY(offset);
        mBehindView.setTranslationY(offset);
    }

    /**
     * 手指下的 View 或它手指下的子 View 能否继续向 direction(1 向下，-1 向上)滚动
     */
    private boolean canScroll(View view, int direction, float x, float y) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are checked last to first, topmost first. A child counts only if it is
            // visible and the point, shifted by the parent's scroll and the child's left and top,
            // lies inside it.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + view.getScrollX() - child.getLeft(), cy = y + view.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth()
                        && cy < child.getHeight() && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Each gesture starts undecided; the previous gesture's drag flag is cleared.
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                break;
        }
        return mDragging;
    }

    /**
     * 竖直拖动超过阈值时：商品到底后上拉、或详情在顶部时下拉，开始拖动两层
     */
    private void checkDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX, dy = ev.getY() - mDownY;
        // Only a mostly vertical move beyond the touch slop counts, so horizontal swipes stay with
        // the children.
        if (!mDragging && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
            // Closed: an upward move (dy < 0) starts a drag only when the front page cannot scroll
            // further down, meaning it is at its bottom.
            if (mStatus == Status.CLOSE && dy < 0 && !canScroll(mFrontView, 1, ev.getX(), ev.getY())) {
                mDragging = true;
            } else if (mStatus == Status.OPEN && dy > 0 && !canScroll(mBehindView, -1, ev.getX(), ev.getY())) {
                mDragging = true;
            }
            if (mDragging) {
                // The origin moves to where the drag began, so the pages do not jump by the slop
                // distance.
                mDownY = ev.getY();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming DOWN makes the later events of a gesture no child handles arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // 子 View 没接住 DOWN 时，事件直接到这里
                checkDrag(ev);
                if (mDragging) {
                    float dy = ev.getY() - mDownY;
                    float start = mStatus == Status.OPEN ? -getHeight() : 0;
                    // Resting position plus finger travel, clamped to [-height, 0]: open, height
                    // 1000, 300 px down gives -700.
                    setOffset(Math.max(-getHeight(), Math.min(start + dy, 0)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mStatus == Status.CLOSE) {
                        // Height 1000: an offset of -250 opens, while -150 springs back closed.
                        animateTo(-mOffset > getHeight() * PERCENT ? Status.OPEN : Status.CLOSE, true);
                    } else {
                        // Opening is undone once the pages are pulled down past a fifth: for
                        // height 1000, any offset above -800 closes.
                        animateTo(mOffset > -getHeight() * (1 - PERCENT) ? Status.CLOSE : Status.OPEN, true);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 翻到详情
     */
    public void smoothOpen(boolean smooth) {
        // With smooth false the offset jumps at once; either way the status and listener update
        // immediately.
        animateTo(Status.OPEN, smooth);
    }

    private void animateTo(Status status, boolean smooth) {
        float target = status == Status.OPEN ? -getHeight() : 0;
        if (smooth) {
            // Starts from the current offset, so after a release the pages continue from where the
            // finger left them. The status below is set without waiting for the animation.
            ValueAnimator animator = ValueAnimator.ofFloat(mOffset, target);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setOffset((float) animation.getAnimatedValue());
                }
            });
            animator.start();
        } else {
            setOffset(target);
        }
        // Snapping back to the same status does not notify the listener.
        if (mStatus != status) {
            mStatus = status;
            if (mListener != null) {
                mListener.onStatucChanged(status);
            }
        }
    }

    public enum Status {
        CLOSE, OPEN
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }
}
