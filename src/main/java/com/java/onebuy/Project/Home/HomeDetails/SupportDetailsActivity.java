/*
 * Shows a support detail screen. initViews reads the "id" extra, asks SupportDetailPresenter for
 * the detail data, and loads an H5 page into an AgentWeb view hosted in support_url. The page
 * calls back through the AndroidtoJs object registered as "webkits". Its methods either start a
 * share request on LoadSharePresenterImpl or open SupportOrderActivity with the fields cached by
 * getSupportDetailData. A finished share request arrives in showMessage, which opens
 * CustomShareDialog.
 */
package com.java.onebuy.Project.Home.HomeDetails;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportDetailModel;
import com.java.onebuy.Http.Project.Home.Interface.SupportDetailInfo;
import com.java.onebuy.Http.Project.Home.Presenter.SupportDetailPresenter;
import com.java.onebuy.Http.Project.PersonCenter.Interface.LoadShareInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.LoadSharePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Dialog.CustomShareDialog;
import com.java.onebuy.R;
import com.just.agentweb.AgentWeb;
import com.zhy.autolayout.AutoLinearLayout;

public class SupportDetailsActivity extends BaseActivity implements View.OnClickListener, LoadShareInfo,SupportDetailInfo{

    protected AgentWeb agentWeb;
    private LoadSharePresenterImpl lsimpl;
    private AutoLinearLayout support_url;
    /**
     * type, require_point and require_people start as "1", "0" and "0", and img and title_support
     * start as null; these are what SupportOrderActivity receives if the page's bottom button is
     * pressed before getSupportDetailData has run, and with require_people "0" that screen skips
     * its division.
     */
    private String id,type = "1",img,title_support,require_point = "0",require_people = "0";
    private SupportDetailPresenter detailPresenter;

    @Override
    public int getContentViewID() {
        return R.layout.support_details_layout;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("应援详情");
        setTitleNavigationIcon(R.drawable.icon_left_black);
        // getStringExtra gives null when the Intent has no "id" extra; id is reused by the detail
        // request, both H5 URLs and every share request.
        id = getIntent().getStringExtra("id");
        detailPresenter = new SupportDetailPresenter(this);
        detailPresenter.attachState(this);
        detailPresenter.request(id);


        //创建请求分享的类
        lsimpl = new LoadSharePresenterImpl(this);
        lsimpl.attachState(this);
        support_url = (AutoLinearLayout) findViewById(R.id.support_url);
        // support_url must be looked up before this call because AgentWeb attaches its web view
        // into it; the token is read from PersonalInfo.TOKEN at this moment and embedded in the
        // query string.
        webUrls(CommonsAPI.getHApi("share/imageshare/fansShare.html?id="+id+"&token="+ PersonalInfo.TOKEN));
    }
    //web初始化并访问
    public void webUrls(String url) {
        // LayoutParams(-1, -1) is MATCH_PARENT in both directions, so the web view fills
        // support_url; the page reaches AndroidtoJs under the JavaScript name "webkits".
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent( support_url, new FrameLayout.LayoutParams(-1, -1))//父视图与webView
                .useDefaultIndicator()//进度栏
                .setIndicatorColor(Color.parseColor("#fffafa"))//进度栏颜色
                .addJavascriptInterface("webkits",new AndroidtoJs())//交互按钮操作类
                .createAgentWeb()
                .ready()
                .go(url);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object config) {

    }

    @Override
    protected void onDestroy() {
        // agentWeb is only assigned in webUrls, so the check covers a destroy before that call;
        // the web lifecycle is torn down before super.onDestroy runs.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example from SupportOrderActivity, requests the detail
        // again so the cached fields sent to the order screen follow the latest server values.
        detailPresenter.request(id);
    }

    @Override
    protected void callbackOnClickRight(View v) {
        super.callbackOnClickRight(v);

    }

    //应援详情展示接口
    @Override
    public void getSupportDetailData(SupportDetailModel.DataBean data) {
        // These cached values are read later by bottomBtnAndroid when it builds the order Intent.
        type = data.getIs_fav();
        img  = data.getContent_img_src();
        title_support = data.getTitle();
        require_point = data.getRequire_point();
        require_people = data.getRequire_people();


    }

    //android与js的相互调用
    class AndroidtoJs {
        //h5中参与按钮点击的回调
        @JavascriptInterface
        public void partakeAndroid() {
            // JavascriptInterface methods are invoked off the UI thread, so each bridge method
            // posts its work through runOnUiThread before touching views or presenters.
            SupportDetailsActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        //js点击分享
        @JavascriptInterface
        public void bottomShareAndroid() {
            SupportDetailsActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //底部“分享”按钮点击的回调
                    swProgress();
                    // Share request type 2 for this id; the progress shown by swProgress is closed
                    // by spProgress in showMessage, the LoadShareInfo callback that carries the
                    // share data.
                    lsimpl.request(2,id);
                }
            });
        }

        //底部按钮点击的回调
        @JavascriptInterface
        public void bottomBtnAndroid() {
            SupportDetailsActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //跳转到应援订单
                    Intent it = new Intent(SupportDetailsActivity.this,SupportOrderActivity.class);
                    it.putExtra("img",img);
                    it.putExtra("title",title_support);
                    it.putExtra("require_point",require_point);
                    it.putExtra("require_people",require_people);
                    it.putExtra("id",id);
                    // Request code 1 is matched in onActivityResult together with result code 2,
                    // which SupportOrderActivity sets after a successful purchase.
                    startActivityForResult(it,1);
                }
            });
        }

    }

    @Override
    public void showToastMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void showMessage(String title, String introduce, String imageUrl, String webUrl) {
        spProgress();
        //跳转到分享的类
        Intent intent = new Intent(this, CustomShareDialog.class);
        intent.putExtra("title",title);
        // The shared link is built here from id and the fansShareweb page, not from the webUrl
        // argument, and it carries no token.
        intent.putExtra("url",CommonsAPI.getHApi("share/imageshare/fansShareweb.html?id="+id));
        intent.putExtra("introduce",introduce);
        intent.putExtra("imageurl",imageUrl);
        startActivity(intent);
    }
    //判断应援是否成功
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 1 from bottomBtnAndroid and 2 from
        // SupportOrderActivity.getSupportMsg. A successful order then starts a share request,
        // which leads into the share dialog through showMessage.
        if (resultCode == 2 && requestCode == 1){
            lsimpl.request(2,id);
        }
    }

    @Override
    public void showTips(String msg) {

    }
}
