/*
 * Shows up to three image paths as thumbnails in item_grid cells, loading each through
 * FinalBitmap. Tapping a thumbnail opens PictureSelector's external preview at that index. The
 * constructor wraps every path in a LocalMedia once, so the preview list mirrors the input order.
 * Paths added to the list afterwards are not in selectMedia. The context must be an Activity,
 * because it is cast both to read display metrics and to start the preview.
 */
package com.java.onebuy.Adapter.Old.Adapter.PersonCenter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.java.onebuy.Adapter.BaseAdapter;
import com.java.onebuy.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class ImageAdapter extends BaseAdapter<ImageAdapter.MyViewHolder> {
    FinalBitmap fb =null;
    List<LocalMedia> selectMedia = new ArrayList<>();
    DisplayMetrics dm;
    Context mContext;

    public ImageAdapter(Context context, ArrayList<String> listDatas) {
        super(context, listDatas);
        fb = FinalBitmap.create(context);
        dm = new DisplayMetrics();
        mContext=context;
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics( dm );
        // Index i in selectMedia matches index i in listDatas, which lets a click pass its adapter
        // position straight to the preview.
        for(int i=0;i<listDatas.size();i++){
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(listDatas.get(i));
            selectMedia.add(localMedia);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        String url = listDatas.get(position);
        fb.display(holder.iv,url);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create((Activity) mContext).externalPicturePreview(position, selectMedia);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three. For example, 5 paths show the first 3, and 2 paths show 2.
        // The preview still receives every path, so it can page past the third.
        return listDatas.size() <= 3 ? listDatas.size() : 3;
    }

    /**
     * Converts dp to pixels using the display density, and adds 0.5 so the int cast rounds. For
     * example, 10 dp at density 2.0 gives (int) 20.5 = 20.
     */
    int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
