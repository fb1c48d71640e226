/*
 * Balance withdrawal screen. On start it attaches two presenters to this activity and makes one
 * request with the stored token. It then lets the user pick Alipay or WeChat and press confirm.
 * The chosen method is kept in the type field, which the confirm branch reads: Alipay sends the
 * typed amount to the second presenter, and WeChat opens a web page instead. Presenter callbacks
 * fill the balance text, show a toast, or raise a CommonNoticeDialog; every such dialog replaces
 * the one held in the shared noticeDialog field.
 */
package com.java.onebuy.Project.Business;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.java.onebuy.Base.Act.BaseAct2;
import com.java.onebuy.Common.CommonAPI;
import com.java.onebuy.CustomView.ClearEditText;
import com.java.onebuy.CustomView.CommonNoticeDialog;
import com.java.onebuy.Http.Project.PersonCenter.Interface.BCashInfo;
import com.java.onebuy.Http.Project.PersonCenter.Interface.PCashInfo;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.BCashPresenterImpl;
import com.java.onebuy.Http.Project.PersonCenter.Presenter.PCashPresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.Project.ComWebActivity;
import com.java.onebuy.Project.Person.Mine.MineALiActivity;
import com.java.onebuy.R;
import com.umeng.analytics.MobclickAgent;

public class BalanceWithdrawCashActivity extends BaseAct2 implements View.OnClickListener, BCashInfo,PCashInfo {

    private ImageView zhiFuBao, weiXin, back;
    private Button confirm;
    /**
     * Selected withdrawal method: -1 until a box is tapped, 1 after the Alipay box, 2 after the
     * WeChat box. Only onClick writes it, and the confirm case reads it.
     */
    private int type = -1;
    /**
     * Filled once by initScale with a single scale animation and a linear interpolator.
     */
    private AnimationSet set = new AnimationSet(true);
    private ClearEditText etMoney;
    private TextView money, notice;
    private BCashPresenterImpl bimp;
    private PCashPresenterImpl pimp;
    /**
     * Latest dialog built by showScale, showCrash, showAl or showSuccess. Each call overwrites it,
     * and the dismissing listeners read this field at the moment the button is pressed.
     */
    private CommonNoticeDialog noticeDialog;
    private TextView title;

    @Override
    public int setHeader() {
        return R.layout.common_header;
    }

    @Override
    public int setBody() {
        return R.layout.activity_left_money_withdraw_cash;
    }

    @Override
    public int setError() {
        return 0;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(Object object) {

    }

    @Override
    public void message(Object object) {

    }

    @Override
    public void netChange(boolean isNot) {

    }

    @Override
    public void init() {
        // Presenters are built and attached before setView runs, because setView immediately calls
        // bimp.request. findView must also come before setView, which registers listeners on the
        // views it looks up.
        bimp = new BCashPresenterImpl(BalanceWithdrawCashActivity.this);
        pimp = new PCashPresenterImpl(this);
        bimp.attachState(this);
        pimp.attachState(this);
        findView();
        setView();
        initScale();
    }

    private void findView() {
        zhiFuBao = (ImageView) findViewById(R.id.alipay_box);
        weiXin = (ImageView) findViewById(R.id.wx_box);
        money = (TextView) findViewById(R.id.money);

        etMoney = (ClearEditText) findViewById(R.id.pay_money);
        title = (TextView) findViewById(R.id.header_title);
        title.setText("余额提现");
        confirm = (Button) findViewById(R.id.confirm);
        notice = (TextView) findViewById(R.id.notice);
        back = (ImageView) findViewById(R.id.header_back);
    }

    private void setView() {
        zhiFuBao.setOnClickListener(this);
        weiXin.setOnClickListener(this);
        confirm.setOnClickListener(this);
        back.setOnClickListener(this);

        // Startup request with the saved token, made once per init. Its answers come back through
        // the callback methods further down.
        bimp.request(PersonalInfo.TOKEN);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Picking Alipay swaps the two background drawables so only one box looks chosen. It
            // also shows at once a dialog whose button leads to MineALiActivity. type is set only
            // after that dialog is built.
            case R.id.alipay_box:
                weiXin.setBackgroundResource(R.drawable.pay_no_choose);
                zhiFuBao.setBackgroundResource(R.drawable.pay_choose);
                showScale("请确认提现支付宝账户");
                type = 1;
                break;
            // Picking WeChat only swaps the backgrounds and sets type; no dialog is shown.
            case R.id.wx_box:
                weiXin.setBackgroundResource(R.drawable.pay_choose);
                zhiFuBao.setBackgroundResource(R.drawable.pay_no_choose);
                type = 2;
                break;
            case R.id.confirm:
                // With type still -1, confirm sends nothing and a toast asks for a method.
                if (type == 1) {
                    if (isNull(etMoney.getText().toString().trim())) {
                        showToast("请填写提现金额");
                    } else {
                        // The amount reaches the presenter as trimmed text. This class does no
                        // numeric parsing, so " 12.50 " is passed on as "12.50".
                        pimp.request(PersonalInfo.TOKEN,etMoney.getText().toString().trim());
                    }
                } else if (type == 2) {
                    // No WeChat withdrawal request is made from here. A ComWebActivity page opens
                    // with a fixed title and a URL that CommonAPI.getHApi builds from the relative
                    // page path.
                    Intent intent = new Intent(this, ComWebActivity.class);
                    intent.putExtra("title", "微信提现");
                    intent.putExtra("url", CommonAPI.getHApi("task/detail_tx.html"));
                    startActivity(intent);
                } else {
                    showToast("请选择提现方式");
                }
                break;
            case R.id.header_back:
                finish();
                break;
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking: this call is paired with MobclickAgent.onResume below, so time
        // on this page is counted between the two.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    /**
     * The scale keeps width at 1 and grows height from 0 to 1, pivoting on the top-left corner.
     * The view unrolls downward over 500 ms at a constant rate, so at 250 ms it is at half height.
     */
    void initScale() {
        //scale动画
        ScaleAnimation scale = new ScaleAnimation(1, 1, 0, 1
                , Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0);
        scale.setDuration(500);
        set.setInterpolator(new LinearInterpolator());
        set.addAnimation(scale);
    }

    /**
     * The sure button opens MineALiActivity without calling dismiss. This dialog is used for the
     * Alipay prompt and, through showNotice, for presenter notices.
     */
    void showScale(String alert) {
        noticeDialog = new CommonNoticeDialog.Builder()
                .setNoticeName("提示")
                .setSureName("确定")
                .setContentName(alert)
                .create(BalanceWithdrawCashActivity.this)
                .setSureClick(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        startActivity(MineALiActivity.class); }
                });
        noticeDialog.showDialog();
    }

    @Override
    public void showCrash(String msg) {
        // Error text in a dialog whose button only dismisses it.
        noticeDialog = new CommonNoticeDialog.Builder()
                .setNoticeName("提示")
                .setSureName("确定")
                .setContentName(msg)
                .create(BalanceWithdrawCashActivity.this)
                .setSureClick(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        noticeDialog.dismiss();
                    }
                });
        noticeDialog.showDialog();
    }

    @Override
    public void showNotice(String msg) {
        showScale(msg);
    }

    @Override
    public void showMessage(String msg) {
        // Puts the presenter's text into the balance view as is, with no formatting.
        money.setText(msg);
    }

    @Override
    public void loginOut() {
        loginOuts();
    }

    @Override
    public void showAl(String msg) {
        // Same dialog as showScale, built inline, so its button also opens MineALiActivity.
        noticeDialog = new CommonNoticeDialog.Builder()
                .setNoticeName("提示")
                .setSureName("确定")
                .setContentName(msg)
                .create(BalanceWithdrawCashActivity.this)
                .setSureClick(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        startActivity(MineALiActivity.class); }
                });
        noticeDialog.showDialog();
    }



    @Override
    public void showSuccess(String msg) {
        // Success text in a dialog that only dismisses, the same shape as showCrash.
        noticeDialog = new CommonNoticeDialog.Builder()
                .setNoticeName("提示")
                .setSureName("确定")
                .setContentName(msg)
                .create(BalanceWithdrawCashActivity.this)
                .setSureClick(new CommonNoticeDialog.NoticeClickListener() {
                    @Override
                    public void onSure() {
                        noticeDialog.dismiss();
                    }
                });
        noticeDialog.showDialog();
    }
    @Override
    public void showTips(String msg) {
        // Short messages go to a toast rather than a dialog.
        showToast(msg);
    }

    @Override
    public void showSc() {

    }
}
