/*
 * Wraps a ViewFlipper in a LinearLayout to cycle winner notices, each row showing the winner,
 * issue number and goods name. The constructor inflates the container, sets the in and out
 * animations, then binds the initial list. bindNotices can be called again later to replace every
 * row, and each call restarts flipping.
 */
package com.java.onebuy.CustomView;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.java.onebuy.Http.Data.Response.OneShop.OneShopNoticeModel;
import com.java.onebuy.R;

import java.util.List;

public class PublicNoticeView extends LinearLayout {

    private static final String TAG = "PUBLICNOTICEVIEW";

    private Context mContext;
    private View mScrollTitleView;
    private ViewFlipper mViewFlipper;

    public PublicNoticeView(Context context, List<OneShopNoticeModel.DataBean> noticeList) {
        super(context);
        mContext = context;
        init();
        bindNotices(noticeList);
    }

    private void init() {
        bindLinearLayout();
    }

    private void bindLinearLayout() {
        // Inflated with a null parent, then added with MATCH_PARENT in both directions so it fills
        // this layout.
        mScrollTitleView = LayoutInflater.from(mContext).inflate(R.layout.shopping_mall_notice, null);
        LayoutParams noticeLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mScrollTitleView, noticeLayout);
        mViewFlipper = mScrollTitleView.findViewById(R.id.id_scrollNoticeTitle);
        mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.notice_in));
        mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.notice_out));
    }

    /**
     * Each call first drops all old rows, so binding again never stacks items. A null list throws
     * at size(). An empty list leaves the flipper with no children but still reaches
     * startFlipping.
     */
    public void bindNotices(List<OneShopNoticeModel.DataBean> noticeList) {
        mViewFlipper.removeAllViews();
        View view = null;
        if(noticeList.size()>0){
            if(noticeList.size()>1){
                // Builds one row per notice in list order, each centered vertically, e.g. three
                // notices give three children that flip in turn.
                for(int i=0;i<noticeList.size();i++){
                    view = LayoutInflater.from(mContext).inflate(R.layout.notice_item, null);
                    ((TextView) (view.findViewById(R.id.buyer))).setText(noticeList.get(i).getAward_winner());
                    ((TextView) (view.findViewById(R.id.period))).setText(noticeList.get(i).getGoods_issue_no());
                    ((TextView) (view.findViewById(R.id.goods))).setText(noticeList.get(i).getGoods_name());
                    LayoutParams layout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    layout.gravity = Gravity.CENTER_VERTICAL;
                    mViewFlipper.addView(view, layout);
                }
            }else{
                // a single notice is added twice so the flipper still has something to flip to
                for(int i=0;i<2;i++){
                    view = LayoutInflater.from(mContext).inflate(R.layout.notice_item, null);
                    ((TextView) (view.findViewById(R.id.buyer))).setText(noticeList.get(0).getAward_winner());
                    ((TextView) (view.findViewById(R.id.period))).setText(noticeList.get(0).getGoods_issue_no());
                    ((TextView) (view.findViewById(R.id.goods))).setText(noticeList.get(0).getGoods_name());
                    LayoutParams layout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    layout.gravity = Gravity.CENTER_VERTICAL;
                    mViewFlipper.addView(view, layout);
                }
            }
        }
        // Called whatever the count. With children present, it cycles through them using the
        // notice_in and notice_out animations set in bindLinearLayout.
        mViewFlipper.startFlipping();
    }
}
