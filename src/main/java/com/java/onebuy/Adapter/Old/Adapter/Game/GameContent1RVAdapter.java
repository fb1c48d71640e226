/*
 * Shows a row of game images in a RecyclerView, drawing each image sharp when its model's click
 * flag is set and blurred otherwise. The adapter keeps the list reference it was given and reads
 * it on every bind. A change to a model's flag therefore only shows after the caller notifies the
 * adapter, because nothing here handles taps.
 */
package com.java.onebuy.Adapter.Old.Adapter.Game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.java.onebuy.Http.Old.Http.Model.Game.GameItemModel;
import com.java.onebuy.R;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GameContent1RVAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<GameItemModel> datas;

    public GameContent1RVAdapter(Context context, ArrayList<GameItemModel> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_ attributes are not resolved
        // against the RecyclerView.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_game_struggle_content, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final GameItemModel model = datas.get(position);
            // A selected model loads its image plainly, with no transformation.
            if (model.isClick()) {
                Glide.with(mContext).load(model.getImg()).into(((MyViewHolder) holder).game);
            } else {
                // Any other model gets a blur of radius 25 applied as a bitmap transformation, so
                // only the selected image reads clearly.
                Glide.with(mContext)
                        .load(model.getImg())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25)))
                        .into(((MyViewHolder) holder).game);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView game;

        public MyViewHolder(View itemView) {
            super(itemView);
            game = itemView.findViewById(R.id.game_image);
        }
    }
}
