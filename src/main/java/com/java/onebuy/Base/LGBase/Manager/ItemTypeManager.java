/*
 * A registry of item handlers keyed by integer view type, kept in a sparse array whose keys stay
 * sorted in ascending order. Handlers are registered under sequential or explicit keys. Lookup and
 * binding both scan from the highest key down and stop at the first handler that accepts the item.
 * When several handlers accept it, the higher key wins.
 */
package com.java.onebuy.Base.LGBase.Manager;

import android.support.v4.util.SparseArrayCompat;

import com.java.onebuy.Base.LGBase.Adapter.IItemType;
import com.java.onebuy.Base.LGBase.ViewHolder.ViewHolder;

public class ItemTypeManager<T>
{
    SparseArrayCompat<IItemType<T>> type;
    //==============================================================================
    // Constructors
    //==============================================================================

    public ItemTypeManager()
    {
        this.type = new SparseArrayCompat<>();
    }

    //==============================================================================
    // Base Methods
    //==============================================================================
    public boolean hasType(){
        return type.size()>0;
    }

    public int getSize(){
        // Reports 1 when empty, so callers never get a type count of zero.
        return type.size()==0?1:type.size();
    }

    public ItemTypeManager<T> addType(IItemType<T> iItemType){
        // The next key equals the current count, so handlers added this way get 0, 1, 2 in order.
        // A null handler is skipped and takes no key.
        int itemTypeNum= type.size();
        if(iItemType!=null){
            type.put(itemTypeNum,iItemType);
        }
        return this;
    }

    public ItemTypeManager<T> addType(int position, IItemType<T> iItemType){
        // Only fills an empty key; a second registration under the same key is ignored.
        if(type.get(position)==null){
            type.put(position,iItemType);
        }
        return this;
    }

    public int getItemType(T item,int position){
        int len=type.size();
        for(int i=len-1;i>=0;i--){
            IItemType<T> TItemType= type.valueAt(i);
            if(TItemType.isThisViewType(item,position)){
                return type.keyAt(i);
            }
        }
        // Returned when no handler accepts the item, whether or not key 0 is registered.
        return  0;
    }

    public IItemType<T> getTypeInterface(int viewType){
        // Null when nothing is registered under viewType.
        return type.get(viewType);
    }

    public void convert(ViewHolder viewHolder,T item,int position){
        int len=type.size();
        // Scans from the highest key down, matching getItemType, and binds with the first match
        // only; nothing is bound if none match.
        for(int i=len-1;i>=0;i--){
            IItemType<T> TItemType= type.valueAt(i);
            if(TItemType.isThisViewType(item,position)){
                TItemType.convert(viewHolder,item,position);
                return ;
            }
        }
    }
}
