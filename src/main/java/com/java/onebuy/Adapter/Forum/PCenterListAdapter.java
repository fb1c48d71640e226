/*
 * Binds one forum post or advert per row of a personal-centre list. For each item, convert fills
 * the level badge, author, counts, first hot reply, video cover, labels, photo grid and like,
 * dislike and favourite icons. Most taps are only registered with addOnClickListener, so the
 * owning screen handles them through the base adapter's child-click callback; the reward and close
 * buttons instead toggle an in-row panel directly. The is_ad flag decides whether post or advert
 * fields fill the title, content, labels and photos. Views are set on both sides of their
 * conditions, shown or hidden, so a reused row does not keep the previous item's state.
 */
package com.java.onebuy.Adapter.Forum;

import android.graphics.Color;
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
import com.java.onebuy.Http.Data.Response.Forum.CenterPostModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no fields of its own, so each bind reads only the item and mContext; rows use the layout
 * id passed to the constructor.
 */
public class PCenterListAdapter extends BaseQuickAdapter<CenterPostModel.DataBean, BaseViewHolder> {


    public PCenterListAdapter(@LayoutRes int layoutResId, @Nullable List<CenterPostModel.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, CenterPostModel.DataBean item) {


        // An empty fans_title_lv hides the badge. Otherwise the value is parsed with
        // Integer.valueOf, so it must be numeric text.
        if (item.getFans_title_lv().equals("")) {
            helper.setVisible(R.id.tx_tv_forum, false);
        } else {
            helper.setVisible(R.id.tx_tv_forum, true);
            // Levels below 3 get the white rounded background and the white colour resource. Level
            // 3 and up get the blue rounded background and Color.WHITE. Both show text such as
            // "Lv2  X" for level "2" and name "X", with two spaces.
            if (Integer.valueOf(item.getFans_title_lv()) < 3) {
                helper.setText(R.id.tx_tv_forum, "Lv" + item.getFans_title_lv() + "  " + item.getFans_title_name());
                helper.setTextColor(R.id.tx_tv_forum, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.tx_tv_forum, R.drawable.tx_white_radius);
            } else {
                helper.setTextColor(R.id.tx_tv_forum, Color.WHITE);
                helper.setBackgroundRes(R.id.tx_tv_forum, R.drawable.tx_blue_radius);
                helper.setText(R.id.tx_tv_forum, "Lv" + item.getFans_title_lv() + "  " + item.getFans_title_name());
            }

        }

        // Counts go in as strings straight from the model. The child views registered in this
        // chain report to the owner's child-click listener, which has to tell them apart by view
        // id.
        helper.setText(R.id.name, item.getMember_nickname())
                .setText(R.id.title, item.getPost_title())
                .setText(R.id.content, item.getPost_content())
                .setText(R.id.good_num, item.getPost_digg_up())
                .setText(R.id.bad_num, item.getPost_digg_down())
                .setText(R.id.reply_num, item.getPost_replies())
                .setText(R.id.share_num, item.getPost_share())
                .setText(R.id.forum_ll_tv, item.getPost_views())
                .addOnClickListener(R.id.ll_share)
                .setText(R.id.time, item.getPost_friend_time())
                .addOnClickListener(R.id.ll_fav)
                .addOnClickListener(R.id.ll_good)
                .addOnClickListener(R.id.ll_bad)
                .addOnClickListener(R.id.r_ll)
                .addOnClickListener(R.id.ll_reward)
                .addOnClickListener(R.id.reply_img)
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.ll_reply);
        // The reward panel rl_forum_list is hidden on every bind, so a panel left open is closed
        // when the row is reused for another item.
        helper.addOnClickListener(R.id.forum_list_x)
                .addOnClickListener(R.id.forum_list_sc)
                .addOnClickListener(R.id.forum_list_ds)
                .addOnClickListener(R.id.forum_list_jb)
                .setVisible(R.id.rl_forum_list, false);

        // A view holds one OnClickListener, so setting it here, after the child-click registration
        // above, governs taps on this button: it only hides the panel.
        helper.getView(R.id.forum_list_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helper.setVisible(R.id.rl_forum_list, false);
            }
        });

        // Same pattern as the close button: this listener, set after the child-click registration,
        // opens the panel on a tap.
        helper.getView(R.id.ll_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                helper.setVisible(R.id.rl_forum_list, true);
            }
        });

        LoadImageByGlide.loadUriHead(mContext, item.getMember_avatar(), (ImageView) helper.getView(R.id.img));

        // Only the first hot reply is shown. A null or empty list hides the whole block.
        if (isNull(item.getHot_reply_list())) {
            helper.setVisible(R.id.hot_reply_ll, false);
        } else {
            helper.setVisible(R.id.hot_reply_ll, true)
                    .setText(R.id.reply_content, item.getHot_reply_list().get(0).getPost_reply_content())
                    .setText(R.id.reply_time, item.getHot_reply_list().get(0).getPost_reply_create_at());
            LoadImageByGlide.loadUriHead(mContext, item.getHot_reply_list().get(0).getMember_avatar(), (ImageView) helper.getView(R.id.reply_img));
        }

        // A null or empty post_video hides the video area. When a video exists but has no cover,
        // the image is cleared so a reused row does not show the previous cover.
        if (item.getPost_video() == null || item.getPost_video().equals("")) {
            helper.setVisible(R.id.r_ll, false);
        } else {
            helper.setVisible(R.id.r_ll, true);
            if (item.getPost_video_photo() != null)
                LoadImageByGlide.loadUriImg(mContext, item.getPost_video_photo(), (ImageView) helper.getView(R.id.video_player));
            else
                helper.setImageDrawable(R.id.video_player, null);
        }
        // is_ad "0" is a normal post: labels come from is_top and is_city, and rl and ll_top are
        // shown. Any other value is an advert. Its tag, title and content replace the post text,
        // and rl and ll_top are hidden.
        if (item.getIs_ad().equals("0")) {

            // Both flags "1" fill status and statu with the two labels. Neither flag hides both
            // views. Exactly one flag falls through to the last branch.
            if (item.getIs_top().equals("1") && item.getIs_city().equals("1")) {
                helper.setText(R.id.status, "置顶").setText(R.id.statu, "同城")
                        .setVisible(R.id.statu, true)
                        .setVisible(R.id.status, true);
            } else if (!item.getIs_top().equals("1") && !item.getIs_city().equals("1")) {
                Debug.Hugin("tag" + helper.getLayoutPosition(), "无标签时" + item.getIs_top().equals("1") + " " + item.getIs_city().equals("1"));
                helper.setVisible(R.id.statu, false)
                        .setVisible(R.id.status, false);
            } else {
                // Here exactly one flag is "1", so only one of the two setText calls below runs,
                // and statu shows that flag's label.
                helper.setVisible(R.id.status, false)
                        .setVisible(R.id.statu, true);
                if (item.getIs_city().equals("1")) {
                    helper.setText(R.id.statu, "同城");
                }

                if (item.getIs_top().equals("1")) {
                    helper.setText(R.id.statu, "置顶");
                }
            }
            helper.setVisible(R.id.rl, true)
                    .setVisible(R.id.ll_top, true);

        } else {

            // The title and content set here overwrite the post values written in the earlier
            // chain.
            helper.setText(R.id.statu, item.getAd_tag())
                    .setVisible(R.id.status, false)
                    .setVisible(R.id.statu, true)
                    .setVisible(R.id.rl, false)
                    .setVisible(R.id.ll_top, false)
                    .setText(R.id.title, item.getAd_title())
                    .setText(R.id.content, item.getAd_content());
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_grid);
        // The grid is hidden when the photo list picked by is_ad, like the texts above, is null or
        // empty.
        if (item.getIs_ad().equals("0") ? isNull(item.getPost_photos()) : isNull(item.getAd_photos())) {
            recyclerView.setVisibility(View.GONE);
        } else {
            // Copying into a new ArrayList is what lets the cast to ArrayList for ImageAdapter
            // always succeed.
            List<String> mlistImg = new ArrayList<>();
            if (item.getIs_ad().equals("0")) {
                mlistImg.addAll(item.getPost_photos());
            } else {
                mlistImg.addAll(item.getAd_photos());
            }
            recyclerView.setVisibility(View.VISIBLE);
            // A new ImageAdapter and a three-column GridLayoutManager are attached on each bind.
            // For example, five photos fill two rows: three, then two.
            ImageAdapter adapter = new ImageAdapter(mContext, (ArrayList<String>) mlistImg);

            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);

        }


        // If any of the three flags is null, the like, dislike and favourite icons and text are
        // shown in their unset state for this row.
        if (item.getIs_digg_down() == null || item.getIs_digg_up() == null || item.getIs_fav() == null) {
            helper.setImageResource(R.id.icon_good, R.mipmap.icon_good_false)
                    .setImageResource(R.id.icon_bad, R.mipmap.icon_bad_false)
                    .setText(R.id.fav_txt, "收藏")
                    .setImageResource(R.id.icon_fav, R.mipmap.icon_fav_false);
            // Returning here skips the checks below, which call equals on these three values.
            return;
        }
        // For like and dislike, any value other than "0" counts as set. Favourite counts as set
        // only for "1". So is_digg_up "2" shows the filled like icon, but is_fav "2" shows the
        // unset favourite icon.
        if (item.getIs_digg_up().equals("0")) {
            helper.setImageResource(R.id.icon_good, R.mipmap.icon_good_false);
        } else {
            helper.setImageResource(R.id.icon_good, R.mipmap.icon_good_true);
        }
        if (item.getIs_digg_down().equals("0")) {
            helper.setImageResource(R.id.icon_bad, R.mipmap.icon_bad_false);
        } else {
            helper.setImageResource(R.id.icon_bad, R.mipmap.icon_bad_true);
        }
        if (item.getIs_fav().equals("1")) {
            helper.setText(R.id.fav_txt, "已收藏").
                    setImageResource(R.id.icon_fav, R.mipmap.icon_fav_true);
        } else {
            helper.setText(R.id.fav_txt, "收藏").
                    setImageResource(R.id.icon_fav, R.mipmap.icon_fav_false);
        }

    }

    /**
     * Treats null and empty the same, so optional lists from the model are tested in one call.
     */
    public boolean isNull(List list) {
        return list == null || list.isEmpty();
    }

}
