/*
 * Binds one forum post card: creation time, author name and avatar, a time value, up and down vote
 * counts, reply count, an optional title, and a grid of photos. Clicks on rl, rl2 and rl4 go to
 * the adapter's child click listener. Each bound post gets a new ImageAdapter for its photos, and
 * the grid is hidden when there are none.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Adapter.Old.Adapter.PersonCenter.ImageAdapter;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.CardListModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class NForumAdapter extends BaseQuickAdapter<CardListModel.DataBean,BaseViewHolder>{
    private boolean refresh = false;

    public NForumAdapter(int layoutResId, @Nullable List<CardListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CardListModel.DataBean item) {
                holder.setText(R.id.create_time,item.getPost_create_at())
                        .setText(R.id.userName,item.getMember_nickname())
                        .setText(R.id.go_time,item.getPost_friend_time())
                        .setText(R.id.thumb_up_count,item.getPost_digg_up())
                        .setText(R.id.tread_count,item.getPost_digg_down())
                        .setText(R.id.reply_count,item.getPost_replies())
                .addOnClickListener(R.id.rl)
                .addOnClickListener(R.id.rl2)
                .addOnClickListener(R.id.rl4)
        ;
        LoadImageByGlide.loadUriHead(mContext,item.getMember_avatar(), (ImageView) holder.getView(R.id.imgIcon));
        // Uses isNull, so a title of null, "" or "null" hides main_body instead of printing it.
        if (isNull(item.getPost_title())){
            holder.setVisible(R.id.main_body,false);
        }else{
            holder.setVisible(R.id.main_body,true)
                    .setText(R.id.main_body,item.getPost_title());
        }
        RecyclerView videoRV = holder.getView(R.id.rv_grid);
        if (item.getPost_photos() != null) {
            for (int i=0;i<item.getPost_photos().size();i++){
                if (item.getPost_photos().get(i) == null){
                    videoRV.setVisibility(View.GONE);
                }else{
                    videoRV.setVisibility(View.VISIBLE);
                }
            }
        }
        // This block sets the grid's visibility in every case, so it decides the final state
        // whatever the loop above set.
        if (item.getPost_photos() != null && item.getPost_photos().size() > 0 && !item.getPost_photos().equals("")) {
            // The photo list is cast to ArrayList, so the model must return an ArrayList here or
            // the cast fails with ClassCastException.
            ImageAdapter imageAdapter = new ImageAdapter(mContext, (ArrayList<String>) item.getPost_photos());
            // Three columns, so 5 photos fill one full row of three and a second row of two.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            videoRV.setLayoutManager(gridLayoutManager);
            videoRV.setAdapter(imageAdapter);
            // Tells the RecyclerView that changes to the adapter's contents will not change the
            // RecyclerView's own size, so item updates need no new layout pass.
            videoRV.setHasFixedSize(true);
            videoRV.setVisibility(View.VISIBLE);
        } else {
            videoRV.setVisibility(View.GONE);
        }

    }
    /**
     * Null, "" and "null" in any letter case count as empty.
     */
    public boolean isNull(String text) {
        if (text == null) {
            return true;
        } else if (text.equals("")) {
            return true;
        } else if (text.equalsIgnoreCase("null")) {
            return true;
        }

        return false;
    }
}
