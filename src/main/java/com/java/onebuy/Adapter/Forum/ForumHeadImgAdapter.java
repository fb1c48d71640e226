/*
 * Lists forum topics as picture tiles, showing each topic name wrapped in # marks and loading the
 * topic picture through LoadImageByGlide.loadUriHead into the forum_head_img view.
 */
package com.java.onebuy.Adapter.Forum;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Forum.TopicListModel;
import com.java.onebuy.R;

import java.util.List;

/*
* 类: 论坛首页 话题图片适配器
*/
public class ForumHeadImgAdapter extends BaseQuickAdapter<TopicListModel.DataBean, BaseViewHolder> {
    private CardView cardView;
    public ForumHeadImgAdapter(@LayoutRes int layoutResId, @Nullable List<TopicListModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListModel.DataBean item) {
        // The name is concatenated as it is. For example, "travel" shows as "#travel#", and a null
        // name would show as "#null#".
        helper.setText(R.id.topic_tv,"#"+item.getTopic_name()+"#");
        LoadImageByGlide.loadUriHead(mContext, item.getTopic_photos(), (ImageView) helper.getView(R.id.forum_head_img));
    }
}
