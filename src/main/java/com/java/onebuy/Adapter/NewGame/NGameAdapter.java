/*
 * Binds one game card. The background, icon and title image are loaded through LoadImageByGlide,
 * and three buttons (rules, rank and arena) report clicks to the adapter's child click listener.
 * Each button's visibility depends on the item: arena hides when ring_type is "0", rules hide when
 * the rule link is blank under isNull, and rank hides when game_type is "1".
 */
package com.java.onebuy.Adapter.NewGame;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Game.GameListModel;
import com.java.onebuy.R;

import java.util.List;

public class NGameAdapter extends BaseQuickAdapter<GameListModel.DataBean,BaseViewHolder> {
    public NGameAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder holder, GameListModel.DataBean item) {
        holder.addOnClickListener(R.id.ruler)
                .addOnClickListener(R.id.rank)
                .addOnClickListener(R.id.arena);
        LoadImageByGlide.loadBgImg(mContext,item.getGrouding(), (RelativeLayout) holder.getView(R.id.rl));
        LoadImageByGlide.loadUriImg(mContext,item.getIco(), (ImageView) holder.getView(R.id.icon_img));
        LoadImageByGlide.loadUriImg(mContext,item.getTitle_link(), (ImageView) holder.getView(R.id.icon_title));
        // Both branches set visibility, so a recycled card cannot keep the previous game's button
        // state. INVISIBLE keeps the button's slot occupied.
        if (item.getRing_type().equals("0")){
            holder.getView(R.id.arena).setVisibility(View.INVISIBLE);
        }else{
            holder.setVisible(R.id.arena,true);
        }

        // A rule link that is missing, empty or the text "null" hides the rules button.
        if (isNull(item.getRule_link())){
            holder.getView(R.id.ruler).setVisibility(View.INVISIBLE);
        }else{
            holder.getView(R.id.ruler).setVisibility(View.VISIBLE);

        }
        if (item.getGame_type().equals("1")){
            holder.getView(R.id.rank).setVisibility(View.INVISIBLE);
        }else{
            holder.setVisible(R.id.rank,true);
        }

    }

    /**
     * Returns true for null, the empty string and the word "null" in any letter case, for example
     * "NULL" or "Null"; any other text, including spaces, counts as present.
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
