/*
 * Shows a vertical, one-item-per-page list of wish entries for the id passed in the intent, with
 * play, like and reply actions on each page. initUI sends the first detail request, and the
 * presenter's getWishDetailData callback refills the wishData list that the adapter draws from. A
 * like sends a fav request, and both showFavs and showToastMsg answer by fetching the whole detail
 * list again, which redraws like counts and icons. Reply opens ShowBlessingDialog with the entry's
 * names, id and fav count. A PagerSnapHelper subclass records the chosen snap position in
 * targetPos and logs its work.
 */
package com.java.onebuy.Project.Home.HomeDetails;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.EditTextDialog;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishDetailModel;
import com.java.onebuy.Http.Project.Home.Interface.SupportFavInfo;
import com.java.onebuy.Http.Project.Home.Interface.WishDetailInfo;
import com.java.onebuy.Http.Project.Home.Presenter.SupportFavPresenter;
import com.java.onebuy.Http.Project.Home.Presenter.WishDetailPresenter;
import com.java.onebuy.R;
import com.java.onebuy.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class PagerSnapHelperActivity extends BaseActivity implements WishDetailInfo, SupportFavInfo, View.OnClickListener {
    /**
     * The adapter holds this same list object, so positions passed to the click callbacks index
     * the data currently on screen.
     */
    private List<WishDetailModel.DataBean> wishData = new ArrayList<>();
    private RecyclerView mRecyclerView = null;
    private PagerSnapHelperAdapters adapters = null;
    /**
     * Last page position picked by the snap helper's findTargetSnapPosition.
     */
    private int targetPos = 0;
    private WishDetailPresenter wishDetailPresenter;
    private String id;
    private SupportFavPresenter favPresenter;
    private EditTextDialog editTextDialog;

    @Override
    public int getContentViewID() {
        return R.layout.recycle_pager_activity;
    }

    @Override
    public void initViews() {
        setTitleNavigationIcon(R.drawable.icon_left_black);
        initUI();
    }


    public void initUI() {
        id = getIntent().getStringExtra("id");
        //----------------------弹框------------------------------------------
        editTextDialog = new EditTextDialog(this);
        //----------------------net request------------------------------------
        wishDetailPresenter = new WishDetailPresenter(this);
        wishDetailPresenter.attachState(this);
        // The first request goes out here; the list is filled only when getWishDetailData runs.
        wishDetailPresenter.request(id);
        favPresenter = new SupportFavPresenter(this);
        favPresenter.attachState(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_vertical);
        mRecyclerView.setNestedScrollingEnabled(false);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                Log.e("lala: ", "---findTargetSnapPosition---");
                // super picks the target from the fling velocities; this override only records and
                // logs it, so snapping behaves like the stock helper.
                targetPos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                Log.e("lala: ", "targetPos: " + targetPos);
                return targetPos;
            }

            @Nullable
            @Override
            public View findSnapView(RecyclerView.LayoutManager layoutManager) {
                Log.e("xiaxl: ", "---findSnapView---");
                // Returns the view the stock helper would snap to; the override adds logging only.
                View view = super.findSnapView(layoutManager);
                Log.e("xiaxl: ", "tag: " + view.getTag());
                return view;
            }

        };
        // attached before the layout manager is set, so no snap runs on the still empty list
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter keeps a reference to wishData, so a later clear and addAll on that list
        // change what it shows.
        adapters = new PagerSnapHelperAdapters(R.layout.blessing_details_layout, wishData);
        mRecyclerView.setAdapter(adapters);

        adapters.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.center_start:
                        // The player opens only when isNull, from BaseActivity, does not flag the
                        // entry's video source.
                        if (!isNull(wishData.get(position).getVideo_src())) {
                            JumpUtils.goToVideoPlayer(PagerSnapHelperActivity.this, view, wishData.get(position).getVideo_src());
                        }
                        break;
                    case R.id.ll_good:
                        // Sends the entry's current is_fav value with its id; the result comes
                        // back through showFavs or showToastMsg, which both refetch the list.
                        favPresenter.request("", wishData.get(position).getIs_fav(), wishData.get(position).getId());
                        break;
                    case R.id.ll_reply:
                        // These four extras are the ones ShowBlessingDialog.setView reads.
                        Intent intent = new Intent(PagerSnapHelperActivity.this, ShowBlessingDialog.class);
                        intent.putExtra("member_name", wishData.get(position).getMember_name());
                        intent.putExtra("tomember_name", wishData.get(position).getTo_member_name());
                        intent.putExtra("id", wishData.get(position).getId());
                        intent.putExtra("favs", wishData.get(position).getFavs());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void showTips(String tip) {

    }

    @Override
    public void getWishDetailData(List<WishDetailModel.DataBean> lists) {
        // Clears and refills the same list object before handing it to setNewData, so the adapter
        // and the click handlers keep sharing one list.
        wishData.clear();
        wishData.addAll(lists);
        adapters.setNewData(wishData);
    }

    @Override
    public void showFavs(String msg) {
        // A like result reloads every entry instead of patching the one that changed.
        wishDetailPresenter.request(id);
    }

    @Override
    public void showToastMsg(String msg) {
        wishDetailPresenter.request(id);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Binds one wish entry per page using blessing_details_layout.
     */
    public class PagerSnapHelperAdapters extends BaseQuickAdapter<WishDetailModel.DataBean, BaseViewHolder> {
        public PagerSnapHelperAdapters(@LayoutRes int layoutResId, @Nullable List<WishDetailModel.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WishDetailModel.DataBean item) {
            // Text, clicks and the like icon are bound for every item; the cover image is loaded
            // only for items with a non-null, non-empty video_src.
            helper.setText(R.id.bless_name, item.getMember_name())
                    .setText(R.id.bless_name1, item.getTo_member_name())
                    .setText(R.id.good_num, item.getFavs())
                    .setText(R.id.reply_num, item.getReplies())
                    .setText(R.id.content_tv, item.getContent());
            // Registers the three child views whose taps reach onItemChildClick in the activity.
            helper.addOnClickListener(R.id.center_start)
                    .addOnClickListener(R.id.ll_reply)
                    .addOnClickListener(R.id.ll_good);
            if (item.getVideo_src() != null && !item.getVideo_src().equals("")) {
                LoadImageByGlide.loadUriWithMemorys(mContext, item.getVideo_content_src(), (ImageView) helper.getView(R.id.video_player));
            } else {
                // Clearing the image keeps a recycled page from showing an earlier entry's cover.
                helper.setImageDrawable(R.id.video_player, null);
            }
            // A null-like is_fav or "2" shows the not-liked icon and "1" the liked one; any other
            // value leaves whatever icon the recycled page last had.
            if (isNull(item.getIs_fav()) || item.getIs_fav().equals("2")) {
                helper.setImageResource(R.id.icon_good, R.mipmap.xys_dzs);
            } else if (item.getIs_fav().equals("1")) {
                helper.setImageResource(R.id.icon_good, R.mipmap.support_dz_ons);
            }
        }
    }

}
