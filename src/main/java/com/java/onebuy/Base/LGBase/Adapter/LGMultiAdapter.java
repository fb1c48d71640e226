/*
 * A ListView adapter that shows several row layouts by handing each item to IItemType handlers
 * registered in an ItemTypeManager. getView asks the manager for the item's view type, gets that
 * type's layout id, obtains a ViewHolder for it, has the manager bind the item, then attaches
 * click and long-click handlers to the row view. The manager's first match, scanning from the
 * highest key down, decides both the layout and the binding. Handlers should be added with
 * addViewType before the adapter is set on a list, since Android reads the view type count at that
 * point.
 */
package com.java.onebuy.Base.LGBase.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.java.onebuy.Base.LGBase.Manager.ItemTypeManager;
import com.java.onebuy.Base.LGBase.ViewHolder.ViewHolder;

import java.util.List;

public abstract class LGMultiAdapter<T> extends BaseAdapter
{
    /**
     * Used as a raw type, so items reach the handlers without a generic check; it is keyed by view
     * type.
     */
    private ItemTypeManager mManager;
    protected Context      mContext;
    protected List<T>      mData;

    protected OnItemClickListener mOnItemClickListener;

    //==============================================================================
    // Constructors
    //==============================================================================
    public LGMultiAdapter(Context context, List<T> data)
    {
        mContext = context;
        mData = data;
        mManager = new ItemTypeManager();
    }

    @Override
    public int getCount()
    {
        return mData.size();
    }

    @Override
    public T getItem(int position)
    {
        return mData.get(position);
    }

    //==============================================================================
    // Base Methods
    //==============================================================================

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // When no handler accepts the item, this is 0, so the layout comes from whatever is
        // registered under key 0.
        int viewType = mManager.getItemType(mData.get(position), position);
        int layoutId = mManager.getTypeInterface(viewType).getItemLayoutId();
        final ViewHolder viewHolder = ViewHolder.get(mContext, convertView, parent, layoutId, position);
        // Binding runs the matching scan again instead of reusing viewType, but it reaches the
        // same handler because both scans go in the same order.
        mManager.convert(viewHolder,getItem(position), position);

        // Set on every getView call, so the returned row view always carries handlers tied to this
        // holder.
        setListener(parent, viewHolder, viewType);
        return viewHolder.getConvertView();
    }

    @Override
    public int getItemViewType(int position)
    {
        return mManager.getItemType(mData.get(position), position);
    }

    @Override
    public int getViewTypeCount()
    {
        // Never below 1, even with no handlers. Android expects each getItemViewType result to be
        // under this count, which holds for keys from the one-argument addViewType (0 to n-1).
        return mManager.getSize();
    }

    public LGMultiAdapter<T> addViewType(IItemType<T> type)
    {
        // The key is the number of handlers already registered; returns this so calls can be
        // chained.
        mManager.addType(type);
        return this;
    }

    public LGMultiAdapter<T> addViewType(int viewType, IItemType<T> type)
    {
        // Does nothing if viewType is already taken, so the first handler for a key stays.
        mManager.addType(viewType, type);
        return this;
    }

    //==============================================================================
    // ClickListener Methods
    //==============================================================================

    protected void setListener(ViewGroup parent, final ViewHolder viewHolder, int viewType) {
        // Rows that report disabled get no handlers; every position is enabled here unless a
        // subclass overrides isEnabled.
        if (!isEnabled(viewHolder.getItemPosition())) return;

        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read from the holder when the click happens, not taken from
                    // the value passed to getView.
                    int position = viewHolder.getItemPosition();
                    mOnItemClickListener.onItemClick(v, viewHolder, position);
                }
            }
        });

        viewHolder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getItemPosition();
                    return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
                }
                // Returning false leaves the long press unconsumed when no listener is set.
                return false;
            }
        });
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids follow positions rather than items.
        return position;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return true;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder viewHolder, int position);

        boolean onItemLongClick(View view, ViewHolder viewHolder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
