/*
 * Renders one arena match record per row: time, both players' names, points and avatars. The
 * status string picks the winner markers: "1" marks the left player as winner, "2" marks neither,
 * and any other value marks the right player. The losing side's avatar is drawn through Glide with
 * a translucent black color filter. The winner's reward text ends in 元 (yuan) when r_type is "0"
 * and in 积分 (points) otherwise.
 */
package com.java.onebuy.Adapter.NewGame;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Game.ArenaDetailsModel;
import com.java.onebuy.R;

import java.util.List;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

public class ArenaDetailsAdapter extends BaseQuickAdapter<ArenaDetailsModel.DataBean.InfoBean,BaseViewHolder> {
    public ArenaDetailsAdapter(int layoutResId, @Nullable List<ArenaDetailsModel.DataBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder holder, ArenaDetailsModel.DataBean.InfoBean item) {
        // Text fields are set on every bind whatever the status, so a recycled row gets fresh
        // values before the branch below changes visibility.
        holder.setText(R.id.time,item.getBegin_time())
                .setText(R.id.left_point,item.getU_point())
                .setText(R.id.right_point,item.getPoint())
                .setText(R.id.left_name,item.getU_username())
                .setText(R.id.right_name,item.getUsername());
        // Branches are chosen by string equality on the status, so a status must be present;
        // equals called on null would throw.
        if (item.getStatus().equals("1")){
            holder.getView(R.id.left_win).setVisibility(View.VISIBLE);
            holder.getView(R.id.right_win).setVisibility(View.INVISIBLE);
            // Every branch sets all four of left_win, right_win, left_num and right_num, so a
            // reused row never keeps markers from another status.
            holder.setVisible(R.id.left_num,true).setVisible(R.id.right_num,false);
            LoadImageByGlide.loadUriWithMemory(mContext,item.getU_img(), (ImageView) holder.getView(R.id.left_img),0);
            // Color.argb(160,0,0,0) is black at 160/255 alpha, about 63% opacity, laid over the
            // right avatar to dim it.
            Glide.with(mContext).load(item.getImg()).apply(RequestOptions.bitmapTransform(new ColorFilterTransformation(Color.argb(160,0,0,0)))).into((ImageView) holder.getView(R.id.right_img));
            // Example: num "5" with r_type "0" shows "+5元"; with any other r_type it shows "+5积分".
            if (item.getR_type().equals("0")) {
                holder.setText(R.id.left_num, "+" + item.getNum() + "元");
            }else{
                holder.setText(R.id.left_num, "+" + item.getNum() + "积分");
            }
        }else if (item.getStatus().equals("2")){
            // Neither side won: both avatars load without the filter and both reward labels are
            // hidden.
            holder.getView(R.id.left_win).setVisibility(View.INVISIBLE);
            holder.getView(R.id.right_win).setVisibility(View.INVISIBLE);
            holder.setVisible(R.id.left_num,false).setVisible(R.id.right_num,false);
            LoadImageByGlide.loadUriWithMemory(mContext,item.getU_img(), (ImageView) holder.getView(R.id.left_img),0);
            LoadImageByGlide.loadUriWithMemory(mContext,item.getImg(), (ImageView) holder.getView(R.id.right_img),0);

        }else {
            holder.getView(R.id.left_win).setVisibility(View.INVISIBLE);
            holder.getView(R.id.right_win).setVisibility(View.VISIBLE);
            holder.setVisible(R.id.left_num,false).setVisible(R.id.right_num,true);
            // Mirror of the status "1" case: here the left avatar is dimmed and the reward label
            // appears on the right.
            Glide.with(mContext).load(item.getU_img()).apply(RequestOptions.bitmapTransform(new ColorFilterTransformation(Color.argb(160,0,0,0)))).into((ImageView) holder.getView(R.id.left_img));
            LoadImageByGlide.loadUriWithMemory(mContext,item.getImg(), (ImageView) holder.getView(R.id.right_img),0);
            if (item.getR_type().equals("0")){
                holder.setText(R.id.right_num, "+" + item.getNum() + "元");
            }else{
                holder.setText(R.id.right_num, "+" + item.getNum() + "积分");
            }

        }
    }
}
