/*
 * Renders comments into item_details_listview rows, each with an avatar, a user name, the comment
 * text and a formatted time. A comment with an empty sdhf_userid shows its content alone.
 * Otherwise the content is prefixed with a reply label naming hf_username. isNull is the shared
 * test for server strings, which may hold a literal "null" instead of a value.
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
import com.java.onebuy.Common.TimeStamp;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.SunDetailModel;
import com.java.onebuy.R;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private ArrayList<SunDetailModel.ResultBean.CommentListBean> mData;

    public CommentAdapter(ArrayList<SunDetailModel.ResultBean.CommentListBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_details_listview, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
                SunDetailModel.ResultBean.CommentListBean model = mData.get(position);
                LoadImageByGlide.loadUriHead(mContext, model.getSdhf_img(), ((MyViewHolder) holder).img);
                ((MyViewHolder) holder).name.setText(model.getSdhf_username());
                // A present sdhf_userid marks the row as a reply. For example, hf_username "A" and
                // content "ok" display as "回复 A: ok".
                if (isNull(model.getSdhf_userid())) {
                    ((MyViewHolder) holder).edit.setText(model.getSdhf_content());
                } else {
                    ((MyViewHolder) holder).edit.setText("回复 " + model.getHf_username() + ": " + model.getSdhf_content());
                }
                ((MyViewHolder) holder).time.setText(TimeStamp.getTimeStampAll(model.getSdhf_time()));
        }
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Treats null, the empty string and "null" in any letter case as missing. For example, "NULL"
     * returns true, but a single space returns false because nothing is trimmed.
     */
    public boolean isNull(String string) {
        if (string == null || string.equals("") || string
                .equalsIgnoreCase("null")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The id equals the position, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView name, edit, time;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.head_portrait);
            name = (TextView) view.findViewById(R.id.user_name);
            edit = (TextView) view.findViewById(R.id.text_edit);
            time = (TextView) view.findViewById(R.id.text_time);
        }

    }
}
