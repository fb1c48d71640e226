/*
 * Renders a ranked list of players with position number, circular avatar, score and name. Rows at
 * layout positions 0, 1 and 2 get red, orange and yellow crown backgrounds on rank_img. The flag
 * label shows the item's content when it is not blank under isNull and is hidden otherwise.
 */
package com.java.onebuy.Adapter.NewGame;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Game.GameRankModel;
import com.java.onebuy.R;

import java.util.List;

public class NGameRankAdapter extends BaseQuickAdapter<GameRankModel.DataBean.InfoBean,BaseViewHolder> {
    public NGameRankAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder holder, GameRankModel.DataBean.InfoBean item) {
        int index = holder.getLayoutPosition();
        // Rows from index 3 on clear rank_img's background, so a recycled view shows no
        // crown there.
        if (index == 0){
            holder.setBackgroundRes(R.id.rank_img,R.drawable.red_crown);
            if (!isNull(item.getContent())){
                holder.setVisible(R.id.flag,true)
                        .setText(R.id.flag,item.getContent());
            }else{
                holder.setVisible(R.id.flag,false);
            }
        }
        if (index == 1){
            holder.setBackgroundRes(R.id.rank_img,R.drawable.orange_crown);
            if (!isNull(item.getContent())){
                holder.setVisible(R.id.flag,true)
                        .setText(R.id.flag,item.getContent());
            }else{
                holder.setVisible(R.id.flag,false);
            }
        }
        if (index==2){
         holder.setBackgroundRes(R.id.rank_img,R.drawable.yellow_crown);
            if (!isNull(item.getContent())){
                holder.setVisible(R.id.flag,true)
                        .setText(R.id.flag,item.getContent());
            }else{
                holder.setVisible(R.id.flag,false);
            }
        }
        if (index > 2){
            // A resource id of 0 removes the background. For example, the row at index 5 shows
            // rank 6 with no crown.
            holder.setBackgroundRes(R.id.rank_img,0);
        }
        LoadImageByGlide.loadCircleByUrl(mContext,item.getImg(), (ImageView) holder.getView(R.id.rank_header));

        // Displayed rank is position plus one, so index 0 prints "1". The score gets a 分 (points)
        // suffix, so 120 shows as "120分".
        holder.setText(R.id.rank_txt,(index + 1)+"")
                .setText(R.id.rank_money,item.getGame_point()+"分")
                .setText(R.id.rank_nick,item.getUsername());
        // This block runs for every row, the top three included, so it decides the final state of
        // the flag.
        if (!isNull(item.getContent())){
            holder.setVisible(R.id.flag,true)
                    .setText(R.id.flag,item.getContent());
        }else{
            holder.setVisible(R.id.flag,false);
        }

    }
    /**
     * Same blank test as in the game list: null, "" and "null" in any letter case count as empty.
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
