/*
 * A RelativeLayout whose children can be dragged anywhere with a ViewDragHelper, since positions
 * are never clamped. If the time from capture to the helper going idle is under 100 ms, the
 * gesture counts as a tap and calls the click listener. A tap that comes less than 200 ms after
 * the previous counted tap is ignored.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 可拖动的view
 */

public class MHChildMoveView extends RelativeLayout{

    private boolean twice = false;
    /**
     * Time when the helper last entered the dragging state.
     */
    private long ct;
    /**
     * Time of the last gesture counted as a tap, whether or not it fired a click.
     */
    private long tt;

    private float mStartX;
    private float mStartY;

    private float x;
    private float y;

    public MHChildMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ViewDragHelper mDragger = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            x = child.getX();
            y = child.getY();
            // Returning true lets any child be dragged with any pointer.
            return true;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            if(state == ViewDragHelper.STATE_DRAGGING){
                ct = System.currentTimeMillis();
            }
            if(state == ViewDragHelper.STATE_IDLE){
                if(System.currentTimeMillis() - ct < 100){
                    //1st click
                    twice = (System.currentTimeMillis() - tt >= 200) ? false:true;
                    if(!twice){
                        if(null != mClickListener){
                            mClickListener.onClick();
                        }
                    }
                    tt = System.currentTimeMillis();
                }
            }
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // The proposed position is returned unchanged, so a child follows the finger even
            // outside the parent.
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return top;
        }
    });

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e){
        // The helper decides when to take the touch stream away from the children, such as when a
        // drag starts.
        return mDragger.shouldInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e){
        mDragger.processTouchEvent(e);
        // Returning true keeps this view receiving the move and up events the helper needs.
        return true;
    }

    public interface OnClickListener{
        void onClick();
    }
    private OnClickListener mClickListener;
    public void setmClickListener(OnClickListener l){
        this.mClickListener = l;
    }
}
