/*
 * Binds message rows in a list whose rows can be dragged. Each row shows the sender's avatar,
 * name, time, title and optional content, and the right view reports clicks to the child click
 * listener. Messages whose cid is "4" hide the forum block; other categories show the related
 * post's author and title in it.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.MessageModel;
import com.java.onebuy.R;

import java.util.List;

public class MessageForumListAdapter extends BaseItemDraggableAdapter<MessageModel.DataBean,BaseViewHolder> {
    public MessageForumListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder holder, MessageModel.DataBean item) {
        holder.getLayoutPosition();
        // Content is hidden when null or empty and shown otherwise, so a recycled row never keeps
        // a previous visibility.
        if (item.getMessage_content() == null || TextUtils.isEmpty(item.getMessage_content())){
            holder.setVisible(R.id.content,false);
        }else{
            holder.setVisible(R.id.content,true);
        }
        holder.setText(R.id.time,item.getMessage_create_at())
                .setText(R.id.name,item.getFriend_nickname())
                .setText(R.id.message," "+item.getMessage_title())
                .setText(R.id.content,item.getMessage_content())
                .addOnClickListener(R.id.right);
        LoadImageByGlide.loadUriHead(mContext,item.getFriend_avatar(), (ImageView) holder.getView(R.id.img));
        // Category "4" hides the whole ll block. The author and title texts are not cleared in
        // that case, but stale values stay out of view.
        if (item.getMessage_cid().equals("4")){
            holder.setVisible(R.id.ll,false);
        }else{
            holder.setText(R.id.forum_username,item.getPost_author())
                    .setText(R.id.forum_name,item.getPost_title()).setVisible(R.id.ll,true);
        }

    }
}
