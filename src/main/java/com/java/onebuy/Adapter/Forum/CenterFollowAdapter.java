/*
 * Fills each row of a followed-members list with nickname, fan count, slogan and avatar, and
 * styles the follow button from the item's follow flag. Clicks on the avatar and on the follow
 * button are registered as child clicks, so the screen holding the adapter handles them through
 * the base class's child-click listener.
 */
package com.java.onebuy.Adapter.Forum;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Forum.ForumListModel;
import com.java.onebuy.R;

import java.util.List;

/*
* 类: 个人中心 关注列表适配器
*/
public class CenterFollowAdapter extends BaseQuickAdapter<ForumListModel.DataBean, BaseViewHolder> {
    public CenterFollowAdapter(@LayoutRes int layoutResId, @Nullable List<ForumListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumListModel.DataBean item) {
        helper.setText(R.id.name, item.getMember_nickname())
                .setText(R.id.num, item.getFans_count() + "个人")
                .setText(R.id.sign, item.getMember_slogan())
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.follow);
        LoadImageByGlide.loadUriHead(mContext, item.getMember_avatar(), (ImageView) helper.getView(R.id.img));

        // Only the exact string "0" counts as not followed and shows the green add button, while
        // any other value, such as "1", shows the followed style. The flag must not be null, since
        // equals is called on it.
        if (item.getIs_follow().equals("0")){
            helper.setText(R.id.follow, "+ 关 注")
                    .setTextColor(R.id.follow, ContextCompat.getColor(mContext, R.color.white))
                    .setBackgroundRes(R.id.follow, R.drawable.square_radius_dark_green);
        }else {
            helper.setText(R.id.follow, "已 关 注")
                    .setTextColor(R.id.follow, ContextCompat.getColor(mContext, R.color.new_mainbar))
                    .setBackgroundRes(R.id.follow, R.mipmap.stroke_gradient);
        }
    }
}
