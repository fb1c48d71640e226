/*
 * Shows a member's own posts: title, favourite count, content, time, an optional video cover and a
 * three-column photo grid built for each row. Two ints set at construction steer each row: type
 * can be changed later through notiftyType, which returns the adapter for chaining, while other
 * stays fixed. A delete presenter is created and attached to this adapter as its callback; its
 * onSuccess redraws all rows, and the other callbacks do nothing.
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
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Forum.CenterPostModel;
import com.java.onebuy.Http.Project.Forum.Presenter.DeleteCallbackPresenterImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.R;

import java.util.ArrayList;
import java.util.List;

/*
* 类: 个人主页 我的帖子列表适配器
*/
public class CenterPostAdapter extends BaseQuickAdapter<CenterPostModel.DataBean, BaseViewHolder> implements AllInfo{
    private int type;
    private int other;
    private DeleteCallbackPresenterImpl dimpl;      //删除Apipresenter
    /**
     * Each adapter instance creates and attaches its own presenter here, once, for its whole
     * lifetime.
     */
    public CenterPostAdapter(@LayoutRes int layoutResId, @Nullable List<CenterPostModel.DataBean> data, int type, int other) {
        super(layoutResId, data);
        this.type = type;
        this.other = other;
        dimpl = new DeleteCallbackPresenterImpl();
        dimpl.attachState(this);
    }


    /**
     * Changes only the stored type, which rows use the next time they are bound, so visible rows
     * still need a redraw from the caller.
     */
    public CenterPostAdapter notiftyType(int type){
        this.type = type;
        return this;
    }
    @Override
    protected void convert(BaseViewHolder helper, CenterPostModel.DataBean item) {
        helper.setText(R.id.title, item.getPost_title())
                .setText(R.id.num, item.getPost_favs())
                .setText(R.id.content, item.getPost_content())
                .setText(R.id.time, item.getPost_create_at())
                .addOnClickListener(R.id.delete)
                .addOnClickListener(R.id.r_ll)
                .addOnClickListener(R.id.rl);
        // A null or empty video string hides the video block. When there is a video but no cover
        // photo, the image is cleared so that a reused row does not keep an earlier post's cover.
        if(item.getPost_video() == null || item.getPost_video().equals("") ){
            helper.setVisible(R.id.r_ll,false);
        }else {
            helper.setVisible(R.id.r_ll,true);
            if (item.getPost_video_photo() != null){
                LoadImageByGlide.loadUriImg(mContext, item.getPost_video_photo(), (ImageView) helper.getView(R.id.video_player));
            }else {
                helper.setImageDrawable(R.id.video_player, null);
            }
        }


        RecyclerView recyclerView = helper.getView(R.id.rv_grid);
        if (isNull(item.getPost_photos())) {
            recyclerView.setVisibility(View.GONE);
        }else {
            List<String> objectList = new ArrayList<>();
            objectList.addAll(item.getPost_photos());
            recyclerView.setVisibility(View.VISIBLE);
            final ImageAdapter adapter = new ImageAdapter(mContext, (ArrayList<String>) objectList);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
        }

        // Delete shows when type and other are both 0, or when type is 3 whatever other is. For
        // example, type 3 with other 1 still shows it, and type 1 with other 0 hides it.
        if ((type == 0 && other == 0) || type ==3 ) {
            helper.setVisible(R.id.delete, true);
        }else {
            helper.setVisible(R.id.delete, false);
        }

        /*
        * 收藏图标设置
        */
        if (other != 0){
            // The favourite icon is only set when other is non-zero, and then only "0" means not
            // favourited. With other 0 the icon keeps whatever the layout or a reused row left
            // there.
            if (item.getIs_fav().equals("0")) {
                helper.setImageResource(R.id.icon_fav, R.mipmap.icon_fav_false);
            } else {
                helper.setImageResource(R.id.icon_fav, R.mipmap.icon_fav_true);
            }
        }

    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void showNotice(String s) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object obj) {
        notifyDataSetChanged();
    }

    @Override
    public void onError() {

    }

    public boolean isNull(List list){
        return list == null || list.isEmpty();
    }
}
