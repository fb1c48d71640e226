/*
 * Builds one rounded grey tag per search word and adds it to the GridImageViewGroup parent, which
 * handles wrapping into rows. Each tag's click listener reports the word's index in the array. A
 * new initViews call clears the old tags first.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.java.onebuy.CustomView.FreshLoad.util.DensityUtil;

/**
 * 热门搜索词：每个词一个圆角标签，按 GridImageViewGroup 的方式换行排，点标签回调它的序号。
 */
public class SearchAddView extends GridImageViewGroup {

    public SearchAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initViews(String[] items, final OnItemClick onItemClick) {
        // Clearing first means repeated calls replace the tags instead of appending duplicates.
        removeAllViews();
        // Padding is converted from dp once and reused for every tag.
        int padH = DensityUtil.dp2px(getContext(), 12), padV = DensityUtil.dp2px(getContext(), 6);
        for (int i = 0; i < items.length; i++) {
            TextView tag = new TextView(getContext());
            tag.setText(items[i]);
            tag.setTextSize(14);
            tag.setTextColor(Color.DKGRAY);
            tag.setPadding(padH, padV, padH, padV);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F2F2F2"));
            bg.setCornerRadius(DensityUtil.dp2px(getContext(), 14));
            tag.setBackground(bg);
            // Copied to a final local so each listener captures its own index; for items {"a",
            // "b"} the second tag reports 1.
            final int position = i;
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onClick(position);
                }
            });
            addView(tag);
        }
    }

    public interface OnItemClick {
        void onClick(int position);
    }
}
