/*
 * Abstract RecyclerView adapter base over a list of strings. The constructor keeps the context,
 * the caller's list and an inflater built from that context. Subclasses create and bind their own
 * holders, while the item count follows the list's current size.
 */
package com.java.onebuy.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.List;

/**
 * 以字符串列表为数据的 RecyclerView 适配器基类（图片地址、号码等）。
 * 子类用 mInflater 填充条目，从 listDatas 取数据；listDatas 就是传入的列表，不复制
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected LayoutInflater mInflater;
    protected List<String> listDatas;

    public BaseAdapter(Context context, List<String> listDatas) {
        this.context = context;
        this.listDatas = listDatas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Reads the list size on every call, so items the caller adds or removes count once the
        // adapter is notified.
        return listDatas.size();
    }
}
