/*
 * Binds one post row: nickname, post content and a circular avatar loaded by URL through
 * LoadImageByGlide into the head_img view.
 */
package com.java.onebuy.Adapter.Home;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Home.HomeLTModel;
import com.java.onebuy.R;

import java.util.List;

public class NLTAdapter extends BaseQuickAdapter<HomeLTModel.DataBean, BaseViewHolder> {


    public NLTAdapter(int layoutResId, @Nullable List<HomeLTModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLTModel.DataBean item) {
        helper.setText(R.id.name, item.getMember_nickname())
                .setText(R.id.content, item.getPost_content());
        LoadImageByGlide.loadCircleByUrl(mContext, item.getMember_avatar(), (ImageView) helper.getView(R.id.head_img));
    }
}
