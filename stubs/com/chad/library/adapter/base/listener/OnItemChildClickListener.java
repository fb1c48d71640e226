// Stand-in for BRVAH's listener.OnItemChildClickListener (com.chad.library), written from this
// app's calls: added to a RecyclerView with addOnItemTouchListener, it reports taps on the child
// views a BaseViewHolder registered with addOnClickListener, with the row position.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener extends SimpleClickListener {

    @Override
    void onTap(BaseQuickAdapter adapter, View itemView, View child, int position) {
        if (child != null) {
            onItemChildClick(adapter, child, position);
        }
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
