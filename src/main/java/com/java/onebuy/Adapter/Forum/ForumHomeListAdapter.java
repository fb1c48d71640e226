/*
 * Binds each forum feed entry into one row layout; its Is_ad flag marks it as either a normal post
 * or an advert. A row shows a digg-member strip, a fan-title badge, post text and counters, a hot
 * reply, an optional video cover, a three-column photo grid, and digg and favourite icons. Many
 * child views are registered for child clicks so the hosting screen can react to them, while the
 * reward and close views also get listeners that show and hide an in-row panel. Fans_title_lv,
 * Is_ad, Is_top and Is_city are compared with equals, so they must not be null.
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
import com.java.onebuy.CustomView.DouYin.DiggsView;
import com.java.onebuy.Http.Data.Response.Forum.ForumHomeListModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛首页列表适配器
 */
public class ForumHomeListAdapter extends BaseQuickAdapter<ForumHomeListModel.DataBean.ListBean, BaseViewHolder> {


    public ForumHomeListAdapter(@LayoutRes int layoutResId, @Nullable List<ForumHomeListModel.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final  BaseViewHolder helper, ForumHomeListModel.DataBean.ListBean item) {
         // The digg strip is visible only when the digg member list is non-empty, and it is then
         // filled with that list and told to redraw.
         helper.setVisible(R.id.dig_content, !isNull(item.getDigg_member()));
         if (!isNull(item.getDigg_member())){
             DiggsView diggView = helper.getView(R.id.dig_content);
             diggView.setBackgroundColor(mContext.getResources().getColor(R.color.forum_color_digg));
             diggView.setList(item.getDigg_member());
             diggView.notifyDataSetChanged();

        }
        // An empty level hides the badge. Otherwise the level must parse as an integer: levels
        // below 3, such as 2, get the white rounded background, while 3 and above get the blue
        // one. The text is white either way and reads like "Lv2  name", with two spaces.
        if(item.getFans_title_lv().equals("")){
            helper.setVisible(R.id.tx_tv_forum,false);
        }else {
            helper.setVisible(R.id.tx_tv_forum,true);
            if (Integer.valueOf(item.getFans_title_lv())  < 3){
                helper.setText(R.id.tx_tv_forum,"Lv"+item.getFans_title_lv()+"  "+item.getFans_title_name());
                helper.setTextColor(R.id.tx_tv_forum, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundRes(R.id.tx_tv_forum, R.drawable.tx_white_radius);
            }else {
                helper.setTextColor(R.id.tx_tv_forum,Color.WHITE);
                helper.setBackgroundRes(R.id.tx_tv_forum,R.drawable.tx_blue_radius);
                helper.setText(R.id.tx_tv_forum,"Lv"+item.getFans_title_lv()+"  "+item.getFans_title_name());
            }
        }
        helper.setText(R.id.name, item.getMember_nickname())
                .setText(R.id.title, item.getPost_title())
                .setText(R.id.content, item.getPost_content())
                .setText(R.id.good_num, item.getPost_digg_up())
                .setText(R.id.bad_num,item.getPost_digg_down())
                .setText(R.id.reply_num,item.getPost_replies())
                .setText(R.id.share_num,item.getPost_share())
                .setText(R.id.forum_ll_tv,item.getPost_views())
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
        helper.addOnClickListener(R.id.forum_list_x)
                .addOnClickListener(R.id.forum_list_sc)
                .addOnClickListener(R.id.forum_list_ds)
                .addOnClickListener(R.id.forum_list_jb);
        // The reward panel starts hidden on every bind, so a panel opened on one row does not stay
        // open when that row view is reused for another item.
        helper.setVisible(R.id.rl_forum_list,false);

        // Close hides and reward shows the panel of the holder captured for this bind. The helper
        // parameter is final so that these anonymous listeners can use it.
        helper.getView(R.id.forum_list_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    helper.setVisible(R.id.rl_forum_list,false);

            }
        });

        helper.getView(R.id.ll_reward).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    helper.setVisible(R.id.rl_forum_list,true);
            }
        });

        LoadImageByGlide.loadUriHead(mContext, item.getMember_avatar(), (ImageView) helper.getView(R.id.img));
        // Only the first hot reply is shown, and a null or empty list hides the whole reply block.
        if (isNull(item.getHot_reply_list())){
            helper.setVisible(R.id.hot_reply_ll,false);
        }else {
            helper.setVisible(R.id.hot_reply_ll,true)
                    .setText(R.id.reply_content,item.getHot_reply_list().get(0).getPost_reply_content())
                    .setText(R.id.reply_time,item.getHot_reply_list().get(0).getPost_reply_create_at());
            LoadImageByGlide.loadUriHead(mContext, item.getHot_reply_list().get(0).getMember_avatar(), (ImageView) helper.getView(R.id.reply_img));
        }

        // A null or empty video string hides the video block. Without a cover photo, the image is
        // cleared so a reused row shows no earlier cover.
        if (item.getPost_video() == null || item.getPost_video().equals("") ){
            helper.setVisible(R.id.r_ll,false);
        }else {
            helper.setVisible(R.id.r_ll,true);
            if (item.getPost_video_photo() != null){
                LoadImageByGlide.loadUriImg(mContext, item.getPost_video_photo(), (ImageView) helper.getView(R.id.video_player));
            }else {
                helper.setImageDrawable(R.id.video_player, null);
            }
        }

        // For normal posts, Is_top and Is_city choose the tags. If both are "1", two tags show, 置顶
        // and 同城. If neither is, no tag shows. If exactly one is, only the statu view shows, with
        // that flag's text. Adverts instead show Ad_tag, hide the rl and ll_top views, and use the
        // advert's title and content.
        if (item.getIs_ad().equals("0")){
            if (item.getIs_top().equals("1") && item.getIs_city().equals("1")){
                helper.setText(R.id.status,"置顶").setText(R.id.statu,"同城")
                        .setVisible(R.id.statu,true)
                        .setVisible(R.id.status,true);
            }else if (!(item.getIs_top().equals("1") || item.getIs_city().equals("1"))) {
                Debug.Hugin("tag"+helper.getLayoutPosition(),"无标签时"+item.getIs_top().equals("1") +" "+  item.getIs_city().equals("1"));
                helper.setVisible(R.id.statu,false).
                        setVisible(R.id.status,false);
            }else {
                // Exactly one of the two flags is "1" here, so only one of the two setText calls
                // below runs.
                helper.setVisible(R.id.status,false)
                        .setVisible(R.id.statu,true);
                if (item.getIs_city().equals("1")){
                    helper.setText(R.id.statu,"同城");
                }

                if (item.getIs_top().equals("1")){
                    helper.setText(R.id.statu,"置顶");
                };
            }

            helper.setVisible(R.id.rl,true)
                    .setVisible(R.id.ll_top,true);
        }else {
            // This overwrites the title and content set earlier from the post fields with the
            // advert's text, so it relies on coming after the main setText chain.
            helper.setText(R.id.statu,item.getAd_tag())
                            .setVisible(R.id.status,false)
                            .setVisible(R.id.statu,true)
                            .setVisible(R.id.rl,false)
                            .setVisible(R.id.ll_top,false)
                            .setText(R.id.title,item.getAd_title())
                            .setText(R.id.content,item.getAd_content());
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_grid);
        // The grid is hidden when the photo list chosen by Is_ad is null or empty.
        if (item.getIs_ad().equals("0") ? isNull(item.getPost_photos()) : isNull(item.getAd_photos())) {
            recyclerView.setVisibility(View.GONE);
        }else {
            // The list is filled from the post photos for normal posts and from the advert photos
            // otherwise, the same choice as in the hide check. It is then handed to a new image
            // adapter on each bind.
            List<String> objectList = new ArrayList<>();
            if (item.getIs_ad().equals("0")){
                objectList.addAll(item.getPost_photos());
            }else {
                objectList.addAll(item.getAd_photos());
            }

            recyclerView.setVisibility(View.VISIBLE);
            ImageAdapter adapter = new ImageAdapter(mContext, (ArrayList<String>) objectList);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
        }


        /*
        * 点赞图标设置
        */
        if (null == item.getIs_digg_down() || null == item.getIs_digg_up() || null == item.getIs_fav()) {
            // If any flag is null, the icons and favourite text show the inactive state.
            helper.setImageResource(R.id.icon_good, R.mipmap.icon_good_false)
                    .setImageResource(R.id.icon_bad, R.mipmap.icon_bad_false)
                    .setText(R.id.fav_txt, "收藏")
                    .setImageResource(R.id.icon_fav, R.mipmap.icon_fav_false);
        }else {
            // Digg flags use "0" for off, while favourite checks "1" for on.
            if (item.getIs_digg_up().equals("0")) {
                helper.setImageResource(R.id.icon_good, R.mipmap.icon_good_false);
            } else {
                helper.setImageResource(R.id.icon_good, R.mipmap.icon_good_true);
            }

            /*
            * 点踩图标设置
            */
            if (item.getIs_digg_down().equals("0")) {
                helper.setImageResource(R.id.icon_bad, R.mipmap.icon_bad_false);
            } else {
                helper.setImageResource(R.id.icon_bad, R.mipmap.icon_bad_true);
            }

            // Favourite also sets the label text: 已收藏 when the flag is "1", and 收藏 for any other
            // value, including "0".
            if (item.getIs_fav().equals("1")) {
                helper.setText(R.id.fav_txt,"已收藏")
                        .setImageResource(R.id.icon_fav, R.mipmap.icon_fav_true);
            } else {
                helper.setText(R.id.fav_txt,"收藏")
                        .setImageResource(R.id.icon_fav, R.mipmap.icon_fav_false);
            }
        }
    }
    /**
     * Null and empty lists count the same; this is used for the digg members, the hot replies and
     * both photo lists.
     */
    public boolean isNull(List list){
        return list == null || list.isEmpty();
    }
}
