/*
 * Shows a post's photo list as images, one row per SdPhotolistBean, each loaded from
 * ConstantsAPI.getAPI() with the bean's url string appended. The ImageView's size is left to the
 * detail_img_item layout; this adapter changes no layout params.
 */
package com.java.onebuy.Adapter.Old.Adapter.PersonCenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Common.Old.ConstantsAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.DetailsBBSModel;
import com.java.onebuy.R;

import java.util.ArrayList;

public class SunsDetailAdapter extends RecyclerView.Adapter{
    private ArrayList<DetailsBBSModel.ResultBean.SdPhotolistBean>mData;
    private Context mContext;
    public SunsDetailAdapter(ArrayList<DetailsBBSModel.ResultBean.SdPhotolistBean>data, Context mContext) {
        this.mData=data;
        this.mContext=mContext;
    }


    /**
     * The id is the position itself, so an item's id changes when items before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent without attaching it; RecyclerView attaches it
        // later.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.detail_img_item,viewGroup,false));
    }


    /**
     * Returns true for null, for "" and for "null" in any letter case, e.g. "Null".
     */
    public boolean isNull(String str) {
        return str == null || str.equals("") || str.equalsIgnoreCase("null");
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof MyViewHolder){
            DetailsBBSModel.ResultBean.SdPhotolistBean model=mData.get(i);
            // Plain concatenation adds no separator between the base and the url. A null url
            // appends the literal text "null".
            LoadImageByGlide.loadUriWithMemorys(mContext, ConstantsAPI.getAPI()+model.getUrl(),((MyViewHolder)holder).img);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }



    /**
     * Caches the row's ImageView once per inflated row, so each bind only starts an image load.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);

        }
    }
}
