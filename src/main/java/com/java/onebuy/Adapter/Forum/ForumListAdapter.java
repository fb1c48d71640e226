/*
 * Binds one forum post or advertisement record to a list row for a BaseQuickAdapter-backed
 * RecyclerView. convert fills, in order, the fan level badge, the text counters, the child click
 * targets, the author avatar, the first hot reply, the video cover, the status labels, a nested
 * three-column photo grid and the vote and favourite icons. Rows are recycled, so most branches
 * set both the shown and the hidden state of the views they touch, and a row does not keep state
 * from the previous item.
 */
package com.java.onebuy.Adapter.Forum;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Adapter.Old.Adapter.PersonCenter.ImageAdapter;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Forum.ForumListModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class ForumListAdapter extends BaseQuickAdapter<ForumListModel.DataBean, BaseViewHolder> {

    /**
     * Returns true for a null or an empty list, so callers treat both cases the same; it is used
     * for the hot reply list and the photo lists.
     */
    public boolean isNull(List list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        return false;
    }


    /**
     * Passes the row layout resource and the initial data list to BaseQuickAdapter, which inflates
     * layoutResId for each row.
     */
    public ForumListAdapter(@LayoutRes int layoutResId, @Nullable List<ForumListModel.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called by BaseQuickAdapter for each bound row; helper wraps the recycled row view, and
     * mContext is the context inherited from the base class.
     */
    @Override
    protected void convert(BaseViewHolder helper, ForumListModel.DataBean item) {


        // An empty level string hides the badge; otherwise the level must parse as an integer,
        // because Integer.valueOf throws NumberFormatException on anything else.
        if (item.getFans_title_lv().equals("")) {
            helper.setVisible(R.id.tx_tv_forum, false);
        } else {
            helper.setVisible(R.id.tx_tv_forum, true);
            // Levels below 3 get the white colour resource and the white rounded background, and
            // higher levels get the blue background with 0xFFFFFFFF, which is opaque white in
            // ARGB; for example, level "2" with name N shows "Lv2  N" on the white background.
            if (Integer.valueOf(item.getFans_title_lv()) < 3) {

                helper.setText(R.id.tx_tv_forum, "Lv" + item.getFans_title_lv() + "  " + item.getFans_title_name());
                helper.setTextColor(R.id.tx_tv_forum, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.tx_tv_forum, R.drawable.tx_white_radius);
            } else {
                helper.setTextColor(R.id.tx_tv_forum, 0xFFFFFFFF);
                helper.setBackgroundRes(R.id.tx_tv_forum, R.drawable.tx_blue_radius);
                helper.setText(R.id.tx_tv_forum, "Lv" + item.getFans_title_lv() + "  " + item.getFans_title_name());
            }
        }
        // Counters are set directly from the model's string getters; each id passed to
        // addOnClickListener is reported to whatever item child click listener is set on the
        // adapter.
        helper.setText(R.id.name, item.getMember_nickname())
                .setText(R.id.title, item.getPost_title())
                .setText(R.id.content, item.getPost_content())
                .setText(R.id.good_num, item.getPost_digg_up())
                .setText(R.id.bad_num, item.getPost_digg_down())
                .setText(R.id.reply_num, item.getPost_replies())
                .setText(R.id.forum_ll_tv, item.getPost_views())
                .setText(R.id.share_num, item.getPost_share())
                .setText(R.id.time, item.getPost_friend_time())
                .addOnClickListener(R.id.ll_share)
                .addOnClickListener(R.id.ll_fav)
                .addOnClickListener(R.id.ll_good)
                .addOnClickListener(R.id.ll_bad)
                .addOnClickListener(R.id.r_ll)
                .addOnClickListener(R.id.ll_reward)
                .addOnClickListener(R.id.reply_img)
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.ll_reply);

        // The four panel buttons are registered here, and rl_forum_list is reset to hidden on
        // every bind so a recycled row never opens with the panel showing.
        helper.addOnClickListener(R.id.forum_list_x).addOnClickListener(R.id.forum_list_sc)
                .addOnClickListener(R.id.forum_list_ds).addOnClickListener(R.id.forum_list_jb)
                .setVisible(R.id.rl_forum_list, false);

        // Tapping forum_list_x hides this row's panel and tapping ll_reward shows it; both
        // listeners act on the row through the captured helper.
        helper.getView(R.id.forum_list_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.setVisible(R.id.rl_forum_list, false);
            }
        });
        helper.getView(R.id.ll_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.setVisible(R.id.rl_forum_list, true);
            }
        });

        LoadImageByGlide.loadUriHead(mContext, item.getMember_avatar(), (ImageView) helper.getView(R.id.img));

        // Only the first hot reply is shown, and a null or empty list hides the whole hot reply
        // block.
        if (isNull(item.getHot_reply_list())) {
            helper.setVisible(R.id.hot_reply_ll, false);
        } else {
            helper.setVisible(R.id.hot_reply_ll, true)
                    .setText(R.id.reply_content, item.getHot_reply_list().get(0).getPost_reply_content())
                    .setText(R.id.reply_time, item.getHot_reply_list().get(0).getPost_reply_create_at());
            LoadImageByGlide.loadUriHead(mContext, item.getHot_reply_list().get(0).getMember_avatar(), (ImageView) helper.getView(R.id.reply_img));
        }


        // The video area is shown only for a non-null, non-empty video value; with no cover photo
        // the drawable is cleared so the row does not keep the previous item's cover.
        if (item.getPost_video() == null || item.getPost_video().equals("")) {
            helper.setVisible(R.id.r_ll, false);
        } else {
            helper.setVisible(R.id.r_ll, true);
            if (item.getPost_video_photo() != null) {
                LoadImageByGlide.loadUriImg(mContext, item.getPost_video_photo(), (ImageView) helper.getView(R.id.video_player));
            } else {
                helper.setImageDrawable(R.id.video_player, null);
            }
        }

        // is_ad equal to "0" marks a normal post, and any other value takes the advertisement
        // branch; is_ad, is_top and is_city must be non-null because equals is called on them.
        if (item.getIs_ad().equals("0")) {
            if (item.getIs_top().equals("1") && item.getIs_city().equals("1")) {
                helper.setText(R.id.status, "置顶").setText(R.id.statu, "同城")
                        .setVisible(R.id.statu, true).setVisible(R.id.status, true);
            } else if (!item.getIs_top().equals("1") && !item.getIs_city().equals("1")) {
                Debug.Hugin("tag" + helper.getLayoutPosition(), "无标签时" + item.getIs_top().equals("1") + " " + item.getIs_city().equals("1"));
                helper.setVisible(R.id.statu, false).setVisible(R.id.status, false);
            } else {
                // Exactly one of is_top and is_city equals "1" here, so only one setText runs; for
                // example, is_top "1" with is_city "0" hides status and shows the is_top label in
                // statu.
                helper.setVisible(R.id.status, false).setVisible(R.id.statu, true);
                if (item.getIs_city().equals("1")) {
                    helper.setText(R.id.statu, "同城");
                }
                if (item.getIs_top().equals("1")) {
                    helper.setText(R.id.statu, "置顶");
                }
            }
            helper.setVisible(R.id.rl, true).setVisible(R.id.ll_top, true);
        } else {
            // Ads reuse statu for the ad tag, hide rl and ll_top, and overwrite the title and
            // content set above with the ad title and content.
            helper.setText(R.id.statu, item.getAd_tag()).setVisible(R.id.status, false).setVisible(R.id.statu, true)
                    .setVisible(R.id.rl, false).setVisible(R.id.ll_top, false).setText(R.id.title, item.getAd_title())
                    .setText(R.id.content, item.getAd_content());
        }


        RecyclerView rv = helper.getView(R.id.rv_grid);
        // The grid is hidden only when both photo lists are null or empty; otherwise the list
        // chosen by is_ad is copied into a new ArrayList, which is what the cast to ArrayList
        // below depends on.
        if (isNull(item.getPost_photos()) && isNull(item.getAd_photos())) {
            rv.setVisibility(View.GONE);
        } else {
            List<String> list = new ArrayList<>();

            if (item.getIs_ad().equals("0")) {
                if (item.getPost_photos() != null) {
                    list.addAll(item.getPost_photos());
                }
            } else {
                if (item.getAd_photos() != null) {
                    list.addAll(item.getAd_photos());
                }
            }

            rv.setVisibility(View.VISIBLE);
            ImageAdapter mAdapter = new ImageAdapter(mContext, (ArrayList<String>) list);
            // A new ImageAdapter and a three-column GridLayoutManager are created on every bind
            // and replace whatever the recycled grid held before.
            rv.setLayoutManager(new GridLayoutManager(mContext, 3));
            rv.setAdapter(mAdapter);
            rv.setHasFixedSize(true);
        }

        // If any flag is null, every vote and favourite view shows the inactive state.
        if (item.getIs_digg_down() == null || item.getIs_digg_up() == null || item.getIs_fav() == null) {
            helper.setImageResource(R.id.icon_good, R.mipmap.icon_good_false)
                    .setImageResource(R.id.icon_bad, R.mipmap.icon_bad_false)
                    .setText(R.id.fav_txt, "收藏")
                    .setImageResource(R.id.icon_fav, R.mipmap.icon_fav_false);
        } else {
            // Any up or down vote value other than "0" counts as voted, while the favourite state
            // is active only for exactly "1".
            if (item.getIs_digg_up().equals("0")) {
                helper.setImageResource(R.id.icon_good, R.mipmap.icon_good_false);
            } else
                helper.setImageResource(R.id.icon_good, R.mipmap.icon_good_true);

            if (item.getIs_digg_down().equals("0")) {
                helper.setImageResource(R.id.icon_bad, R.mipmap.icon_bad_false);
            } else
                helper.setImageResource(R.id.icon_bad, R.mipmap.icon_bad_true);

            if (item.getIs_fav().equals("1")) {
                helper.setText(R.id.fav_txt, "已收藏")
                        .setImageResource(R.id.icon_fav, R.mipmap.icon_fav_true);
            } else {
                helper.setText(R.id.fav_txt, "收藏")
                        .setImageResource(R.id.icon_fav, R.mipmap.icon_fav_false);
            }

        }

    }

}
