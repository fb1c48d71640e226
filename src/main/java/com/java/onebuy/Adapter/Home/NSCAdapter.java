/*
 * Binds one hot-category block: the category name and photo, a header bar that opens
 * NewScoreMallAct with the category id, and a horizontal nested list of that category's goods. The
 * nested list is drawn by the private InnerAdapter, whose card click opens GoodsDetailsAct. Every
 * bind installs a new click listener, a new layout manager and a new InnerAdapter. The divider
 * decoration is added only once per RecyclerView instance, recorded through the view's tag.
 */
package com.java.onebuy.Adapter.Home;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.NewDividerGridItemDecoration;
import com.java.onebuy.Http.Data.Response.Home.HomeHotGoodsModel;
import com.java.onebuy.Project.Mall.GoodsDetailsAct;
import com.java.onebuy.Project.Mall.ScoreMall.NewScoreMallAct;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class NSCAdapter extends BaseQuickAdapter<HomeHotGoodsModel.DataBean, BaseViewHolder> {

    public NSCAdapter(int layoutResId, @Nullable List<HomeHotGoodsModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotGoodsModel.DataBean item) {
        helper.setText(R.id.home_hot_name, item.getCategory().getCategory_name());
        LoadImageByGlide.loadUriWithMemorys(mContext, item.getCategory().getCategory_photo(), (ImageView) helper.getView(R.id.home_hot_ico));
        // Setting the listener on each bind replaces the one from the view's previous item, so the
        // click always refers to the currently bound category.
        helper.getView(R.id.home_hot_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String categoryId = item.getCategory().getCategory_id();
                // The intent is built and the activity started inside a newly started thread, not
                // directly in the click callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mContext, NewScoreMallAct.class);
                        intent.putExtra("hot_type", categoryId);
                        mContext.startActivity(intent);
                    }
                }).start();
            }
        });
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.home_hot_details);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The tag marks that the decoration was already added; without this check, each rebind of
        // a recycled view would stack another divider decoration.
        if (recyclerView.getTag() == null) {
            recyclerView.addItemDecoration(new NewDividerGridItemDecoration(mContext, 1));
            recyclerView.setTag(Boolean.TRUE);
        }
        // The category's goods list is passed straight in and becomes the inner adapter's data.
        recyclerView.setAdapter(new InnerAdapter(item.getGoods()));
        recyclerView.setHasFixedSize(true);
        // With nested scrolling turned off, the horizontal list does not take part in nested
        // scrolling with its parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Binds one goods card in a category's horizontal list: the name, the price in points and a
     * thumbnail, plus a click that opens the goods detail screen.
     */
    private class InnerAdapter extends BaseQuickAdapter<HomeHotGoodsModel.DataBean.GoodsBean, BaseViewHolder> {

        private List<HomeHotGoodsModel.DataBean.GoodsBean> goodslist = new ArrayList<>();

        public InnerAdapter(List<HomeHotGoodsModel.DataBean.GoodsBean> goodslist) {
            super(R.layout.item_home_hot_goods, goodslist);
            this.goodslist = goodslist;
        }

        @Override
        protected void convert(BaseViewHolder helper1, HomeHotGoodsModel.DataBean.GoodsBean items) {

            // The price label is the goods point value followed by the points suffix.
            helper1.setText(R.id.sc_name, items.getGoods_name())
                    .setText(R.id.price, items.getGoods_point() + "积分");
            LoadImageByGlide.loadUriWithMemorys(mContext, items.getGoods_thumb(), (ImageView) helper1.getView(R.id.homehot_goods_img));
            helper1.getView(R.id.home_sc_detailarl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like the category header, the card starts GoodsDetailsAct from a new thread,
                    // passing itemId, detail_url and a type fixed at "1".
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(mContext, GoodsDetailsAct.class);
                            intent.putExtra("itemId", items.getGoods_id());
                            intent.putExtra("detail_url",items.getDetail_url());
                            intent.putExtra("type", "1");
                            mContext.startActivity(intent);
                        }
                    }).start();
                }
            });
        }
    }
}
