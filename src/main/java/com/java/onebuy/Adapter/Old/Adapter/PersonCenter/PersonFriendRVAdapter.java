/*
 * Shows a friends list in item_friends rows with an avatar, the user name and a fixed action
 * label. Each row is bound by position from the caller's list, which is kept by reference, so its
 * size drives getItemCount.
 */
package com.java.onebuy.Adapter.Old.Adapter.PersonCenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonFriendsListModel;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class PersonFriendRVAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<PersonFriendsListModel.ResultBean.InfoBean> mData;

    public PersonFriendRVAdapter(Context mContext, List<PersonFriendsListModel.ResultBean.InfoBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's own layout size attributes are not
        // applied, and the layout manager's defaults are used.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_friends, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty list or a position past the end, the holder is left as it was instead of
        // throwing IndexOutOfBoundsException.
        if (mData.size() > 0) {
            if (position < mData.size()) {
                PersonFriendsListModel.ResultBean.InfoBean mo = mData.get(position);
                if (holder instanceof ViewHolder) {

                    LoadImageByGlide.loadUriWithFit(mContext, mo.getImg(), ((ViewHolder) holder).head, 0);
                    ((ViewHolder) holder).name.setText(mo.getUsername());
                    ((ViewHolder) holder).msg.setText("发送消息");
                    ((ViewHolder) holder).body.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView head;
        TextView name, msg;
        /**
         * main_body must be an AutoLinearLayout in item_friends, or the cast in the constructor
         * throws ClassCastException.
         */
        AutoLinearLayout body;

        public ViewHolder(View view) {
            super(view);
            head = (ImageView) view.findViewById(R.id.header_img);
            name = (TextView) view.findViewById(R.id.name);
            msg = (TextView) view.findViewById(R.id.add);
            body = (AutoLinearLayout) view.findViewById(R.id.main_body);
        }

    }
}
