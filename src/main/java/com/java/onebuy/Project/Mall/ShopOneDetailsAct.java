/*
 * Shows one issue of a goods item. The presenter is asked for details by the "itemId" extra and
 * answers through onOnGoing, which fills in the title, counts, progress bar, banner, buyer list
 * and lucky codes, stores the issue into model, and then loads the web detail fragment for goodId.
 * showGoodShare fills in a shared forum post and its photo strip, and showMessage passes title,
 * link, image and description to shareWeb. Both cart buttons stay disabled until onOnGoing has
 * filled model. After that, for a logged-in user, either button inserts model into DBV4Manger on a
 * worker thread and opens the cart, directly or through a dialog.
 */
package com.java.onebuy.Project.Mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.java.onebuy.Adapter.NewPerson.NImageAdapter;
import com.java.onebuy.Adapter.NewShop.DetailsJoinAdapter;
import com.java.onebuy.Adapter.NewShop.DetailsJoinNumberAdapter;
import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Base.RVBase.LManager;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.CustomView.FlyBanner;
import com.java.onebuy.CustomView.ImgDialog;
import com.java.onebuy.CustomView.SlideDetailsLayout;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopProductDetailModel;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopProductDetailInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopProductDetailPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LoadShareInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.LoadSharePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Mall.Fragment.ShopDetailsWebFragment;
import com.java.onebuy.Project.Mall.ShoppingMall.OneShopPastAct;
import com.java.onebuy.Project.Person.PersonForum.ForumHomeAct;
import com.java.onebuy.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ShopOneDetailsAct extends BaseActivity implements LoadShareInfo, OneShopProductDetailInfo, View.OnClickListener, SlideDetailsLayout.OnSlideDetailsListener {
    public ShopDetailsWebFragment shopDetailsWebFragment;//图文详情
    private FragmentManager fragmentManager;    //Fragment管理者
    /**
     * setDetailData appends each fragment it creates to this list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();//存放所有fragment的集合
    private SlideDetailsLayout sv_switch;
    private LinearLayout forum;
    private RelativeLayout lt;
    private RelativeLayout check;
    private LinearLayout past_announce;
    private TextView share_count;
    //商品标题
    private TextView name;
    private TextView total_num;
    private TextView left_num;
    private TextView go_shop;
    private TextView join_shop;
    private FlyBanner flyBanner;
    private RecyclerView rv;
    private RecyclerView rv_times;

    /**
     * joinListBeen and lists back joinAdapter and numberAdapter; onOnGoing appends to them in
     * place and then notifies the adapter.
     */
    private List<OneShopProductDetailModel.DataBean.JoinListBean> joinListBeen = new ArrayList<>();
    private DetailsJoinAdapter joinAdapter;
    private DetailsJoinNumberAdapter numberAdapter;
    private List<String> lists = new ArrayList<>();
    private ProgressBar progressBar;
    private LinearLayout ll_pull_up;

    private TextView no_join;
    private LinearLayout join;
    private TextView join_time;
    private ImageView up;
    private boolean join_up = false;
    private TextView userName;
    private TextView go_time;
    private TextView create_time;
    private TextView main_body;
    private RecyclerView rv_grid;
    private NImageAdapter imageAdapter;
    private ImageView imgIcon;
    /**
     * imgList and selectMedia are filled together from the same post photos, so index i in the
     * photo strip matches index i in the preview list.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private List<LocalMedia> selectMedia = new ArrayList<>();

    private LoadSharePresenterImpl lsimpl;
    private OneShopProductDetailPresenterImpl simpl;
    /**
     * itemId identifies the issue and comes from the intent. goodId is the goods id learned in
     * onOnGoing and is "" until then; it is what the past-announcements screen and the web
     * fragment receive.
     */
    private String itemId = "";
    private String goodId = "";
    /**
     * Cart entry built up in steps: initViews sets the issue id and isScore "0", and onOnGoing
     * adds the rest; the cart buttons insert this object.
     */
    private ProductBean model = new ProductBean();

    @Override
    public int getContentViewID() {
        return R.layout.act_shop_one_details;
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void showMessage(String title, String desc, String imgUrl, String url) {
        shareWeb(title, url, imgUrl, desc);
    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void showTips(String str) {
    }

    /**
     * Called from onOnGoing after goodId is set, so the fragment's "itemId" argument carries the
     * goods id. commitAllowingStateLoss lets the transaction go through even after the activity
     * state has been saved, though the change may then not be restored.
     */
    public void setDetailData() {
        shopDetailsWebFragment = new ShopDetailsWebFragment();
        fragmentList.add(shopDetailsWebFragment);
        //实例化fragment的管理者
        fragmentManager = getSupportFragmentManager();
        //开启事务
        Bundle bundle = new Bundle();
        bundle.putString("itemId", goodId);
        shopDetailsWebFragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.fl_content, shopDetailsWebFragment).commitAllowingStateLoss();
    }

    @Override
    public void onError() {

    }

    @Override
    public void initViews() {
        itemId = getIntent().getStringExtra("itemId");
        // model's setters return the bean, which allows the chained calls here and in onOnGoing.
        model.setGoods_issue_id(itemId).setIsScore("0");
        lsimpl = new LoadSharePresenterImpl(this);
        lsimpl.attachState(this);
        simpl = new OneShopProductDetailPresenterImpl(this);
        simpl.attachState(this);
        // findView must come first, because setView and initAdapter use the views it looks up.
        findView();
        setView();
        initAdapter();
    }

    void findView() {
        ll_pull_up = findViewById(R.id.ll_pull_up);
        sv_switch = findViewById(R.id.sv_switch);
        name = findViewById(R.id.name);
        total_num = findViewById(R.id.total_num);
        left_num = findViewById(R.id.textView2);
        flyBanner = findViewById(R.id.banner);
        rv_times = findViewById(R.id.rv_times);
        rv = findViewById(R.id.rv);
        progressBar = findViewById(R.id.progressBar);
        past_announce = findViewById(R.id.past_announce);


        no_join = findViewById(R.id.no_join);
        join = findViewById(R.id.join);
        join_time = findViewById(R.id.join_time);
        check = findViewById(R.id.check);
        lt = findViewById(R.id.lt);
        up = findViewById(R.id.up);
        forum = findViewById(R.id.forum);
        imgIcon = findViewById(R.id.imgIcon);
        userName = findViewById(R.id.userName);
        create_time = findViewById(R.id.create_time);
        go_time = findViewById(R.id.go_time);
        main_body = findViewById(R.id.main_body);
        rv_grid = findViewById(R.id.rv_grid);
        share_count = findViewById(R.id.share_count);
        join_shop = findViewById(R.id.join_shop);
        go_shop = findViewById(R.id.go_shop);
    }

    void setView() {
        ll_pull_up.setOnClickListener(this);
        sv_switch.setOnSlideDetailsListener(this);
        check.setOnClickListener(this);
        lt.setOnClickListener(this);
        go_shop.setOnClickListener(this);
        join_shop.setOnClickListener(this);
        rv_times.setNestedScrollingEnabled(false);
        past_announce.setOnClickListener(this);
        // The buttons stay disabled until onOnGoing has filled model, so a product cannot be added
        // with only its issue id.
        go_shop.setEnabled(false);
        join_shop.setEnabled(false);
        // With no itemId no request is sent, so the buttons stay disabled and the screen keeps its
        // empty views.
        if (isNull(itemId))
            return;
        simpl.request(itemId);
        swProgress();
    }

    void initAdapter() {
        rv_times.setHasFixedSize(true);
        // Three lists are set up: buyers in rv_times, lucky codes in a three-column grid in rv,
        // and post photos in the horizontal rv_grid.
        rv_times.setLayoutManager(new LManager(this));
        joinAdapter = new DetailsJoinAdapter(R.layout.item_product_person, joinListBeen);
        rv_times.setAdapter(joinAdapter);

        rv.setHasFixedSize(true);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        numberAdapter = new DetailsJoinNumberAdapter(R.layout.item_nps_text, lists);
        rv.setAdapter(numberAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageAdapter = new NImageAdapter(R.layout.detail_img_item, imgList);
        rv_grid.setLayoutManager(manager);
        rv_grid.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The preview opens at the tapped position in selectMedia, which lines up with
                // imgList as showGoodShare builds them.
                PictureSelector.create(ShopOneDetailsAct.this)
                        .externalPicturePreview(position, selectMedia);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pull_up:
                sv_switch.smoothOpen(true);
                break;
            case R.id.check:
                // The first tap shows the lucky-code grid with up_flag, and the next tap hides it
                // with down_flag.
                if (join_up == false) {
                    join_up = true;
                    up.setImageResource(R.drawable.up_flag);
                    rv.setVisibility(View.VISIBLE);
                } else {
                    join_up = false;
                    up.setImageResource(R.drawable.down_flag);
                    rv.setVisibility(View.GONE);
                }
                break;
            case R.id.past_announce:
                Intent intent = new Intent(this, OneShopPastAct.class);
                // goodId is still "" if this is tapped before onOnGoing has run.
                intent.putExtra("itemId", goodId);
                startActivity(intent);
                break;
            case R.id.lt:
                startActivity(ForumHomeAct.class);
                break;
            //加入购物车
            case R.id.go_shop:
                // An empty PersonalInfo.UID means the user is not logged in: the login screen
                // opens and nothing is added.
                if (TextUtils.isEmpty(PersonalInfo.UID)) {
                    startActivity(LoginAct.class);
                    return;
                }
                // The insert runs on its own thread, and the cart screen starts right away without
                // waiting for it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DBV4Manger.insertProductBySelect(model, 1);
                    }
                }).start();

                Intent intent1 = new Intent(this, ShopCartAct.class);
                startActivity(intent1);
                finish();
                break;
            case R.id.join_shop:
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

                // The product is inserted before the dialog appears, so it is in the cart
                // whichever button is chosen: "继续购物" closes this screen, and "立即支付" opens
                // ShopCartAct and closes it.
                new ImgDialog(this).builder().setImage(R.drawable.yhqright).setMsg("")
                        .setNegativeButton("继续购物", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).setPositiveButton("立即支付", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Login is checked again at the moment the pay button is tapped.
                        if (TextUtils.isEmpty(PersonalInfo.UID)) {
                            startActivity(LoginAct.class);
                            return;
                        }
                        Intent intent = new Intent(ShopOneDetailsAct.this, ShopCartAct.class);
                        startActivity(intent);
                        finish();
                    }
                }).show();

                break;
        }
    }

    @Override
    public void onAnnounced(OneShopProductDetailModel.DataBean.GoodsIssueBean issueBean, List<String> announced_lucky_code,
                            String announce_url, List<OneShopProductDetailModel.DataBean.JoinListBean> joinList,
                            String announced_member_uid) {

    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {

    }

    @Override
    public void onOnGoing(OneShopProductDetailModel.DataBean.GoodsIssueBean issueBean, List<String> lucky_code,
                          String join_num, String forum_num, List<OneShopProductDetailModel.DataBean.JoinListBean> joinList) {
        // Stored before setDetailData, which reads it for the fragment argument.
        goodId = issueBean.getGoods_id();
        model.setGoods_issue_no(issueBean.getGoods_issue_no())
                .setGoods_thumb(issueBean.getGoods_thumb())
                .setGoods_issue_join_point(issueBean.getGoods_issue_join_point())
                .setGoods_name(issueBean.getGoods_name())
                .setGoods_issue_total_times(issueBean.getGoods_issue_total_times())
                .setGoods_issue_joined_times(issueBean.getGoods_issue_joined_times())
                .setGoods_issue_last_times(issueBean.getGoods_issue_last_times())
                .setIsScore("0");
        // model now holds the full issue, so adding it to the cart is allowed.
        go_shop.setEnabled(true);
        join_shop.setEnabled(true);
        name.setText("第" + issueBean.getGoods_issue_no() + "期 " + issueBean.getGoods_name());
        total_num.setText("总需求" + issueBean.getGoods_issue_total_times() + "人次");
        left_num.setText(issueBean.getGoods_issue_last_times());
        // Progress is the joined share in whole percent: joined "30" of total "120" gives
        // 30*100/120 = 25, and integer division truncates, so 1 of 3 gives 33. It is skipped when
        // either string is "".
        if (!"".equals(issueBean.getGoods_issue_joined_times()) && !"".equals(issueBean.getGoods_issue_total_times())) {
            int progress = Integer.parseInt(issueBean.getGoods_issue_joined_times()) * 100 / Integer.parseInt(issueBean.getGoods_issue_total_times());
            progressBar.setProgress(progress);
        }
        initNetBanner(issueBean.getGoods_photos());
        // These lists are appended to, not cleared, so each call adds to what an earlier call put
        // there.
        if (!isNull(joinList)) {
            joinListBeen.addAll(joinList);
            joinAdapter.notifyDataSetChanged();
        }
        if (!isNull(lucky_code)) {
            lists.addAll(lucky_code);
            numberAdapter.notifyDataSetChanged();
        }
        // A missing or "0" join_num shows no_join; any other value shows join with "已购买N次".
        if (!isNull(join_num) && !join_num.equals("0")) {
            join.setVisibility(View.VISIBLE);
            no_join.setVisibility(View.GONE);
            join_time.setText("已购买" + join_num + "次");
        } else {
            no_join.setVisibility(View.VISIBLE);
            join.setVisibility(View.GONE);
        }
        // forum_num is parsed as an integer; a positive count shows the forum row, e.g. "5" gives
        // "(5+)".
        if (Integer.valueOf(forum_num) > 0) {
            share_count.setText("(" + forum_num + "+)");
            forum.setVisibility(View.VISIBLE);
        } else {
            forum.setVisibility(View.GONE);
        }
        // Last step, so that goodId above is already set.
        setDetailData();
    }

    @Override
    public void onAnnouncing(OneShopProductDetailModel.DataBean.GoodsIssueBean issueBean, List<String> lucky_code, String join_num, List<OneShopProductDetailModel.DataBean.JoinListBean> joinList) {

    }

    //获取分享到一元购物圈的帖子
    @Override
    public void showGoodShare(OneShopProductDetailModel.DataBean.GoodsShareBean share) {
        LoadImageByGlide.loadUriHead(this, share.getMember_avatar(), imgIcon);
        userName.setText(share.getMember_nickname());
        main_body.setText(share.getPost_content());
        go_time.setText(share.getPost_friend_time());
        create_time.setText(share.getPost_create_at());
        // Each photo goes into imgList for display and into selectMedia as a LocalMedia path for
        // preview, which keeps both lists the same length and order.
        imgList.addAll(share.getPost_photos());
        for (int i = 0; i < share.getPost_photos().size(); i++) {
            LocalMedia element = new LocalMedia();
            element.setPath(share.getPost_photos().get(i));
            selectMedia.add(element);
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void initNetBanner(List<String> imgaddrs) {
        List<String> newList = new ArrayList<>();
        // The banner gets its own copy of the URL list, not the response's list.
        newList.addAll(imgaddrs);
        flyBanner.setImagesUrl(newList);
    }
}
