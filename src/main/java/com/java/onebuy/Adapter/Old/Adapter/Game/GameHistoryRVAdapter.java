/*
 * Renders the user's arena history as rows that pair a left and a right player, each with an
 * avatar and a score. A bean whose flag is false shows an open or in-progress challenge, with
 * entry cost and challenge score. Its cancel button sends the record id to CancelListener, and
 * tapping the row body sends the row position. A bean whose flag is true shows a settled or
 * running match with a win badge on one side. Tapping its right avatar sends the view, uid and
 * image to ViewLocation. Both listeners are optional and set separately.
 */
package com.java.onebuy.Adapter.Old.Adapter.Game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Bean.ArenaHRBean;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.R;

import java.util.ArrayList;

public class GameHistoryRVAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<ArenaHRBean> data;
    CancelListener listener;
    ViewLocation location;

    public GameHistoryRVAdapter(ArrayList<ArenaHRBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_struggle, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders are never reused, so each bind starts from a freshly inflated row. This matters
        // because several branches only show views (win badges, cancel button) and never hide them
        // again, relying on the layout's defaults.
        holder.setIsRecyclable(false);
        // getItemCount already returns 0 for an empty list, so this check only skips the bind if
        // the list shrank without a refresh.
        if (data.size() > 0) {
            if (holder instanceof MyViewHolder) {
                final ArenaHRBean bean = data.get(position);
                // Flag false selects the challenge-card layout; flag true selects the result
                // layout further down.
                if (!bean.isFlag()) {
                    // Writing "0".equals rather than the reverse means a null status falls through
                    // to the in-progress branch instead of throwing.
                    if ("0".equals(bean.getStatus())) {
                        ((MyViewHolder) holder).right_header.setVisibility(View.INVISIBLE);
                        ((MyViewHolder) holder).cancel.setVisibility(View.VISIBLE);
                        ((MyViewHolder) holder).left_num.setText(bean.getLeft_point());
                        ((MyViewHolder) holder).right_num.setText("等待中");
                        ((MyViewHolder) holder).cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // Cancel reports the record id, not the position, so the
                                    // callback does not depend on where the row sits.
                                    listener.cancelClick(bean.getRid());
                                }
                            }
                        });
                    } else {
                        ((MyViewHolder) holder).left_num.setText(bean.getLeft_point());
                        ((MyViewHolder) holder).right_num.setText("游戏中");
                        // The right avatar is loaded only here, because in the waiting case there
                        // is no opponent and the avatar is made invisible.
                        LoadImageByGlide.loadCircleByUrl(context, bean.getRight_img(), ((MyViewHolder) holder).right_header);
                    }
                    ((MyViewHolder) holder).entrance.setText("入场:" + bean.getLeft_content());
                    ((MyViewHolder) holder).challenge.setText("挑战分:" + bean.getLeft_point());
                    ((MyViewHolder) holder).challenge.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).entrance.setVisibility(View.VISIBLE);
                    // The left avatar is loaded in both challenge-card cases, after the
                    // status-specific fields are filled.
                    LoadImageByGlide.loadCircleByUrl(context, bean.getLeft_img(), ((MyViewHolder) holder).left_header);
                    ((MyViewHolder) holder).view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps on a row with a null or empty rid are ignored;
                            // TextUtils.isEmpty covers both.
                            if (!TextUtils.isEmpty(bean.getRid())) {
                                if (listener != null) {
                                    listener.bodyClick(position);
                                }
                            }
                        }
                    });
                } else {
                    ((MyViewHolder) holder).right_header.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (location != null) {
                                // The clicked view is passed along with the uid and image, so the
                                // receiver can use the view's position on screen.
                                location.OnViewClick(v, bean.getUid(), bean.getRight_img());
                            }
                        }
                    });
                    ((MyViewHolder) holder).challenge.setVisibility(View.GONE);
                    ((MyViewHolder) holder).entrance.setVisibility(View.GONE);
                    // Status "0" means the match is still running: both avatars are loaded, and
                    // the right score is replaced by a label.
                    if ("0".equals(bean.getStatus())) {
                        LoadImageByGlide.loadCircleByUrl(context, bean.getLeft_img(), ((MyViewHolder) holder).left_header);
                        LoadImageByGlide.loadCircleByUrl(context, bean.getRight_img(), ((MyViewHolder) holder).right_header);
                        ((MyViewHolder) holder).left_num.setText(bean.getLeft_point());
                        ((MyViewHolder) holder).right_num.setText("游戏中");
                    } else if ("1".equals(bean.getStatus())) {
                        ((MyViewHolder) holder).left_win.setVisibility(View.VISIBLE);
                        // Status "1" shows the left win badge and both real scores.
                        LoadImageByGlide.loadCircleByUrl(context, bean.getLeft_img(), ((MyViewHolder) holder).left_header);
                        LoadImageByGlide.loadCircleByUrl(context, bean.getRight_img(), ((MyViewHolder) holder).right_header);
                        ((MyViewHolder) holder).left_num.setText(bean.getLeft_point());
                        ((MyViewHolder) holder).right_num.setText(bean.getRight_point());
                    } else {
                        // Any other status, including null, is treated as a right-side win. Here
                        // the left avatar goes through a different loader, loadGWDCircleByUrl.
                        LoadImageByGlide.loadGWDCircleByUrl(context, bean.getLeft_img(), ((MyViewHolder) holder).left_header);
                        LoadImageByGlide.loadCircleByUrl(context, bean.getRight_img(), ((MyViewHolder) holder).right_header);
                        ((MyViewHolder) holder).left_num.setText(bean.getLeft_point());
                        ((MyViewHolder) holder).right_num.setText(bean.getRight_point());
                        ((MyViewHolder) holder).right_win.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Replaces the list reference rather than appending to it, then redraws every row.
     */
    public void addData(ArrayList<ArenaHRBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView left_header, right_header, left_win, right_win;
        TextView right_num, left_num;
        TextView challenge, entrance;
        Button cancel;
        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            left_header = itemView.findViewById(R.id.left_img);
            left_win = itemView.findViewById(R.id.left_win);
            right_header = itemView.findViewById(R.id.right_img);
            right_win = itemView.findViewById(R.id.right_win);
            cancel = itemView.findViewById(R.id.cancel);
            left_num = itemView.findViewById(R.id.left_num);
            right_num = itemView.findViewById(R.id.right_num);
            challenge = itemView.findViewById(R.id.challenge);
            entrance = itemView.findViewById(R.id.entrance);
        }
    }

    /**
     * Callbacks for the challenge card: cancelClick gets the record id, and bodyClick gets the
     * tapped row's position.
     */
    public interface CancelListener {
        void cancelClick(String rid);

        void bodyClick(int position);
    }

    public void setCancel(CancelListener listener) {
        this.listener = listener;

    }

    /**
     * Callback for tapping the right avatar in the result layout.
     */
    public interface ViewLocation {
        void OnViewClick(View view, String uid, String img);
    }

    public void setViewLocationListener(ViewLocation location) {
        this.location = location;

    }
}
