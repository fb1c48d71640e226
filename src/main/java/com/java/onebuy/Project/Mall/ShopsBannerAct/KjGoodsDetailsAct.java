/*
 * Shows a bargain-goods detail web page in an AgentWeb view and lets the page trigger native
 * screens. setView copies the payable goods list, the detail URL and the express number from the
 * launching intent, then loads the URL with a JavaScript bridge named "webkits". The page calls
 * mianfeilins with a type string to choose a screen. Type "3" goes through
 * KJSendAdressPresenterImpl instead, and its reply arrives in showAdressStr, which may open the
 * bargain detail screen and close this one.
 */
package com.java.onebuy.Project.Mall.ShopsBannerAct;

import android.content.Intent;
import android.graphics.Color;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodModel;
import com.java.onebuy.Http.Project.OneShop.Interface.KJSendAdressInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.KJSendAdressPresenterImpl;
import com.java.onebuy.Project.Dialog.ChoseAdress_Dialog;
import com.java.onebuy.Project.Mall.PayAct;
import com.java.onebuy.Project.Person.PersonGoods.LogisticssAct;
import com.java.onebuy.R;
import com.just.agentweb.AgentWeb;

import java.util.ArrayList;

public class KjGoodsDetailsAct extends BaseActivity implements KJSendAdressInfo {

    private LinearLayout agentP;
    protected AgentWeb agentWeb;

    private KJSendAdressPresenterImpl simp;
    private String Detail_url;
    private String Express_no;//兑换物品的物流编号

    /**
     * Goods passed on to PayAct when the page sends an unmatched type. The list is cleared and
     * refilled in setView.
     */
    private ArrayList<KJGoodModel.DataBean> kjpay = new ArrayList<>();

    @Override
    public void initViews() {
        setToolbarTitleTv("砍价0元购");
        setTitleNavigationIcon(R.drawable.icon_left_black);
        findView();
        setView();
    }

    @Override
    public int getContentViewID() {
        return R.layout.act_shop_score_details;
    }


    void findView() {
        agentP = findViewById(R.id.agentP);
    }

    void setView() {
        Intent intent = getIntent();
        simp = new KJSendAdressPresenterImpl(this);
        simp.attachState(this);
        kjpay.clear();
        // The launching intent is expected to carry "kj_pay" as a serializable ArrayList, because
        // the cast and addAll rely on it.
        ArrayList<KJGoodModel.DataBean> pay = (ArrayList<KJGoodModel.DataBean>) intent.getSerializableExtra("kj_pay");
        kjpay.addAll(pay);
        Detail_url = getIntent().getStringExtra("Detail_url");
        Express_no = getIntent().getStringExtra("express_no");
        webUrls(Detail_url);
    }

    public void webUrls(String url) {
        // -1 is MATCH_PARENT, so the web view fills agentP. The bridge is added before go(url), so
        // the loaded page can call window.webkits.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(agentP, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(Color.parseColor("#fffafa"))
                .addJavascriptInterface("webkits", new AndroidtoJsData())
                .createAgentWeb()
                .ready()
                .go(url);
    }

    class AndroidtoJsData {
        @JavascriptInterface
        public void gengds() {
            finish();
        }

        @JavascriptInterface
        public void mianfeilins(String type, String kjid, String actid) {
            // "1" opens KjShopsDetailsAct with backAdressid "0". "0" opens the address chooser for
            // goods kjid. "2" shows logistics for the express number taken from the intent.
            if (type.equals("1")) {
                Intent intent = new Intent(KjGoodsDetailsAct.this, KjShopsDetailsAct.class);
                intent.putExtra("backAdressid", "0");
                intent.putExtra("kj_good_id", kjid);
                intent.putExtra("kj_activity_id", actid);
                startActivity(intent);
            } else if (type.equals("0")) {
                Intent intent = new Intent(KjGoodsDetailsAct.this, ChoseAdress_Dialog.class);
                intent.putExtra("goods_id", kjid);
                startActivity(intent);
            } else if (type.equals("2")) {
                Intent logic = new Intent(KjGoodsDetailsAct.this, LogisticssAct.class);
                logic.putExtra("logic", Express_no);
                startActivity(logic);
            } else if (type.equals("3")) {
                // The server's answer comes back through showAdressStr instead of opening a screen
                // here.
                simp.requestKJSendAdress(kjid, actid);
            } else {
                // Any other type, for example "4", opens PayAct with the intent's goods. It does
                // this only when that list is non-empty; otherwise nothing happens.
                if (kjpay.size() > 0) {
                    Intent kjbuy = new Intent(KjGoodsDetailsAct.this, PayAct.class);
                    kjbuy.putExtra("kj_pay", kjpay);
                    startActivity(kjbuy);
                }
            }
        }
    }


    @Override
    public void showAdressStr(String type, String kjid, String actid, String adressid, String address) {
        // Type "1" sends an empty backAdressid, not the "0" that mianfeilins sends, and closes
        // this page. Any other type shows the already-joined toast.
        if (type.equals("1")) {
            Intent intent = new Intent(KjGoodsDetailsAct.this, KjShopsDetailsAct.class);
            intent.putExtra("backAdressid", "");
            intent.putExtra("kj_good_id", kjid);
            intent.putExtra("kj_activity_id", actid);
            startActivity(intent);
            finish();
        } else {
            showToast("已参加过!");
        }
    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object content) {

    }


    @Override
    public void onError() {

    }

    @Override
    public void showTips(String msg) {
    }

    @Override
    public void loginOut() {
    }

    @Override
    protected void onDestroy() {
        // agentWeb is null if destruction comes before webUrls. The web view is released before
        // super.onDestroy().
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
