/*
 * Moves content, header and footer together through one offset value: a positive offset slides the
 * content down and reveals the header, and a negative one slides it up and reveals the footer.
 * Touch moves the state from IDLE to PULLING_DOWN or PULLING_UP. On release the state becomes
 * REFRESHING or LOADING when the pull passed the header or footer height, and otherwise returns to
 * IDLE. animateTo eases the offset to its resting value. The default header and footer are created
 * on the first pull if none were set.
 */
package com.java.onebuy.CustomView.FreshLoad;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.java.onebuy.CustomView.FreshLoad.footer.CommonLoadingView;
import com.java.onebuy.CustomView.FreshLoad.header.CommonRefreshView;
import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;
import com.java.onebuy.CustomView.Pullable;

/**
 * 下拉刷新、上拉加载更多的容器。布局里的子 View 是内容，头部和底部由 setHeaderView / setBottomView 放入
 * (没放时用 CommonRefreshView 和 CommonLoadingView)。
 * 内容已到顶时下拉，超过头部高度松手就回调 onRefresh；内容已到底时上拉，超过底部高度松手就回调 onLoadMore。
 * 头部/底部一直停着，直到调用方调用 finishRefreshing / finishLoadmore。
 * 内容实现了 Pullable 时，用它的 canPullDown / canPullUp 判断能否拉动。
 */
public class FreshLoadLayout extends FrameLayout {
    /**
     * Only one state holds at a time; startPull only leaves IDLE, and release and the finish
     * methods return to it.
     */
    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int REFRESHING = 2;
    private static final int PULLING_UP = 3;
    private static final int LOADING = 4;

    private FrameLayout mHeadLayout;
    private FrameLayout mBottomLayout;
    private IHeaderView mHeaderView;
    private IBottomView mBottomView;
    private View mChildView;
    private OnRefreshListener mListener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private int state = IDLE;
    /**
     * Both are 60dp; each sets its container's height and the release threshold, and twice the
     * value is the pull limit.
     */
    private float mHeadHeight, mBottomHeight;
    /**
     * The minimum finger travel before a move counts as a pull, so taps and small jitters still
     * reach the content.
     */
    private int mTouchSlop;
    /**
     * The Y of the last DOWN, reset when a pull starts so that the drag distance counts from that
     * point.
     */
    private float mTouchY;
    /** 内容的位移：大于 0 露出头部，小于 0 露出底部 */
    private float offset;
    /**
     * Holds the snap-back animation; startPull refuses a new pull while it is running.
     */
    private ValueAnimator animator;

    public FreshLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreshLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeadHeight = DensityUtil.dp2px(context, 60);
        mBottomHeight = DensityUtil.dp2px(context, 60);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mHeadLayout = new FrameLayout(context);
        LayoutParams headParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeadHeight);
        headParams.gravity = Gravity.TOP;
        addView(mHeadLayout, headParams);

        mBottomLayout = new FrameLayout(context);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mBottomHeight);
        bottomParams.gravity = Gravity.BOTTOM;
        addView(mBottomLayout, bottomParams);
        // Moves the header just above the top edge and the footer just below the bottom edge,
        // hidden until the content moves.
        setOffset(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are added. The two containers were added in the constructor,
        // so the first other child is taken as the content. With no such child mChildView stays
        // null, and both scroll checks then allow pulling.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeadLayout && child != mBottomLayout) {
                mChildView = child;
                break;
            }
        }
    }

    /**
     * Clears the header container, then adds the new view.
     */
    public void setHeaderView(IHeaderView headerView) {
        mHeaderView = headerView;
        mHeadLayout.removeAllViews();
        addInto(mHeadLayout, headerView.getView());
    }

    public void setBottomView(IBottomView bottomView) {
        mBottomView = bottomView;
        mBottomLayout.removeAllViews();
        addInto(mBottomLayout, bottomView.getView());
    }

    private void addInto(FrameLayout layout, View view) {
        // A view that already has FrameLayout params keeps them; any other view is given params
        // that fill the 60dp container.
        if (view.getLayoutParams() instanceof LayoutParams) {
            layout.addView(view);
        } else {
            layout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    /**
     * 刷新结束：头部收回
     */
    public void finishRefreshing() {
        // Does nothing unless refreshing, so a second call, or a call during a pull-up, leaves the
        // state alone.
        if (state == REFRESHING) {
            mHeaderView.onFinish();
            state = IDLE;
            animateTo(0);
        }
    }

    /**
     * 加载结束：底部收回
     */
    public void finishLoadmore() {
        // Same guard for loading.
        if (state == LOADING) {
            mBottomView.onFinish();
            state = IDLE;
            animateTo(0);
        }
    }

    /**
     * True means the content can still scroll toward its top, so a pull-down must not start. A
     * Pullable's canPullDown answer is inverted to match that meaning.
     */
    private boolean canChildScrollUp() {
        if (mChildView instanceof Pullable) {
            return !((Pullable) mChildView).canPullDown();
        }
        return mChildView != null && mChildView.canScrollVertically(-1);
    }

    /**
     * True means the content can still scroll toward its bottom; a Pullable's canPullUp is
     * inverted the same way.
     */
    private boolean canChildScrollDown() {
        if (mChildView instanceof Pullable) {
            return !((Pullable) mChildView).canPullUp();
        }
        return mChildView != null && mChildView.canScrollVertically(1);
    }

    /**
     * 按手指移动的方向判断是否开始下拉或上拉
     */
    private boolean startPull(float dy) {
        // No new pull starts while refreshing, while loading, during a pull or while the snap-back
        // animation runs.
        if (state != IDLE || (animator != null && animator.isRunning())) {
            return false;
        }
        // Example: with a touch slop of 16px, a 20px downward move when the content is at its top
        // starts a pull-down; a 10px move does not.
        if (dy > mTouchSlop && enableRefresh && !canChildScrollUp()) {
            if (mHeaderView == null) {
                setHeaderView(new CommonRefreshView(getContext()));
            }
            state = PULLING_DOWN;
            return true;
        }
        if (dy < -mTouchSlop && enableLoadmore && !canChildScrollDown()) {
            if (mBottomView == null) {
                setBottomView(new CommonLoadingView(getContext()));
            }
            state = PULLING_UP;
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Events are taken from the content only once startPull accepts the move; mTouchY
                // is reset so the offset starts near zero.
                if (startPull(ev.getY() - mTouchY)) {
                    mTouchY = ev.getY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // Returning true on DOWN keeps the later MOVE and UP events coming here.
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (state == IDLE) {
                    // 内容没接住 DOWN 时，事件直接到这里
                    if (startPull(dy)) {
                        // The drag is measured from where the pull began, not from the original
                        // DOWN.
                        mTouchY = ev.getY();
                    }
                    return true;
                }
                // 阻尼：手指移动一半的距离，最多拉到头部（底部）高度的两倍
                if (state == PULLING_DOWN) {
                    // Example with a 150px header: dragging 200px gives v = 100 (fraction 0.67),
                    // 400px gives 200, and 800px is capped at 300. Dragging back above the start
                    // point gives a negative dy, which clamps to 0.
                    float v = Math.max(0, Math.min(dy / 2, mHeadHeight * 2));
                    setOffset(v);
                    mHeaderView.onPullingDown(v / mHeadHeight, v, mHeadHeight);
                } else if (state == PULLING_UP) {
                    // Same as for pull-down, with dy negated; the result is applied as a negative
                    // offset.
                    float v = Math.max(0, Math.min(-dy / 2, mBottomHeight * 2));
                    setOffset(-v);
                    mBottomView.onPullingUp(v / mBottomHeight, v, mBottomHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so an interrupted gesture still settles.
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 松手：够高就开始刷新（加载），否则收回
     */
    private void release() {
        if (state == PULLING_DOWN) {
            // Example: an offset of 150px or more on a 150px header starts a refresh. The header
            // then rests at exactly its own height until finishRefreshing.
            if (offset >= mHeadHeight) {
                state = REFRESHING;
                animateTo(mHeadHeight);
                // Passes the maximum pull and the header height; CommonRefreshView does not use
                // them.
                mHeaderView.startAnim(mHeadHeight * 2, mHeadHeight);
                if (mListener != null) {
                    mListener.onRefresh(this);
                }
            } else {
                state = IDLE;
                animateTo(0);
            }
        } else if (state == PULLING_UP) {
            // offset is negative during a pull-up, so it is negated before comparing with the
            // footer height.
            if (-offset >= mBottomHeight) {
                state = LOADING;
                animateTo(-mBottomHeight);
                mBottomView.startAnim(mBottomHeight * 2, mBottomHeight);
                if (mListener != null) {
                    mListener.onLoadMore(this);
                }
            } else {
                state = IDLE;
                animateTo(0);
            }
        }
    }

    /**
     * Cancels any running animation first so that only one animator writes offset; if the offset
     * is already at the target, no animation starts.
     */
    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofFloat(offset, target);
        // For 250ms each animated value goes through setOffset and is reported as onPullReleasing
        // to the header or footer that is showing.
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                setOffset(v);
                if (v > 0 && mHeaderView != null) {
                    mHeaderView.onPullReleasing(v / mHeadHeight, v, mHeadHeight);
                } else if (v < 0 && mBottomView != null) {
                    mBottomView.onPullReleasing(-v / mBottomHeight, -v, mBottomHeight);
                }
            }
        });
        animator.start();
    }

    /**
     * 内容跟着位移，头部的下边沿（底部的上边沿）贴着内容
     */
    private void setOffset(float v) {
        // Example with a 150px header: v = 100 moves the header to -50, so its bottom edge at 100
        // meets the content's top. v = -80 moves the footer by +70, so its top meets the content's
        // bottom, and the header stays at -150.
        offset = v;
        if (mChildView != null) {
            mChildView.setTranslationY(v);
        }
        mHeadLayout.setTranslationY(Math.max(v, 0) - mHeadHeight);
        mBottomLayout.setTranslationY(Math.min(v, 0) + mBottomHeight);
    }

    /**
     * 刷新、加载的回调，只需覆写用到的那个
     */
    public static abstract class OnRefreshListener {
        /**
         * Each callback receives this layout, so the handler can call finishRefreshing or
         * finishLoadmore on it.
         */
        public void onRefresh(FreshLoadLayout refreshLayout) {
        }

        public void onLoadMore(FreshLoadLayout refreshLayout) {
        }
    }
}
