/*
 * Binds forum post records to rows: author name and avatar, times, vote and reply counts, an
 * optional title and a three-column grid of photos. The grid gets a new ImageAdapter on each bind,
 * so a recycled row shows the photos of the post it is now bound to.
 */
package com.java.onebuy.Adapter.NewShop;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Adapter.Old.Adapter.PersonCenter.ImageAdapter;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.CardListModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class OneForumAdapter extends BaseQuickAdapter<CardListModel.DataBean, BaseViewHolder> {
    private boolean refresh = false;

    public OneForumAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListModel.DataBean item) {
        helper.setText(R.id.create_time,item.getPost_create_at())
                .setText(R.id.userName,item.getMember_nickname())
                .setText(R.id.go_time,item.getPost_friend_time())
                .setText(R.id.thumb_up_count,item.getPost_digg_up())
                .setText(R.id.tread_count,item.getPost_digg_down())
                .setText(R.id.reply_count,item.getPost_replies());
        LoadImageByGlide.loadUriHead(mContext, item.getMember_avatar(), (ImageView) helper.getView(R.id.imgIcon));
        // isNull counts null, empty text and the literal text "null" as no title, so the body view
        // is hidden instead of showing that word.
        if (isNull(item.getPost_title())){
            //没有标题的话就隐去 控件
            helper.setVisible(R.id.main_body,false);
        }else {
            helper.setVisible(R.id.main_body,true)
                    .setText(R.id.main_body,item.getPost_title());
        }

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_grid);
        for (int a = 0; item.getPost_photos() != null && a <item.getPost_photos().size() ; a++) {
            if (item.getPost_photos().get(a)==null){
                recyclerView.setVisibility(View.GONE);
            }else {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
        // A non-null, non-empty photo list gets a 3-column GridLayoutManager and its own adapter;
        // setHasFixedSize tells RecyclerView that changes to the items won't change the grid's own
        // size. Otherwise the grid is hidden.
        if (item.getPost_photos()!=null&&item.getPost_photos().size()>0&&!item.getPost_photos().equals("")) {
            ImageAdapter imageAdapter = new ImageAdapter(mContext, (ArrayList<String>) item.getPost_photos());
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(gridLayoutManager1);
            recyclerView.setAdapter(imageAdapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Returns true for null, for "" and for "null" in any case, such as "NULL"; whitespace-only
     * text like " " counts as present.
     */
    public boolean isNull(String text) {
        return text == null ||
                text.equals("") ||
                text.equalsIgnoreCase("null");
    }
}
