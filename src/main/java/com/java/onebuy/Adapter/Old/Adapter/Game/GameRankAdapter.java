/*
 * Feeds a ListView ranking of players, each row showing rank number, avatar, nickname and game
 * score. The top three rows also get a colored crown and a reward label. The adapter owns its own
 * list: notifyData empties it, copies in the caller's entries and refreshes. getView reuses
 * recycled rows through a ViewHolder stored in the view's tag. It therefore resets the crown and
 * label on every call before decorating ranks one to three.
 */
package com.java.onebuy.Adapter.Old.Adapter.Game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Game.GameRankModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class GameRankAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * This list is private to the adapter and is changed only through notifyData.
     */
    private ArrayList<GameRankModel.DataBean.InfoBean> data = new ArrayList<>();

    public GameRankAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Copies the entries, so later changes to the caller's list do not show here. A null list
     * makes addAll throw.
     */
    public void notifyData(List<GameRankModel.DataBean.InfoBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids are not stable across refreshes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final GameRankModel.DataBean.InfoBean model = data.get(position);
        // A new row is inflated only when there is no recycled view; otherwise its cached holder
        // is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.r_img_img_txt_txt, null);
            holder = new ViewHolder();
            holder.crown = convertView.findViewById(R.id.rank_img);
            holder.headerImage = convertView.findViewById(R.id.rank_header);
            holder.NO = convertView.findViewById(R.id.rank_txt);
            holder.NickName = convertView.findViewById(R.id.rank_nick);
            holder.Money = convertView.findViewById(R.id.rank_money);
            holder.flag = convertView.findViewById(R.id.flag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.Money.setText(model.getGame_point() + "分");
        holder.NickName.setText(model.getUsername());
        // The reset is needed because a recycled view may come from a top-three row. Without it, a
        // crown and label could appear on, say, rank 8.
        holder.crown.setBackgroundResource(0);
        holder.flag.setVisibility(View.GONE);
        // Rank 1 gets the red crown and a 200-point label, rank 2 orange and 100, rank 3 yellow
        // and 50. The checks are independent ifs, but positions are exclusive, so at most one
        // applies.
        if (position == 0) {
            holder.crown.setBackgroundResource(R.drawable.red_crown);
            holder.flag.setVisibility(View.VISIBLE);
            holder.flag.setText("领取200积分");
        }
        if (position == 1) {
            holder.crown.setBackgroundResource(R.drawable.orange_crown);
            holder.flag.setVisibility(View.VISIBLE);
            holder.flag.setText("领取100积分");
        }
        if (position == 2) {
            holder.crown.setBackgroundResource(R.drawable.yellow_crown);
            holder.flag.setVisibility(View.VISIBLE);
            holder.flag.setText("领取50积分");
        }
        LoadImageByGlide.loadCircleByUrl(mContext, model.getImg(), holder.headerImage);
        // Evaluated left to right, so the int addition happens first: position 0 gives "1", not
        // "01".
        holder.NO.setText(position + 1 + "");
        return convertView;
    }


    class ViewHolder {
        ImageView crown;
        ImageView headerImage;
        public TextView Money;
        public TextView NO;
        public TextView NickName;
        public TextView flag;
    }
}
