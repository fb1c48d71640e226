/*
 * A vertical ticker that shows game notices one after another, each as a masked mobile number
 * beside its point value. The constructor inflates the container layout, sets slide-in and
 * slide-out animations on the ViewFlipper, and then fills it through bindNotices. bindNotices can
 * be called again later to replace the items and restart flipping.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.java.onebuy.Http.Old.Http.Model.Game.GameNoticeModel;
import com.java.onebuy.R;

import java.util.List;

public class GameNoticeView extends LinearLayout {

    private static final String TAG = "PUBLICNOTICEVIEW";

    private Context mContext;

    private ViewFlipper mViewFlipper;

    private View mScrollTitleView;

    public GameNoticeView(Context context, List<GameNoticeModel.ResultBean.InfoBean> notices) {
        super(context);
        mContext = context;

        init();
        bindNotices(notices);
    }

    private void init() {
        bindLinearLayout();
    }

    /**
     * Inflates the notice container, fills this layout with it and keeps its ViewFlipper. This
     * must run before bindNotices, because that method uses mViewFlipper.
     */
    private void bindLinearLayout() {
        mScrollTitleView = LayoutInflater.from(mContext).inflate(R.layout.game_notice_all, null);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        this.addView(mScrollTitleView, layoutParams);

        mViewFlipper = (ViewFlipper) mScrollTitleView.findViewById(R.id.id_scrollNoticeTitle);

        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.notice_in));
        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.notice_out));

    }


    /**
     * Clears earlier items first, so repeated calls don't pile up views. Notices with a null
     * mobile are skipped, and an empty list leaves the flipper with no children while still
     * calling startFlipping.
     */
    public void bindNotices(final List<GameNoticeModel.ResultBean.InfoBean> notices) {
        mViewFlipper.removeAllViews();

        if(notices.size()>0) {
            if (notices.size() > 1) {
                for (int i = 0; i < notices.size(); i++) {
                    if(notices.get(i).getMobile() != null) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.game_notice_item, null);

                        // Masks the middle of the number by keeping the first four and last three
                        // characters, so 12345678901 becomes 1234****901; a mobile shorter than
                        // four characters makes substring throw.
                        String phone = notices.get(i).getMobile();
                        String start = phone.substring(0, 4);
                        String end = phone.substring(phone.length() - 3, phone.length());

                        ((TextView) view.findViewById(R.id.buyer)).setText(start + "****" + end);

                        ((TextView) view.findViewById(R.id.period)).setText(notices.get(i).getPoint());

                        // Each item fills the flipper and is centred vertically within it.
                        LayoutParams layoutParams = new LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;


                        mViewFlipper.addView(view, layoutParams);
                    }
                }
            } else {
                // When the only notice has a null mobile, nothing is added and the flipper stays
                // empty.
                if(notices.get(0).getMobile() != null) {
                    // 只有一条时重复添加两次，保证可以滚动
                    for (int i = 0; i < 2; i++) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.game_notice_item, null);

                        String phone = notices.get(0).getMobile();
                        String start = phone.substring(0, 4);
                        String end = phone.substring(phone.length() - 3, phone.length());

                        ((TextView) view.findViewById(R.id.buyer)).setText(start + "****" + end);

                        ((TextView) view.findViewById(R.id.period)).setText(notices.get(0).getPoint());

                        LayoutParams layoutParams = new LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;


                        mViewFlipper.addView(view, layoutParams);
                    }
                }
            }
        }
        mViewFlipper.startFlipping();
    }



}
