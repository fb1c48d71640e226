// Stand-in for BRVAH's listener.OnItemClickListener (com.chad.library), written from this app's
// calls: added to a RecyclerView with addOnItemTouchListener, it reports a tap on a row (outside
// its registered child views) with the row view and position.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends SimpleClickListener {

    @Override
    void onTap(BaseQuickAdapter adapter, View itemView, View child, int position) {
        if (child == null) {
            onSimpleItemClick(adapter, itemView, position);
        }
    }

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);
}
