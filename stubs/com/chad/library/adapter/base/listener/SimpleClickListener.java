// Stand-in for BRVAH's SimpleClickListener (com.chad.library), written from this app's calls:
// the shared part of listener.OnItemClickListener and listener.OnItemChildClickListener, a
// RecyclerView touch listener that finds the tapped row of a BaseQuickAdapter and the registered
// child view (BaseViewHolder.addOnClickListener) under the tap, if any.
package com.chad.library.adapter.base.listener;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView mRecyclerView;
    private GestureDetectorCompat mGestureDetector;

    /** child is the registered child view under the tap, or null */
    abstract void onTap(BaseQuickAdapter adapter, View itemView, View child, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mRecyclerView != rv) {
            mRecyclerView = rv;
            // Only single taps reach onTap here; long presses on a row or on a child view are
            // never reported, unlike BRVAH's SimpleClickListener, which also has long-click
            // callbacks.
            mGestureDetector = new GestureDetectorCompat(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return tap(e);
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean tap(MotionEvent e) {
        View itemView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null || !(mRecyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(itemView);
        int position = holder.getLayoutPosition();
        if (!(holder instanceof BaseViewHolder) || position == RecyclerView.NO_POSITION
                || holder.getItemViewType() == BaseQuickAdapter.EMPTY_VIEW) {
            return false;
        }
        View child = null;
        for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View view = itemView.findViewById(id);
            if (view != null && view.isShown() && contains(view, e.getRawX(), e.getRawY())) {
                child = view;
                break;
            }
        }
        onTap((BaseQuickAdapter) mRecyclerView.getAdapter(), itemView, child, position);
        return true;
    }

    private static boolean contains(View view, float rawX, float rawY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return rawX >= location[0] && rawX < location[0] + view.getWidth()
                && rawY >= location[1] && rawY < location[1] + view.getHeight();
    }
}
