/*
 * Binds forum comments into item_forum_details_list rows with an avatar, name, text, time and like
 * count, and exposes two optional callbacks. Tapping the like area raises the shown count by one,
 * swaps in the liked icon and reports the position through ZanListener. Tapping the comment area
 * reports the position through CommentListener. Listeners are set after construction. Without
 * them, a like tap only updates the row. The adapter never writes to the comment models, so on
 * rebind the like state comes back from the data alone.
 */
package com.java.onebuy.Adapter.Old.Adapter.PersonCenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.DetailsBBSModel;
import com.java.onebuy.R;

import java.util.ArrayList;

public class CommentsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Either listener may be null. Each click checks its listener before calling it.
     */
    ZanListener zanListener;
    CommentListener commentListener;
    private ArrayList<DetailsBBSModel.ResultBean.CommentListBean> mData;

    public CommentsAdapter(ArrayList<DetailsBBSModel.ResultBean.CommentListBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_forum_details_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
                // The click listeners below capture this model, the holder and the position as
                // bound now. When the row is rebound, setOnClickListener replaces them with new
                // ones.
                final DetailsBBSModel.ResultBean.CommentListBean model = mData.get(position);
                LoadImageByGlide.loadUriHead(mContext, model.getSdhf_img(), ((MyViewHolder) holder).img);
                ((MyViewHolder) holder).name.setText(model.getSdhf_username());
                if (isNull(model.getSdhf_userid())) {
                    ((MyViewHolder) holder).edit.setText(model.getSdhf_content());
                } else {
                    ((MyViewHolder) holder).edit.setText("回复 " + model.getHf_username() + " :" + model.getSdhf_content());
                }
                ((MyViewHolder) holder).time.setText(model.getSdhf_time());
                ((MyViewHolder) holder).thumb_up_count.setText(model.getZan());
                // is_zan "1" marks a comment the user already liked: the like area is disabled and
                // the liked icon is shown. Otherwise the area is re-enabled and the icon is
                // restored from defaultThumb. Both resets are needed because a recycled holder may
                // come from a liked row. getIs_zan() must not be null.
                if (model.getIs_zan().equals("1")) {
                    ((MyViewHolder) holder).rl.setEnabled(false);
                    ((MyViewHolder) holder).thump_up.setImageResource(R.drawable.dianzan1);
                } else {
                    ((MyViewHolder) holder).rl.setEnabled(true);
                    ((MyViewHolder) holder).thump_up.setImageDrawable(((MyViewHolder) holder).defaultThumb);
                }
                ((MyViewHolder) holder).rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int all;
                        // The shown count after a tap is the stored zan plus one. For example, "4"
                        // gives 5, and a missing zan gives 1. A non-numeric zan makes
                        // Integer.valueOf throw NumberFormatException.
                        if (!isNull(model.getZan())){
                            all = 1+ Integer.valueOf(model.getZan());
                        }else {
                            all=1;
                        }
                        // The callback runs before the row changes. The row update is display
                        // only, because the model's zan is untouched. Repeated taps therefore
                        // recompute from the stored value and keep showing the same number, and a
                        // rebind restores the stored values.
                        if (zanListener !=null){
                            zanListener.OnZan(position);
                        }
                        ((MyViewHolder) holder).thumb_up_count.setText(String.valueOf(all));
                        ((MyViewHolder) holder).thump_up.setImageResource(R.drawable.dianzan1);
                    }
                });
                ((MyViewHolder) holder).comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commentListener != null){
                            commentListener.OnComment(position);
                        }
                    }
                });
        }
    }

    /**
     * Receives the adapter position of the comment whose like area was tapped.
     */
    public interface ZanListener{
        void OnZan(int pos);
    }

    /**
     * Receives the adapter position of the comment whose comment area was tapped.
     */
    public interface CommentListener{
        void OnComment(int pos);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns true for null, "" or "null" in any case. The click handler relies on this to avoid
     * parsing an absent like count.
     */
    public boolean isNull(String string) {
        if (string == null || string.equals("") || string
                .equalsIgnoreCase("null")) {
            return true;
        } else {
            return false;
        }
    }

    public void setZanListener(ZanListener zanListener){
        this.zanListener = zanListener;
    }

    public void setCommentListener(CommentListener commentListener){
        this.commentListener = commentListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public  class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img, thump_up;
        private TextView name, edit, time, thumb_up_count;
        private RelativeLayout rl, comment;
        /**
         * Holds the drawable the layout first gives thump_up. It is captured once per holder so
         * that unliked rows can restore it after the holder showed the liked icon.
         */
        private Drawable defaultThumb;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.head_portrait);
            name = (TextView) view.findViewById(R.id.user_name);
            edit = (TextView) view.findViewById(R.id.text_edit);
            time = (TextView) view.findViewById(R.id.text_time);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
            thumb_up_count = (TextView) view.findViewById(R.id.thumb_up_count);
            thump_up = (ImageView) view.findViewById(R.id.thump_up);
            defaultThumb = thump_up.getDrawable();
            comment = (RelativeLayout) view.findViewById(R.id.comment);
        }

    }
}
