/*
 * Turns single taps and long presses on a RecyclerView into item callbacks that carry the touched
 * child view and its layout position. A GestureDetector built in the constructor is fed each touch
 * event in onInterceptTouchEvent. Its tap and long-press handlers find the child under the finger
 * and call the OnItemClickListener.
 */
package com.java.onebuy.Project.Person.PostShare;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 类概述：RecyclerView 事件点击
 */
public class RecyclerViewClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector mGestureDetector;
    private OnItemClickListener mListener;

    public RecyclerViewClickListener(final Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {                 //当点击事件是单机抬起的时候触发该函数
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A touch outside every child, or with no listener, returns false, so the tap is
                // not reported as handled.
                if (childView != null && mListener != null) {
                    // getChildLayoutPosition gives the position from the latest layout pass, which
                    // can differ from the adapter position while updates are pending.
                    mListener.onItemClick(childView, recyclerView.getChildLayoutPosition(childView));
                    return true;
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent event) {            //当点击事件是长按的时候触发该函数
                View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (childView != null && mListener != null) {
                    mListener.onItemLongClick(childView, recyclerView.getChildLayoutPosition(childView));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent motionEvent) {
        // Intercepting only when the detector reports the event handled, as for the accepted tap
        // above, lets all other events still reach the child views.
        if (mGestureDetector.onTouchEvent(motionEvent)) {
            return true;
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
