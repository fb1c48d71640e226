/*
 * Generic ListView row holder. get reuses the holder stored in convertView's tag, or inflates a
 * new row when there is no view or the view came from a different layout. It records the position
 * each time and exposes the row view to the caller.
 */
package com.java.onebuy.Base.LGBase.ViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView 行的 ViewHolder：第一次填充布局并挂在行 View 的 tag 上，之后复用；
 * 每次取用都记下当前位置
 */
public class ViewHolder {

    private View mConvertView;
    private int mLayoutId;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mLayoutId = layoutId;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * convertView 为空，或是另一种布局的行时重新填充
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder;
        // Comparing layout ids lets adapters with several row layouts reuse a view only for the
        // same layout.
        if (convertView == null || ((ViewHolder) convertView.getTag()).mLayoutId != layoutId) {
            holder = new ViewHolder(context, parent, layoutId);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position is updated on every get, since a recycled holder may have shown another row.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getItemPosition() {
        return mPosition;
    }
}
