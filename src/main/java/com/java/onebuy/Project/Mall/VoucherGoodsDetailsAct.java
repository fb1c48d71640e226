/*
 * Shows a voucher item's detail page in an AgentWeb view and gives the page a "webkits" JavaScript
 * bridge for sharing, buying and adding to the cart. initViews first copies the item's Intent
 * extras into a ProductBean marked as a score item, then loads the URL, so the bridge methods have
 * a bean to store. Buy and cart calls need a UID. They write the bean to the local database on a
 * new thread, then either open the cart or show a dialog. Share requests go through the share
 * presenter, whose showMessage result starts the share. Activity results and teardown are
 * forwarded to UMShareAPI.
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
import com.java.onebuy.Http.Project.PersonCenter.Interface.MoreShareInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.MoreSharePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;
import com.just.agentweb.AgentWeb;
import com.umeng.socialize.UMShareAPI;

public class VoucherGoodsDetailsAct extends BaseActivity implements MoreShareInfo {


    private String url;
    protected AgentWeb agentWeb;
    private LinearLayout agentP;
    private MoreSharePresenterImpl mimpl;
    private String itemId;
    /**
     * Built once in initViews and reused by every buy or cart call from the page.
     */
    private ProductBean model;
    private String name;
    private String img;
    private String point;

    @Override
    public int getContentViewID() {
        return R.layout.act_friends;
    }

    @Override
    public void initViews() {
        url = getIntent().getStringExtra("url");
        itemId = getIntent().getStringExtra("itemId");
        name = getIntent().getStringExtra("name");
        img = getIntent().getStringExtra("img");
        point = getIntent().getStringExtra("point");
        // getStringExtra returns null for any extra the caller did not supply, so those bean
        // fields stay null.
        model = new ProductBean().setGoods_issue_id(itemId).setIsScore("1");
        model.setGoods_name(name).setGoods_thumb(img).setGoods_issue_join_point(point);
        agentP = (LinearLayout) findViewById(R.id.agentP);
        setTitleNavigationIcon(R.drawable.icon_left);
        mimpl = new MoreSharePresenterImpl(this);
        mimpl.attachState(this);
        webUrls(url);
    }

    public void webUrls(String url) {
        // The -1 values are MATCH_PARENT, so the web view fills agentP. Page script reaches
        // AndroidtoJs under the name "webkits".
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(agentP, new FrameLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ，那么第二个参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .setIndicatorColor(Color.parseColor("#fffafa"))//进度条颜色
                .addJavascriptInterface("webkits", new AndroidtoJs())
                .createAgentWeb()
                .ready()
                .go(url);
    }

    class AndroidtoJs {
        @JavascriptInterface
        public void fenxiang() {
            // Asks the presenter for share data for this item; the result comes back through
            // showMessage.
            mimpl.request(itemId, "1");
        }

        @JavascriptInterface
        public void buycoupon() {
            if (TextUtils.isEmpty(PersonalInfo.UID)) {//如果未登录 跳转到登录页面
                startActivity(LoginAct.class);
                return;
            } else {
                // The database write runs on its own thread, and the cart screen is opened right
                // away without waiting for it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DBV4Manger.insertProductBySelect(model, 1);
                    }
                }).start();

                Intent intentDh = new Intent(VoucherGoodsDetailsAct.this, ShopCartAct.class);
                startActivity(intentDh);
                // Closing this page means going back from the cart does not return to the detail
                // page.
                finish();
            }
        }

        @JavascriptInterface
        public void gouwuchecoupon() {
            if (TextUtils.isEmpty(PersonalInfo.UID)) {//如果未登录 跳转到登录页面
                startActivity(LoginAct.class);
                return;
            }else{
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DBV4Manger.insertProductBySelect(model, 1);
                    }
                }).start();
                // The dialog must be built on the UI thread, since this method is called from the
                // bridge's background thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new ImgDialog(VoucherGoodsDetailsAct.this).builder()
                                .setImage(R.drawable.yhqright)
                                .setMsg("")
                                .setNegativeButton("继续购物", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // "Continue shopping" only closes this page. "Pay now"
                                        // checks the login again and then opens the cart.
                                        finish();
                                    }
                                })
                                .setPositiveButton("立即支付", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (TextUtils.isEmpty(PersonalInfo.UID)) {//如果未登录 跳转到登录
                                            startActivity(LoginAct.class);
                                            return;
                                        }else{
                                            Intent intentDh = new Intent(VoucherGoodsDetailsAct.this, ShopCartAct.class);
                                            startActivity(intentDh);
                                            finish();
                                        }

                                    }
                                }).show();
                    }
                });
            }

        }



    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showNotice(String msg) {
    }

    @Override
    public void loginOut() {
    }

    @Override
    public void showMessage(String model) {
        // The presenter's share payload arrives as a string, and shares runs after the permission
        // call.
        getPermission();
        shares(model);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result to UMShareAPI lets share flows that went through another app
        // finish their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (agentWeb != null) {
            // Destroys the web view through AgentWeb's lifecycle; UMShareAPI resources for this
            // activity are released next.
            agentWeb.getWebLifeCycle().onDestroy();
        }
        UMShareAPI.get(this).release();
    }
}
