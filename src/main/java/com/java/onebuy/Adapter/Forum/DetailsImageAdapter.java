/*
 * Shows the photos of a post's detail page, each stretched to the full screen width, with a height
 * taken from the photo's stored aspect ratio.
 */
package com.java.onebuy.Adapter.Forum;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.CardDetailModel;
import com.java.onebuy.R;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.List;

/**
 * 详情页面图片适配器
 */
public class DetailsImageAdapter extends BaseQuickAdapter<CardDetailModel.DataBean.PostPhotosBean, BaseViewHolder> {

    /**
     * Holds only the view from the latest bind, since it is overwritten on every convert call.
     */
    private ImageView imageView;

    public DetailsImageAdapter(@LayoutRes int layoutResId, @Nullable List<CardDetailModel.DataBean.PostPhotosBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardDetailModel.DataBean.PostPhotosBean item) {
        imageView = helper.getView(R.id.img);
        LoadImageByGlide.loadUriWithMemory(mContext, item.getPhoto_url(), imageView, 0);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int width = ScreenUtils.getScreenWidth(mContext);
        // 按图片宽高比计算高度, 宽度铺满屏幕
        int height = (int) (width / Float.parseFloat(item.getPhoto_rate()));
        // Example: a 1080-pixel-wide screen and a rate of "1.5" give 1080 / 1.5 = 720 pixels high.
        // The rate is width over height, so it must parse as a non-zero float.
        layoutParams.height = height;
        layoutParams.width = width;
        imageView.setLayoutParams(layoutParams);
    }
}
