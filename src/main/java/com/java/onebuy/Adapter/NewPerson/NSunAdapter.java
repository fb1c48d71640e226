/*
 * Binds one post item to a list row: text fields from the bean, the author avatar through Glide,
 * and an optional nested 3-column grid of photos that is built for each bound row. Clicks on the
 * relative view are reported through the adapter's item-child click listener.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Adapter.Old.Adapter.PersonCenter.ImageAdapter;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.CardSunModel;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

public class NSunAdapter extends BaseQuickAdapter<CardSunModel.DataBean, BaseViewHolder> {
    public NSunAdapter(int layoutResId, List<CardSunModel.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CardSunModel.DataBean bean) {

        helper.setText(R.id.create_time,bean.getPost_create_at())
                .setText(R.id.userName,bean.getMember_nickname())
                .setText(R.id.go_time,bean.getPost_friend_time())
                .setText(R.id.thumb_up_count,bean.getPost_digg_up())
                .setText(R.id.reply_count,bean.getPost_replies())
                .setText(R.id.main_body,bean.getPost_content())
                .setText(R.id.shopname,bean.getGoods_name())
                .addOnClickListener(R.id.relative);
        LoadImageByGlide.loadUriHead(mContext,bean.getMember_avatar(),(ImageView) helper.getView(R.id.imgIcon));


        RecyclerView recyclerView = helper.getView(R.id.rv_grid);

        // Rows are recycled, so a new ImageAdapter and grid manager are set on each bind, and the
        // else branch hides the grid so a reused row never shows an earlier post's photos.
        if (bean.getPost_photos()!=null&&bean.getPost_photos().size()>0&&!bean.getPost_photos().equals("")) {
            // The cast needs getPost_photos to return an ArrayList at run time, or a
            // ClassCastException is thrown.
            ImageAdapter imageAdapter = new ImageAdapter(mContext, (ArrayList<String>) bean.getPost_photos());
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(imageAdapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * True for null, for "" and for the text "null" in any case, such as "NULL".
     */
    public boolean isNull(String str){
       return str==null||str.equals("")||str.equalsIgnoreCase("null");
    }
}
