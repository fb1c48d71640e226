/*
 * Shows a row of game images where exactly one tapped image is drawn plainly and every other image
 * is darkened by a translucent black overlay. Tapping a row first reports its position to an
 * optional ItemClick listener. It then sets that model's click flag, clears the flag on every
 * other model in the shared list and redraws the whole list. As a result the selection lives in
 * the models themselves, not in the adapter.
 */
package com.java.onebuy.Adapter.Old.Adapter.Game;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.java.onebuy.Http.Old.Http.Model.Game.GameItemModel;
import com.java.onebuy.R;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

public class GameContentRVdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<GameItemModel> datas;
    /**
     * This listener is optional; when it is null, taps still update the selection but notify no
     * one.
     */
    ItemClick click;

    public GameContentRVdapter(Context context, ArrayList<GameItemModel> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_game_struggle_content, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final GameItemModel model = datas.get(position);
            if (model.isClick()) {
                Glide.with(mContext).load(model.getImg()).into(((MyViewHolder) holder).game);
            } else {
                // Color.argb(160, 0, 0, 0) is black at 160/255 (about 63%) opacity, painted over
                // each unselected bitmap to dim it.
                Glide.with(mContext)
                        .load(model.getImg())
                        .apply(RequestOptions.bitmapTransform(new ColorFilterTransformation(Color.argb(160, 0, 0, 0))))
                        .into(((MyViewHolder) holder).game);
            }
            ((MyViewHolder) holder).game.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before any flag changes, so during the callback the models
                    // still hold the previous selection.
                    if (click != null) {
                        // The position passed here is the value captured when this row was last
                        // bound.
                        click.positionClick(position);
                    }
                    model.setClick(true);
                    // The comparison is by reference, so an equal but distinct model is cleared.
                    // If the same object appears twice in the list, both entries stay selected.
                    for (GameItemModel model1 : datas) {
                        if (model1 != model) {
                            model1.setClick(false);
                        }
                    }
                    // A full refresh is needed so that every row rebinds and switches between the
                    // overlay and the plain image.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView game;
        RelativeLayout rl;

        public MyViewHolder(View itemView) {
            super(itemView);
            game = itemView.findViewById(R.id.game_image);
            rl = itemView.findViewById(R.id.rl);
        }
    }

    /**
     * Registers the tap callback; it is read at click time, so setting it after binding still
     * takes effect.
     */
    public void setClick(GameContentRVdapter.ItemClick click) {
        this.click = click;
    }

    public interface ItemClick {
        void positionClick(int position);
    }
}
