/*
 * Shows a help-for-free goods page in an AgentWeb view and turns the page's bridge calls into
 * native actions. setView creates ZLSendAdressPresenterImpl and loads the detail URL from the
 * intent with the "webkits" bridge. mianfeiline chooses what to do from a type string. Type "2"
 * asks the presenter for the send address, and the reply in showAdressStr either opens
 * ZlmdShopsDetailsAct and closes this page or reports that the user already joined.
 */
package com.java.onebuy.Project.Mall.ShopsBannerAct;

import android.content.Intent;
import android.graphics.Color;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Http.Project.OneShop.Interface.ZLSendAdressInfo;
import com.java.onebuy.Http.Project.OneShop.Presenter.ZLSendAdressPresenterImpl;
import com.java.onebuy.Project.Dialog.ChoseAdress_Dialog;
import com.java.onebuy.R;
import com.just.agentweb.AgentWeb;

public class ZLGoodsDetailsAct extends BaseActivity implements ZLSendAdressInfo {

    private LinearLayout agentP;
    protected AgentWeb agentWeb;

    private ZLSendAdressPresenterImpl simp;
    private String Detail_url;


    @Override
    public void initViews() {
        setToolbarTitleTv("助力享免单");
        setTitleNavigationIcon(R.drawable.icon_left_black);
        findView();
        setView();
    }

    @Override
    public int getContentViewID() {
        return R.layout.act_shop_score_details;
    }


    void findView(){
        agentP = findViewById(R.id.agentP);
    }
    void setView(){
        simp = new ZLSendAdressPresenterImpl(this);
        simp.attachState(this);
        Detail_url = getIntent().getStringExtra("Detail_url");
        webUrls(Detail_url);
    }

    public void webUrls(String url) {
        // -1 is MATCH_PARENT, so the web view fills agentP. The page calls the bridge below as
        // window.webkits.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(agentP, new FrameLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setIndicatorColor(Color.parseColor("#fffafa"))
                .addJavascriptInterface("webkits", new AndroidtoJsData())
                .createAgentWeb()
                .ready()
                .go(url);
    }

    class AndroidtoJsData{
        @JavascriptInterface
        public void gengde() {
            finish();
        }
        @JavascriptInterface
        public void mianfeiline(String type,String zlid,String record_id) {
            // Types "1" and "0" both open ZlmdShopsDetailsAct with backAdressid "0" and the same
            // goods and record ids.
            if(type.equals("1")){
                Intent intent = new Intent(ZLGoodsDetailsAct.this, ZlmdShopsDetailsAct.class);
                intent.putExtra("backAdressid","0");
                intent.putExtra("goods_id",zlid);
                intent.putExtra("record_id",record_id);
                startActivity(intent);
            }else if(type.equals("0")){
                Intent intent = new Intent(ZLGoodsDetailsAct.this, ZlmdShopsDetailsAct.class);
                intent.putExtra("backAdressid","0");
                intent.putExtra("goods_id",zlid);
                intent.putExtra("record_id",record_id);
                startActivity(intent);
            }else if(type.equals("2")){
                // Sends zlid with the fixed arguments "0" and "1". The result comes back through
                // showAdressStr.
                simp.requestZLSendAdress(zlid,"0","1");
            }
            else if(type.equals("3")){
                // Opens the address chooser with the marker extra "zlid" set to "zl" as well as
                // goods_id.
                Intent intent = new Intent(ZLGoodsDetailsAct.this, ChoseAdress_Dialog.class);
                intent.putExtra("zlid","zl");
                intent.putExtra("goods_id",zlid);
                startActivity(intent);
            }
        }
    }

    @Override
    public void showAdressStr(String type, String zlid, String record_id) {
        // The record_id passed on here is the one the presenter returned. An empty backAdressid is
        // sent, and this page is closed.
        if (type.equals("1")) {
            Intent intent = new Intent(ZLGoodsDetailsAct.this, ZlmdShopsDetailsAct.class);
            intent.putExtra("backAdressid", "");
            intent.putExtra("goods_id", zlid);
            intent.putExtra("record_id",record_id);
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
        // agentWeb is null if destruction happens before webUrls. The web view is released before
        // super.onDestroy().
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
