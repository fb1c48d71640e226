/*
 * Lists nearby users in item_friends rows. Each row has an avatar, a name, a distance label built
 * from the rate field, and a sex icon chosen from the sex field. Rows are bound by position
 * straight from the caller's list, kept by reference.
 */
package com.java.onebuy.Adapter.Old.Adapter.PersonCenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.NearModel;
import com.java.onebuy.R;

import java.util.ArrayList;

public class NearbyAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private ArrayList<NearModel.ResultBean> mData;

    public NearbyAdapter(ArrayList<NearModel.ResultBean> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_friends, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            NearModel.ResultBean model = mData.get(position);
            LoadImageByGlide.loadUriHead(mContext, model.getImg(), ((MyViewHolder) holder).img);
            ((MyViewHolder) holder).name.setText(model.getUsername());
            ((MyViewHolder) holder).distance.setText(model.getRate()+"米以内");
            // Only the exact string "女" selects the girl icon. Any other value, including an empty
            // one, gets the boy icon. Both branches set an icon so recycled holders never keep a
            // stale one. getSex() must not be null.
            if (model.getSex().equals("女")){
                ((MyViewHolder) holder).img_sex.setImageResource(R.drawable.girl);
            }else{
                ((MyViewHolder) holder).img_sex.setImageResource(R.drawable.boy);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Returns true for null, "" or "null" in any letter case. Nothing is trimmed, so whitespace
     * counts as present.
     */
    public boolean isNull(String string) {
        if (string == null || string.equals("") || string
                .equalsIgnoreCase("null")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The id equals the position, so it shifts when earlier items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img, img_sex;
        private TextView name, distance;

        public MyViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.header_img);
            name = (TextView) view.findViewById(R.id.name);
            distance = (TextView) view.findViewById(R.id.distance);
            img_sex = (ImageView) view.findViewById(R.id.img_sex);
        }

    }
}
