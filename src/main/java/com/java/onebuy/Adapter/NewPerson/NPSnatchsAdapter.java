/*
 * Lists the user's entries from MyShopModel, one row each, showing issue number, remaining and
 * total counts, the user's join count, goods name, winner name and avatar, a thumbnail and a
 * joined-over-total progress bar. goods_issue_status picks the panel: "0" shows indianing, "1"
 * shows time_count with a countdown to end_time, and anything else shows indiana_sucess. shaidan
 * and the onGoing logistics tap appear only on the current user's own entries. Countdowns restart
 * from end_time on attach and stop on detach, and check_num expands a nested NPSTextAdapter grid
 * that every bind collapses again.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.MyShopModel;
import com.java.onebuy.Manager.ClickManager;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Person.PersonForum.ForumPostsAct;
import com.java.onebuy.Project.Person.PersonGoods.LogisticssAct;
import com.java.onebuy.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class NPSnatchsAdapter extends RecyclerView.Adapter {

    private static final String TAG = "NPSnatchsAdapter";

    /**
     * Held by reference; getItemCount and the attach hook read it directly, so changes to it need
     * a notify call from the caller.
     */
    private ArrayList<MyShopModel.DataBean> mData;
    private Context mContext;// 上下文对象
    /**
     * Finished by the try_again handler right after it posts 3 to ClickManager.
     */
    Activity act;

    public NPSnatchsAdapter(ArrayList<MyShopModel.DataBean> data, Context context, Activity act) {
        this.mData = data;
        this.mContext = context;
        this.act = act;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the XML root's layout_ attributes are not applied to the row.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_person_snatchs, null);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final MyShopModel.DataBean model = mData.get(position);
            MyViewHolder holder1 = (MyViewHolder) holder;
            holder1.qihao.setText(model.getGoods_issue_no());
            holder1.left_need_num.setText(model.getGoods_issue_last_times());
            holder1.total_need_num.setText(model.getGoods_issue_total_times());
            holder1.gonumber.setText(model.getMember_joins_times());
            holder1.shop_name.setText(model.getGoods_name());
            holder1.user_name.setText("" + model.getAward_winner());
            LoadImageByGlide.loadCircleByUrl(mContext, model.getAward_winner_avatar(), holder1.head_portrait);

            LoadImageByGlide.loadUriWithFit(mContext, model.getGoods_thumb(), holder1.imageView, 0);
            holder1.shaidan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, ForumPostsAct.class);
                    // Opens ForumPostsAct for this issue, passing the issue id as tid and type
                    // "0".
                    i.putExtra("tid", model.getGoods_issue_id());
                    i.putExtra("type", "0");
                    mContext.startActivity(i);
                }
            });
            // Undoes what the check_num handler shows: hides the numbers panel and this button and
            // shows check_num again.
            holder1.shouqi_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MyViewHolder) holder).linearLayout.setVisibility(View.GONE);
                    ((MyViewHolder) holder).check_num.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).shouqi_num.setVisibility(View.GONE);
                }
            });
            holder1.try_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickManager.newInstance().notifyData(3);
                    act.finish();
                }
            });
            // goods_issue_status must be non-null; each branch sets all four panels, so a recycled
            // row shows only one state.
            if (model.getGoods_issue_status().equals("0")) {
                holder1.shaidan.setVisibility(View.GONE);
                holder1.indianing.setVisibility(View.VISIBLE);
                holder1.time_count.setVisibility(View.GONE);
                holder1.indiana_sucess.setVisibility(View.GONE);
            } else if (model.getGoods_issue_status().equals("1")) {
                holder1.shaidan.setVisibility(View.GONE);
                holder1.indianing.setVisibility(View.GONE);
                holder1.time_count.setVisibility(View.VISIBLE);
                holder1.indiana_sucess.setVisibility(View.GONE);
                // Starts or zeroes the countdown from end_time; end_time must be non-null here
                // because bindData unboxes it.
                holder1.bindData(model);
            } else {
                // Only the current user's own entries show shaidan and get the logistics tap,
                // which opens LogisticssAct with orders_detail_id as logic and the thumbnail as
                // logImg.
                if (model.getMember_id().equals(PersonalInfo.UID)) {
                    holder1.shaidan.setVisibility(View.VISIBLE);
                    holder1.indianing.setVisibility(View.GONE);
                    holder1.time_count.setVisibility(View.GONE);
                    holder1.indiana_sucess.setVisibility(View.VISIBLE);
                    holder1.onGoing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(mContext, LogisticssAct.class);
                            i.putExtra("logic", model.getOrders_detail_id());
                            i.putExtra("logImg", model.getGoods_thumb());
                            mContext.startActivity(i);
                        }
                    });
                } else {
                    holder1.shaidan.setVisibility(View.GONE);
                    holder1.indianing.setVisibility(View.GONE);
                    holder1.time_count.setVisibility(View.GONE);
                    holder1.indiana_sucess.setVisibility(View.VISIBLE);
                    // Clears a handler a recycled row may still hold from one of the current
                    // user's entries.
                    holder1.onGoing.setOnClickListener(null);
                }
            }
            // Progress divides joined by total times as doubles to avoid integer division: 30 of
            // 120 gives 0.25 * 100 = 25. Only joined_times is checked for empty; total_times is
            // parsed as it is and must be numeric.
            if (model.getGoods_issue_joined_times() != null && !TextUtils.isEmpty(model.getGoods_issue_joined_times())) {
                double have_not_need_num = Integer.parseInt(model.getGoods_issue_joined_times());
                double total_need_num = Integer.parseInt(model.getGoods_issue_total_times());
                holder1.progressBar.setProgress((int) ((have_not_need_num / total_need_num) * 100));
            }

            // Every bind resets to the collapsed state, so a recycled row never shows another
            // entry's expanded numbers.
            holder1.linearLayout.setVisibility(View.GONE);
            holder1.check_num.setVisibility(View.VISIBLE);
            holder1.shouqi_num.setVisibility(View.GONE);
            holder1.check_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh NPSTextAdapter is built per tap from member_joins_numbers in a
                    // four-column grid; it casts mContext to Activity, so this adapter's context
                    // must be an Activity.
                    NPSTextAdapter adapter = new NPSTextAdapter(mContext, model.getMember_joins_numbers());
                    ((MyViewHolder) holder).linearLayout.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).shouqi_num.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).check_num.setVisibility(View.GONE);
                    ((MyViewHolder) holder).rvs.setLayoutManager(new GridLayoutManager(mContext, 4));
                    ((MyViewHolder) holder).rvs.setAdapter(adapter);
                    ((MyViewHolder) holder).rvs.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when entries before it shift.
        return position;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Remaining time is recomputed from end_time on every attach, for any status, so a
        // countdown stopped on detach resumes at the right value: an end_time 90,000 ms after now
        // starts a 90 s countdown, and a past one shows zeros. end_time must be epoch milliseconds
        // to match System.currentTimeMillis.
        int position = holder.getAdapterPosition();
        MyShopModel.DataBean dataBean = mData.get(position);
        if (dataBean.getEnd_time() != null) {
            long duration = dataBean.getEnd_time() - System.currentTimeMillis();
            ((MyViewHolder) holder).refreshTime(duration);
        }
    }

    /**
     * Stops the countdown while the row is off screen; onViewAttachedToWindow restarts it from
     * end_time.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        ((MyViewHolder) holder).getCvCountdownView().stop();
    }

    /**
     * True for null, an empty string, or the text "null" in any letter case.
     */
    public boolean isNull(String str) {
        return str == null || str.equals("") || str.equalsIgnoreCase("null");
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView shop_name, qihao, gonumber, total_need_num, left_need_num, user_name, shaidan, try_again, shouqi_num, check_num;
        public ImageView head_portrait;
        public ProgressBar progressBar;
        public AutoRelativeLayout indianing, onGoing;
        public AutoRelativeLayout indiana_sucess, time_count;
        public AutoLinearLayout linearLayout;
        public RecyclerView rvs;
        public TextView num, num1, num2, num3, num4, num5, num6, num7, description;
        public CountdownView mCvCountdownView;
        public TextView hourFirst, hourSecond;
        public TextView minuteFirst, minuteSecond;
        public TextView secondFirst, secondSecond;

        /**
         * Entry last passed to bindData, which is only called for status "1" rows.
         */
        public MyShopModel.DataBean dataBean;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            shop_name = itemView.findViewById(R.id.shop_name);
            qihao = itemView.findViewById(R.id.qihao);
            gonumber = itemView.findViewById(R.id.gonumber);
            check_num = itemView.findViewById(R.id.check_num);
            total_need_num = itemView.findViewById(R.id.total_need_num);
            left_need_num = itemView.findViewById(R.id.left_need_num);
            progressBar = itemView.findViewById(R.id.progressBar);
            head_portrait = itemView.findViewById(R.id.head_portrait);
            user_name = itemView.findViewById(R.id.user_name);
            indianing = itemView.findViewById(R.id.indianing);
            indiana_sucess = itemView.findViewById(R.id.indiana_sucess);
            time_count = itemView.findViewById(R.id.time_count);
            shaidan = itemView.findViewById(R.id.shaidan);
            try_again = itemView.findViewById(R.id.try_again);
            shouqi_num = itemView.findViewById(R.id.shouqi_num);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            rvs = itemView.findViewById(R.id.rvs);
            mCvCountdownView = itemView.findViewById(R.id.cv_countdownView);
            hourFirst = itemView.findViewById(R.id.hours_tv1);
            hourSecond = itemView.findViewById(R.id.hours_tv2);
            minuteFirst = itemView.findViewById(R.id.minutes_tv1);
            minuteSecond = itemView.findViewById(R.id.minutes_tv2);
            secondFirst = itemView.findViewById(R.id.seconds_tv);
            secondSecond = itemView.findViewById(R.id.seconds_tv2);
            onGoing = itemView.findViewById(R.id.onGoing);

        }

        public void bindData(MyShopModel.DataBean dataBean) {
            this.dataBean = dataBean;
            long duration = this.dataBean.getEnd_time() - System.currentTimeMillis();
            refreshTime(duration);
        }

        /**
         * A positive duration runs the countdown for that many milliseconds; zero or less stops it
         * and shows all zeros.
         */
        public void refreshTime(long duration) {
            if (duration > 0) {
                mCvCountdownView.start(duration);
            } else {
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
            }
        }

        public CountdownView getCvCountdownView() {
            return mCvCountdownView;
        }
    }

}
