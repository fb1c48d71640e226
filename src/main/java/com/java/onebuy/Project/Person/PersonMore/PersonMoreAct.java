/*
 * A "more" screen whose rows and buttons all route through one onClick switch: opening other
 * activities, requesting share data, clearing cache, logging in or logging out. initViews creates
 * and attaches three presenters before binding views. The TransmitfPresenterImpl result reaches
 * showMessage, which hands the share fields to shareWeb. Logout results come back through
 * loginOutSuccess and loginOrOut, which decide whether the login or the logout button is visible.
 * UMShareAPI receives activity results for the share flow and is released in onDestroy.
 */
package com.java.onebuy.Project.Person.PersonMore;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.Common.DataCleanUtils;
import com.java.onebuy.CustomView.AlertDialog;
import com.java.onebuy.Http.Data.Response.Person.TransmitModel;
import com.java.onebuy.Http.Project.Home.Presenter.IsMerchantPresenterImpl;
import com.java.onebuy.Http.Project.Login.Interface.LoginOutInfo;
import com.java.onebuy.Http.Project.Login.Presenter.LoginOutPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.TransmitInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.TransmitfPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.AboutActivity;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.R;
import com.java.onebuy.Websocket.DDCWebSocketManager;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 更多
 */
public class PersonMoreAct extends BaseTitleAct implements LoginOutInfo,TransmitInfo,View.OnClickListener {


    private AutoRelativeLayout question, about, ruler, share, clear,fk;
    private Button loginOut, login;
    private String img;
    private LoginOutPresenterImpl impl;
    private TransmitfPresenterImpl timpl;
    private static final String TAG = "PersonMoreAct";
    private IsMerchantPresenterImpl iimpl;
    private ImageView msgImg;
    private AutoRelativeLayout msg;
    @Override
    public int getContentViewID() {
        return R.layout.actvity_personal_more;
    }

    @Override
    public void initViews() {


        // The token argument is the value PersonalInfo.TOKEN held when initViews ran. The logout
        // click later reassigns the static field, and that does not change the argument already
        // passed here.
        impl = new LoginOutPresenterImpl(PersonMoreAct.this, PersonalInfo.TOKEN);
        timpl = new TransmitfPresenterImpl(this);
        iimpl = new IsMerchantPresenterImpl(this);
        timpl.attachState(this);
        impl.attachState(this);
        iimpl.attachState(this);



        findViews();
        setViews();
    }

    void findViews() {
        msgImg=(ImageView)findViewById(R.id.message_btn);
        share = (AutoRelativeLayout) findViewById(R.id.btn_zhuanfa);
        about = (AutoRelativeLayout) findViewById(R.id.btn_guanyu);
        question = (AutoRelativeLayout) findViewById(R.id.btn_fankui);
        ruler = (AutoRelativeLayout) findViewById(R.id.btn_gonglue);
        clear = (AutoRelativeLayout) findViewById(R.id.btn_qingli);
        login = (Button) findViewById(R.id.btn_login);
        loginOut = (Button)findViewById(R.id.btn_logout);
        fk =findViewById(R.id.btn_fk);

    }

    void setViews() {

        setToolbarTitleTv("更多");
        share.setOnClickListener(this);
        about.setOnClickListener(this);
        question.setOnClickListener(this);
        ruler.setOnClickListener(this);
        clear.setOnClickListener(this);
        login.setOnClickListener(this);
        loginOut.setOnClickListener(this);
        fk.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
            }

    @Override
    public void message(Object msg) {

    }

    @Override
    public void netChange(boolean isConnect) {

    }

    @Override
    public void showNotice(String msg) {
        showToast(msg);
    }

    @Override
    public void showMessage(TransmitModel.DataBean data) {
        // A null result skips sharing without any message to the user.
        if (data != null) {
            shareWeb(data.getShare_title(), data.getShare_url(),
                    data.getShare_logo(), data.getShare_introduce());
        }
    }

    @Override
    public void loginOut() {
        isOut();
    }

    @Override
    public void loginOutSuccess() {
        // The button swap runs on the UI thread because this callback may arrive from the
        // presenter's thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                loginOut.setVisibility(View.GONE);
             login.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object data) {


    }

    @Override
    public void onError() {

    }

    @Override
    public void showMsgCorner(boolean isRead) {
        // True shows the message_btn_s icon and false shows no_message_img.
        if(isRead){
        msgImg.setImageResource(R.drawable.message_btn_s  );
    }else {
        msgImg.setImageResource(R.drawable.no_message_img);
    }

    }

    @Override
    public void loginOrOut(boolean isOUt) {
        // True means logged out, so only the login button is shown; false shows only the logout
        // button.
        if(isOUt){
            loginOut.setVisibility(View.GONE);
            login.setVisibility(View.VISIBLE);
        }else {

            login.setVisibility(View.GONE);
            loginOut.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showTips(String tips) {
        showToast(tips);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_zhuanfa:
                timpl.request();
                break;
            case R.id.btn_guanyu:
                //关于
                startActivity(AboutActivity.class);
                break;
            case R.id.btn_fk:
                //反馈
                startActivity(PersonFkAct.class);//用户反馈
                break;
            case R.id.btn_fankui:
                //常见问题
                startActivity(PersonalQuestionActivity.class);
                break;
            case R.id.btn_gonglue:
                //积分攻略
                startActivity(MoneyStrategyActivity.class);
                break;

            case R.id.btn_qingli:
                // Stays empty if measuring the cache throws, so the dialog then shows a blank size
                // and still offers to clear.
                String cacheSize = "";
                try {
                    cacheSize = DataCleanUtils.getTotalCacheSize(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new  AlertDialog(PersonMoreAct.this).builder().setTitle("清理缓存")
                        .setMsg("缓存大小为："+cacheSize+".确定要清空缓存么")
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only the positive button clears the cache. The negative listener
                                // does nothing of its own.
                                DataCleanUtils.clearAllCache(PersonMoreAct.this);
                            }
                        }).setNegativeButton("否", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
                break;

            case R.id.btn_login:
                //登录
                startActivity(LoginAct.class);
                // Closing this screen means returning from login does not come back to the old
                // state of this page.
                finish();
                break;
            case R.id.btn_logout:
                //登出
                PersonalInfo.TOKEN = "";
                PersonalInfo.UID = "";

                impl.request();

                DDCWebSocketManager.getWsManager().stopConnect();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish its own callbacks for shares started
        // from shareWeb.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

}
