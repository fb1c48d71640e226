/*
 * Pages through card items in a ViewPager, inflating one jbtm_item page per item. Each page shows
 * the item's background, text, rule text and image, and its join button opens one of three game
 * screens. Items are added with addCardItem. mViews runs parallel to mData, holding each page's
 * card layout while that page is instantiated and null otherwise, and getCardViewAt returns that
 * slot.
 */
package com.java.onebuy.Adapter.PalaceNomination;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Http.Data.Request.PalaceNomination.CardItem;
import com.java.onebuy.Project.Game.PalaceNomination.Adventure.AdventureAct;
import com.java.onebuy.Project.Game.PalaceNomination.Common.CommonMatchAct;
import com.java.onebuy.Project.Game.PalaceNomination.Name.EnrollAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private List<CardItem> mData;
    private List<RelativeLayout> mViews;
    private Context context;

    public CardPagerAdapter(Context context) {
        this.context = context;
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    /**
     * Adds a null slot with each item so mViews keeps the same length as mData; the slot is filled
     * only once the page is instantiated.
     */
    public void addCardItem(CardItem item) {
        mViews.add(null);
        mData.add(item);
    }

    @Override
    public RelativeLayout getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated page itself as its key, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.jbtm_item, container, false);

        container.addView(view);
        bind(mData.get(position), view);
        RelativeLayout cardView = (RelativeLayout) view.findViewById(R.id.cardView);
        // Records the card layout so getCardViewAt can reach the live page.
        mViews.set(position, cardView);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clears the slot rather than removing it, keeping later positions aligned.
        mViews.set(position, null);
    }

    @Override
    public float getBaseElevation() {
        return 0;
    }

    private void bind(final CardItem item, View view) {
        TextView titleTextView = (TextView) view.findViewById(R.id.txt_item);
        TextView countTextView = (TextView) view.findViewById(R.id.txt_ruler);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_item);
        ImageView join = (ImageView) view.findViewById(R.id.join);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll);
        ll.setBackgroundResource(item.getBg());
        titleTextView.setText(item.getText());
        countTextView.setText(item.getRuler());
        imageView.setImageResource(item.getImg());
        join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 opens CommonMatchAct, 1 opens EnrollAct, and any other value opens
                // AdventureAct.
                if (item.getType()== 0) {
                    Intent i = new Intent(context, CommonMatchAct.class);
                    context.startActivity(i);
                }else
                if (item.getType()== 1) {
                    Intent i = new Intent(context, EnrollAct.class);
                    context.startActivity(i);
                }else {
                    Intent i = new Intent(context, AdventureAct.class);
                    context.startActivity(i);
                }
            }
        });
    }
}
