/*
 * Shows the given values as a grid of at most eight cells, each a quarter of the screen width less
 * 20dp wide and half that tall. When more than seven values exist, the eighth cell reads "查看更多"
 * and opens LuckyNumberActivity with the whole list and type 1. The constructor casts its context
 * to Activity to read display metrics, so it must be an Activity.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Adapter.BaseAdapter;
import com.java.onebuy.Project.LuckyNumberActivity;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class NPSTextAdapter extends BaseAdapter<NPSTextAdapter.MyViewHolder> {
    Context mContext;
    FinalBitmap fb = null;
    String txt;
    ArrayList<String> arrayList = new ArrayList<>();
    private int size;
    DisplayMetrics dm;

    public NPSTextAdapter(Context mContext, List<String> data) {
        super(mContext, data);
        this.mContext = mContext;
        fb = FinalBitmap.create(mContext);
        dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.item_nps_text, parent, false);
        // Width 1080px at density 3 gives dip2px(20) = 60, so cells are (1080 - 60) / 4 = 255px
        // wide and 1020 / 8 = 127px tall.
        inflate.setLayoutParams(new RelativeLayout.LayoutParams(
                (dm.widthPixels - dip2px(20)) / 4, (dm.widthPixels - dip2px(20)) / 8));
        return new MyViewHolder(inflate);
    }

    /**
     * Converts dp to pixels with the display density, adding 0.5 before truncating so positive
     * values round to the nearest pixel.
     */
    int dip2px(float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (listDatas != null && listDatas.size() != 0) {
            arrayList.add(String.valueOf(listDatas.get(position)));
            holder.iv.setText("" + listDatas.get(position));
        }
        // Only position 7 with eight or more values gets the overflow text and handler; the intent
        // cast needs listDatas to be an ArrayList at runtime.
        if (listDatas.size() > 7 && position == 7) {
            holder.iv.setText(" 查看更多 ");
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LuckyNumberActivity.class);
                    intent.putStringArrayListExtra("num", (ArrayList<String>) listDatas);
                    intent.putExtra("type", 1);
                    mContext.startActivity(intent);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at 8: 5 values give 5 cells, 20 give 8.
        if (listDatas.size() < 8) {
            size = listDatas.size();
        } else {
            size = 8;
        }
        return size;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.number);
        }
    }

}
