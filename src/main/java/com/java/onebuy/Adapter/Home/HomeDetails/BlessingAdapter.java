/*
 * Backs a classic ListView-style list of wish videos, and reuses rows through a ViewHolder kept in
 * each row's tag. getView binds one item: the sender name and thumbnail always, and the recipient,
 * counts, replies and video path only when the item has a video source. The favorite icon comes
 * from the is_fav code. The adapter reads the caller's list directly, so it must hold the same
 * items the host expects by position.
 */
package com.java.onebuy.Adapter.Home.HomeDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishDetailModel;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class BlessingAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The constructor stores the caller's list reference, and the count and items are read from it
     * on each call.
     */
    private ArrayList<WishDetailModel.DataBean> mDatas;

    public BlessingAdapter(Context context, ArrayList<WishDetailModel.DataBean> data) {

        this.mInflater = LayoutInflater.from(context);
        this.mDatas = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final WishDetailModel.DataBean bean = mDatas.get(position);
        ViewHolder holder = null;

        if (convertView == null) {
            // Inflating with a null parent means the layout's root layout params are not applied
            // against the ListView.
            convertView = mInflater.inflate(R.layout.like_dy_layout, null);
            holder = new ViewHolder(convertView);
            //取得ViewHolder对象，这样就省去了通过层层的findViewById去实例化我们需要的cb实例的步骤
            convertView.setTag(holder);
        } else {
            // A reused row already holds its ViewHolder in the tag, so no view lookups are
            // repeated.
            holder = (ViewHolder) convertView.getTag();

        }

        // The thumbnail is loaded for every row, whether or not a video is present.
        LoadImageByGlide.loadUriWithFit(mContext, bean.getVideo_content_src(), holder.img_thumb,0);

        holder.bless_name.setText(bean.getMember_name());
        // Recipient name, counts, reply count and video path are filled only when the video source
        // is non-empty; otherwise they are cleared and the earlier video is stopped and dropped.
        if (!bean.getVideo_src().equals("")) {
            holder.bless_name1.setText(bean.getTo_member_name());
            // Appending "" turns the favorite count into its string form before it is shown.
            holder.good_num.setText(bean.getFavs() + "");
            holder.reply_num.setText(bean.getReplies());
            holder.video_view.setVideoPath(bean.getVideo_src());
        } else {
            holder.bless_name1.setText("");
            holder.good_num.setText("");
            holder.reply_num.setText("");
            holder.video_view.stopPlayback();
            holder.video_view.setVideoURI(null);
        }

        // is_fav "" or "2" shows the not-favorited icon and "1" the favorited one. Any other value
        // leaves the icon that a recycled row already had.
        if (bean.getIs_fav().equals("") || bean
                .getIs_fav().equals("2")) {
            holder.icon_good.setImageResource(R.mipmap.xys_dzs);
        } else if (bean.getIs_fav().equals("1")) {
            holder.icon_good.setImageResource(R.mipmap.support_dz_ons);
        }

        return convertView;
    }

    /**
     * Caches the child views of one inflated row so that each is found only once.
     */
    class ViewHolder {
        ImageView img_thumb;
        ImageView icon_good;
        TextView bless_name;
        TextView bless_name1;
        TextView good_num;
        TextView reply_num;
        TextView content_tv;
        VideoView video_view;
        AutoLinearLayout ll_good;
        AutoLinearLayout ll_reply;

        /**
         * Looks up every child view once, when the row is first inflated.
         */
        public ViewHolder(View convertView) {

            img_thumb = (ImageView) convertView.findViewById(R.id.img_thumb);
            icon_good = (ImageView) convertView.findViewById(R.id.icon_good);
            bless_name = (TextView) convertView.findViewById(R.id.bless_name);
            bless_name1 = (TextView) convertView.findViewById(R.id.bless_name1);
            good_num = (TextView) convertView.findViewById(R.id.good_num);
            reply_num = (TextView) convertView.findViewById(R.id.reply_num);
            content_tv = (TextView) convertView.findViewById(R.id.content_tv);
            video_view = (VideoView) convertView.findViewById(R.id.video_view);
            ll_good = (AutoLinearLayout) convertView.findViewById(R.id.ll_good);
            ll_reply = (AutoLinearLayout) convertView.findViewById(R.id.ll_reply);

        }

    }

}
