/*
 * Shows one points-mall product and lets the user add it to the cart, buy it at once, open its
 * graphic details or share it. The item id from the launching intent seeds a ProductBean, and
 * ScoreDetailPresenterImpl loads the details for that id. showScoreDetail fills the same bean with
 * name, thumbnail and points before updating the banner and labels, so cart actions taken earlier
 * carry only the id. Sharing loads its data on demand through the share presenter and finishes in
 * shareWeb; activity results are forwarded to UMShareAPI so the share flow can complete.
 */
package com.java.onebuy.Project.Mall.ScoreMall;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.CustomView.FlyBanner;
import com.java.onebuy.CustomView.ImgDialog;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Data.Response.ScoreShop.ScoreShopProductDetailModel;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LoadShareInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.LoadSharePresenterImpl;
import com.java.onebuy.Http.Project.ScoreMall.Interface.ScoreDetailInfo;
import com.java.onebuy.Http.Project.ScoreMall.Presenter.ScoreDetailPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Mall.ShopCartAct;
import com.java.onebuy.Project.Mall.ShoppingMall.GraphicDetailsAct;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.CustomShareListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城产品详情页
 */
public class ScoreProductDetailAct extends BaseAct2 implements ScoreDetailInfo, LoadShareInfo, View.OnClickListener {

    private ImageView back;
    private TextView title;
    private TextView goods_title;
    private RelativeLayout suggest;
    private TextView txt_cash;
    private TextView txt_integral;
    private TextView txt_person;
    private FlyBanner banner;
    private Button btn1;
    private Button btn2;
    private ImageView shareBtn;

    private String itemId;

    private ScoreDetailPresenterImpl presenter;
    private LoadSharePresenterImpl lsimpl;
    private UMShareListener mShareListener;
    /**
     * One bean shared by the database writes and the detail screen, holding only the id and score
     * flag until showScoreDetail fills in the rest.
     */
    private ProductBean model;

    @Override
    public int setBody() {
        return R.layout.activity_score_product;
    }

    @Override
    public int setHeader() {
        return R.layout.rank_header;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public void init() {
        lsimpl = new LoadSharePresenterImpl(this);
        lsimpl.attachState(this);
        findView();
        setView();
        presenter = new ScoreDetailPresenterImpl();
        presenter.attachState(this);
        // Relies on findView having read itemId from the intent; if the extra is missing, null is
        // requested.
        presenter.request(itemId);
    }

    /**
     * 控件绑定
     */
    void findView() {
        itemId = getIntent().getStringExtra("itemId");
        // The setters chain, so the bean is built and stored in a single expression.
        model = new ProductBean().setGoods_issue_id(itemId).setIsScore("1");
        mShareListener = new CustomShareListener(this);
        banner = (FlyBanner) findViewById(R.id.banner_2);
        title = (TextView) findViewById(R.id.header_title);
        goods_title = (TextView) findViewById(R.id.title);
        txt_cash = (TextView) findViewById(R.id.txt_cash);
        txt_integral = (TextView) findViewById(R.id.txt_integral);
        txt_person = (TextView) findViewById(R.id.txt_person);
        btn1 = (Button) findViewById(R.id.bottom_btn3);
        btn2 = (Button) findViewById(R.id.bottom_btn2);
        suggest = (RelativeLayout) findViewById(R.id.suggest);
        shareBtn = (ImageView) findViewById(R.id.btn);
        back = (ImageView) findViewById(R.id.header_back);
    }

    void setView() {
        title.setText("产品详情");
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        suggest.setOnClickListener(this);
    }

    public void back(View view) {
        finish();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottom_btn2:
                // Without a user ID both cart buttons send the user to the login screen and write
                // nothing.
                if (TextUtils.isEmpty(PersonalInfo.UID)) {
                    startActivity(LoginAct.class);
                } else {
                    // The cart write runs on a worker thread, and the confirmation dialog is shown
                    // at once without waiting for it.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DBV4Manger.addProduct(model, 1);
                        }
                    }).start();
                    new ImgDialog(this).builder().setImage(R.drawable.yhqright).setMsg("").show();
                }
                break;
            case R.id.bottom_btn3:
                if (TextUtils.isEmpty(PersonalInfo.UID)) {
                    startActivity(LoginAct.class);
                } else {
                    // Inserts the product through the select path and then opens the cart screen.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DBV4Manger.insertProductBySelect(model, 1);
                        }
                    }).start();
                    startActivity(ShopCartAct.class);
                }
                break;
            case R.id.suggest:
                Intent intent = new Intent(ScoreProductDetailAct.this, GraphicDetailsAct.class);
                intent.putExtra("itemid", itemId);
                // Passing the bean as an extra requires ProductBean to be Serializable or
                // Parcelable.
                intent.putExtra("product", model);
                intent.putExtra("mall", "2");
                startActivity(intent);

                break;
            case R.id.btn:
                // Asks for the needed permissions before requesting share data; the request is
                // sent in the same click either way.
                getPermission();
                lsimpl.request();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics sessions must be paired, so onPause and onResume each report to MobclickAgent.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results come back through this activity, so they are forwarded for the share SDK
        // to finish its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void message(Object type) {

    }

    @Override
    public void showMessage(String imgUrl, String path, String id, String name) {
        // Parameters are reordered here: shareWeb takes name before id and path last.
        shareWeb(imgUrl, name, id, path);
    }

    @Override
    public void showGoodShare(ScoreShopProductDetailModel.DataBean.GoodsShareBean bean) {

    }

    @Override
    public void showNotice(String msg) {

    }

    @Override
    public void netChange(boolean on) {

    }

    @Override
    public void showScoreDetail(final String name, final List<String> img, final String score, final String periods, final String pic, final String reward) {
        // The bean is updated on the calling thread before the UI work is posted, so later cart
        // actions carry name, thumbnail and points.
        model.setGoods_name(name).setGoods_thumb(pic).setGoods_issue_join_point(score);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<String> list = new ArrayList<>();
                // Copies the images into a new list for the banner; a null img throws here.
                list.addAll(img);
                banner.setImagesUrl(list);
                banner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Debug.showData(false, "点击图片 :     " + position);
                    }
                });
                goods_title.setText(name);
                // Points convert to cash at 100 per yuan, for example score "250" shows "2.5元"; a
                // non-numeric score throws NumberFormatException.
                txt_cash.setText(Double.valueOf(score) / 100 + "元");
                txt_integral.setText("（" + score + "积分)");
                txt_person.setText(periods);
            }
        });
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object model) {

    }

    @Override
    public void onError() {

    }
}
