/*
 * Shows a task page in a WebView and routes the user by task status, using only the status
 * presenter. setView reads the url, text, tid and complete extras, loads the page, checks
 * connectivity and records the uid. It sends no request, so the buttons keep their layout state
 * until the user acts. The submit button asks for the status, and showStatus decides the next
 * step: "0" opens TaskPostAct, "1" shows an under-review toast and "2" disables both buttons. The
 * start button opens ComWebActivity on a fixed task detail page. Without a token, either button
 * sends the user to login and closes this page.
 */
package com.java.onebuy.Project.Task;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseWebAct2;
import com.java.onebuy.Common.CommonsAPI;
import com.java.onebuy.Http.Project.Task.Interface.TaskStatusInfo;
import com.java.onebuy.Http.Project.Task.Persenter.TaskStatusPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.ComWebActivity;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;
import com.java.onebuy.utils.NetUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class ResetTaskActivity extends BaseWebAct2 implements View.OnClickListener, TaskStatusInfo{

    private WebView webView;
    private FrameLayout frameLayout;
    private TextView title,txt;
    private ImageView back;
    private LinearLayout link;
    private LinearLayout ll;
    private String url="";
    private String text="";
    private String tid="";
    private String uid="";
    private TaskStatusPresenterImpl uimpl;
    private Button start_btn,submit_btn;
    /**
     * Here the flag only makes the cover visible; onClick never reads it, so the buttons stay
     * clickable.
     */
    private boolean flag;
    AutoRelativeLayout autoRelativeLayout;
    @Override
    public int setBody() {
        return R.layout.activity_task_detial;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public void init() {
        uimpl=new TaskStatusPresenterImpl(this);
        uimpl.attachState(this);
        findView();
        setView();

    }
    void findView(){
        frameLayout = (FrameLayout) findViewById(R.id.frame);
        title=(TextView) findViewById(R.id.header_title);
        back =(ImageView) findViewById(R.id.header_back);
        start_btn =(Button) findViewById(R.id.start_btn);
        submit_btn=(Button) findViewById(R.id.submit_btn);
        ll= (LinearLayout) findViewById(R.id.ll);
        link= (LinearLayout) findViewById(R.id.link);
        submit_btn.setOnClickListener(this);
        start_btn.setOnClickListener(this);
        back.setOnClickListener(this);
        autoRelativeLayout=(AutoRelativeLayout) findViewById(R.id.cover);
        // Created in code and attached to frameLayout by the bind calls in setView.
        webView = new WebView(this);
    }

    public void isLink(){
        if(!NetUtil.isConnected(this)){

            frameLayout.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            link.setVisibility(View.VISIBLE);
        }else{
            link.setVisibility(View.GONE);
            ll.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.VISIBLE);
        }
    }
    private void setView(){
        Intent intent=getIntent();
        url=intent.getStringExtra("url");
        text=intent.getStringExtra("text");
        tid=intent.getStringExtra("tid");
        flag=intent.getBooleanExtra("complete",false);
        title.setText(text);
        if(flag){
            autoRelativeLayout.setVisibility(View.VISIBLE);
        }
        bindFrame(frameLayout);
        bindWebView(webView);
        bindWebViewToFrame();
        startGameMode();
        loadUrlWithoutSSL(url, new BaseWebAct2.WebViewLoadListener() {
            @Override
            public void OnWebViewLoadListener(int a) {

            }
            @Override
            public void OnWebViewError() {

            }
        });
        // Connectivity is checked after the page load has started, choosing between the offline
        // link layout and the ll and frame content.
        isLink();
        // uid is copied once from PersonalInfo.UID and sent with every later status request.
        uid= PersonalInfo.UID;
    }
    @Override
    public void netChange(boolean isConnect) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyWeb(); //调用父类销毁方法
    }

    @Override
    public void showNotice(String message) {
        showToast(message);
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_back:
                finish();
                break;
            case R.id.submit_btn:
                // Submit does not post anything itself; it fetches the status and lets showStatus
                // choose the action.
                if(TextUtils.isEmpty(PersonalInfo.TOKEN)){
                        startLogin();
                    }else {
                        uimpl.request(PersonalInfo.TOKEN, tid, uid);
                    }

                break;
            case R.id.start_btn:
                if(TextUtils.isEmpty(PersonalInfo.TOKEN)){
                        startLogin();
                    }else {
                    Intent intent=new Intent(this, ComWebActivity.class);
                    intent.putExtra("title",text);
                    // The page URL is a fixed path built by CommonsAPI.getHApi, not this
                    // activity's url extra; only the title carries over, as text.
                    intent.putExtra("url",CommonsAPI.getHApi("task/detail_zs2.html"));
                    startActivity(intent);
                    }

                break;
        }
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onError() {

    }

    void startLogin() {
        startActivity(new Intent(this,LoginAct.class));
        finish();
    }
    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void showTips(String str) {
         showToast(str);
    }

    @Override
    public void message(Object o) {

    }

    @Override
    public void onLoading() {

    }

    public boolean isAvilible(Context context, String packageName) {
        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        // 逐一比较包名（忽略大小写），找到返回TRUE，没有FALSE
        for (int i = 0; i < pinfo.size(); i++) {
            // Case-insensitive match against each installed package name; false when nothing
            // matches.
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void showStatus(String status) {
        // Each "0" response starts a new TaskPostAct carrying tid and uid, so repeated submits can
        // open several. "1" only shows a toast, "2" disables both buttons and shows a completion
        // toast, and any other value does nothing.
        if(status.equals("0")){
             Intent intent=new Intent(this,TaskPostAct.class);
             intent.putExtra("tid",tid);
             intent.putExtra("uid",uid);
             startActivity(intent);

        }
        if(status.equals("1")){
            showToast("审核中");

        }
        if(status.equals("2")){
            start_btn.setEnabled(false);
            start_btn.setBackgroundResource(R.drawable.square_gray1);
            submit_btn.setBackgroundResource(R.drawable.square_gray1);
            submit_btn.setEnabled(false);
            showToast("任务已完成");

        }
    }
    /**
     * Leaves both buttons grey and disabled, the same state status "2" sets in showStatus.
     */
    void complete(){
        start_btn.setBackgroundResource(R.drawable.square_gray1);
        start_btn.setEnabled(false);
        submit_btn.setBackgroundResource(R.drawable.square_gray1);
        submit_btn.setEnabled(false);
    }
}
