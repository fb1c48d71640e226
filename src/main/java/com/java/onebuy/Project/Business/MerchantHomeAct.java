/*
 * Shows a merchant's home screen: four menu tiles, a detail button, a message icon, a back button
 * and three earnings figures. Each time the screen resumes, it repaints the message icon from the
 * global message flag and asks the presenter for the merchant figures. It also closes itself with
 * a toast when the global merchant id is "0". The presenter answers through getMerchantInfoData,
 * whose text updates are posted to the UI thread. An event-bus subscription for message-state
 * changes lives in one field; it is disposed before any re-subscribe and again in onDestroy.
 */
package com.java.onebuy.Project.Business;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Http.Project.Merchant.Interface.MerchantInfoInfo;
import com.java.onebuy.Http.Project.Merchant.Presenter.MerchantHomePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.Person.Mine.MessageAct;
import com.java.onebuy.R;
import com.java.onebuy.utils.RxBus2;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MerchantHomeAct extends BaseAct2 implements MerchantInfoInfo,View.OnClickListener {

    /**
     * Each tile layout and its text label form a pair, and both halves of a pair open the same
     * screen when clicked.
     */
    private AutoRelativeLayout account_pay,project_list,get_money,data_center;
    private TextView account_pay_txt,project_list_txt,get_money_txt,data_center_txt;
    private ImageButton detial;
    private ImageView message,back;
    /**
     * Holds the active event-bus subscription so it can be disposed; it is null when none is
     * active.
     */
    private Disposable msg;
    /**
     * Created and attached in findView, so getData only works once findView has run.
     */
    MerchantHomePresenterImpl presenter;
    private TextView txt,txt1,txt2;

    /**
     * The other lifecycle methods depend on the views and the presenter that findView sets up.
     */
    @Override
    public void init() {
        findView();
    }


    /**
     * Runs on the first show and on every return, for example after coming back from the message
     * screen, so the icon, the figures and the merchant check are all refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (PersonalInfo.MESSAGE_FLAG){
            message.setImageResource(R.drawable.message_red_icon);
        }else {
            message.setImageResource(R.drawable.mail_message);
        }
        getData();
        // The constant-first equals means a null CID passes this check. Because the check comes
        // after getData, a non-merchant still sends one request before the screen finishes.
        if ("0".equals(PersonalInfo.CID)){
            Toast.makeText(this,"您不是商家",Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public int setBody() {
        return R.layout.activity_merchant_home;
    }

    @Override
    public int setHeader() {
        return R.layout.merchant_header;
    }

    @Override
    public int setError() {
        return 0;
    }
    /**
     * Looks up every view by id and makes this activity the click listener for eleven of them. It
     * then creates the presenter and attaches this activity as the presenter's callback.
     */
    void findView(){
        account_pay=(AutoRelativeLayout)findViewById(R.id.account_pay);
        project_list=(AutoRelativeLayout)findViewById(R.id.project_list);
        data_center=(AutoRelativeLayout)findViewById(R.id.data_center);
        get_money=(AutoRelativeLayout)findViewById(R.id.get_money);

        account_pay_txt=(TextView)findViewById(R.id.account_pay_txt);
        project_list_txt=(TextView)findViewById(R.id.project_list_txt);
        data_center_txt=(TextView)findViewById(R.id.data_center_txt);
        get_money_txt=(TextView)findViewById(R.id.get_money_txt);

        detial=(ImageButton) findViewById(R.id.wanshan);
        message=(ImageView) findViewById(R.id.message_btn);
        back=(ImageView)findViewById(R.id.backimage);

        txt=(TextView)findViewById(R.id.earning);
        txt1=(TextView)findViewById(R.id.total_revenue);
        txt2=(TextView)findViewById(R.id.account_balance);


        message.setOnClickListener(this);
        account_pay.setOnClickListener(this);
        project_list.setOnClickListener(this);
        data_center.setOnClickListener(this);
        detial.setOnClickListener(this);
        get_money.setOnClickListener(this);
        get_money_txt.setOnClickListener(this);
        account_pay_txt.setOnClickListener(this);
        data_center_txt.setOnClickListener(this);
        project_list_txt.setOnClickListener(this);
        back.setOnClickListener(this);

        presenter=new MerchantHomePresenterImpl();
        presenter.attachState(this);
    }
    /**
     * Subscribes to the RxBus2 Boolean stream. The event's value is ignored; the icon is re-read
     * from PersonalInfo.MESSAGE_FLAG instead.
     */
    void getMsg(){
        // Disposing first keeps at most one subscription alive when this method is called more
        // than once.
        dispose();
        RxBus2.getDefault();
        msg = RxBus2.getDefault().register(Boolean.class)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // observeOn(Schedulers.io()) delivers events on an io thread, so the image
                        // change has to be posted back to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (PersonalInfo.MESSAGE_FLAG){
                                    message.setImageResource(R.drawable.message_red_icon);
                                }else {
                                    message.setImageResource(R.drawable.mail_message);
                                }
                            }
                        });
                    }

                });
    }
    /**
     * Nulls the field after disposing, so a second call, such as the one in onDestroy, does
     * nothing.
     */
    void dispose(){
        if (msg != null) {
            msg.dispose();
            msg = null;
        }
    }

    void getData(){
        presenter.request();
    }
    /**
     * Dispatches on the clicked view's id. Each tile and its label share one case through
     * fall-through, and ids not listed do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.wanshan:
                startActivity(new Intent(this,RechargeExpenditureAct.class));
                break;
            case R.id.message_btn:
                startActivity(MessageAct.class);
                //消息
                break;
            case R.id.backimage:
                finish();
                //返回
                break;
            case R.id.account_pay:
            case R.id.account_pay_txt:
                startActivity(new Intent(this,MerchantPayAct.class));
                //充值
                break;
            case R.id.project_list:
            case R.id.project_list_txt:
                startActivity(new Intent(this,MerchantTaskListAct.class));
                //我发起的任务
                break;
            case R.id.data_center:
            case R.id.data_center_txt:
                startActivity(new Intent(this,DataCenterAct.class));
                //数据中心
                break;
            case R.id.get_money:
            case R.id.get_money_txt:
                startActivity(new Intent(this, BalanceWithdrawCashActivity.class));
                //提现
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispose();
    }

    /**
     * Values are assigned by position: balance goes to the earning view, t_xiaohao to
     * total_revenue and z_xiaohao to account_balance. The assignments run on the UI thread.
     */
    @Override
    public void getMerchantInfoData(final String balance, final String t_xiaohao, final String z_xiaohao) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                txt.setText(balance);
                txt1.setText(t_xiaohao);
                txt2.setText(z_xiaohao);
            }
        });
    }

    @Override
    public void loginOut() {
        isOut();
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

    /**
     * Presenter tips are shown through the base class toast helper.
     */
    @Override
    public void showTips(String toast) {
        showToast(toast);
    }

    @Override
    public void message(Object object) {

    }

    @Override
    public void netChange(boolean state) {

    }
}
