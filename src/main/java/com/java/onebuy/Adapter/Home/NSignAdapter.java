/*
 * Draws one day cell of the sign-in calendar from "0"/"1" string flags on each
 * MemberSignInInfoBean. Month-end cells use gift images, weekend cells use coin images, and
 * ordinary days show the day number. Once a day is signed in and not drawn, it gets a yellow
 * background with white text. Each bind first resets the background, text and text colour so a
 * recycled cell carries nothing over from the day it showed before.
 */
package com.java.onebuy.Adapter.Home;

import android.content.res.ColorStateList;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.Home.SignPanelModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class NSignAdapter extends BaseQuickAdapter<SignPanelModel.DataBean.MemberSignInInfoBean, BaseViewHolder> {

    /**
     * Points at the same list handed to the base adapter.
     */
    private List<SignPanelModel.DataBean.MemberSignInInfoBean> data = new ArrayList<>();
    private int size;

    public NSignAdapter(@LayoutRes int layoutResId, @Nullable List<SignPanelModel.DataBean.MemberSignInInfoBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignPanelModel.DataBean.MemberSignInInfoBean item) {
        int position = helper.getAdapterPosition();

        /** 1、 普通日期
         *  2、 周末已领取
         *  3、 周末领取
         *  4、 月末已领取
         *  5、 月末领取*/
        helper.getView(R.id.item_sign_txt).setBackgroundResource(0);
        // Cleared before the branches because several paths below set only a background and no
        // text.
        helper.setText(R.id.item_sign_txt, "");
        TextView signTxt = helper.getView(R.id.item_sign_txt);
        // The layout's original colours are cached in a view tag keyed by item_sign_txt on first
        // bind, before any branch turns them white. Restoring them on every later bind undoes
        // white text left by a previously signed-in day.
        if (signTxt.getTag(R.id.item_sign_txt) == null) {
            signTxt.setTag(R.id.item_sign_txt, signTxt.getTextColors());
        }
        signTxt.setTextColor((ColorStateList) signTxt.getTag(R.id.item_sign_txt));

        // Month-end is checked first, so a day flagged as both month-end and weekend follows the
        // month-end branch.
        if (item.getIs_monthend().equals("0")) {
            if (item.getIs_weekend().equals("0")) {
                // An unsigned ordinary day shows only its number on no background.
                if (item.getIs_sign_in().equals("0")) {
                    helper.setText(R.id.item_sign_txt, item.getDay());
                } else {
                    helper.getView(R.id.item_sign_txt).setBackgroundResource(R.drawable.square_sign_yellow);
                    helper.setTextColor(R.id.item_sign_txt, ContextCompat.getColor(mContext, R.color.white));
                    helper.setText(R.id.item_sign_txt, item.getDay());
                }
            } else {

                // A signed weekend with the week draw flag "1" shows v4_sign_coin and no number. A
                // signed weekend with any other draw value shows the yellow numbered cell. An
                // unsigned weekend shows v4_sign_coined.
                if (item.getIs_sign_in().equals("1")) {
                    if (item.getIs_week_draw().equals("1")) {

                        helper.getView(R.id.item_sign_txt).setBackgroundResource(R.drawable.v4_sign_coin);
                    } else {
                        helper.getView(R.id.item_sign_txt).setBackgroundResource(R.drawable.square_sign_yellow);
                        helper.setTextColor(R.id.item_sign_txt, ContextCompat.getColor(mContext, R.color.white));
                        helper.setText(R.id.item_sign_txt, item.getDay());
                    }
                } else {

                    helper.getView(R.id.item_sign_txt).setBackgroundResource(R.drawable.v4_sign_coined);
                }
            }
        } else {

            if (item.getIs_sign_in().equals("1")) {

                // This branch mirrors the weekend one. Signed with the month draw flag "1" shows
                // the v4_sign_gift mipmap, signed otherwise shows the yellow numbered cell, and
                // unsigned shows v4_sign_gifted.
                if (item.getIs_month_draw().equals("1")) {

                    helper.getView(R.id.item_sign_txt).setBackgroundResource(R.mipmap.v4_sign_gift);
                } else {

                    helper.getView(R.id.item_sign_txt).setBackgroundResource(R.drawable.square_sign_yellow);
                    helper.setTextColor(R.id.item_sign_txt, ContextCompat.getColor(mContext, R.color.white));
                    helper.setText(R.id.item_sign_txt, item.getDay());
                }
            } else {

                helper.getView(R.id.item_sign_txt).setBackgroundResource(R.drawable.v4_sign_gifted);
            }
        }

    }
}
