/*
 * Backs a list of ranked members, where each row shows its rank number, a crown image for the top
 * three, the nickname, the balance after a "￥" sign and a circular avatar loaded through Glide.
 * getView ignores the recycled view and inflates a fresh row on every call. No row state carries
 * from one row to the next except currentPosition, which records the position being drawn.
 */
package com.java.onebuy.Adapter.Old.Adapter.Home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.BrankModel;
import com.java.onebuy.R;

import java.util.List;

public class CashRankAdapter extends BaseAdapter {

    private Context mContext;

    private List<BrankModel.DataBean.MemberListBean> data;

    /**
     * Set at the start of each getView to the row being drawn, and read only later in that same
     * call to pick the crown.
     */
    private int currentPosition = 0;

    /**
     * The list is kept by reference, so getCount and getItem read the caller's current contents; a
     * null list fails in getCount.
     */
    public CashRankAdapter(List<BrankModel.DataBean.MemberListBean> data, Context con) {
        this.data = data;
        this.mContext = con;
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public Object getItem(int i) {
        return this.data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        currentPosition = i;

        final BrankModel.DataBean.MemberListBean data = (BrankModel.DataBean.MemberListBean) getItem(i);

        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // A new row is inflated on every call, so nothing set for an earlier position can show up
        // here.
        View convertView = mInflater.inflate(R.layout.r_img_img_txt_txt, null);
        ViewHolder holder = new ViewHolder();

        holder.crown = (ImageView) convertView.findViewById(R.id.rank_img);
        holder.headerImage = (ImageView) convertView.findViewById(R.id.rank_header);
        holder.NO = (TextView) convertView.findViewById(R.id.rank_txt);
        holder.NickName = (TextView) convertView.findViewById(R.id.rank_nick);
        holder.Money = (TextView) convertView.findViewById(R.id.rank_money);

        // Only positions 0, 1 and 2 get a crown background; any other row keeps what the layout
        // defines for rank_img, because the row is freshly inflated.
        if (currentPosition == 0) {
            holder.crown.setBackgroundResource(R.drawable.red_crown);
        } else if (currentPosition == 1) {
            holder.crown.setBackgroundResource(R.drawable.orange_crown);
        } else if (currentPosition == 2) {
            holder.crown.setBackgroundResource(R.drawable.yellow_crown);
        }

        holder.Money.setText("￥" + data.getMember_balance());
        holder.NickName.setText(data.getMember_nickname());
        LoadImageByGlide.loadCircleByUrl(mContext, data.getMember_avatar(), holder.headerImage);
        // Rank is one-based: position 0 shows "1" and position 9 shows "10".
        holder.NO.setText(i + 1 + "");

        return convertView;
    }

    class ViewHolder {
        ImageView crown;
        ImageView headerImage;
        public TextView NO;
        public TextView NickName;
        public TextView Money;
    }
}
