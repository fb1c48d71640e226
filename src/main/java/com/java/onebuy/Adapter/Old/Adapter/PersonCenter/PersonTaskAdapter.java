/*
 * Binds task entries to rows with an image, a title, a price, a circular progress view, two status
 * labels and up to four small icons. Each bind sets the texts and parses the out count into the
 * CircleView progress. It then picks the visible status label from getPosition(), clears all four
 * icons, and loads the type's image list into them in order. The list given to the constructor
 * replaces the empty list created at the field.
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
import com.java.onebuy.CustomView.CircleView;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonTaskModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class PersonTaskAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * This empty list lasts only until the constructor assigns the caller's list, which it does
     * even if that list is null.
     */
    private ArrayList<PersonTaskModel.ResultBean.InfoBean> mData=new ArrayList<>();

    public PersonTaskAdapter(Context context, ArrayList<PersonTaskModel.ResultBean.InfoBean> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_task,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof MyViewHolder){
            ((MyViewHolder)holder).title.setText(mData.get(i).getTitle());
            ((MyViewHolder)holder).moneyNum.setText(mData.get(i).getOut_price()+"");
            ((MyViewHolder)holder).cv.setProgress(Integer.parseInt(mData.get(i).getOut_count()));
            LoadImageByGlide.loadUriWithFit(mContext,mData.get(i).getImage(),((MyViewHolder)holder).goods,0);
            // getType_id() is used without a null check, so every entry must carry a type object;
            // only its image list may be null.
            List<String>da=mData.get(i).getType_id().getImage();
            // Only a position of exactly 1 shows the completed label; any other value, e.g. 0 or
            // 2, shows the in-progress label. Both labels are set on every bind so a recycled row
            // cannot keep the old state.
            if (mData.get(i).getPosition()==1){
                ((MyViewHolder)holder).progressIn.setVisibility(View.GONE);
                ((MyViewHolder)holder).progressend.setVisibility(View.VISIBLE);
            }else {
                ((MyViewHolder)holder).progressIn.setVisibility(View.VISIBLE);
                ((MyViewHolder)holder).progressend.setVisibility(View.GONE);
            }
            ((MyViewHolder) holder).download.setImageDrawable(null);
            ((MyViewHolder) holder).register.setImageDrawable(null);
            ((MyViewHolder) holder).share.setImageDrawable(null);
            ((MyViewHolder) holder).focus.setImageDrawable(null);
            // The four icons were cleared just above because rows are recycled. Without that, an
            // entry with fewer images, or a null list, would still show icons from the row's
            // previous entry.
            if (da!=null){
                int size=da.size();
                // Icons fill in a fixed order: download, register, share, focus. Three entries
                // fill the first three and leave focus empty.
                if (size==1) {
                    LoadImageByGlide.loadUriImg(mContext, da.get(0), ((MyViewHolder) holder).download);
                }else if (size==2){
                    LoadImageByGlide.loadUriImg(mContext, da.get(0), ((MyViewHolder) holder).download);
                    LoadImageByGlide.loadUriImg(mContext, da.get(1), ((MyViewHolder) holder).register);
                }else if (size==3){
                    LoadImageByGlide.loadUriImg(mContext, da.get(0), ((MyViewHolder) holder).download);
                    LoadImageByGlide.loadUriImg(mContext, da.get(1), ((MyViewHolder) holder).register);
                    LoadImageByGlide.loadUriImg(mContext, da.get(2), ((MyViewHolder) holder).share);
                }else if (size>=4){
                    LoadImageByGlide.loadUriImg(mContext, da.get(0), ((MyViewHolder) holder).download);
                    LoadImageByGlide.loadUriImg(mContext, da.get(1), ((MyViewHolder) holder).register);
                    LoadImageByGlide.loadUriImg(mContext, da.get(2), ((MyViewHolder) holder).share);
                    LoadImageByGlide.loadUriImg(mContext, da.get(3), ((MyViewHolder) holder).focus);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Finds every child view once, when the row is inflated, and keeps the whole row view in v.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView goods;
        ImageView download;
        ImageView register;
        ImageView focus;
        ImageView share;
        TextView moneyNum;
        TextView title;
        CircleView cv;
        TextView progressIn;
        TextView progressend;
        View v;

        public MyViewHolder(View itemView) {
            super(itemView);
            goods=itemView.findViewById(R.id.task_item_image);
            title=itemView.findViewById(R.id.description);
            moneyNum=itemView.findViewById(R.id.money);
            download=itemView.findViewById(R.id.xia);
            focus=itemView.findViewById(R.id.guan);
            cv=itemView.findViewById(R.id.custom_cv);
            register=itemView.findViewById(R.id.zhu);
            share=itemView.findViewById(R.id.yue);
            progressIn=itemView.findViewById(R.id.task_ing);
            progressend=itemView.findViewById(R.id.task_complete);
            v=itemView;
        }

    }
}
