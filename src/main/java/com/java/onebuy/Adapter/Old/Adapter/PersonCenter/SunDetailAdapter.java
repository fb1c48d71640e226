/*
 * Shows a post's photos as images as wide as the screen, each with a height that keeps the photo's
 * aspect ratio. onBindViewHolder loads the photo URL through LoadImageByGlide and then resizes the
 * ImageView's layout params from the screen width and the photo's rate string. getItemId returns
 * the position itself.
 */
package com.java.onebuy.Adapter.Old.Adapter.PersonCenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.CardSDetailModel;
import com.java.onebuy.R;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;

public class SunDetailAdapter extends RecyclerView.Adapter{
    private ArrayList<CardSDetailModel.DataBean.PostPhotosBean>mData;
    private Context mContext;
    public SunDetailAdapter(ArrayList<CardSDetailModel.DataBean.PostPhotosBean>data, Context mContext) {
        this.mData=data;
        this.mContext=mContext;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching gives the row RecyclerView layout params,
        // which onBindViewHolder later edits.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.details_sun_img_item,viewGroup,false));
    }


    /**
     * Counts null, the empty string and the text "null" in any letter case as missing, e.g. "NULL"
     * returns true.
     */
    public boolean isNull(String str) {
        return str == null || str.equals("") || str.equalsIgnoreCase("null");
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof MyViewHolder){
            CardSDetailModel.DataBean.PostPhotosBean model=mData.get(i);
            LoadImageByGlide.loadUriWithMemory(mContext,model.getPhoto_url(),((MyViewHolder) holder).img,0);
            // The existing params object is changed in place and then set back, so the view lays
            // itself out again at the new size.
            ViewGroup.LayoutParams layoutParams = ((MyViewHolder) holder).img.getLayoutParams();
            int widths = ScreenUtils.getScreenWidth(mContext);
            // parseFloat throws on a null or non-numeric rate. A rate of "0" makes the division
            // infinite, and the int cast turns that into Integer.MAX_VALUE.
            float rate = Float.parseFloat(model.getPhoto_rate());  //把图片的宽高比转成float的小数
            float scaleHeight = widths / rate;//利用宽高比给高度，得到缩放后的高度
            // For example, a 1080-pixel screen and a rate of "1.5" give 1080 / 1.5 = 720 pixels.
            // The cast truncates, so 1080 / 1.7 = 635.29 becomes 635.
            layoutParams.height = (int) scaleHeight;
            layoutParams.width = widths;
            ((MyViewHolder) holder).img.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }



    /**
     * Holds the single ImageView whose size onBindViewHolder sets for each photo.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.img);
        }
    }
}
