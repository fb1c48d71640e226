/*
 * Shows a point-shop product's detail page for the product named by the "itemId" intent extra, and
 * lets a signed-in user put that product in the local cart. initViews builds the cart record and
 * both presenters, then findView binds the views and setView wires the listeners, mounts the web
 * detail fragment and sends the detail request. The presenters call back into showScoreDetail,
 * which fills the header and the cart record and enables the two buy buttons, and into
 * showGoodShare, which fills one shared post and its photo strip. Both buy buttons write the
 * record to the local database on a background thread, then move on.
 */
package com.java.onebuy.Project.Mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.NewPerson.NImageAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.FlyBanner;
import com.java.onebuy.CustomView.ImgDialog;
import com.java.onebuy.CustomView.SlideDetailsLayout;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Data.Response.ScoreShop.ScoreShopProductDetailModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LoadShareInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.LoadSharePresenterImpl;
import com.java.onebuy.Http.Project.ScoreMall.Interface.ScoreDetailInfo;
import com.java.onebuy.Http.Project.ScoreMall.Presenter.ScoreDetailPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Mall.Fragment.ShopDetailsWebFragment;
import com.java.onebuy.Project.Person.PersonForum.ForumHomeAct;
import com.java.onebuy.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for both presenters and as its own click and slide listener, so every
 * callback arrives on this one instance.
 */
public class ShopSocreDetailsAct extends BaseActivity implements View.OnClickListener, ScoreDetailInfo, LoadShareInfo, SlideDetailsLayout.OnSlideDetailsListener {

    private RecyclerView rv_grid;
    private LinearLayout ll_pull_up;
    private SlideDetailsLayout sv_switch;
    private FlyBanner banner;
    private TextView names;
    private TextView crash;
    private TextView integral;
    private TextView share_count;
    private ImageView imgIcon;
    private LinearLayout forum;
    public ShopDetailsWebFragment shopDetailsWebFragment;
    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private String itemId;
    /**
     * Backs the horizontal photo adapter by reference, so adding to this list and notifying the
     * adapter is enough to show new photos.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Starts with only the issue id and a score flag of "1"; name, thumbnail and price are added
     * only when showScoreDetail runs.
     */
    private ProductBean model;
    private ScoreDetailPresenterImpl simpl;
    private RelativeLayout lt;
    private TextView join_shop;
    private TextView go_shop;
    private NImageAdapter imageAdapter;
    private LoadSharePresenterImpl lsimpl;
    private TextView userName;
    private TextView go_time;
    private TextView main_body;
    private TextView create_time;
    /**
     * Holds the same photo paths in the same order as imgList, so an adapter position can be used
     * directly as the preview index.
     */
    private List<LocalMedia> selectMedia = new ArrayList<>();

    @Override
    public int getContentViewID() {
        return R.layout.new_score_goodsdetails;
    }

    @Override
    public void initViews() {
        // getStringExtra returns null when the extra is absent, and the value is passed unchanged
        // to the request and to the fragment arguments.
        itemId = getIntent().getStringExtra("itemId");
        model = new ProductBean().setGoods_issue_id(itemId).setIsScore("1");
        lsimpl = new LoadSharePresenterImpl(this);
        // Both presenters must be attached before setView runs, because setView sends the request
        // whose results come back through this instance.
        lsimpl.attachState(this);
        simpl = new ScoreDetailPresenterImpl();
        simpl.attachState(this);
        // findView must run first: setView dereferences the fields it fills.
        findView();
        setView();

    }

    void findView() {
        ll_pull_up = (LinearLayout) findViewById(R.id.ll_pull_up);
        sv_switch = (SlideDetailsLayout) findViewById(R.id.sv_switch);
        banner = (FlyBanner) findViewById(R.id.banner);
        names = (TextView) findViewById(R.id.name);
        crash = (TextView) findViewById(R.id.crash);
        integral = (TextView) findViewById(R.id.integral);
        imgIcon = (ImageView) findViewById(R.id.imgIcon);
        rv_grid = (RecyclerView) findViewById(R.id.rv_grid);
        forum = (LinearLayout) findViewById(R.id.forum);
        lt = (RelativeLayout) findViewById(R.id.lt);
        join_shop = (TextView) findViewById(R.id.join_shop);
        go_shop = (TextView) findViewById(R.id.go_shop);
        userName = (TextView) findViewById(R.id.userName);
        create_time = (TextView) findViewById(R.id.create_time);
        go_time = (TextView) findViewById(R.id.go_time);
        main_body = (TextView) findViewById(R.id.main_body);
        rv_grid = (RecyclerView) findViewById(R.id.rv_grid);
        share_count = (TextView) findViewById(R.id.share_count);
    }

    void setView() {
        ll_pull_up.setOnClickListener(this);
        sv_switch.setOnSlideDetailsListener(this);
        lt.setOnClickListener(this);
        join_shop.setOnClickListener(this);
        go_shop.setOnClickListener(this);
        // The buttons stay disabled until showScoreDetail enables them, so a tap cannot store a
        // record that lacks its name, thumbnail and price.
        go_shop.setEnabled(false);
        join_shop.setEnabled(false);
        setDetailData();
        LinearLayoutManager MholidayManager = new LinearLayoutManager(this);
        MholidayManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageAdapter = new NImageAdapter(R.layout.detail_img_item, imgList);
        rv_grid.setLayoutManager(MholidayManager);
        rv_grid.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //预览图片
                PictureSelector.create(ShopSocreDetailsAct.this).externalPicturePreview(position, selectMedia);
            }
        });
        // The request is sent only after the listeners and the adapter are in place, so its
        // callbacks find ready views.
        simpl.request(itemId);
        swProgress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pull_up:
                // Slides the layout open to the detail part below the summary.
                sv_switch.smoothOpen(true);
                break;
            case R.id.go_shop:
                // TextUtils.isEmpty is true for both null and "", so a signed-out user goes to
                // login and nothing is stored.
                if (TextUtils.isEmpty(PersonalInfo.UID)) {
                    startActivity(LoginAct.class);
                    return;
                }
                // The insert runs off the UI thread; the cart screen opens and this page finishes
                // without waiting for the write.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DBV4Manger.insertProductBySelect(model, 1);
                    }
                }).start();
                startActivity(new Intent(this, ShopCartAct.class));
                this.finish();
                break;
            case R.id.lt://点击论坛
                startActivity(ForumHomeAct.class);
                break;
            // Stores the record like go_shop does, but stays on the page and offers a choice in a
            // dialog.
            case R.id.join_shop: //加入购物车
                if (TextUtils.isEmpty(PersonalInfo.UID)) {
                    startActivity(LoginAct.class);
                    return;
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DBV4Manger.insertProductBySelect(model, 1);
                    }
                }).start();
                ImgDialog dialog = new ImgDialog(this);
                // "继续购物" only closes this page; "立即支付" checks login again and then opens the cart
                // and closes this page.
                dialog.builder().setImage(R.drawable.yhqright).setMsg("").
                        setNegativeButton("继续购物", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .setPositiveButton("立即支付", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.isEmpty(PersonalInfo.UID)) {
                                    startActivity(LoginAct.class);
                                    return;
                                }
                                Intent intent = new Intent(ShopSocreDetailsAct.this, ShopCartAct.class);
                                startActivity(intent);
                                finish();
                            }
                        }).show();
                break;

        }
    }

    /**
     * Mounts the web detail fragment in fl_content and passes it the same itemId through its
     * arguments bundle.
     */
    public void setDetailData() {
        shopDetailsWebFragment = new ShopDetailsWebFragment();
        fragmentList.add(shopDetailsWebFragment);
        fragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        shopDetailsWebFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the transaction go through even if the activity state has
        // already been saved, instead of throwing.
        fragmentManager.beginTransaction().replace(R.id.fl_content, shopDetailsWebFragment).commitAllowingStateLoss();
    }

    @Override
    public void showScoreDetail(String pname, List<String> pimg, String price, String nums, String pthumb, String shareCount) {
        // These setters update the record that the buy buttons insert later, so the stored name
        // and price match what the page shows.
        model.setGoods_name(pname).setGoods_thumb(pthumb).setGoods_issue_join_point(price);
        go_shop.setEnabled(true);
        join_shop.setEnabled(true);
        banner.setImagesUrl(pimg);
        names.setText(pname);
        // The price string is read as a number of hundredths: for "1250", 1250.0 / 100 gives 12.5
        // and the text "￥12.5", while the points line below shows "1250".
        crash.setText("￥" + Double.valueOf(price) / 100);
        integral.setText(price + "");
        // The share count must be a parseable integer: "3" shows "(3+)" and reveals the forum row,
        // while "0" hides the row.
        if (Integer.valueOf(shareCount) > 0) {
            share_count.setText("(" + shareCount + "+)");
            forum.setVisibility(View.VISIBLE);
        } else forum.setVisibility(View.GONE);

    }

    @Override
    public void showGoodShare(ScoreShopProductDetailModel.DataBean.GoodsShareBean goodsShare) {
        LoadImageByGlide.loadUriHead(this, goodsShare.getMember_avatar(), imgIcon);
        userName.setText(goodsShare.getMember_nickname());
        main_body.setText(goodsShare.getPost_content());
        go_time.setText(goodsShare.getPost_friend_time());
        create_time.setText(goodsShare.getPost_create_at());
        // The photos are appended rather than replacing the list, so each call to this method adds
        // to what is already shown.
        imgList.addAll(goodsShare.getPost_photos());
        imageAdapter.notifyDataSetChanged();
        // Builds one LocalMedia per photo path, keeping selectMedia aligned with imgList for the
        // preview.
        for (int i = 0; i < goodsShare.getPost_photos().size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(goodsShare.getPost_photos().get(i));
            selectMedia.add(media);
        }

    }


    /**
     * The presenters' loading signal is handed to the base activity's spProgress.
     */
    @Override
    public void onLoading() {
        spProgress();
    }

    /**
     * The error, success, tip, notice and message callbacks are required by the implemented
     * interfaces and do nothing here.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void showTips(String tip) {

    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void showMessage(String jsonText, String image, String type, String orderId) {

    }


    /**
     * Slide status changes are ignored; the panel opens only through the ll_pull_up click.
     */
    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {

    }

}
