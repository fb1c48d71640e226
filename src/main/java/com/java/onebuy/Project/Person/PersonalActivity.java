/*
 * Drives the personal-center screen. It fills in the profile, balance figures and unread-message
 * icon, and sends taps to the other personal screens. initViews creates three presenters and binds
 * the views. It then either opens login when there is no token, or fetches the profile on a
 * background thread and subscribes to RxBus Boolean events that redraw the message icon. onResume
 * repeats that fetch and subscription, so the data refreshes each time the screen comes back.
 * Replies arrive through the presenter callbacks: showMessage(UCenterModel) for the profile,
 * showStatus for merchant status and showMessage(TransmitModel) for the share content. onDestroy
 * shuts all of these down.
 */
package com.java.onebuy.Project.Person;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseActivity;
import com.java.onebuy.Common.LoadImageByGlide;
import com.java.onebuy.Http.Data.Response.Person.TransmitModel;
import com.java.onebuy.Http.Data.Response.Person.UCenterModel;
import com.java.onebuy.Http.Project.Home.Interface.IsMerchantInfo;
import com.java.onebuy.Http.Project.Home.Presenter.IsMerchantPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.TransmitInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.UCenterInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.TransmitfPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.UCenterPresenterImpl;
import com.java.onebuy.Manager.ClickManager;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.AboutActivity;
import com.java.onebuy.Project.Business.MerchantHomeAct;
import com.java.onebuy.Project.DialogActivity;
import com.java.onebuy.Project.Home.SignAct;
import com.java.onebuy.Project.Login.LoginAct;
import com.java.onebuy.Project.Person.Mine.MessageAct;
import com.java.onebuy.Project.Person.Mine.MineActivity;
import com.java.onebuy.Project.Person.PersonScore.PersonScoreAct;
import com.java.onebuy.Project.Person.PersonalDetails.MineAddressActivity;
import com.java.onebuy.Project.Person.PersonalDetails.MineListsActivity;
import com.java.onebuy.R;
import com.java.onebuy.utils.RxBus2;
import com.umeng.socialize.UMShareAPI;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PersonalActivity extends BaseActivity implements UCenterInfo, IsMerchantInfo, TransmitInfo,View.OnClickListener {

    /**
     * The user-center presenter; its result arrives in showMessage(UCenterModel.DataBean).
     */
    private UCenterPresenterImpl impl;
    private ImageView head_img;
    private TextView mine_name, mine_id, jf_person_tv,
            fans_person_tv, dj_person_tv;

    private AutoLinearLayout jf_person_all, dd_all, sh_all, qy_all,
            qd_all, xs_support_all, ggz_all, xx_support_all, fx_all,about_all;
    /**
     * The merchant-status presenter, started by the ggz_all tap; it replies through showStatus.
     */
    private IsMerchantPresenterImpl iimpl;

    /**
     * The RxBus subscription for message-icon updates. It is kept so it can be disposed before
     * each new subscription and in onDestroy.
     */
    private Disposable msg;
    private AutoRelativeLayout person_msg_text;
    /**
     * The share-content presenter, started by the fx_all tap; it replies through
     * showMessage(TransmitModel.DataBean).
     */
    private TransmitfPresenterImpl timpl;

    private TextView use_money_all,yesterday_use_money,used_money;

    @Override
    public int getContentViewID() {
        return R.layout.personal_layout;
    }

    @Override
    public void initViews() {
        hideToolbar();
        // The presenters must exist before login() runs, because login() calls impl.request at
        // once when a token is present.
        impl = new UCenterPresenterImpl(this);
        impl.attachState(this);
        timpl=new TransmitfPresenterImpl(this);
        timpl.attachState(this);
        iimpl=new IsMerchantPresenterImpl(this);
        iimpl.attachState(this);
        setView();
        login();
    }

    private void setView() {
        person_msg_text = (AutoRelativeLayout) this.findViewById(R.id.person_msg_text);
        person_msg_text.setOnClickListener(this);
        head_img = (ImageView) this.findViewById(R.id.head_img);
        head_img.setOnClickListener(this);

        mine_id = (TextView) this.findViewById(R.id.mine_id);
        mine_name = (TextView) this.findViewById(R.id.mine_name);
        jf_person_tv = (TextView) this.findViewById(R.id.jf_person_tv);
        fans_person_tv = (TextView) this.findViewById(R.id.fans_person_tv);
        dj_person_tv = (TextView) this.findViewById(R.id.dj_person_tv);

        //积分
        jf_person_all = (AutoLinearLayout) this.findViewById(R.id.jf_person_all);
        jf_person_all.setOnClickListener(this);

        //我的订单
        dd_all = (AutoLinearLayout) this.findViewById(R.id.dd_all);
        dd_all.setOnClickListener(this);

        //收货地址
        sh_all = (AutoLinearLayout) this.findViewById(R.id.sh_all);
        sh_all.setOnClickListener(this);

        //签约
        qy_all = (AutoLinearLayout) this.findViewById(R.id.qy_all);
        qy_all.setOnClickListener(this);

        //关于
        about_all = (AutoLinearLayout) this.findViewById(R.id.about_all);
        about_all.setOnClickListener(this);

        //签到
        qd_all = (AutoLinearLayout) this.findViewById(R.id.qd_all);
        qd_all.setOnClickListener(this);

        //分销
        fx_all = (AutoLinearLayout) this.findViewById(R.id.fx_all);
        fx_all.setOnClickListener(this);


        //限时抢购
        xs_support_all = (AutoLinearLayout) this.findViewById(R.id.xs_support_all);
        xs_support_all.setOnClickListener(this);

        //限时
        xx_support_all = (AutoLinearLayout) this.findViewById(R.id.xx_support_all);
        xx_support_all.setOnClickListener(this);

        //广告
        ggz_all = (AutoLinearLayout) this.findViewById(R.id.ggz_all);
        ggz_all.setOnClickListener(this);

        use_money_all=(TextView)this.findViewById(R.id.use_money_all);
        yesterday_use_money=(TextView)this.findViewById(R.id.yesterday_use_money);
        used_money=(TextView)this.findViewById(R.id.used_money);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Without a token, no request is made and only ClickManager.notifyData(0) is called. On
        // the first start, both initViews and onResume run, so the profile is requested twice.
        if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
            ClickManager.newInstance().notifyData(0);
        } else {
            // Each call starts a fresh plain thread just for this one request.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    impl.request(PersonalInfo.TOKEN);
                }
            }).start();
            getMsg();
        }
    }

    public void login() {
        // Without a token, LoginAct opens with the extra "where" set to 1, and nothing is fetched.
        if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
            Intent intent = new Intent(PersonalActivity.this, LoginAct.class);
            intent.putExtra("where", 1);
            startActivity(intent);
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    impl.request(PersonalInfo.TOKEN);
                }
            }).start();
            getMsg();
        }
    }

    public void getMsg() {
        // Disposing first keeps only one subscription live, even though login() and onResume both
        // call this method.
        dispose();
        // Any Boolean posted on the bus triggers a redraw. The posted value is ignored, and the
        // icon comes from PersonalInfo.MESSAGE_FLAG. Because observeOn moves delivery to the io
        // scheduler, the view update has to go back through runOnUiThread.
        msg = RxBus2.getDefault().register(Boolean.class)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (PersonalInfo.MESSAGE_FLAG) {
                                    person_msg_text.setBackgroundResource(R.mipmap.person_msg);
                                } else {
                                    person_msg_text.setBackgroundResource(R.mipmap.person_no_msg);
                                }
                            }
                        });
                    }
                });
    }


    public void dispose() {
        // Setting msg to null makes a second call do nothing, so getMsg and onDestroy can both
        // call this safely.
        if (msg != null) {
            msg.dispose();
            msg = null;
        }
    }


    @Override
    public void showMessage(UCenterModel.DataBean  m) {
        LoadImageByGlide.loadUriHead(this, m.getMember_avatar(), head_img);
        mine_name.setText(m.getMember_nickname());
        mine_id.setText(("ID：") + m.getMember_uid());
        jf_person_tv.setText(m.getTotal_points());
        fans_person_tv.setText(m.getFans_count());
        dj_person_tv.setText(m.getMember_rank_1());
        use_money_all.setText(m.getMember_balance());
        yesterday_use_money.setText(m.getZ_xiaohao());
        used_money.setText(m.getT_xiaohao());
        // The three balance strings shown above are also saved into PersonalInfo static fields.
        PersonalInfo.USE_MONEY_ALL=m.getMember_balance();
        PersonalInfo.YTDAY_USE_MONEY=m.getZ_xiaohao();
        PersonalInfo.USED_MONEY_ALL=m.getT_xiaohao();
        // Integer.valueOf throws NumberFormatException when message_count is null, empty or not an
        // integer. For example, "3" gives 3 and the unread icon, while "0" gives the no-message
        // icon.
        int msg = Integer.valueOf(m.getMessage_count());
        if (msg > 0) {
            person_msg_text.setBackgroundResource(R.mipmap.person_msg);
        } else {
            person_msg_text.setBackgroundResource(R.mipmap.person_no_msg);
        }
    }

    @Override
    public void showTips(String s) {
        showToast(s);
    }

    @Override
    public void loginOut() {
        // The presenter's logged-out signal is handed to isOut.
        isOut();
    }

    @Override
    public void showNotice(String s) {
        showToast(s);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onSuccess(Object s) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onClick(View v) {
        // Only the orders entry checks the token first; the other entries open their screens
        // directly.
        switch (v.getId()) {
            case R.id.jf_person_all://积分
                startActivity(PersonScoreAct.class);
                break;
            case R.id.dd_all://我的订单
                // With an empty token, the user is sent to LoginAct instead of the order list.
                if (TextUtils.isEmpty(PersonalInfo.TOKEN)) {
                    startActivity(LoginAct.class);
                } else {
                    startActivity(MineListsActivity.class);
                }
                break;
            case R.id.sh_all://收货地址
                startActivity(MineAddressActivity.class);
                break;
            case R.id.qd_all://签到
                startActivity(SignAct.class);
                break;
            case R.id.ggz_all://广告
                // The merchant-status request runs off the UI thread; its reply comes back through
                // showStatus.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        iimpl.request(PersonalInfo.TOKEN);
                    }
                }).start();
                break;
            case R.id.fx_all://分销
                // The share-content request also runs on its own thread; its reply is handled by
                // showMessage(TransmitModel.DataBean).
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        timpl.request();
                    }
                }).start();

                break;
            case R.id.about_all://关于
                startActivity(AboutActivity.class);
                break;
            case R.id.head_img:
                startActivity(MineActivity.class);
                break;
            case R.id.person_msg_text:
                startActivity(MessageAct.class);
                break;
        }
    }

    @Override
    public void showMessage(TransmitModel.DataBean t) {
        // A null reply does nothing. Otherwise getPermission is called before the web share starts
        // with the title, URL, logo and introduction.
        if(t!=null){
            getPermission();
            shareWeb(t.getShare_title(),t.getShare_url(),t.getShare_logo(),t.getShare_introduce());
        }
    }

    @Override
    public void showStatus(String statuss) {
        // "0" opens DialogActivity with type 3, "1" opens MerchantHomeAct, "2" gives type 2 and
        // "4" gives type 0. Any other value, such as "3" or null, does nothing. The checks are
        // separate ifs, but the values are distinct, so at most one screen opens.
        if ("0".equals(statuss)) {
            Intent intent = new Intent(PersonalActivity.this, DialogActivity.class);
            intent.putExtra("type", 3);
            startActivity(intent);
        }
        if ("1".equals(statuss)) {
            startActivity(new Intent(PersonalActivity.this, MerchantHomeAct.class));
        }
        if ("2".equals(statuss)) {
            Intent intent = new Intent(PersonalActivity.this, DialogActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        }
        if ("4".equals(statuss)) {
            Intent intent = new Intent(PersonalActivity.this, DialogActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and handed to backPress, so the default finish is skipped;
        // other keys go to the default handling.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            backPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenters are told to stop; the share SDK is released after them.
        impl.onDestroy();
        timpl.onDestroy();
        iimpl.onDestroy();
        dispose();
        UMShareAPI.get(this).release();
        finish();
    }
}
