/*
 * Shows a product's detail page in an embedded web view and lets that page drive buying, carting
 * and sharing through a JavaScript bridge. setView reads the launch extras, loads the detail URL,
 * and asks one of two presenters for product data depending on the type extra. The presenter
 * callbacks copy the product fields into the shared model bean. The bridge methods later hand that
 * same model to DBV4Manger on a worker thread and open the cart screen or a confirmation dialog,
 * sending users without a UID to the login screen first. Sharing requests go through a third
 * presenter, and activity results and teardown are passed on to the share SDK.
 */
package com.java.onebuy.Project.Mall;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.CustomView.ImgDialog;
import com.java.onebuy.Database.DBV4Manger;
import com.java.onebuy.Http.Bean.ProductBean;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopProductDetailModel;
import com.java.onebuy.Http.Data.Response.ScoreShop.ScoreShopProductDetailModel;
import com.java.onebuy.Http.Project.OneShop.Interface.OneShopProductDetailInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.OneShopProductDetailPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.MoreShareInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.MoreSharePresenterImpl;
import com.java.onebuy.Http.Project.ScoreMall.Interface.ScoreDetailInfo;
import com.java.onebuy.Http.Project.ScoreMall.Presenter.ScoreDetailPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailsAct extends BaseActivity implements
        MoreShareInfo,
        OneShopProductDetailInfo,
        ScoreDetailInfo{
    /**
     * Launch extras: type chooses the data source ("1" or "0"), itemId is the product issue id,
     * and Detail_url is the page loaded into the web view.
     */
    private String type, itemId ,Detail_url;
    /**
     * Container the web view is attached into.
     */
    private LinearLayout agentP;
    private ScoreDetailPresenterImpl scimpl;
    private OneShopProductDetailPresenterImpl simpl;
    private MoreSharePresenterImpl mimpl;

    @Override
    public int getContentViewID() {
        return R.layout.act_shop_score_details;
    }

    @Override
    public void initViews() {
        setTitleNavigationIcon(R.drawable.icon_left_black);
        // All three presenters get this activity as their state listener, so their results come
        // back through the callbacks below.
        scimpl = new ScoreDetailPresenterImpl();
        scimpl.attachState(this);

        simpl = new OneShopProductDetailPresenterImpl(this);
        simpl.attachState(this);

        mimpl = new MoreSharePresenterImpl(this);
        mimpl.attachState(this);
        findView();
        setView();
    }

    public void findView() {
        agentP = findViewById(R.id.agentP);
    }

    public void setView() {
        // Reads "itemId", "type" and "detail_url" from the launching intent; the id and URL are
        // copied into model first so the bean carries them even before any detail data arrives.
        itemId = getIntent().getStringExtra("itemId");
        type = getIntent().getStringExtra("type");
        Detail_url = getIntent().getStringExtra("detail_url");
         model.setGoods_issue_id(itemId).setDetail_url(Detail_url);
        // The page is loaded before the id check, so it still shows when no itemId was passed;
        // only the data request is skipped.
        webUrls(Detail_url);
        if (isNull(itemId)) {
            return;
        }
        // "1" routes to the score detail presenter and "0" to the one-shop presenter; any other
        // type sends no request, leaving model with just the id and URL.
        if (type.equals("1")) {
            scimpl.request(itemId);
        }else if (type.equals("0")){
            simpl.request(itemId);

        }


    }

    /**
     * Shared bean filled by setView and the presenter callbacks and read by every bridge method;
     * as a field initializer it exists from construction, ahead of setView.
     */
    private ProductBean model = new ProductBean();


    protected AgentWeb agentWeb;
    /**
     * Builds the web view inside agentP, filling it (-1 is MATCH_PARENT for both dimensions), and
     * exposes an AndroidtoJsData instance to page scripts under the name "webkits", so the page
     * calls for example webkits.buycoupon().
     */
    public void webUrls(String url){
            agentWeb=AgentWeb.with(this)
                    .setAgentWebParent(agentP,new FrameLayout.LayoutParams(-1,-1))
                    .useDefaultIndicator()
                    .setIndicatorColor(Color.parseColor("#fffafa"))
                    .addJavascriptInterface("webkits",new AndroidtoJsData())
                    .createAgentWeb()
                    .ready()
                    .go(url);

    }

    @Override
    public void onLoading() {
        spProgress();
    }

    @Override
    public void onSuccess(Object entity) {

    }

    @Override
    public void showGoodShare(OneShopProductDetailModel.DataBean.GoodsShareBean share) {

    }

    @Override
    public void showGoodShare(ScoreShopProductDetailModel.DataBean.GoodsShareBean share) {

    }

    @Override
    public void showScoreDetail(String name, List<String> photo, String fullPrice, String issueId, String thumb, String shareClicks) {
        // Score products: name, thumbnail and full price go into the model, and isScore "1" marks
        // the item as a score item.
        model.setGoods_name(name).setGoods_thumb(thumb).setGoods_issue_join_point(fullPrice).setIsScore("1");
    }

    @Override
    public void onAnnounced(OneShopProductDetailModel.DataBean.GoodsIssueBean bean, List<String> photoList, String title, List<OneShopProductDetailModel.DataBean.JoinListBean> awardList, String userName) {

    }

    @Override
    public void onAnnouncing(OneShopProductDetailModel.DataBean.GoodsIssueBean bean, List<String> webList, String webContent, List<OneShopProductDetailModel.DataBean.JoinListBean> ticketBuyer) {

    }

    @Override
    public void onOnGoing(OneShopProductDetailModel.DataBean.GoodsIssueBean bean, List<String> webList, String webContent, String priceTag, List<OneShopProductDetailModel.DataBean.JoinListBean> ticketBuyer) {
        // One-shop products in progress: issue number, thumb, join point, name and total, joined
        // and remaining times go into the model with isScore "0".
        model.setGoods_issue_no(bean.getGoods_issue_no()).setGoods_thumb(bean.getGoods_thumb()).setGoods_issue_join_point(bean.getGoods_issue_join_point())
                .setGoods_name(bean.getGoods_name()).setGoods_issue_total_times(bean.getGoods_issue_total_times()).setGoods_issue_joined_times(bean.getGoods_issue_joined_times())
                .setGoods_issue_last_times(bean.getGoods_issue_last_times()).setIsScore("0");

    }

    @Override
    public void showNotice(String notice) {
        showToast(notice);
    }

    @Override
    public void onError() {

    }

    @Override
    public void loginOut() {

    }

    public void showMessage(final String bitmap)
    {
        // Runs getPermission first, then shares with the given string unchanged.
        getPermission();
        shares(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to the share SDK as well, so share flows started from this
        // screen receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // agentWeb is set only once webUrls has run, hence the null check before ending its
        // lifecycle.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        UMShareAPI.get(this).release();

    }

    @Override
    public void showTips(String message) {

    }
    class AndroidtoJsData {

        @JavascriptInterface
        public void buycoupons() {
            // An empty UID means no logged-in user: the login screen is opened and nothing is
            // stored.
            if (TextUtils.isEmpty(PersonalInfo.UID)) {
                startActivity(LoginAct.class);
                return;
            }
            // The insert runs on its own thread, and the cart screen is opened right away without
            // waiting for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    DBV4Manger.insertProductBySelect(model, 1);
                }
            }).start();
            Intent intent = new Intent(GoodsDetailsAct.this, ShopCartAct.class);
            startActivity(intent);
        }

        /**
         * Like buycoupons, but stays on this page and shows a confirmation dialog instead of
         * opening the cart.
         */
        @JavascriptInterface
        public void gouwuchecoupons() {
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
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // "继续购物" closes this detail screen; "立即支付" rechecks the UID at click time,
                    // then opens the cart and closes this screen.
                    new ImgDialog(GoodsDetailsAct.this)
                            .builder()
                            .setImage(R.drawable.yhqright)
                            .setMsg("")
                            .setNegativeButton("继续购物", new View.OnClickListener() {//取消
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            })
                            .setPositiveButton("立即支付", new View.OnClickListener() {//确定
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.isEmpty(PersonalInfo.UID)) {
                                        startActivity(LoginAct.class);
                                        return;
                                    }
                                    Intent intent = new Intent(GoodsDetailsAct.this, ShopCartAct.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }).show();
                }
            });
        }
        /**
         * Requests share data for the current item and type; fenxiang does the same.
         */
        @JavascriptInterface
        public void fenxiangs() {
            mimpl.request(itemId,type);

        }
        /**
         * Same steps as buycoupons.
         */
        @JavascriptInterface
        public void buycoupon() {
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
            Intent intent = new Intent(GoodsDetailsAct.this, ShopCartAct.class);
            startActivity(intent);
        }

        /**
         * Same as gouwuchecoupons, except that neither dialog button closes this screen and "继续购物"
         * does nothing.
         */
        @JavascriptInterface
        public void gouwuchecoupon() {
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
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new ImgDialog(GoodsDetailsAct.this)
                            .builder()
                            .setImage(R.drawable.yhqright)
                            .setMsg("")
                            .setNegativeButton("继续购物", new View.OnClickListener() {//取消
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setPositiveButton("立即支付", new View.OnClickListener() {//确定
                                @Override
                                public void onClick(View v) {
                                    if (TextUtils.isEmpty(PersonalInfo.UID)) {
                                        startActivity(LoginAct.class);
                                        return;
                                    }
                                    Intent intent = new Intent(GoodsDetailsAct.this, ShopCartAct.class);
                                    startActivity(intent);
                                }
                            }).show();
                }
            });
        }
        @JavascriptInterface
        public void fenxiang() {
            mimpl.request(itemId,type);

    }
     }
}
