/*
 * Lets a merchant top up an account by choosing Alipay or WeChat and entering an amount. Confirm
 * passes the method code ("2" for Alipay, "1" for WeChat) and the amount to the recharge
 * presenter. The presenter replies with an order string through onALiRecharge or onWXRecharge. On
 * the Alipay path, the SDK pay call runs on a new thread and its result map comes back through the
 * handler as a toast; the WeChat path passes the string to resolveResult from the parent activity.
 */
package com.java.onebuy.Project.Business;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.java.onebuy.Base.NHandler;
import com.java.onebuy.Http.Project.Pay.Interface.RechargeInfo;
import com.java.onebuy.Http.Project.Pay.Presenter.RechargePresenterImpl;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.R;
import com.java.onebuy.SDKUtils.AuthResult;
import com.java.onebuy.SDKUtils.PayResult;
import com.java.onebuy.wxapi.WXPayEntryActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class MerchantPayAct extends WXPayEntryActivity implements View.OnClickListener,RechargeInfo{

    private ImageView zhiFuBao,weiXin;
    private EditText pay_money;
    private Button btn;
    private TextView title;
    /**
     * Static, but reset in initViews so each new screen starts unchosen. -1 means nothing is chosen yet, and
     * confirm then sends nothing.
     */
    private static int flag = -1;
    /**
     * These two codes are matched in the handler's switch, and any other message code is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private RechargePresenterImpl presenter;

    /**
     * Receives the payment thread's result map through msg.obj and turns it into a success or
     * failure toast.
     */
    private NHandler handler = new NHandler(this) {
        @Override
        public void OnActivity(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(MerchantPayAct.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MerchantPayAct.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(MerchantPayAct.this, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(MerchantPayAct.this, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Binds the views, wires the listeners and creates the presenter, attaching this activity as
     * its callback. It then clears any payment choice left from an earlier screen.
     */
    @Override
    public void initViews() {
        zhiFuBao = (ImageView) findViewById(R.id.alipay_box);
        weiXin = (ImageView) findViewById(R.id.wx_box);
        pay_money = (EditText) findViewById(R.id.pay_money);
        btn= (Button) findViewById(R.id.confirm);
        setToolbarTitleTv("充值");

        zhiFuBao.setOnClickListener(this);
        weiXin.setOnClickListener(this);
        btn.setOnClickListener(this);
        presenter=new RechargePresenterImpl(this);
        presenter.attachState(this);
        flag = -1;
    }
    /**
     * The two pay boxes behave as a radio pair. Choosing one shows it as chosen and the other as
     * unchosen, and records flag 0 for Alipay or 1 for WeChat.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alipay_box:
                weiXin.setImageResource(R.drawable.pay_no_choose);
                zhiFuBao.setImageResource(R.drawable.pay_choose);
                flag = 0;
                break;
            case R.id.wx_box:
                weiXin.setImageResource(R.drawable.pay_choose);
                zhiFuBao.setImageResource(R.drawable.pay_no_choose);
                flag = 1;
                break;
            // Nothing is sent when no method is chosen, the amount is empty, or the user id is
            // missing. For example, flag 0 with amount "50" calls request("2","50","0","0"). The
            // amount is sent exactly as typed, with no numeric check here.
            case R.id.confirm:

                String o=pay_money.getText().toString();

                if (flag == 1) {
                    if ("".equals(o)){
                        return;
                    }
                    // The condition inside the parentheses is true when UID is null or empty, so
                    // the request goes out only for a real user id.
                    if (!(PersonalInfo.UID==null|TextUtils.isEmpty(PersonalInfo.UID)|"".equals(PersonalInfo.UID))){
                        presenter.request("1",o,"0","0");
                    }
                }
                if (flag == 0) {
                    //支付宝
                    if ("".equals(o)){
                        return;
                    }
                    if (!(PersonalInfo.UID==null|TextUtils.isEmpty(PersonalInfo.UID)|"".equals(PersonalInfo.UID))){
                        presenter.request("2",o,"0","0");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * The analytics pause and resume calls are paired with the activity lifecycle so each visit
     * counts as one session.
     */
    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_merchant_pay;
    }

    /**
     * Wraps the order string in a runnable that calls PayTask.payV2 and posts the returned map to
     * the handler as SDK_PAY_FLAG.
     */
    @Override
    public void onALiRecharge(String ali) {
        final String info = ali;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MerchantPayAct.this);
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Hands the WeChat order string to resolveResult in the parent WXPayEntryActivity.
     */
    @Override
    public void onWXRecharge(String wen) {
        resolveResult(wen);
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
     * Concatenating an empty string makes a null result show as the text "null" instead of
     * failing.
     */
    @Override
    public void show101(String result) {

        Toast.makeText(this,result+"",Toast.LENGTH_SHORT).show();

    }

    /**
     * Presenter tips are not shown on this screen.
     */
    @Override
    public void showTips(String toast) {

    }
}
