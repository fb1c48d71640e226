/*
 * Lists open arena challenges, each row showing the challenger's avatar, nickname, win streak,
 * stake and winnings, and challenge score. The stake unit is yuan when type is "0" and points
 * otherwise. A row whose status is "1" is greyed out as already in a challenge and its button does
 * nothing. Every other row shows an orange button that reports the row position to an optional
 * PositionListener. addData swaps in a new list and redraws, and a null list shows no rows.
 */
package com.java.onebuy.Adapter.Old.Adapter.Game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Game.GameStruggleListModel;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class GameStruggleRVAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<GameStruggleListModel.ResultBean> datas;
    /**
     * The listener is optional; a tap with no listener set does nothing.
     */
    PositionListener positionListener;

    public GameStruggleRVAdapter(Context context, ArrayList<GameStruggleListModel.ResultBean> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the item root's layout_ attributes are not resolved against the
        // RecyclerView.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_game_struggle, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            GameStruggleListModel.ResultBean bean = datas.get(position);
            LoadImageByGlide.loadCircleByUrl(mContext, bean.getImg(), ((MyViewHolder) holder).header);
            ((MyViewHolder) holder).name.setText("昵称:" + bean.getUsername());
            // Streak text is built from the win field; for example, win "3" gives 战绩:3连胜.
            if ("0".equals(bean.getWin())) {
                ((MyViewHolder) holder).history.setText("战绩:0连胜");
            } else {
                ((MyViewHolder) holder).history.setText("战绩:" + bean.getWin() + "连胜");
            }
            // Type "0" labels both amounts in yuan; any other type, including null, labels them in
            // points. num fills the award field and nums the winnings field.
            if ("0".equals(bean.getType())) {
                ((MyViewHolder) holder).award.setText(bean.getNum());
                ((MyViewHolder) holder).jifen.setText("元   ");
                ((MyViewHolder) holder).jifen_win.setText(bean.getNums());
                ((MyViewHolder) holder).jifen1.setText("元");
            } else {
                ((MyViewHolder) holder).award.setText(bean.getNum());
                ((MyViewHolder) holder).jifen.setText("积分   ");
                ((MyViewHolder) holder).jifen_win.setText(bean.getNums());
                ((MyViewHolder) holder).jifen1.setText("积分");
            }
            ((MyViewHolder) holder).score.setText("挑战分:" + bean.getG_point());
            // Status "1" means a challenge is already in progress, so the row is greyed and any
            // click listener is cleared here. Of the two background calls, the later gray one is what
            // shows.
            if ("1".equals(bean.getStatus())) {
                ((MyViewHolder) holder).struggle.setOnClickListener(null);
                ((MyViewHolder) holder).struggle.setBackgroundResource(R.drawable.corners_btn1);
                ((MyViewHolder) holder).struggle.setText("挑战中");
                ((MyViewHolder) holder).struggle.setBackgroundResource(R.drawable.game_struggle_btn_gray);
                ((MyViewHolder) holder).body.setBackgroundResource(R.drawable.game_struggle_gray);
            } else {
                ((MyViewHolder) holder).struggle.setText("挑战");
                ((MyViewHolder) holder).struggle.setBackgroundResource(R.drawable.game_struggle_btn_orange);
                ((MyViewHolder) holder).body.setBackgroundResource(R.drawable.game_struggle_orange);
                ((MyViewHolder) holder).struggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position sent is the value captured when this row was bound.
                        if (positionListener != null) {
                            positionListener.OnPosition(position);
                        }
                    }
                });
            }
        }

    }

    /**
     * Replaces the list reference, which may be null, and redraws every row.
     */
    public void addData(ArrayList<GameStruggleListModel.ResultBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows, so no bind runs against it.
        return datas == null ? 0 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView header;
        TextView name, history, award, score, struggle,jifen,jifen1,jifen_win;
        AutoRelativeLayout body;

        public MyViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header_img);
            name = itemView.findViewById(R.id.name);
            history = itemView.findViewById(R.id.history);
            award = itemView.findViewById(R.id.award);
            score = itemView.findViewById(R.id.score);
            // The challenge button is the view with id textView in the item layout.
            struggle = itemView.findViewById(R.id.textView);
            jifen = itemView.findViewById(R.id.jifen);
            jifen1 = itemView.findViewById(R.id.jifen1);
            jifen_win = itemView.findViewById(R.id.jifen_win);
            // The row background switches between orange and gray drawables according to status.
            body = itemView.findViewById(R.id.game_struggle_background);
        }
    }

    /**
     * Returns the adapter so that the call can be chained after construction.
     */
    public GameStruggleRVAdapter setPositionListener(PositionListener positionListener) {
        this.positionListener = positionListener;
        return this;
    }

    /**
     * Receives the position of a row whose challenge button was tapped; only rows whose status is
     * not "1" can send it.
     */
    public interface PositionListener {
        void OnPosition(int position);
    }


}
