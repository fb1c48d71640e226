/*
 * Shows arena entries with a title, an entry line, challenge points and an image, plus a status
 * label and a button driven by the status string. Status "0" means waiting, and the button reads
 * as cancel. Status "1" means in progress and hides the button. Any other value means finished:
 * the button offers to view the record, the background changes and the lose view appears. Button
 * taps go to the adapter's child click listener.
 */
package com.java.onebuy.Adapter.NewGame;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Game.GameArenaModel;
import com.java.onebuy.R;

import java.util.List;

public class GameArenaAdapter extends BaseQuickAdapter<GameArenaModel.DataBean.InfoBean,BaseViewHolder> {
    public GameArenaAdapter(int layoutResId, @Nullable List<GameArenaModel.DataBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder holder, GameArenaModel.DataBean.InfoBean item) {
        // The trailing "" turns the point value into a string for display. The cancel view is
        // registered once here, but it serves as either cancel or view-record, so a click handler
        // can tell them apart only by the item's status.
        holder.setText(R.id.title,item.getTitle())
                .setText(R.id.content,"入场："+item.getContent())
                .setText(R.id.point,"挑战分："+item.getG_point()+"")
                .addOnClickListener(R.id.cancel);
       LoadImageByGlide.loadUriHead(mContext,item.getImg(), (ImageView) holder.getView(R.id.img));
        // Each branch sets the status text, background, lose visibility and cancel visibility, so
        // a recycled row is fully reset.
        if (item.getStatus().equals("0")){
            holder.setText(R.id.status,"状态：等待中")
                    .setVisible(R.id.cancel,true)
                    .setBackgroundRes(R.id.ll,R.drawable.game_arena_item_bg)
                    .setText(R.id.cancel,"取消擂台")
                    .setVisible(R.id.lose,false);
        }else if (item.getStatus().equals("1")){
            holder.setText(R.id.status,"状态：进行中")
                    .setBackgroundRes(R.id.ll,R.drawable.game_arena_item_bg)
                    .setVisible(R.id.lose,false);
            // INVISIBLE, unlike GONE, keeps the space the button occupies while the arena is in
            // progress.
            holder.getView(R.id.cancel).setVisibility(View.INVISIBLE);
        }else {
            holder.setText(R.id.status,"状态：已结束")
                    .setVisible(R.id.cancel,true)
                    .setBackgroundRes(R.id.ll,R.drawable.game_aren_item_lose_bg)
                    .setText(R.id.cancel,"查看战绩")
                    .setVisible(R.id.lose,true);
        }

    }
}
